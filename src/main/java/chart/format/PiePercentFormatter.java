package chart.format;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public final class PiePercentFormatter extends FloatValueFormatter
{
    public final DecimalFormat formatter = new DecimalFormat("###,###,##0.0" );
    public final PieChart chart;

    public PiePercentFormatter(PieChart chart )
    {
        this.chart = chart;
    }

    @Override
    public final String format(float value )
    {
        return formatter.format( value ) + " %";
    }

    @Override
    public final String formatLabel(float value )
    {
        // The percent sign is added only when a chart is set and uses percent values; otherwise
        // the label is just the number.
        boolean shouldIncludePercent = ( chart != null && chart.isUsePercentValuesEnabled() );
        return shouldIncludePercent ? format( value ) : formatter.format( value );
    }
}
