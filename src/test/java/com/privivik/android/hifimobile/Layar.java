package com.privivik.android.hifimobile;

import android.support.v4.app.Fragment;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Opens the app's screens for the tests as the app opens them. */
class Layar {
    static MainActivity utama() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static MainActivity buka(Fragment fragment) {
        MainActivity activity = utama();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Fragment sekarang(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    static void klik(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
