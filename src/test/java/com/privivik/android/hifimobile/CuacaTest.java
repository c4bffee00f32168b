/*
 * Checks the weather screen against a local WeatherServer. layanan writes a JSON array of
 * observations to a temp file, serves it and sets hifimobile.cuaca.url, which getWeatherJSON reads
 * before falling back to the public service. bukaCuaca opens the screen from the main menu and
 * blocks until its AsyncTask is done, so the assertions read fields already set by processFinish.
 * @After stops the server and clears the property so no later test reaches it.
 */
package com.privivik.android.hifimobile;

import static org.junit.Assert.assertEquals;

import android.os.AsyncTask;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openweathermap.WeatherServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CuacaTest {
    /**
     * Set by layanan; stays null when a test has no server or has already stopped it, which
     * berhenti checks.
     */
    WeatherServer server;

    @After
    public void berhenti() {
        if (server != null) server.stop();
        System.clearProperty("hifimobile.cuaca.url");
    }

    void layanan(String observasi) throws Exception {
        File file = File.createTempFile("cuaca", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), observasi.getBytes("UTF-8"));
        server = new WeatherServer(file);
        System.setProperty("hifimobile.cuaca.url", server.url());
    }

    /** Opens Cuaca from the main menu and waits for its weather task to end. */
    static MainActivity bukaCuaca() throws Exception {
        MainActivity main = Layar.utama();
        Layar.klik(main, R.id.cuaca);
        // An empty task queued on AsyncTask.SERIAL_EXECUTOR runs only after tasks already queued
        // there, including a weather task started with execute(). get waits up to 20 seconds and
        // throws TimeoutException past that.
        FutureTask<Void> akhir = new FutureTask<Void>(new Runnable() {
            public void run() {
            }
        }, null);
        AsyncTask.SERIAL_EXECUTOR.execute(akhir);
        akhir.get(20, TimeUnit.SECONDS);
        // AsyncTask posts onPostExecute to the main looper, so the fields are filled here.
        ShadowLooper.idleMainLooper();
        return main;
    }

    static String teks(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void cuacaMenampilkanObservasiTerdekat() throws Exception {
        // Two observations are served and Jatinangor, not the first entry, is expected on screen,
        // so the test checks which observation was chosen, not only parsing.
        layanan("[{\"name\":\"Jakarta\",\"country\":\"ID\",\"lat\":-6.2,\"lon\":106.85,\"temp\":31,\"humidity\":60,\"pressure\":1008,"
                + "\"id\":500,\"description\":\"hujan ringan\",\"dt\":1765350000,\"sunrise\":1765320000,\"sunset\":1765364000},"
                + "{\"name\":\"Jatinangor\",\"country\":\"ID\",\"lat\":-6.91,\"lon\":107.77,\"temp\":24.5,\"humidity\":78,\"pressure\":1012,"
                + "\"id\":802,\"description\":\"awan tersebar\",\"dt\":1765350000,\"sunrise\":1765320000,\"sunset\":1765364000}]");
        MainActivity main = bukaCuaca();
        assertEquals("Jatinangor, ID", teks(main, R.id.city_field));
        assertEquals("AWAN TERSEBAR", teks(main, R.id.details_field));
        // temp 24.5 formatted with two decimals; the Humidity and Pressure labels are added
        // outside CuacaFunction.
        assertEquals("24.50°", teks(main, R.id.current_temperature_field));
        assertEquals("Humidity: 78%", teks(main, R.id.humidity_field));
        assertEquals("Pressure: 1012 hPa", teks(main, R.id.pressure_field));
        // dt of 1765350000 seconds times 1000, formatted the same way onPostExecute does.
        assertEquals(DateFormat.getDateTimeInstance().format(new Date(1765350000000L)), teks(main, R.id.updated_field));
        // id 802 is group 8 but not 800, so setWeatherIcon gives its default reference and the
        // view shows the single character it names.
        assertEquals("\uf013", teks(main, R.id.weather_icon));
    }

    @Test
    public void ikonMenurutKondisiDanSiangMalam() {
        long terbit = 1000, terbenam = 2000;
        // Each pair is an id and the code point its reference must carry; time 1500 lies inside
        // the day window, so only the switch decides.
        int[][] kelompok = {{211, 0xf01e}, {301, 0xf01c}, {502, 0xf019}, {601, 0xf01b}, {741, 0xf014}, {804, 0xf013}};
        for (int[] k : kelompok) {
            assertEquals("&#x" + Integer.toHexString(k[1]) + ";", CuacaFunction.setWeatherIcon(k[0], 1500, terbit, terbenam));
        }
        assertEquals("&#xf00d;", CuacaFunction.setWeatherIcon(800, 1500, terbit, terbenam));
        assertEquals("&#xf02e;", CuacaFunction.setWeatherIcon(800, 500, terbit, terbenam));
        // A time equal to sunset counts as night because the window excludes its end.
        assertEquals("&#xf02e;", CuacaFunction.setWeatherIcon(800, 2000, terbit, terbenam));
    }

    @Test
    public void tanpaDataCuacaFieldTetap() throws Exception {
        // An empty array and then no server at all must both leave city_field empty, since
        // CuacaFunction calls processFinish only with a complete reply.
        layanan("[]");
        assertEquals("", teks(bukaCuaca(), R.id.city_field));
        server.stop();
        server = null;
        assertEquals("", teks(bukaCuaca(), R.id.city_field));
    }
}
