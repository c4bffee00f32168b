/*
 * Shows the history page as HTML: it inflates the profil_sejarah layout, hides the WebView's
 * vertical scroll bar, loads the string resource R.string.sejarah into it and returns that view as
 * the fragment's content.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class ProfilSejarah extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false here keeps the view unattached, since the fragment manager adds the
        // returned view to container.
        View view = inflater.inflate(R.layout.profil_sejarah, container, false);

        WebView webView = (WebView) view.findViewById(R.id.sejarah);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadData(getString(R.string.sejarah), "text/html; charset=utf-8", "utf-8");

        return view;
    }
}
