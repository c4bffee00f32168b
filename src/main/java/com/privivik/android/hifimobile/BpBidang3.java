/*
 * Shows a menu screen with two buttons, each of which replaces the activity's main_fragment
 * container with a new fragment and records the change on the back stack.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class BpBidang3 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // The layout must contain views with the ids medfo and kr; otherwise findViewById returns
        // null and setting the listeners below would throw.
        final View rootView = inflater.inflate(R.layout.bidang3, container, false);

        Button medfo = (Button) rootView.findViewById(R.id.medfo);
        Button kr = (Button) rootView.findViewById(R.id.kr);

        medfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bidang3Medfo bidang3_medfo = new Bidang3Medfo();
                // Replace removes whatever fragment is currently in the container, including this
                // menu.
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang3_medfo).addToBackStack("tag").commit();
            }
        });

        kr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bidang3Kr bidang3_kr = new Bidang3Kr();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang3_kr).addToBackStack("tag").commit();
            }
        });

        return rootView;
    }

}
