/*
 * Shows a menu screen with two buttons that each replace the content of the activity's
 * main_fragment container with a newly created fragment. Both transactions join the back stack, so
 * Back restores this menu.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class BpBidang2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        final View rootView = inflater.inflate(R.layout.bidang2, container, false);

        Button soma = (Button) rootView.findViewById(R.id.sosma);
        Button apkesma = (Button) rootView.findViewById(R.id.apkesma);

        soma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bidang2Sosma bidang2_sosma = new Bidang2Sosma();
                // A new fragment instance is created on every tap, so repeated taps add repeated
                // back-stack entries, each needing its own Back press.
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang2_sosma).addToBackStack("tag").commit();
            }
        });

        apkesma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bidang2Apkesma bidang2_Apkesma = new Bidang2Apkesma();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang2_Apkesma).addToBackStack("tag").commit();
            }
        });

        return rootView;
    }

}
