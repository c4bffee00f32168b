/*
 * Shows a two-button menu, where each click puts a new NamaKabinet or NamaAngkatan fragment in
 * place of whatever fills R.id.main_fragment, records that swap on the back stack, and retitles
 * the activity.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class AngkatanKabinet extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.angkatan_kabinet, container, false);

        final Button buttonKabinet = (Button)view.findViewById(R.id.namakabinet);
        final Button buttonAngkatan = (Button)view.findViewById(R.id.namaangkatan);

        buttonKabinet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final NamaKabinet namaKabinet = new NamaKabinet();
                // A fresh fragment is made on every click, and addToBackStack lets the Back button
                // undo the replace and bring this menu back.
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, namaKabinet).addToBackStack("tag").commit();
                getActivity().setTitle("Nama Kabinet");
            }
        });

        buttonAngkatan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final NamaAngkatan angkatan = new NamaAngkatan();
                // Same swap as the other button; both use the same back stack name.
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, angkatan).addToBackStack("tag").commit();
                getActivity().setTitle("Nama Angkatan");
            }
        });
        return view;
    }
}
