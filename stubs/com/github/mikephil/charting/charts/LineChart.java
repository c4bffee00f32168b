// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry here
// serves: it keeps the data it is given and draws each set as straight lines between its entries,
// scaled to the view, in the set's colour, with a dot at each entry. No axes, labels, legend or gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private boolean dragEnabled, scaleEnabled;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is kept but never drawn, whereas MPAndroidChart draws its text on the chart.
     */
    public void setDescription(Description desc) {
        description = desc;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        // The x and y ranges come only from the entries, so a minimum set through
        // getXAxis().setAxisMinimum is ignored here, unlike MPAndroidChart, where it fixes where
        // the x axis starts.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float r = 4 * getResources().getDisplayMetrics().density, bottom = getHeight() - 1 - r;
        float sx = (getWidth() - 1 - 2 * r) / Math.max(maxX - minX, 1e-6f), sy = (getHeight() - 1 - 2 * r) / Math.max(maxY - minY, 1e-6f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            Entry prev = null;
            for (Entry e : set.getValues()) {
                if (prev != null) {
                    canvas.drawLine(r + (prev.getX() - minX) * sx, bottom - (prev.getY() - minY) * sy,
                            r + (e.getX() - minX) * sx, bottom - (e.getY() - minY) * sy, paint);
                }
                canvas.drawCircle(r + (e.getX() - minX) * sx, bottom - (e.getY() - minY) * sy, r, paint);
                prev = e;
            }
        }
    }

    /** Writes the chart's picture as a JPEG into the public Pictures folder; says whether it did. */
    public boolean saveToGallery(String fileName, int quality) {
        if (getWidth() <= 0 || getHeight() <= 0) return false;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            folder.mkdirs();
            OutputStream out = new FileOutputStream(new File(folder, fileName + ".jpg"));
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            return saved;
        } catch (Exception e) {
            return false;
        }
    }
}
