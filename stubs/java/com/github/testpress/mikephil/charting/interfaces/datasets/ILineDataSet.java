/*
 * Stand-in for com.github.testpress.mikephil.charting.interfaces.datasets.ILineDataSet of the
 * MPAndroidChart fork (com.github.testpress:MPAndroidChart), which no registry serves here. The members
 * the app calls, and the entry access the LineChart stand-in draws from.
 */
package com.github.testpress.mikephil.charting.interfaces.datasets;

import com.github.testpress.mikephil.charting.data.Entry;

public interface ILineDataSet {

    /** Removes every entry. */
    void clear();

    /** Appends an entry; true when it was added. */
    boolean addEntry(Entry e);

    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();
}
