/*
 * Builds a screen with an HTML text block taken from a string resource and several circular staff
 * photos. Tapping a photo fills one shared popup dialog with a name, a role and a cohort text,
 * loads a remote photo into it, and then shows it. The dialog and its four child views are created
 * once per view inflation and captured by every click listener. Each tap overwrites all four
 * before show() is called, so nothing from an earlier tap carries over.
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

public class Bidang3Medfo extends Fragment {
	/**
	 * Popup reused by every photo listener below. A fresh Dialog replaces it each time
	 * onCreateView runs, so it always belongs to the most recently built view.
	 */
	public Dialog dialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; attaching here as well would add it twice.
		View view = inflater.inflate(R.layout.bidang3_medfo, container, false);
		final WebView medfoWv = (WebView) view.findViewById(R.id.medfo_wv);
		medfoWv.setVerticalScrollBarEnabled(false);
		// The MIME type and the encoding argument both name UTF-8, so non-ASCII characters in the
		// resource HTML render correctly.
		medfoWv.loadData(getString(R.string.medfo), "text/html; charset=utf-8", "utf-8");
		// A transparent background lets the layout behind the WebView show through the text.
		medfoWv.setBackgroundColor(Color.TRANSPARENT);

		CircleImageView medfoKadep = (CircleImageView)view.findViewById(R.id.medfo_staf3_img);
		CircleImageView medfoStaf1 = (CircleImageView)view.findViewById(R.id.medfo_staf1_img);
		CircleImageView medfoStaf2 = (CircleImageView)view.findViewById(R.id.medfo_staf2_img);
		CircleImageView medfoStaf3 = (CircleImageView)view.findViewById(R.id.medfo_staf3_img);
		CircleImageView kalibrasi = (CircleImageView)view.findViewById(R.id.kalibrasi);

		// getActivity() is non-null here because onCreateView runs only while the fragment is
		// attached.
		dialog = new Dialog(getActivity());
		// The no-title feature has to be requested before setContentView; the window rejects
		// feature requests once content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
		dialog.setCancelable(true);

		// These widgets live in the popup layout, so they are looked up on the dialog and not on
		// the fragment view.
		final TextView nama = (TextView) dialog.findViewById(R.id.nama);
		final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
		final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
		final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

		medfoKadep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				nama.setText(R.string.medfo_staf3);
				jabatan.setText(R.string.kadep);
				angkatan.setText(R.string.tred);
				// Picasso loads the image asynchronously, so the dialog below can appear before
				// the photo has arrived.
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fmedfo_staf3%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		medfoStaf1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nama.setText(R.string.medfo_staf2);
				jabatan.setText("Staf");
				angkatan.setText(R.string.tred);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fmedfo_staf2%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		medfoStaf2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nama.setText(R.string.medfo_staf1);
				jabatan.setText("Staf");
				angkatan.setText(R.string.andro);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fmedfo_staf1%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		kalibrasi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nama.setText(R.string.bso_kalibrasi);
				jabatan.setText("Kepala BSO Kalibrasi");
				angkatan.setText(R.string.andro);
				// Each listener sets all three text fields and the photo before showing the
				// dialog, so a previous tap's values are fully replaced.
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fbso_kalibrasi%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});
		return view;
	}
}
