/*
 * Shows a fixed HTML page: it inflates the about layout, loads the string resource R.string.about
 * into its WebView with the vertical scroll bar hidden, and returns that view as the fragment's
 * content.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class About extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.about, container, false);

        WebView webView = (WebView) view.findViewById(R.id.about);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadData(getString(R.string.about), "text/html; charset=utf-8", "utf-8");

        return view;
    }
}
