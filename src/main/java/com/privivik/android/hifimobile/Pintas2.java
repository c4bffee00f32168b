/*
 * Mirror of Pintas. It inflates the same pintas layout, so it finds the same prg and pintas view
 * ids, but it loads an alternate portal address. Its change_web action item swaps back to a new
 * Pintas fragment. Each switch in either direction is added to the back stack, so Back walks
 * through the earlier pages one switch at a time.
 */
package com.privivik.android.hifimobile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class Pintas2 extends Fragment {

    public WebView pintas;
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pintas, container, false);

        setHasOptionsMenu(true);

        progressBar = (ProgressBar) view.findViewById(R.id.prg);

        pintas = (WebView) view.findViewById(R.id.pintas);
        pintas.loadUrl("https://pintas.unpad.ac.id:444/ac_portal/20180830170913/mobile.html?template=20180830170913&tabs=pwd&vlanid=0&url=http://connectivitycheck.gstatic.com%2Fgenerate_204");
        pintas.getSettings().setJavaScriptEnabled(true);
        // The progress bar appears when any page in this view starts loading and is hidden when it
        // finishes. That includes redirects and links followed inside the page.
        pintas.setWebViewClient(new WebViewClient(){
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

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.pintas_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Switch back to the default Pintas page
        if (id == R.id.change_web) {
            Fragment fragment = new Pintas();
            getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
            // The title stays Pintas for both pages, matching what the drawer sets for this
            // screen.
            getActivity().setTitle("Pintas");
        }

        return super.onOptionsItemSelected(item);

    }
}
