/*
 * Test helpers that build MainActivity and move between its screens, flushing the main looper
 * after each step so fragment transactions, clicks and posted work finish before a test looks.
 * buka swaps a fragment into main_fragment with commitNow and no back-stack entry, while klik goes
 * through the app's own click handlers.
 */
package com.privivik.android.hifimobile;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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
        // Runs transactions still queued so a just-committed screen is the one found.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    static void klik(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the drawer's slide run to its end: Robolectric draws no frames that would drive it. */
    static void geser(MainActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // 50 rounds of 20 ms give one second of looper time, and computeScroll advances the
        // drawer's settle each round.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
