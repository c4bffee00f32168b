/*
 * Shows a department page with a WebView of HTML text from a string resource and four circular
 * portraits, one head and three staff. Tapping a portrait fills a popup dialog with that person's
 * name, role, photo and year, then shows it. The dialog is a local final variable captured by the
 * click handlers. Each onCreateView therefore gets its own popup, reached only by that view's
 * handlers.
 */
package com.privivik.android.hifimobile;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class Bidang1Miba extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bidang1_miba, container, false);

        WebView mibaWV = (WebView) view.findViewById(R.id.miba_wv);
        mibaWV.setVerticalScrollBarEnabled(false);
        // The encoding argument is not "base64", so the resource string is passed to the WebView
        // as-is and rendered as UTF-8 HTML.
        mibaWV.loadData(getString(R.string.miba),"text/html; charset=utf-8", "utf-8");
        mibaWV.setBackgroundColor(Color.TRANSPARENT);

        // Built with the activity as its context, so this must run while the fragment is attached.
        final Dialog dialog = new Dialog(getActivity());
        CircleImageView mibaKadepImage = (CircleImageView)view.findViewById(R.id.miba_kadep_image);
        CircleImageView mibaStaf1Image = (CircleImageView)view.findViewById(R.id.miba_staf1_image);
        CircleImageView mibaStaf2Image = (CircleImageView)view.findViewById(R.id.miba_staf2_image);
        CircleImageView mibaStaf3Image = (CircleImageView)view.findViewById(R.id.miba_staf3_image);

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setCancelable(true);

        // These lookups depend on setContentView having run first. They search the dialog's
        // window, not the fragment view.
        final TextView nama = (TextView) dialog.findViewById(R.id.nama);
        final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
        final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
        final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

        // Head handler: role from R.string.kadep, year from R.string.andro, then the photo is
        // loaded asynchronously by Picasso into foto.
        mibaKadepImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.miba_kadep);
                jabatan.setText(R.string.kadep);
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fmiba_kadep%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        // Staff 1 also uses R.string.andro for the year. Staff 2 and 3 use R.string.tred.
        mibaStaf1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.miba_staf1);
                jabatan.setText("Staf");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fmiba_staf1%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        // Same order as above: name, literal role "Staf", photo load, year, show.
        mibaStaf2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.miba_staf2);
                jabatan.setText("Staf");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fmiba_staf2%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.tred);
                dialog.show();
            }
        });

        // Same order for the third staff member, with its own name resource and photo URL.
        mibaStaf3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.miba_staf3);
                jabatan.setText("Staf");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fmiba_staf3%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.tred);
                dialog.show();
            }
        });

        // The handlers stay attached to the portraits for the lifetime of this view, and the
        // captured dialog lives as long as they do.
        return view;
    }
}
