/*
 * Shows a screen of four circular portrait images and one shared popup dialog; tapping any image
 * fills the dialog's three text views and its image view with that person's details, then shows
 * the dialog. The dialog and its child views are set up once in onCreateView, and each click
 * listener keeps final references to them.
 */
package com.privivik.android.hifimobile;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class DewanKomisi2 extends Fragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dewan_komisi2,
                container, false);

        // A single Dialog is created each time the view is built and reused by all four listeners,
        // so each tap overwrites the same views and replaces what the previous tap showed.
        final Dialog dialog = new Dialog(getActivity());
        CircleImageView kepalaImg = rootView.findViewById(R.id.komisi2_kepala_img);
        CircleImageView staf1Img = rootView.findViewById(R.id.komisi2_staf1_img);
        CircleImageView staf2Img = rootView.findViewById(R.id.komisi2_staf2_img);
        CircleImageView staf3Img = rootView.findViewById(R.id.komisi2_staf3_img);

        // The title feature must be requested before setContentView; Android throws if a window
        // feature is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setCancelable(true);

        // These lookups must come after setContentView, since before that the dialog has no views
        // and each lookup would return null.
        final TextView nama = (TextView) dialog.findViewById(R.id.nama);
        final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
        final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
        final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

        kepalaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.komisi2_ketua);
                jabatan.setText(R.string.komisi);
                angkatan.setText(R.string.andro);
                // Picasso loads the image in the background into the shared ImageView, so the
                // dialog may appear before the photo has finished loading.
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Foto%20Akselerasi%2Fkomisi2_ketua.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        staf1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.komisi2_staf1);
                // The head's role text comes from a string resource, but each staff role is a
                // hard-coded literal, so editing string resources will not change this text.
                jabatan.setText("Anggota");
                angkatan.setText(R.string.atom);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Foto%20Akselerasi%2Fkomisi2_staf1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        staf2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.komisi2_staf2);
                jabatan.setText("Anggota");
                // Staff 2 and staff 3 use the same R.string.tred resource for this field, so
                // changing that resource changes both popups.
                angkatan.setText(R.string.tred);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Foto%20Akselerasi%2Fkomisi2_staf2%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        staf3Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.komisi2_staf3);
                jabatan.setText("Anggota");
                angkatan.setText(R.string.tred);
                // Each listener loads its photo from its own fixed URL; a new image means editing
                // the matching listener's string.
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Foto%20Akselerasi%2Fkomisi2_staf3%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        // The dialog is not shown here; it appears only after one of the four images is tapped.
        return rootView;
    }
}
