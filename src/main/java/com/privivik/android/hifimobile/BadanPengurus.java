/*
 * Builds a screen of circular portrait images and navigation buttons. One popup Dialog is built
 * per view creation. Each portrait's click handler fills that dialog's name, position, photo and
 * year views with its own values and then shows it, so the previous click's content is always
 * overwritten. Photos are fetched by Picasso from fixed storage URLs into the one shared
 * ImageView. Each button replaces the content of the main_fragment container with a new detail
 * fragment and records the transaction on the back stack, so Back returns here.
 */
package com.privivik.android.hifimobile;

import android.app.Dialog;
import android.os.Bundle;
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

public class BadanPengurus extends Fragment {

    /**
     * Created in onCreateView. Every portrait handler shows the popup through this field.
     */
    public Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.badan_pengurus, container, false);
        // Uses the activity as the dialog's context, so the fragment must already be attached when
        // its view is created.
        dialog = new Dialog(getActivity());

        final Button button_bidang1 = (Button) view.findViewById(R.id.bidang1);
        final Button button_bidang2 = (Button) view.findViewById(R.id.bidang2);
        final Button button_bidang3 = (Button) view.findViewById(R.id.bidang3);
        final Button button_pio = (Button) view.findViewById(R.id.pio);
        final Button button_sekre = (Button) view.findViewById(R.id.sekre);
        final Button button_pd = (Button) view.findViewById(R.id.pd);
        final Button button_keuangan = (Button) view.findViewById(R.id.keuangan);

        CircleImageView kahimImg = (CircleImageView)view.findViewById(R.id.kahim_image);
        CircleImageView kabid1Img = (CircleImageView)view.findViewById(R.id.kabid1_image);
        CircleImageView kabid2Img = (CircleImageView)view.findViewById(R.id.kabid2_image);
        CircleImageView kabid3Img = (CircleImageView)view.findViewById(R.id.kabid3_image);
        CircleImageView kadepPioImg = (CircleImageView)view.findViewById(R.id.pio_image);
        CircleImageView kadepSekreImg = (CircleImageView)view.findViewById(R.id.sekre_image);
        CircleImageView kadepPdImg = (CircleImageView)view.findViewById(R.id.pd_image);
        CircleImageView kadepKeuanganImg = (CircleImageView)view.findViewById(R.id.keuangan_image);

        // Must come before setContentView, because a window feature can only be requested before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The popup layout has to be in place before the lookups below, which search the dialog's
        // window rather than the fragment layout.
        dialog.setContentView(R.layout.popup);
        dialog.setCancelable(true);

        // Final so every anonymous handler can capture these four views. All handlers write into
        // these same instances.
        final TextView nama = (TextView) dialog.findViewById(R.id.nama);
        final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
        final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
        final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

        // Each portrait handler follows the same order: name from a string resource, position
        // text, photo load, year text, then show. Only the resource, the text and the URL differ
        // between handlers.
        kahimImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kahim);
                jabatan.setText("Ketua Himpunan");
                // Picasso.with gives a shared instance. The download runs in the background and
                // the result is set into foto when it arrives.
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkahim%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                // Because setCancelable(true) was set above, the user can close the popup with
                // Back.
                dialog.show();
            }
        });

        // Same sequence for the first division head, with its own name resource, title and photo
        // URL.
        kabid1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kabid1);
                jabatan.setText("Kepala Bidang 1 : PPM");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkabid1%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        // Same sequence for the second division head.
        kabid2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kabid2);
                jabatan.setText("Kepala Bidang 2 : KESOS");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkabid2%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        // Same sequence for the third division head.
        kabid3Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.kabid3);
                jabatan.setText("Kepala Bidang 3 : KOMINFO");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkabid3%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        // The four bureau handlers from here on use the same pattern. Every handler in this class
        // sets R.string.andro as the year text.
        kadepPioImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.pio_kadep);
                jabatan.setText("Kepala Biro PIO");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fpio_kadep%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        kadepSekreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.sekre_kadep);
                jabatan.setText("Kepala Biro Kesekretariatan");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fsekre_kadep%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        kadepPdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.pd_kadep);
                jabatan.setText("Kepala Biro Pusat Data");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fpd_kadep%20popup.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        kadepKeuanganImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.keuangan_kadep);
                jabatan.setText("Kepala Biro Keuangan");
                Picasso.with(getActivity())
                        .load(
                                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Foto%20Akselerasi%2Fkeuangan_kadep%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        .into(foto);
                angkatan.setText(R.string.andro);
                dialog.show();
            }
        });

        // Each tap creates a new fragment instance, so no state carries over from an earlier
        // visit.
        button_bidang1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BpBidang1 bidang1 = new BpBidang1();
                // replace removes whatever occupies main_fragment, including this fragment.
                // addToBackStack keeps the transaction so Back reverses it and restores this
                // screen. All seven buttons use the back stack name "tag".
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang1).addToBackStack("tag").commit();
            }
        });

        button_bidang2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BpBidang2 bidang2 = new BpBidang2();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang2).addToBackStack("tag").commit();
            }
        });

        button_bidang3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BpBidang3 bidang3 = new BpBidang3();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, bidang3).addToBackStack("tag").commit();
            }
        });

        button_pio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BiroPio pio = new BiroPio();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, pio).addToBackStack("tag").commit();
            }
        });

        button_sekre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BiroSekre sekre = new BiroSekre();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, sekre).addToBackStack("tag").commit();
            }
        });

        button_pd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BiroPd pd = new BiroPd();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, pd).addToBackStack("tag").commit();
            }
        });

        button_keuangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BiroKeuangan keuangan = new BiroKeuangan();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, keuangan).addToBackStack("tag").commit();
            }
        });

        // The dialog is not shown here. It appears only when a portrait is tapped.
        return view;
    }
}
