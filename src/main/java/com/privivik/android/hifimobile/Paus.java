/*
 * Shows a web page inside the fragment with JavaScript enabled. A progress bar is visible while
 * each page loads and is hidden when it finishes.
 */
package com.privivik.android.hifimobile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class Paus extends Fragment {

    ProgressBar progressBar;
    public WebView paus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paus, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.prg);

        paus = (WebView) view.findViewById(R.id.paus);
        paus.loadUrl("https://students.unpad.ac.id/pacis/mhs_login");
        paus.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps followed links inside this WebView rather than handing
        // them to a browser. Its callbacks run for every page the view navigates to, not only the
        // first load.
        paus.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

        });

        return view;
    }
}
