/*
 * Stand-in for com.github.testpress.mikephil.charting.data.LineDataSet of the MPAndroidChart fork
 * (com.github.testpress:MPAndroidChart), which no registry serves here. A labelled list of entries
 * drawn as one line.
 */
package com.github.testpress.mikephil.charting.data;

import com.github.testpress.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> mEntries;
    private final String mLabel;

    /** Keeps the given list (as the library does) and shows the data under label. */
    public LineDataSet(List<Entry> yVals, String label) {
        mEntries = yVals == null ? new ArrayList<>() : yVals;
        mLabel = label;
    }

    @Override
    public void clear() {
        mEntries.clear();
    }

    @Override
    public boolean addEntry(Entry e) {
        if (e == null) return false;
        return mEntries.add(e);
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }
}
