/*
 * Shows a menu screen with four buttons, each of which swaps a different fragment into the
 * activity's main_fragment container. The screen keeps no state: each tap builds a fresh fragment
 * and commits a replace transaction that is also pushed on the back stack, so pressing Back
 * returns here.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class BpBidang1 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        final View rootView = inflater.inflate(R.layout.bidang1, container, false);

        Button kader = (Button) rootView.findViewById(R.id.kader);
        Button miba = (Button) rootView.findViewById(R.id.miba);
        Button pk = (Button) rootView.findViewById(R.id.pk);
        Button kamufi = (Button) rootView.findViewById(R.id.kamufi);

        kader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bidang1Kaderisasi bidang1_kaderisasi = new Bidang1Kaderisasi();
                // Adding the transaction to the back stack keeps this menu reachable through Back;
                // without it the replaced menu would be discarded. Every button uses the same
                // back-stack name.
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang1_kaderisasi).addToBackStack("tag").commit();
            }
        });

        miba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bidang1Miba bidang1_miba = new Bidang1Miba();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang1_miba).addToBackStack("tag").commit();
            }
        });

        pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bidang1Pk bidang1_pk = new Bidang1Pk();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang1_pk).addToBackStack("tag").commit();
            }
        });

       kamufi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BsoKamufi kamufi_bso = new BsoKamufi();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, kamufi_bso).addToBackStack("tag").commit();
            }
        });
        return rootView;
    }

}
