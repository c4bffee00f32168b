/*
 * Tests the profile, anthem, About, cabinet and popup screens. teks reads the last data loaded
 * into a WebView through Robolectric's shadow, and KabinetTest reuses it for description pages.
 * The anthem test drives ProfilMars's player through play, pause, resume, stop and leaving the
 * screen. It checks the fields mars and paused and the shadow player's state.
 */
package com.privivik.android.hifimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ProfilTest {
    static String teks(MainActivity main, int webView) {
        // Returns the data string from the WebView's last loadData call.
        return shadowOf((WebView) main.findViewById(webView)).getLastLoadData().data;
    }

    @Test
    public void kartuProfilMembukaHalamannya() {
        MainActivity main = Layar.buka(new ProfilHifi());
        int[][] kartu = {{R.id.sejarah, R.string.sejarah}, {R.id.badan, R.string.badan}, {R.id.logo, R.string.logo}, {R.id.atribut, R.string.atribut}};
        for (int[] k : kartu) {
            Layar.klik(main, k[0]);
            // After the click, the same id finds the opened page's WebView, whose content must
            // equal the card's string.
            assertEquals(main.getString(k[1]), teks(main, k[0]));
            // Back to ProfilHifi so the next card exists.
            main.getSupportFragmentManager().popBackStackImmediate();
        }
        Layar.klik(main, R.id.mars);
        assertTrue(Layar.sekarang(main) instanceof ProfilMars);
    }

    @Test
    public void marsDiputarDijedaDanDihentikan() {
        // Every media source gets a 60000 ms duration and no preparation delay, so the shadow
        // player can prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = Layar.buka(new ProfilMars());
        ProfilMars mars = (ProfilMars) Layar.sekarang(main);
        assertTrue(((TextView) main.findViewById(R.id.lirik)).getText().toString().startsWith("Himpunan Fisika MIPA Unpad"));

        Layar.klik(main, R.id.pause); // nothing playing yet: nothing happens
        Layar.klik(main, R.id.play);
        MediaPlayer player = mars.mars;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // pause must store position 1500 in paused, and the next play must resume from it.
        shadowOf(player).setCurrentPosition(1500);
        Layar.klik(main, R.id.pause);
        assertFalse(player.isPlaying());
        assertEquals(1500, mars.paused);
        Layar.klik(main, R.id.play);
        assertTrue(player.isPlaying());
        assertEquals(1500, player.getCurrentPosition());
        Layar.klik(main, R.id.stop);
        // stop must release the player, leaving it in END, and clear the field so the next play
        // creates a new one.
        assertNull(mars.mars);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        Layar.klik(main, R.id.play);
        player = mars.mars;
        // Replacing the screen while the anthem plays must also release the player.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, new Menu()).commitNow();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aboutMenampilkanTeksnya() {
        MainActivity main = Layar.utama();
        Layar.klik(main, R.id.aboutcv);
        assertEquals(main.getString(R.string.about), teks(main, R.id.about));
    }

    @Test
    public void kabinetDanAngkatanMembukaLayarnya() {
        MainActivity main = Layar.buka(new Kabinet());
        Layar.klik(main, R.id.bp);
        assertTrue(Layar.sekarang(main) instanceof BadanPengurus);
        main.getSupportFragmentManager().popBackStackImmediate();
        Layar.klik(main, R.id.de);
        assertTrue(Layar.sekarang(main) instanceof Dewan);

        main = Layar.buka(new AngkatanKabinet());
        Layar.klik(main, R.id.namakabinet);
        assertTrue(Layar.sekarang(main) instanceof NamaKabinet);
        assertEquals("Nama Kabinet", main.getTitle().toString());
        main.getSupportFragmentManager().popBackStackImmediate();
        Layar.klik(main, R.id.namaangkatan);
        assertTrue(Layar.sekarang(main) instanceof NamaAngkatan);
        assertEquals("Nama Angkatan", main.getTitle().toString());
    }

    @Test
    public void popupDanPerpustakaan() {
        Popup popup = Robolectric.buildActivity(Popup.class).setup().get();
        assertNotNull(popup.findViewById(R.id.nama));
        assertNotNull(popup.findViewById(R.id.foto));
        MainActivity main = Layar.buka(new Perpustakaan());
        // Perpustakaan is expected to open with its progress bar already gone.
        assertEquals(View.GONE, main.findViewById(R.id.progressbar).getVisibility());
    }
}
