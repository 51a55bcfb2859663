/*
 * Base formatter whose labels default to the subclass's format output.
 */
package chart.format;

public abstract class FloatValueFormatter
{
    public String formatLabel( float value )
    {
        return format( value );
    }
    public abstract String format( float value );
}
