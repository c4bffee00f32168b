/*
 * Builds a screen whose round images each fill one shared popup dialog with three text values and
 * a photo before showing it, and whose three buttons each swap in another fragment. onCreateView
 * inflates the layout, creates and configures the dialog once, looks up the dialog's four child
 * views, and then attaches listeners that capture those views. Every image listener overwrites all
 * three text fields and the photo, so each tap fully replaces what the previous tap set. Button
 * listeners replace the content of the main_fragment container and add the transaction to the back
 * stack, so the back key returns here.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class Dewan extends Fragment {
    /**
     * Created anew on each onCreateView call and null before the first one; it is public, so code
     * holding this fragment can reach the dialog once the view has been built.
     */
    public Dialog dialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dewan,
                container, false);

        Button kadeKomisi1 = rootView.findViewById(R.id.komisi1);
        Button kadeKomisi2 = rootView.findViewById(R.id.komisi2);
        Button kadeKomisi3 = rootView.findViewById(R.id.komisi3);
        CircleImageView kadeImg = rootView.findViewById(R.id.kade_img);
        CircleImageView komisi1Image = rootView.findViewById(R.id.komisi1_img);
        CircleImageView komisi2Image = rootView.findViewById(R.id.komisi2_img);
        CircleImageView komisi3Image = rootView.findViewById(R.id.komisi3_img);

        // The dialog is built before the listeners so they can capture its views as final locals;
        // getActivity() supplies its context, which is available while onCreateView runs.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setContentView has to run before the findViewById calls on the dialog below, otherwise
        // those lookups find no views.
        dialog.setContentView(R.layout.popup);
        dialog.setCancelable(true);

        // Final because the anonymous listeners capture them; all four image listeners write into
        // these same views of the single dialog.
        final TextView nama = (TextView) dialog.findViewById(R.id.nama);
        final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
        final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
        final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

        // Each image listener sets every field, not only the ones that differ, because the shared
        // dialog keeps the last tap's values until they are overwritten.
        kadeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kade);
                jabatan.setText("Ketua Dewan");
                angkatan.setText(R.string.andro);
                // Picasso loads the photo asynchronously and sets it into foto when it arrives, so
                // the dialog can open before the image is ready.
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Foto%20Akselerasi%2Fkade%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        komisi1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.komisi1_ketua);
                jabatan.setText("Kepala Komisi 1 : Aspirasi dan Advokasi");
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Foto%20Akselerasi%2Fkomisi1_ketua%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        komisi2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.komisi2_ketua);
                jabatan.setText("Kepala Komisi 2 : Pengawasan");
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Foto%20Akselerasi%2Fkomisi2_ketua.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        komisi3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.komisi3_ketua);
                jabatan.setText("Kepala Komisi 3 : Legislasi");
                angkatan.setText(R.string.andro);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Foto%20Akselerasi%2Fkomisi3_ketua%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });

        // The three button listeners differ only in which fragment they create; replace removes
        // whatever fragment occupies main_fragment, so that container id must exist in the hosting
        // activity's layout or the transaction fails when it runs.
        kadeKomisi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment komisi1 = new DewanKomisi1();
                // addToBackStack lets the back key pop this transaction and bring this fragment
                // back; all three buttons use the same back-stack name.
                getFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, komisi1)
                        .addToBackStack("tag")
                        .commit();
            }
        });

        kadeKomisi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment komisi2 = new DewanKomisi2();
                getFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, komisi2)
                        .addToBackStack("tag")
                        .commit();
            }
        });

        kadeKomisi3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment komisi3 = new DewanKomisi3();
                getFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, komisi3)
                        .addToBackStack("tag")
                        .commit();
            }
        });

        return rootView;
    }
}
