/*
 * Robolectric tests that open one screen fragment at a time through Layar.buka, which yields the
 * MainActivity holding it, then drive it through WebViewClient callbacks, menu clicks and the main
 * looper. The checks cover each web screen's first URL, JavaScript and progress bar, the
 * change_web switch between paired screens, and when the Angkutan legend dialog appears.
 */
package com.privivik.android.hifimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Test
    public void webViewMemuatHalamannyaDenganProgressBar() {
        // Each row is a fragment, the id of its WebView and a prefix of the first loaded URL;
        // Pintas2 and Angkutan reuse the pintas and paus ids.
        Object[][] layar = {{new Paus(), R.id.paus, "https://students.unpad.ac.id/pacis/mhs_login"},
                {new Pintas(), R.id.pintas, "https://pintas.unpad.ac.id"},
                {new Pintas2(), R.id.pintas, "https://pintas.unpad.ac.id:444/ac_portal/"},
                {new Angkutan(), R.id.paus, "https://siat.unpad.ac.id/sarpras/angkutankampus/"},
                {new DataHIFI(), R.id.datahifi, "https://datahifi.example/"}};
        for (Object[] l : layar) {
            MainActivity main = Layar.buka((Fragment) l[0]);
            WebView web = (WebView) main.findViewById((Integer) l[1]);
            View progress = main.findViewById(R.id.prg);
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith((String) l[2]));
            assertTrue(web.getSettings().getJavaScriptEnabled());
            WebViewClient client = web.getWebViewClient();
            // Hiding the bar first means the VISIBLE check proves onPageStarted showed it, rather
            // than the bar having started out visible.
            progress.setVisibility(View.GONE);
            client.onPageStarted(web, (String) l[2], null);
            assertEquals(View.VISIBLE, progress.getVisibility());
            client.onPageFinished(web, (String) l[2]);
            assertEquals(View.GONE, progress.getVisibility());
        }
    }

    @Test
    public void changeWebMembukaLayarYangBenar() {
        // Each row is a start fragment, the class expected after change_web and the expected
        // title; Pintas and Pintas2 swap, while DataHIFI maps to itself.
        Object[][] layar = {{new Pintas(), Pintas2.class, "Pintas"}, {new Pintas2(), Pintas.class, "Pintas"}, {new DataHIFI(), DataHIFI.class, "Data HIFI"}};
        for (Object[] l : layar) {
            MainActivity main = Layar.buka((Fragment) l[0]);
            // A blank title makes the later title check prove that the switch set it.
            main.setTitle("");
            shadowOf(main).clickMenuItem(R.id.change_web);
            // Runs posted main-thread work so the fragment change has finished before
            // Layar.sekarang reads it.
            ShadowLooper.idleMainLooper();
            Fragment baru = Layar.sekarang(main);
            assertEquals(l[1], baru.getClass());
            // DataHIFI expects its own class, so only this identity check shows that a new
            // instance replaced it.
            assertFalse(baru == l[0]);
            assertEquals(l[2], main.getTitle().toString());
            assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    @Test
    public void legendaAngkutanHanyaPadaAwalDanDariInfo() {
        MainActivity main = Layar.buka(new Angkutan());
        AlertDialog legenda = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(legenda.isShowing());
        assertTrue(shadowOf(legenda).getMessage().toString().contains("Hijau : Angkutan kampus jalur IPA"));
        // The first showing of the legend stores firstStart false in "prefs", which is what keeps
        // it from showing again later.
        assertFalse(main.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstStart", true));
        legenda.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(legenda.isShowing());

        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, new Angkutan()).commitNow();
        // A second Angkutan, opened after the flag is stored, shows no dialog, so the latest one
        // is still the first legend.
        assertSame(legenda, ShadowAlertDialog.getLatestAlertDialog());

        // The info item shows a fresh legend whatever the stored flag says.
        shadowOf(main).clickMenuItem(R.id.info);
        AlertDialog lagi = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(legenda, lagi);
        assertTrue(lagi.isShowing());
    }
}
