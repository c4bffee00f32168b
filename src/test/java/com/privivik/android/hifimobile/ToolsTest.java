/*
 * Tests the KSR calculator and the least-squares tool ToolsMekucil. titik opens the tool and
 * enters each point through the X and Y fields and the add button, as a user would, so the list,
 * fit and chart tests share one setup. The tests cover the computed results and their text, toasts
 * for missing input, the trend line on the chart, saving the chart to the pictures directory, and
 * the two point lists scrolling together.
 */
package com.privivik.android.hifimobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    static void isi(MainActivity main, int id, String nilai) {
        ((EditText) main.findViewById(id)).setText(nilai);
    }

    static String teks(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static MainActivity titik(float[][] data) {
        MainActivity main = Layar.buka(new ToolsMekucil());
        for (float[] p : data) {
            // Floats are entered as text such as 1.0, so the tool's own parsing is exercised too.
            isi(main, R.id.edittext_x, "" + p[0]);
            isi(main, R.id.edittext_y, "" + p[1]);
            Layar.klik(main, R.id.add_button);
        }
        return main;
    }

    @Test
    public void ksrDanKp() {
        MainActivity main = Layar.buka(new ToolsKsr());
        // Literature 9.8 and experiment 9.5 give a relative error of |9.8 - 9.5| / 9.8 * 100 =
        // 3.0612 percent, and KP is 100 minus that, 96.9388; both are checked within 0.001 after
        // removing the percent sign.
        isi(main, R.id.lit, "9.8");
        isi(main, R.id.perc, "9.5");
        Layar.klik(main, R.id.hasil_button);
        assertEquals("KSR :", teks(main, R.id.ksr));
        assertEquals("KP :", teks(main, R.id.kp));
        assertEquals(3.0612, Float.parseFloat(teks(main, R.id.hasil).replace("%", "")), 1e-3);
        assertEquals(96.9388, Float.parseFloat(teks(main, R.id.hasil2).replace("%", "")), 1e-3);

        // An empty field must show a toast and leave the earlier results on screen.
        isi(main, R.id.perc, "");
        Layar.klik(main, R.id.hasil_button);
        assertEquals("Isi nilai literatur dan percobaan", ShadowToast.getTextOfLatestToast());
        assertEquals(96.9388, Float.parseFloat(teks(main, R.id.hasil2).replace("%", "")), 1e-3);
    }

    @Test
    public void mekucilMencocokkanGarisDanGrafik() {
        // For points (1,3), (2,5), (3,7): n is 3, sum x is 6, sum y is 15, sum xy is 34 and sum x
        // squared is 14. So the slope is (3*34 - 6*15) / (3*14 - 36) = 2 and the intercept is (15
        // - 2*6) / 3 = 1.
        MainActivity main = titik(new float[][]{{1, 3}, {2, 5}, {3, 7}});
        // By the time the points are in, the activity has asked for WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(3, ((ListView) main.findViewById(R.id.listview_x)).getCount());
        assertEquals(3, ((ListView) main.findViewById(R.id.listview_y)).getCount());
        Layar.klik(main, R.id.make_button);
        assertEquals("Hasil\nat = 2.000\nbt = 1.000\ny = 2.000x+1.000", teks(main, R.id.hasil));

        List<ILineDataSet> sets = ((LineChart) main.findViewById(R.id.linechart)).getData().getDataSets();
        assertEquals(3, sets.get(0).getValues().size());
        // The first data set holds the entered points; its third entry has y 7.
        assertEquals(7f, sets.get(0).getValues().get(2).getY(), 1e-6);
        List<Entry> tren = sets.get(1).getValues();
        assertEquals(Color.RED, sets.get(1).getColor());
        // The red second set is the fitted line; its first two entries are (1,3) and (3,7), the
        // line's values at x = 1 and x = 3.
        assertArrayEquals(new float[]{1, 3, 3, 7}, new float[]{tren.get(0).getX(), tren.get(0).getY(), tren.get(1).getX(), tren.get(1).getY()}, 1e-5f);

        // For (1,1), (2,3), (3,5): sum y is 9 and sum xy is 22, so the slope is (66 - 54) / 6 = 2
        // and the intercept is (9 - 12) / 3 = -1. The text joins the minus sign directly, as
        // 2.000x-1.000.
        main = titik(new float[][]{{1, 1}, {2, 3}, {3, 5}});
        Layar.klik(main, R.id.make_button);
        assertEquals("Hasil\nat = 2.000\nbt = -1.000\ny = 2.000x-1.000", teks(main, R.id.hasil));
    }

    @Test
    public void nilaiKosongMemberiToast() {
        MainActivity main = titik(new float[][]{{1, 2}});
        isi(main, R.id.edittext_x, "4");
        // With only X filled, a toast must appear and neither list may grow past the one earlier
        // point.
        isi(main, R.id.edittext_y, "");
        Layar.klik(main, R.id.add_button);
        assertEquals("Isi nilai X dan Y secara bersamaan", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) main.findViewById(R.id.listview_x)).getCount());
        assertEquals(1, ((ListView) main.findViewById(R.id.listview_y)).getCount());
    }

    @Test
    public void mekucilTanpaData() {
        MainActivity main = titik(new float[0][]);
        ListView x = (ListView) main.findViewById(R.id.listview_x);
        long t = SystemClock.uptimeMillis();
        // Touching and laying out an empty list must not fail; then make with no points shows a
        // toast and leaves the chart with no data.
        x.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        x.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        x.requestLayout();
        ShadowLooper.idleMainLooper();
        Layar.klik(main, R.id.make_button);
        assertEquals("Isi nilai X dan Y terlebih dahulu", ShadowToast.getTextOfLatestToast());
        assertNull(((LineChart) main.findViewById(R.id.linechart)).getData());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void simpanMenulisGambarKeGaleri() {
        MainActivity main = titik(new float[][]{{1, 3}, {2, 5}, {4, 6}});
        Layar.klik(main, R.id.make_button);
        Layar.klik(main, R.id.save_button);
        File gambar = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Grafik Mekucil.jpg");
        // length() is 0 for a missing file too, so this one check requires that the file exists
        // and is not empty.
        assertTrue(gambar.length() > 0);
        assertEquals("Saving to Gallery...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keduaDaftarBergulirBersama() {
        float[][] data = new float[40][];
        // 40 points of (i, 2i), more rows than fit on screen, so the lists can scroll.
        for (int i = 0; i < data.length; i++) data[i] = new float[]{i, 2 * i};
        MainActivity main = titik(data);
        ListView x = (ListView) main.findViewById(R.id.listview_x), y = (ListView) main.findViewById(R.id.listview_y);
        long t = SystemClock.uptimeMillis();
        // x gets a tap first, as a user's touch would, then is scrolled to position 25; y must end
        // on the same first visible row.
        x.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        x.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        x.setSelection(25);
        ShadowLooper.idleMainLooper();
        assertEquals(25, x.getFirstVisiblePosition());
        assertEquals(x.getFirstVisiblePosition(), y.getFirstVisiblePosition());
    }
}
