/*
 * Provides a horizontal ruler that the user drags sideways to choose a rotation angle.
 * onTouchEvent adds each move's horizontal delta to offsetPx, converts it to degrees at 12 pixels
 * per degree, clamps the result to ±45, redraws, and reports the angle to the listener. onDraw
 * reads the same offsetPx to slide the tick marks under a fixed centre line.
 */
package com.lanrano.alerto_sos.community.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public class RulerView extends View {
    /**
     * Serves both as the degree conversion factor and as the tick spacing, so each tick stands for
     * one degree.
     */
    private static final float PX_PER_DEGREE = 12f;
    private static final float MAX_DEGREES   = 45f;
    private float lastTouchX;
    /**
     * Accumulated drag in pixels; dragging left makes it negative, which gives positive degrees.
     */
    private float offsetPx = 0f;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public interface OnRotationChangeListener {
        void onRotationChanged(float degrees);
    }
    private OnRotationChangeListener listener;

    public RulerView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        tickPaint.setColor(Color.parseColor("#BBBBBB"));
        tickPaint.setStrokeWidth(2f);
        centerPaint.setColor(Color.parseColor("#1A73E8"));
        centerPaint.setStrokeWidth(4f);
    }

    public void setOnRotationChangeListener(OnRotationChangeListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // draw small ticks
        int tickSpacing = (int) PX_PER_DEGREE;

        for (int x = 0; x < getWidth(); x += tickSpacing) {
            // Example: offsetPx 30 shifts ticks left by 30 % 12 = 6 px and adds (int)(30 / 12) = 2
            // to the tick index, so every fifth tick (24 px long instead of 14) moves along with
            // the drag.
            float drawX = x - (offsetPx % tickSpacing);
            boolean isBig = ((x / tickSpacing + (int) (offsetPx / tickSpacing)) % 5 == 0);
            float len = isBig ? 24f : 14f;
            canvas.drawLine(drawX, cy - len/2, drawX, cy + len/2, tickPaint);
        }

        // center marker
        canvas.drawLine(cx, cy - 20, cx, cy + 20, centerPaint);
    }

    @Override public boolean onTouchEvent(@NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - lastTouchX;
                lastTouchX = e.getX();
                offsetPx += dx;

                // clamp scroll to ±45 degrees
                float degrees = -offsetPx / PX_PER_DEGREE;
                if (degrees > MAX_DEGREES) {
                    degrees = MAX_DEGREES;
                    offsetPx = -degrees * PX_PER_DEGREE;
                } else if (degrees < -MAX_DEGREES) {
                    degrees = -MAX_DEGREES;
                    offsetPx = -degrees * PX_PER_DEGREE;
                }
                invalidate();

                // report back rotation
                if (listener != null) {
                    listener.onRotationChanged(degrees);
                }
                break;
        }
        // Returns true for every event so the view keeps receiving the move events that follow
        // ACTION_DOWN.
        return true;
    }
}
