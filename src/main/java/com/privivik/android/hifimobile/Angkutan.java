/*
 * Shows a remote page inside a WebView, with a progress bar that is visible while a page loads and
 * hidden once it finishes. On first start, tracked by the "firstStart" flag in the "prefs" shared
 * preferences, it opens an explanatory dialog. The options menu's info item reopens the same
 * dialog on demand. Showing the dialog always clears the flag, so the automatic display happens
 * once until the preferences are cleared.
 */
package com.privivik.android.hifimobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class Angkutan extends Fragment {

    public WebView angkutan;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paus, container, false);
        // Without this the host never calls onCreateOptionsMenu or onOptionsItemSelected for this
        // fragment, and the info item would not appear.
        setHasOptionsMenu(true);

        progressBar = (ProgressBar) view.findViewById(R.id.prg);

        SharedPreferences preferences = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The default of true makes a missing key count as a first start.
        if (preferences.getBoolean("firstStart", true)) {
            showStartDialog();
        }

        angkutan = (WebView) view.findViewById(R.id.paus);
        angkutan.loadUrl("https://siat.unpad.ac.id/sarpras/angkutankampus/");
        angkutan.getSettings().setJavaScriptEnabled(true); // enable javascript

        // Setting a client keeps link navigation inside this WebView. Its two callbacks fire once
        // per page load and toggle the progress bar found above.
        angkutan.setWebViewClient(new WebViewClient() {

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

    private void showStartDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Angkutan Kampus Unpad")
                .setMessage("Informasi angkutan ditunjukan dalam tiga warna, yaitu; \n-Hijau : Angkutan kampus jalur IPA"+
                "\n-Kuning : Angkutan jalur IPS" + "\n-Merah : Angkutan sedang parkir (mesin dimatikan)")
                .setPositiveButton("Mengerti", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

        // Runs as soon as show() returns, not when the button is tapped, so the flag is cleared
        // even if the dialog is dismissed some other way.
        SharedPreferences preferences = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("firstStart", false);
        // apply() writes in the background, so the UI thread is not blocked.
        editor.apply();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.info_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    //method to control menu action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Items other than info fall straight through to the superclass result.
        if (id == R.id.info) {
            showStartDialog();
        }

        return super.onOptionsItemSelected(item);
    }

}
