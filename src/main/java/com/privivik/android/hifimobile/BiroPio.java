/*
 * Shows an HTML text block and four round profile photos, and on a tap on any photo fills a popup
 * with that person's name, role and cohort and loads a larger photo into it. The popup and its
 * views are built once per onCreateView and shared by all four listeners, so each tap overwrites
 * what the last one wrote. Picasso loads the image asynchronously, so the popup can appear before
 * its photo does.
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

public class BiroPio extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.biro_pio, container, false);
		final WebView pioWv = (WebView) view.findViewById(R.id.pio_wv);
		pioWv.setVerticalScrollBarEnabled(false);
		// The MIME type names utf-8, so non-ASCII text in the string resource renders as written.
		pioWv.loadData(getString(R.string.pio), "text/html; charset=utf-8", "utf-8");
		// Transparent, so the layout background shows behind the HTML instead of the default
		// white.
		pioWv.setBackgroundColor(Color.TRANSPARENT);

		CircleImageView kadepImage = (CircleImageView)view.findViewById(R.id.pio_kadep_image);
		CircleImageView staf1Image = (CircleImageView)view.findViewById(R.id.pio_staf1_image);
		CircleImageView staf2Image = (CircleImageView)view.findViewById(R.id.pio_staf2_image);
		CircleImageView staf3Image = (CircleImageView)view.findViewById(R.id.pio_staf3_image);

		// A single dialog is reused for every photo; being cancelable, the back button dismisses
		// it.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
		dialog.setCancelable(true);

		// These lookups need setContentView to have run first; before that the dialog has no
		// content and they return null.
		final TextView nama = (TextView) dialog.findViewById(R.id.nama);
		final TextView jabatan = (TextView) dialog.findViewById(R.id.jabatan);
		final ImageView foto = (ImageView) dialog.findViewById(R.id.foto);
		final TextView angkatan = (TextView) dialog.findViewById(R.id.angkatan);

		// Every listener sets all three texts and the photo before show(), so no field keeps a
		// value from an earlier tap.
		kadepImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				nama.setText(R.string.pio_kadep);
				jabatan.setText(R.string.kadep);
				angkatan.setText(R.string.andro);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fpio_kadep%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		staf1Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				nama.setText(R.string.pio_staf1);
				jabatan.setText("Staf");
				angkatan.setText(R.string.andro);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fpio_staf1%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		staf2Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				nama.setText(R.string.pio_staf2);
				jabatan.setText("Staf");
				angkatan.setText(R.string.tred);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fpio_staf2%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});

		staf3Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nama.setText(R.string.pio_staf3);
				jabatan.setText("Staf");
				angkatan.setText(R.string.tred);
				Picasso.with(getActivity()).load("https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/Foto%20Akselerasi%2Fpio_staf3%20popup.jpg?alt=media&token=STORAGE_TOKEN").into(foto);
				dialog.show();
			}
		});
		// The view was inflated with attachToRoot false, so the fragment manager attaches it to
		// the container.
		return view;
	}
}
