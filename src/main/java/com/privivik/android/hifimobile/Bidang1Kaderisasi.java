/*
 * Shows a department page with circular portraits of a head and four staff, plus a WebView that
 * renders HTML text kept in a string resource. Tapping a portrait opens a shared popup with that
 * person's name, role, photo and year. The popup is built once in onCreateView, and every click
 * handler overwrites all four of its views before showing it. The class also holds Firebase
 * database references created when the fragment object is constructed.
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

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class Bidang1Kaderisasi extends Fragment {

    public Dialog dialog;
    private TextView url;
    private ImageView imageView;
    /**
     * Field initializers run when the fragment is instantiated, before onCreateView, so
     * FirebaseDatabase.getInstance() is called at that point.
     */
    DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference();
    /**
     * Points at the "calendar" child of the root. child() only builds a reference and reads no
     * data.
     */
    DatabaseReference mUrlRef = mRootRef.child("calendar");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bidang1_kaderisasi, container, false);

        // Kept in a field. The handlers below call show() on it after filling its views.
        dialog = new Dialog(getActivity());

        CircleImageView kadepImg = (CircleImageView)view.findViewById(R.id.kader_kadep_image);
        CircleImageView staf1Img = (CircleImageView)view.findViewById(R.id.kader_staf1_image);
        CircleImageView staf2Img = (CircleImageView)view.findViewById(R.id.kader_staf2_image);
        CircleImageView staf3Img = (CircleImageView)view.findViewById(R.id.kader_staf3_image);
        CircleImageView staf4Img = (CircleImageView)view.findViewById(R.id.kader_staf4_image);

        // Must precede setContentView, since features cannot be requested once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setCancelable(true);

        // These lookups work only because the popup layout was set just above. They search the
        // dialog, not the fragment view.
        final TextView nama = (TextView) dialog.findViewById(R.id.nama);
        final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
        final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
        final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

        // The head handler takes its role from R.string.kadep, while the staff handlers set the
        // literal "Staf".
        kadepImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kaderisasi_kadep);
                jabatan.setText(R.string.kadep);
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkaderisasi_kadep%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        // Staff 1 uses R.string.andro for the year, like the head. Staff 2 to 4 use R.string.tred.
        staf1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kaderisasi_staf1);
                jabatan.setText("Staf");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkaderisasi_staf1%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        // Same sequence with the second staff member's name resource and photo URL.
        staf2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kaderisasi_staf2);
                jabatan.setText("Staf");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkaderisasi_staf2%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.tred);
                dialog.show();
            }
        });

        // Same sequence for the third staff member.
        staf3Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kaderisasi_staf3);
                jabatan.setText("Staf");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkaderisasi_staf3%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.tred);
                dialog.show();
            }
        });

        // Same sequence for the fourth staff member.
        staf4Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kaderisasi_staf4);
                jabatan.setText("Staf");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkaderisasi_staf4%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.tred);
                dialog.show();
            }
        });

        // The text comes from the kader string resource rather than a URL, and loadData renders it
        // as HTML with UTF-8 encoding.
        WebView kaderWV = (WebView) view.findViewById(R.id.kader_wv);
        kaderWV.setVerticalScrollBarEnabled(false);
        kaderWV.loadData(getString(R.string.kader),"text/html; charset=utf-8", "utf-8");
        // A transparent background lets the fragment layout show behind the text. With the scroll
        // bar disabled above, the WebView reads like part of the page.
        kaderWV.setBackgroundColor(Color.TRANSPARENT);

        return view;
    }
}
