#!/bin/bash
# Unpacks the aars that Maven copied to target/aars (their classes into target/classes)
# and builds R and target/resources.ap_ with Debian's aapt, the app's res first.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r assets
res=()
pakete=()
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d classes
    done
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    pakete+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf classes/META-INF
extra=$(IFS=:; echo "${pakete[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
