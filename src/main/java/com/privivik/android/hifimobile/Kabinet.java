/*
 * Shows a two-button menu; each button swaps the fragment in the main_fragment container for a new
 * BadanPengurus or Dewan screen. The swap goes on the back stack, so Back returns to this menu.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Kabinet extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kabinet,
                container, false);

        Button bpButton = rootView.findViewById(R.id.bp);
        Button deButton = rootView.findViewById(R.id.de);

        bpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh fragment is built on every tap; replace removes this menu from
                // main_fragment, and addToBackStack lets Back restore it.
                Fragment bp = new BadanPengurus();
                getFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, bp)
                        .addToBackStack("tag")
                        .commit();
            }
        });

        deButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment dewan = new Dewan();
                // Both buttons use the same back-stack name "tag", so popping the back stack by
                // that name cannot tell the two entries apart.
                getFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, dewan)
                        .addToBackStack("tag")
                        .commit();
            }
        });

        return rootView;
    }
}
