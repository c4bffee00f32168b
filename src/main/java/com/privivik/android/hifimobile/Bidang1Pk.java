/*
 * Builds a section profile screen: an HTML description shown in a WebView, plus a set of circular
 * photos of department staff and BSO heads. One popup dialog is created for each onCreateView
 * call. Every photo's click listener writes a name, role, group and remote photo into that popup's
 * shared views, then shows it. Names and group labels come from string resources. Role text comes
 * from a resource for the head and from literals for everyone else.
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

/**
 * Fragment whose behaviour lives entirely in onCreateView; the only state it keeps between calls
 * is the dialog field.
 */
public class Bidang1Pk extends Fragment {
    /**
     * Holds the popup built by the most recent onCreateView call. The click listeners read this
     * field when they run rather than capturing a copy, so assigning it elsewhere changes which
     * dialog they show.
     */
    public Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        //Inflating the View
        final View view = inflater.inflate(R.layout.bidang1_pk, container, false);

        //Showing, changing and setting the Deskripsi Bidang content
        final WebView wv = (WebView) view.findViewById(R.id.keilmuan_wv);
        wv.setVerticalScrollBarEnabled(false);
        // The charset in the MIME type makes the WebView decode the HTML string resource as UTF-8,
        // so non-ASCII characters in it display correctly.
        wv.loadData(getString(R.string.keilmuan), "text/html; charset=utf-8", "utf-8");
        // A transparent background lets the layout behind the WebView show through instead of the
        // WebView's default white page.
        wv.setBackgroundColor(Color.TRANSPARENT);

        //Mengatur Foto Staff
        CircleImageView kadepImg = (CircleImageView) view.findViewById(R.id.pk_kadep_image);
        CircleImageView staf1Img = (CircleImageView) view.findViewById(R.id.pk_staf1_image);
        CircleImageView staf2Img = (CircleImageView) view.findViewById(R.id.pk_staf2_image);
        CircleImageView staf3Img = (CircleImageView) view.findViewById(R.id.pk_staf3_image);
        CircleImageView staf4Img = (CircleImageView) view.findViewById(R.id.pk_staf4_image);
        // The last three images belong to BSO heads rather than department staff; their popups use
        // literal role text naming the BSO.
        CircleImageView bsoRobocopImg = (CircleImageView) view.findViewById(R.id.bso_robocop_image);
        CircleImageView bsoPeccImg = (CircleImageView) view.findViewById(R.id.bso_pecc_image);
        CircleImageView bsoFcImg = (CircleImageView) view.findViewById(R.id.bso_fc_image);

        // getActivity() is non-null here because onCreateView only runs on an attached fragment;
        // the dialog is rebuilt each time the view is recreated.
        dialog = new Dialog(getActivity());
        // The no-title feature must be requested before setContentView; Android throws once the
        // window already has content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        // Lets the back key dismiss the popup; no code here ever calls dismiss.
        dialog.setCancelable(true);

        // These lookups only find views after setContentView has run. They are final so the
        // anonymous listeners below can capture them, and all eight listeners write into these
        // same four views.
        final TextView nama = (TextView) dialog.findViewById(R.id.nama);
        final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
        final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
        final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

        // Each listener follows the same sequence: fill the three text views, start the Picasso
        // load into foto, then show the dialog. Picasso fetches asynchronously, so the photo can
        // arrive after the popup is already visible.
        kadepImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.pk_kadep);
                // Only the head's role comes from a string resource; the staff listeners below use
                // the literal "Staf".
                jabatan.setText(R.string.kadep);
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fpk_kadep%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        staf1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.pk_staf1);
                jabatan.setText("Staf");
                // The head and staf1 use the andro group string, while staf3 and staf4 switch to
                // tred.
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fpk_staf1%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        staf2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.pk_staf2);
                jabatan.setText("Staf");
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fpk_staf2%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        staf3Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.pk_staf3);
                jabatan.setText("Staf");
                angkatan.setText(R.string.tred);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fpk_staf3%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        staf4Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.pk_staf4);
                jabatan.setText("Staf");
                angkatan.setText(R.string.tred);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fpk_staf4%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        bsoRobocopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.bso_robocop);
                // BSO heads get hard-coded role text rather than a string resource, so changing it
                // means editing this line.
                jabatan.setText("Kepala BSO Robocop");
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fbso_robocop%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        bsoPeccImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.bso_pecc);
                jabatan.setText("Kepala BSO PECC");
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fbso_pecc%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        bsoFcImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.bso_fc);
                jabatan.setText("Kepala BSO Force College");
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Foto%20Akselerasi%2Fbso_fc.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        // The popup is not part of the returned view; it stays reachable through the dialog field
        // and the listeners attached to the photos.
        return view;
    }
}
