// Stand-in for MPAndroidChart's LineDataSet: the entries of one line, its label, colour and width.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> values;
    private final String label;
    private int color = Color.rgb(2, 136, 209);
    private float lineWidth = 1f, valueTextSize = 10f;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> yVals, String label) {
        values = new ArrayList<Entry>(yVals);
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /**
     * Value labels are never drawn here, whatever this flag or text size, unlike MPAndroidChart,
     * which draws them.
     */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
