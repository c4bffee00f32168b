/*
 * Inflates the perpustakaan layout and hides its progress bar before returning the view; no other
 * view is wired up.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class Perpustakaan extends Fragment {

    /**
     * Set in onCreateView; it stays null until that method has run.
     */
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.perpustakaan, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        // GONE hides the bar and also frees its space in the layout, unlike INVISIBLE.
        progressBar.setVisibility(View.GONE);

        return view;
    }
}
