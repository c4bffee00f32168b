/*
 * Writes two data files under target/contoh before any activity starts. cuaca.json holds one
 * observation served by a WeatherServer, and database.json holds a calendar entry. The test then
 * points the two hifimobile system properties at them; CuacaFunction.getWeatherJSON reads the
 * weather one. The properties are set first so the app's first requests already see them. After
 * the splash hands off to MainActivity, the decor view is drawn into a bitmap and compressed to
 * PNG.
 */
package com.privivik.android.hifimobile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.openweathermap.WeatherServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example (README): launches Splashscreen as the launcher does, follows it to
 * MainActivity and writes the main menu's picture to target/menu.png. The weather service and
 * the Realtime Database point at the stand-ins on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Contoh {
    @Test
    public void mulai() throws Exception {
        File data = new File("target/contoh");
        data.mkdirs();
        File cuaca = new File(data, "cuaca.json");
        Files.write(cuaca.toPath(), ("[{\"name\":\"Jatinangor\",\"country\":\"ID\",\"lat\":-6.91,\"lon\":107.77,\"temp\":24.5,"
                + "\"humidity\":78,\"pressure\":1012,\"id\":802,\"description\":\"awan tersebar\",\"dt\":1765350000,"
                + "\"sunrise\":1765320000,\"sunset\":1765364000}]").getBytes("UTF-8"));
        File database = new File(data, "database.json");
        // calendar holds a file: URI to splash.png, the same shape KalenderTest uses for the
        // calendar image.
        Files.write(database.toPath(), ("{\"calendar\":\"" + new File("src/main/res/drawable/splash.png").toURI() + "\"}").getBytes("UTF-8"));
        WeatherServer server = new WeatherServer(cuaca);
        System.setProperty("hifimobile.cuaca.url", server.url());
        System.setProperty("hifimobile.database", database.getAbsolutePath());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, launcher).setup().get();
        // join() has no timeout here, so the test waits as long as the splash thread runs.
        splash.splashThread.join();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // visible() attaches the window so the decor view is laid out and has a size to draw.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();

        View layar = main.getWindow().getDecorView();
        // The @Config screen is 360 by 640 dp at xhdpi, a scale of 2, so 720 by 1280 pixels.
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap gambar = Bitmap.createBitmap(layar.getWidth(), layar.getHeight(), Bitmap.Config.ARGB_8888);
        layar.draw(new Canvas(gambar));
        FileOutputStream out = new FileOutputStream("target/menu.png");
        gambar.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Main menu: target/menu.png (" + main.getTitle() + ")");
        server.stop();
    }
}
