/*
 * Fragment that shows a logo by loading an HTML string resource into a WebView, with vertical
 * scrollbars turned off.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class ProfilLogo extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.profil_logo, container, false);
        WebView webView = (WebView) v.findViewById(R.id.logo);
        webView.setVerticalScrollBarEnabled(false);
        // loadData treats the string as inline page content, so the resource must hold the markup
        // itself; the MIME type and encoding arguments make the WebView decode it as UTF-8.
        webView.loadData(getString(R.string.logo), "text/html; charset=utf-8", "utf-8");

        return v;
    }
}
