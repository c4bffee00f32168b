/*
 * Shows a screen with one round image that, when tapped, opens a popup dialog describing a single
 * person: a name and a year string from resources, a fixed title, and a photo downloaded with
 * Picasso. The dialog and its views are created once per onCreateView and reused on every tap.
 */
package com.privivik.android.hifimobile;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class BsoKamufi extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        final View rootView = inflater.inflate(R.layout.bso_kamufi, container, false);

        // Built with getActivity(), so the fragment must be attached to an activity when this
        // runs.
        final Dialog dialog = new Dialog(getActivity());
        final CircleImageView kamufi = (CircleImageView) rootView.findViewById(R.id.bso_kamufi_image);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setCancelable(true);

        // These lookups work only after setContentView above, because before it the dialog has no
        // content views.
        final TextView nama = (TextView) dialog.findViewById(R.id.nama);
        final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
        final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
        final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

        kamufi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.bso_kamufi);
                jabatan.setText("Kepala BSO Kamufi");
                angkatan.setText(R.string.andro);
                // Picasso loads the image asynchronously, so the dialog may appear before the
                // photo arrives.
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Foto%20Akselerasi%2Fbso_kamufi%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        return rootView;
    }

}
