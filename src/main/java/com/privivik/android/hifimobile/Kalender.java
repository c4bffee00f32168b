/*
 * Shows one image whose address is read from the calendar child of the Firebase Realtime Database
 * and loaded into a zoomable PhotoView. onCreateView only finds the view. onStart registers a
 * value listener that fires with the current value and again on each change, and onStop removes
 * it, so updates arrive only while the fragment is started.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

public class Kalender extends Fragment {
    /**
     * Holds the last value read; null until the first callback arrives.
     */
    String calendarUrl;
    PhotoView kalenderView;
    ImageView kalenderImage;
    /**
     * Resolved when the fragment is constructed, so the default Firebase app must already be
     * initialised at that point.
     */
    DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference();
    DatabaseReference mUrlRef = mRootRef.child("calendar");
    ValueEventListener kalenderListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kalender,
                container, false);
        kalenderView = rootView.findViewById(R.id.kalender_view);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        kalenderListener = mUrlRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue returns null when the node holds no value, and that null is passed
                // straight to Picasso.
                calendarUrl = dataSnapshot.getValue(String.class);
                Picasso.with(getActivity()).load(calendarUrl).into(kalenderView);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Runs when the read is refused or cancelled, for example by database rules; a
                // message is shown in place of the image.
                Toast.makeText(getActivity(), "Kalender tidak dapat dimuat", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart: removing this same listener object stops
        // callbacks while the fragment is stopped, and the next onStart registers a new one.
        mUrlRef.removeEventListener(kalenderListener);
    }
}
