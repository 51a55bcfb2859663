// Stand-in for MPAndroidChart (not served): the data of a pie chart, one data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

import chart.format.FloatValueFormatter;

public class PieData {
    private final List<IPieDataSet> dataSets = new ArrayList<>();
    private float yValueSum;

    public PieData(IPieDataSet dataSet) {
        dataSets.add(dataSet);
        calcMinMax();
    }

    public List<IPieDataSet> getDataSets() {
        return dataSets;
    }

    public IPieDataSet getDataSet() {
        return dataSets.get(0);
    }

    public void setValueFormatter(FloatValueFormatter formatter) {
        for (IPieDataSet set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    /**
     * Only the sum is kept here; MPAndroidChart's data also records the smallest and largest
     * values.
     */
    public void calcMinMax() {
        yValueSum = 0f;
        for (IPieDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                yValueSum += set.getEntryForIndex(i).getValue();
            }
        }
    }

    public float getYValueSum() {
        return yValueSum;
    }
}
