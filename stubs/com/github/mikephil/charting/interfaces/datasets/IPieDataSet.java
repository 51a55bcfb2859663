// Stand-in for MPAndroidChart (not served): what a pie chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

import chart.format.FloatValueFormatter;

public interface IPieDataSet {
    int getEntryCount();

    PieEntry getEntryForIndex(int index);

    List<Integer> getColors();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setValueFormatter(FloatValueFormatter formatter);

    FloatValueFormatter getValueFormatter();
}
