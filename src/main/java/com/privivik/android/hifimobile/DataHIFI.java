/*
 * Hosts a WebView that opens a fixed web page with JavaScript enabled and shows a progress bar
 * while each page loads. It also adds an options menu whose change_web item swaps a fresh instance
 * of this same fragment into the main container.
 */
package com.privivik.android.hifimobile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class DataHIFI extends Fragment {
    public WebView datahifi;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        final View rootView = inflater.inflate(R.layout.data_hifi, container, false);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true);
        progressBar = (ProgressBar) rootView.findViewById(R.id.prg);
        datahifi = (WebView) rootView.findViewById(R.id.datahifi);

        datahifi.loadUrl("https://datahifi.example/");
        datahifi.getSettings().setJavaScriptEnabled(true);

        // Setting a WebViewClient keeps link navigation inside this WebView. It also drives the
        // progress bar for every page, including pages reached through links.
        datahifi.setWebViewClient(new WebViewClient() {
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

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        // The pintas_menu resource must define change_web for the switch below to match.
        inflater.inflate(R.menu.pintas_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            case R.id.change_web : {
                DataHIFI datahifi = new DataHIFI();
                // The new instance reloads the page from the start. addToBackStack lets Back
                // return to the previous instance.
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, datahifi).addToBackStack("tag").commit();
                getActivity().setTitle("Data HIFI");

                break;
            }

        }



        // The super result is returned even after change_web is handled, so by default the method
        // reports the item as not consumed.
        return super.onOptionsItemSelected(item);
    }


}
