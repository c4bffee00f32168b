/*
 * Shows a page made of an HTML text block and three round profile pictures. Tapping any picture
 * fills one shared popup dialog with that person's name, role, cohort and a remotely loaded photo,
 * then shows it. The dialog and its four views are built once per onCreateView call and captured
 * by all three click listeners, so each tap overwrites whatever the previous tap displayed.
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

public class BiroWirus extends Fragment {
    /**
     * Rebuilt on every onCreateView call; the listeners below show whichever instance existed when
     * they were created.
     */
    public Dialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        final View rootView = inflater.inflate(R.layout.biro_wirus, container, false);

        WebView wv = (WebView) rootView.findViewById(R.id.wirus_wv);
        wv.setVerticalScrollBarEnabled(false);
        // The charset is given in the MIME type so that non-ASCII text in the HTML string resource
        // renders correctly.
        wv.loadData(getString(R.string.wirus), "text/html; charset=utf-8", "utf-8");
        // A transparent background lets the fragment layout show through behind the text.
        wv.setBackgroundColor(Color.TRANSPARENT);

        final CircleImageView kadep = (CircleImageView) rootView.findViewById(R.id.wirus_kadep_img);
        final CircleImageView staf1 = (CircleImageView) rootView.findViewById(R.id.wirus_staf1_img);
        final CircleImageView staf2 = (CircleImageView) rootView.findViewById(R.id.wirus_staf2_img);

        // getActivity() must be non-null here, so the fragment has to be attached. The popup
        // layout must contain the nama, jabatan, foto and angkatan ids, otherwise the lookups
        // below return null and the first tap throws.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        // Back or a tap outside the dialog dismisses it.
        dialog.setCancelable(true);

        final TextView nama = (TextView) dialog.findViewById(R.id.nama);
        final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
        final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
        final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);


        kadep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.wirus_kadep);
                jabatan.setText("Kepala Departemen");
                angkatan.setText(R.string.andro);
                // Picasso loads the photo asynchronously into the shared foto view while the
                // dialog opens immediately, so the picture can appear after the text.
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Foto%20Akselerasi%2Fwirus_kadep%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });
        // Same steps as above; only the name resource and image path differ, and both staff share
        // one role text and cohort resource.
        staf1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.wirus_staf1);
                jabatan.setText("Staf");
                angkatan.setText(R.string.tred);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Foto%20Akselerasi%2Fwirus_staf1%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });
        staf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama.setText(R.string.wirus_staf2);
                jabatan.setText("Staf");
                angkatan.setText(R.string.tred);
                Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Foto%20Akselerasi%2Fwirus_staf2%20pop%20up.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(foto);
                dialog.show();
            }
        });



        return rootView;
    }
}
