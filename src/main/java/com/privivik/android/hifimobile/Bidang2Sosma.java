/*
 * Renders a section's HTML description and four clickable circular staff photos. All four photos
 * share one popup built from the popup layout. The popup is created fresh in each onCreateView
 * call and captured as a final local by the listeners. Each click fills the popup's name, role and
 * group text, asks Picasso to load that person's photo from remote storage, and shows the dialog.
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

public class Bidang2Sosma extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        //Inflating the View
        View view = inflater.inflate(R.layout.bidang2_sosma, container, false);

        //Showing, changing and setting the Deskripsi Bidang content
        final WebView wv = (WebView) view.findViewById(R.id.sosma_wv);
        wv.setVerticalScrollBarEnabled(false);
        // The MIME type carries the UTF-8 charset so the HTML from the string resource is decoded
        // correctly inside the WebView.
        wv.loadData(getString(R.string.sosma), "text/html; charset=utf-8", "utf-8");
        // Clears the WebView's default white background so the description blends into the
        // surrounding layout.
        wv.setBackgroundColor(Color.TRANSPARENT);

        //Mengatur Foto Staff
        CircleImageView kadepImg = (CircleImageView) view.findViewById(R.id.sosma_kadep_image);
        CircleImageView staf1Img = (CircleImageView) view.findViewById(R.id.sosma_staf1_image);
        CircleImageView staf2Img = (CircleImageView) view.findViewById(R.id.sosma_staf2_image);
        CircleImageView staf3Img = (CircleImageView) view.findViewById(R.id.sosma_staf3_image);

        // A final local, so every listener below refers to this one dialog; each new onCreateView
        // call builds a separate one.
        final Dialog dialog = new Dialog(getActivity());
        // Title removal has to happen before setContentView, or the window rejects the feature
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        // Back key dismissal is enabled; nothing in this class dismisses the dialog explicitly.
        dialog.setCancelable(true);

        // These lookups depend on setContentView having run. Every listener reuses these same four
        // views, so the popup only ever shows the last person clicked.
        final TextView nama = (TextView) dialog.findViewById(R.id.nama);
        final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
        final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
        final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);


        // Each handler sets the texts first, then starts the asynchronous Picasso load, then shows
        // the dialog; the photo can finish loading after the popup opens.
        kadepImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.sosma_kadep);
                // Only the head's role is a string resource; staff handlers use the literal
                // "Staf".
                jabatan.setText(R.string.kadep);
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fsosma_kadep%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();

            }
        });

        staf1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.sosma_staf1);
                jabatan.setText("Staf");
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fsosma_staf1%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        staf2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.sosma_staf2);
                jabatan.setText("Staf");
                // Group text switches here: the head and staf1 show andro, while staf2 and staf3
                // show tred.
                angkatan.setText(R.string.tred);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fsosma_staf2%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        staf3Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.sosma_staf3);
                jabatan.setText("Staf");
                angkatan.setText(R.string.tred);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fsosma_staf3%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        // The returned view holds the listeners, and the listeners hold the dialog; nothing else
        // keeps a reference to it.
        return view;
    }
}
