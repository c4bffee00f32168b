/*
 * Tests how the calendar screen uses the JSON file named by the hifimobile.database property. A
 * calendar entry must become Kalender.calendarUrl, with its image put into kalender_view. Leaving
 * the screen before data arrives must not end the activity, and an unreadable file must leave both
 * the URL and the image empty. Each test writes or names its own file, and @After clears the
 * property.
 */
package com.privivik.android.hifimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KalenderTest {
    @After
    public void berhenti() {
        System.clearProperty("hifimobile.database");
    }

    @Test
    public void kalenderMenampilkanGambarDariDatabase() throws Exception {
        File database = File.createTempFile("database", ".json");
        database.deleteOnExit();
        String gambar = new File("src/main/res/drawable/splash.png").toURI().toString();
        // The extra key lain checks that other entries do not stop the calendar one from being
        // read.
        Files.write(database.toPath(), ("{\"calendar\":\"" + gambar + "\",\"lain\":1}").getBytes("UTF-8"));
        System.setProperty("hifimobile.database", database.getPath());

        MainActivity main = Layar.utama();
        Layar.klik(main, R.id.kalender);
        Kalender kalender = (Kalender) Layar.sekarang(main);
        ImageView view = (ImageView) main.findViewById(R.id.kalender_view);
        // Polls up to 100 rounds, each giving 100 ms of looper time and 20 ms of real sleep, and
        // stops as soon as a drawable is set; the assertions run either way.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(gambar, kalender.calendarUrl);
        Drawable drawable = view.getDrawable();
        assertNotNull(drawable);
        // The width must match the decoded splash.png, showing the file named in the database was
        // the one loaded.
        assertEquals(64, drawable.getIntrinsicWidth());
    }

    @Test
    public void kalenderDitinggalkanSebelumDataTiba() throws Exception {
        File database = File.createTempFile("database", ".json");
        database.deleteOnExit();
        Files.write(database.toPath(), "{\"calendar\":\"file:///tidak-ada.png\"}".getBytes("UTF-8"));
        System.setProperty("hifimobile.database", database.getPath());
        MainActivity main = Layar.utama();
        // commitNow replaces Kalender with Menu at once, so any reply arrives after the calendar
        // fragment is gone.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, new Kalender()).commitNow();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, new Menu()).commitNow();
        // One second of looper time lets such late work run; the test only requires that the
        // activity is not finishing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(main.isFinishing());
    }

    @Test
    public void databaseTakTerbacaKalenderKosong() {
        // A path under target that is expected not to exist; the screen must still open with no
        // URL and no image.
        System.setProperty("hifimobile.database", new File("target/tidak-ada.json").getPath());
        MainActivity main = Layar.utama();
        Layar.klik(main, R.id.kalender);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Kalender kalender = (Kalender) Layar.sekarang(main);
        assertNull(kalender.calendarUrl);
        assertNull(((ImageView) main.findViewById(R.id.kalender_view)).getDrawable());
        assertFalse(main.isFinishing());
    }
}
