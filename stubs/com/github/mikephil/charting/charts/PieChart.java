// Stand-in for MPAndroidChart (not served): a plain view that keeps the pie chart's data and
// settings and draws the slices from the top, the hole with the centre text, and on each slice its
// label and its value through the data's value formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends View {
    private PieData data;
    /**
     * Legend and description are kept but never drawn here; MPAndroidChart draws both when
     * enabled.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private boolean drawHole = true;
    private boolean usePercentValues;
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = -1;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.calcMinMax();
        }
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this draws nothing, while MPAndroidChart shows its no-data text.
        if (data == null || data.getYValueSum() <= 0f) {
            return;
        }
        IPieDataSet set = data.getDataSet();
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f, hole = drawHole ? radius / 2f : 0f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / data.getYValueSum() * 360f;
            paint.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
            text.setTextSize(centerTextSize * density);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), text, (int) (hole * 1.6f))
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - layout.getWidth() / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
        text.setColor(entryLabelColor);
        text.setTextSize(entryLabelTextSize * density);
        text.setTextAlign(Paint.Align.CENTER);
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float sweep = value / data.getYValueSum() * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(middle) * (radius + hole) / 2f;
            float y = cy + (float) Math.sin(middle) * (radius + hole) / 2f;
            canvas.drawText(set.getEntryForIndex(i).getLabel(), x, y, text);
            if (set.isDrawValuesEnabled()) {
                float shown = usePercentValues ? value / data.getYValueSum() * 100f : value;
                // Values use the entry-label paint here; MPAndroidChart draws them in the data
                // set's own value text colour and size.
                canvas.drawText(set.getValueFormatter().formatLabel(shown), x, y + text.getTextSize(), text);
            }
            angle += sweep;
        }
    }
}
