// Stand-in for MPAndroidChart's XAxis: the stand-in chart draws no axes.
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private float axisMinimum;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
