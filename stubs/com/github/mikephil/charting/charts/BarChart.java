// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart, served by no registry
// here). The project only inflates it (activity_usage_stat) and gives it no data, so it draws the
// text a chart without data shows.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
