/*
 * Stand-in for com.github.testpress.mikephil.charting.data.Entry of the MPAndroidChart fork
 * (com.github.testpress:MPAndroidChart), which no registry serves here. One point of a data set.
 */
package com.github.testpress.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
