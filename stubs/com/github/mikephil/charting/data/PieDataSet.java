// Stand-in for MPAndroidChart (not served): the slices of a pie chart with their colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

import chart.format.FloatValueFormatter;

public class PieDataSet implements IPieDataSet {
    private final List<PieEntry> values;
    private final String label;
    /**
     * Starts empty; MPAndroidChart's data sets start with one default colour.
     */
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private FloatValueFormatter valueFormatter;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values == null ? new ArrayList<PieEntry>() : values;
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public PieEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setValueFormatter(FloatValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public FloatValueFormatter getValueFormatter() {
        // Null when unset, unlike MPAndroidChart, which then gives its default formatter.
        return valueFormatter;
    }
}
