/*
 * Renders an HTML description from a string resource above three circular staff photos. Each
 * photo's listener overwrites the name, role and cohort fields of one shared popup dialog, starts
 * an asynchronous photo load into it, and then shows it. The dialog and its four widgets are built
 * once per view inflation and captured by all three listeners.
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

public class BiroPd extends Fragment {
	/**
	 * Single popup reused by all listeners and recreated whenever the view is rebuilt.
	 */
	public Dialog dialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the fragment manager.
		View view = inflater.inflate(R.layout.biro_pd, container, false);

		final WebView pdWv = (WebView)view.findViewById(R.id.pd_wv);
		pdWv.setVerticalScrollBarEnabled(false);
		pdWv.loadData(getString(R.string.pd), "text/html; charset=utf-8", "utf-8");
		// A transparent background lets the surrounding layout show behind the HTML.
		pdWv.setBackgroundColor(Color.TRANSPARENT);

		CircleImageView kadep = (CircleImageView)view.findViewById(R.id.pd_kadep_img);
		CircleImageView staf1 = (CircleImageView)view.findViewById(R.id.pd_staf1_img);
		CircleImageView staf2 = (CircleImageView)view.findViewById(R.id.pd_staf2_img);

		dialog = new Dialog(getActivity());
		// Requested before setContentView, since window features cannot be changed once content
		// exists.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
		dialog.setCancelable(true);

		// Resolved against the dialog because these views are part of the popup layout.
		final TextView nama = (TextView) dialog.findViewById(R.id.nama);
		final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
		final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
		final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

		kadep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				nama.setText(R.string.pd_kadep);
				jabatan.setText("Kepala Biro");
				angkatan.setText(R.string.andro);
				// Picasso fetches the photo in the background; show() does not wait for it.
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fpd_kadep%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		staf1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nama.setText(R.string.pd_staf1);
				jabatan.setText("Staf");
				angkatan.setText(R.string.andro);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fpd_staf1%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		staf2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nama.setText(R.string.pd_staf2);
				jabatan.setText("Staf");
				angkatan.setText(R.string.tred);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fpd_staf2%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});
		return view;
	}
}
