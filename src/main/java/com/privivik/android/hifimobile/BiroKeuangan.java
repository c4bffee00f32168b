/*
 * Shows an HTML description plus staff photos, and one button that swaps this screen for another
 * fragment. Tapping any photo writes a name, a role and a cohort text into a single popup dialog
 * shared by all listeners, starts a remote photo load into it, and shows it. The button replaces
 * the fragment in the main container and records the change on the back stack, so pressing back
 * returns here. The dialog and its child views are rebuilt on every inflation and captured by the
 * listeners.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class BiroKeuangan extends Fragment {
	/**
	 * Shared popup for all photo listeners; it is reassigned on each onCreateView, so only the
	 * latest view's listeners reference the current instance.
	 */
	public Dialog dialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot stays false because the fragment manager attaches the returned view.
		View view = inflater.inflate(R.layout.biro_keuangan, container, false);
		final WebView keuanganWv = (WebView)view.findViewById(R.id.keuangan_wv);
		keuanganWv.setVerticalScrollBarEnabled(false);
		// Content type and encoding both specify UTF-8, so non-ASCII text in the string resource
		// displays correctly.
		keuanganWv.loadData(getString(R.string.keuangan), "text/html; charset=utf-8", "utf-8");
		keuanganWv.setBackgroundColor(Color.TRANSPARENT);
		// This button navigates away, unlike the image views below, which all open the popup.
		Button buttonWirus = (Button)view.findViewById(R.id.wirus);

		CircleImageView kadep = (CircleImageView)view.findViewById(R.id.keuangan_kadep_img);
		CircleImageView staf1 = (CircleImageView)view.findViewById(R.id.keuangan_staf1_img);
		CircleImageView staf2 = (CircleImageView)view.findViewById(R.id.keuangan_staf2_img);
		CircleImageView staf3 = (CircleImageView)view.findViewById(R.id.keuangan_staf3_img);
		CircleImageView wirusKadepImg = (CircleImageView)view.findViewById(R.id.wirus_image);

		dialog = new Dialog(getActivity());
		// Must precede setContentView; requesting a window feature after content is set throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
		dialog.setCancelable(true);

		// Found on the dialog, since they belong to the popup layout rather than the fragment
		// layout.
		final TextView nama = (TextView) dialog.findViewById(R.id.nama);
		final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
		final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
		final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

		kadep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				nama.setText(R.string.keuangan_kadep);
				jabatan.setText("Kepala Biro");
				angkatan.setText(R.string.andro);
				// The photo arrives asynchronously through Picasso and may appear after the dialog
				// is already visible.
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fkeuangan_kadep%20pop%20up.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		staf1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				nama.setText(R.string.keuangan_staf1);
				jabatan.setText("Staf");
				angkatan.setText(R.string.andro);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fkeuangan_staf1%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		staf2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				nama.setText(R.string.keuangan_staf2);
				jabatan.setText("Staf");
				angkatan.setText(R.string.tred);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fkeuangan_staf2%20pop%20up.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		staf3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				nama.setText(R.string.keuangan_staf3);
				jabatan.setText("Staf");
				angkatan.setText(R.string.tred);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fkeuangan_staf3%20pop%20up.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		buttonWirus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// A new instance is created on every tap, so each navigation shows a freshly built
				// fragment.
				BiroWirus wirus = new BiroWirus();

				// replace removes whatever fragment occupies main_fragment. addToBackStack keeps
				// this transaction so the back key restores the current fragment; without it, back
				// would skip past this screen.
				getFragmentManager().beginTransaction().replace(R.id.main_fragment, wirus).addToBackStack("tag").commit();
			}
		});

		wirusKadepImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nama.setText(R.string.wirus_kadep);
				jabatan.setText("Kepala Biro Kewirausahaan");
				// The photo request is started before the cohort text is set. The order does not
				// matter because show() is still called last.
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fwirus_kadep%20pop%20up.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				angkatan.setText(R.string.andro);
				dialog.show();
			}
		});
		return view;
	}
}
