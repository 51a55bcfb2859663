/*
 * Formats floats with grouping separators and a fixed number of decimal places, rebuilt through
 * setDecimalPlaces.
 */
package chart.format;

import java.text.DecimalFormat;

public final class DecimalValueFormatter extends FloatValueFormatter
{
    public DecimalFormat formatter;

    public DecimalValueFormatter(int decimalPlaces )
    {
        setDecimalPlaces(decimalPlaces );
    }

    @Override
    public final String format(float value )
    {
        return formatter.format( value );
    }

    public final void setDecimalPlaces(int decimalPlaces )
    {
        StringBuffer sb = new StringBuffer();
        // Example: 2 gives ".00", so the pattern becomes "###,###,###,##0.00"; zero or less adds
        // nothing and rounds to whole numbers.
        for (int i = 0; i < decimalPlaces; i++ )
        {
            if ( i == 0 )
            {
                sb.append(".");
            }
            sb.append("0");
        }

        String pattern = "###,###,###,##0" + sb.toString();

        formatter = new DecimalFormat(pattern );
    }
}
