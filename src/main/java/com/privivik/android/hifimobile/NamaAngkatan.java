/*
 * Shows a static screen: it inflates the nama_angkatan layout and returns it unchanged, with no
 * listeners and no state.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NamaAngkatan extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nama_angkatan, container, false);

        return view;
    }
}
