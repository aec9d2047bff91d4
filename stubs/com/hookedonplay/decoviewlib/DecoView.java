// Stand-in for com.hookedonplay.decoviewlib.DecoView (the DecoView library, served by no registry
// here): draws each added series as an arc over the configured angles, the swept part in
// proportion to its position within its range; an event moves a series to its end position after
// its delay (animated) and shows it if it was added hidden.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    private static final long MOVE_DURATION_MS = 1000;

    private static final class Series {
        final SeriesItem item;
        float position;
        boolean visible;
        ValueAnimator animator;

        Series(SeriesItem item) {
            this.item = item;
            this.position = item.getInitialValue();
            this.visible = item.getInitialVisibility();
        }
    }

    private final List<Series> series = new ArrayList<>();
    private final List<Runnable> pendingEvents = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int totalAngle = 360;
    private int rotateAngle = 0;

    public DecoView(Context context) {
        super(context);
        init();
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** totalAngle: degrees the full range spans; rotateAngle: where it starts, clockwise from the top. */
    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    /** Adds a series on top of the others; returns its index for events. */
    public int addSeries(SeriesItem item) {
        series.add(new Series(item));
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(DecoEvent event) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                pendingEvents.remove(this);
                move(event);
            }
        };
        pendingEvents.add(run);
        postDelayed(run, event.getDelay());
    }

    /** Removes every series and every event not yet run. */
    public void deleteAll() {
        for (Runnable run : pendingEvents) {
            removeCallbacks(run);
        }
        pendingEvents.clear();
        for (Series s : series) {
            if (s.animator != null) {
                s.animator.cancel();
            }
        }
        series.clear();
        invalidate();
    }

    private void move(DecoEvent event) {
        int index = event.getIndex();
        if (index < 0 || index >= series.size()) {
            return;
        }
        Series s = series.get(index);
        s.visible = true;
        if (s.animator != null) {
            s.animator.cancel();
        }
        s.animator = ValueAnimator.ofFloat(s.position, event.getEndPosition());
        s.animator.setDuration(MOVE_DURATION_MS);
        s.animator.addUpdateListener(a -> {
            s.position = (float) a.getAnimatedValue();
            invalidate();
        });
        s.animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxWidth = 0;
        for (Series s : series) {
            maxWidth = Math.max(maxWidth, s.item.getLineWidth());
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - maxWidth;
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        for (Series s : series) {
            float range = s.item.getMaxValue() - s.item.getMinValue();
            if (!s.visible || range <= 0) {
                continue;
            }
            float fraction = Math.max(0f, Math.min(1f, (s.position - s.item.getMinValue()) / range));
            if (fraction <= 0f) {
                continue;
            }
            paint.setColor(s.item.getColor());
            paint.setStrokeWidth(s.item.getLineWidth());
            canvas.drawArc(bounds, -90f + rotateAngle, totalAngle * fraction, false, paint);
        }
    }
}
