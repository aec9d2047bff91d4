/*
 * Shows a bitmap behind a fixed crop frame whose aspect ratio comes from the requested output
 * size, and lets the user pan, pinch-zoom, rotate and mirror the image. setImage stores the bitmap
 * and the target size, then setupCropRect fits the frame into the view and resets zoom and pan
 * once the view has a size. computeMatrix turns the shared pan, zoom, rotation and flip fields
 * into one transform. onDraw uses that transform for the preview, and getCroppedBitmap reuses it
 * so the exported pixels match what sits inside the frame.
 */
package com.lanrano.alerto_sos.community.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CropCanvasView extends View {

    private Bitmap bitmap;
    private final RectF cropRect = new RectF();

    /**
     * Zoom at which the unrotated bitmap just covers the crop frame; userScale multiplies it.
     */
    private float baseScale = 1f;
    private float userScale = 1f;
    private float panX = 0f, panY = 0f;
    private float rotationDegrees = 0f;
    /**
     * Read by computeMatrix, which mirrors about the bitmap centre before rotating.
     */
    private boolean flipX = false;

    private String labelWidth = "";
    private String labelHeight = "";

    /**
     * Width divided by height of the requested output; setupCropRect sizes the frame from it.
     */
    private float targetAspect = 1f;

    private final Matrix drawMatrix = new Matrix();

    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ScaleGestureDetector scaleGestureDetector;
    private float lastTouchX, lastTouchY;

    private boolean isScaling = false;

    public CropCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        scrimPaint.setColor(Color.parseColor("#99000000"));

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);

        gridPaint.setColor(Color.parseColor("#CCFFFFFF"));
        gridPaint.setStrokeWidth(1.5f);

        labelPaint.setColor(Color.parseColor("#1A73E8"));
        labelPaint.setTextSize(32f);
        labelPaint.setFakeBoldText(true);

        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                userScale *= detector.getScaleFactor();
                // Zoom is clamped to 1x to 5x of baseScale, so the user can never zoom out below
                // the fit set by setupCropRect.
                userScale = Math.max(1f, Math.min(userScale, 5f));
                invalidate();
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The flag stops onTouchEvent from panning while two fingers are pinching.
                isScaling = true;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                isScaling = false;
            }
        });
    }

    public void setImage(Bitmap bmp, int targetWidthPx, int targetHeightPx, String labelWidth, String labelHeight) {
        this.bitmap = bmp;
        this.targetAspect = (float) targetWidthPx / targetHeightPx;
        this.labelWidth = labelWidth;
        this.labelHeight = labelHeight;
        // Posted so the frame is computed after layout; setupCropRect returns early while the view
        // still has zero width or height.
        post(this::setupCropRect);
    }

    private void setupCropRect() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;

        // The frame takes the width minus a 6% margin on each side, capped at 85% of the height.
        // Example: on a 1000x2000 view with aspect 2, availW is 880 and h is 440, under the 1700
        // cap, so the frame is 880x440 with its top-left corner at (60, 780).
        float marginH = getWidth() * 0.06f;
        float availW = getWidth() - marginH * 2;
        float availH = getHeight() * 0.85f;

        float w = availW;
        float h = w / targetAspect;
        if (h > availH) {
            h = availH;
            w = h * targetAspect;
        }

        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        cropRect.set(left, top, left + w, top + h);

        // Takes the larger ratio so the bitmap covers the frame fully. Example: a 4000x3000 bitmap
        // in an 880x440 frame gives max(0.22, 0.147) = 0.22.
        baseScale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        userScale = 1f;
        panX = 0f;
        panY = 0f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding the frame on a resize also resets zoom and pan to their starting values.
        setupCropRect();
    }

    public void setFineRotation(float degrees) {
        // Replaces the whole angle, so any turns made by rotate90 are overwritten.
        this.rotationDegrees = degrees;
        invalidate();
    }

    public void rotate90() {
        // Keeps the angle under 360: 270 + 90 wraps to 0.
        this.rotationDegrees = (this.rotationDegrees + 90f) % 360f;
        invalidate();
    }

    public void flipHorizontal() {
        this.flipX = !flipX;
        invalidate();
    }

    private Matrix computeMatrix() {
        Matrix m = new Matrix();
        if (bitmap == null) return m;

        // Moves the bitmap centre to the origin so that flip, rotation and scale all pivot on it.
        // The transform then ends at the frame centre plus the pan offset.
        m.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);

        if (flipX) {
            m.postScale(-1f, 1f);
        }

        m.postRotate(rotationDegrees);

        float scale = baseScale * userScale;
        m.postScale(scale, scale);

        m.postTranslate(cropRect.centerX() + panX, cropRect.centerY() + panY);
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;

        // 1. Draw the bitmap using the computed matrix
        drawMatrix.set(computeMatrix());
        canvas.drawBitmap(bitmap, drawMatrix, imagePaint);

        // 2. Darken the area OUTSIDE the crop rectangle
        canvas.save();
        // Clipping out the frame lets one full-view rectangle darken only the area around the
        // frame.
        canvas.clipOutRect(cropRect);
        canvas.drawRect(0, 0, getWidth(), getHeight(), scrimPaint);
        canvas.restore();

        // 3. Draw a clean rectangular white border
        canvas.drawRect(cropRect, borderPaint);

        // 4. Draw the 3x3 horizontal and vertical thirds grid lines
        float w = cropRect.width();
        float h = cropRect.height();
        for (int i = 1; i < 3; i++) {
            // Vertical dividers
            float x = cropRect.left + (i * w / 3f);
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);

            // Horizontal dividers
            float y = cropRect.top + (i * h / 3f);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
        }

        // 5. Draw labels (e.g. width, height) around the crop box
        if (labelWidth != null) {
            float textWidth = labelPaint.measureText(labelWidth);
            canvas.drawText(labelWidth, cropRect.centerX() - textWidth / 2, cropRect.top - 16f, labelPaint);
        }
        if (labelHeight != null) {
            canvas.save();
            // The canvas is turned about a point 16px left of the frame's middle, so the height
            // label reads vertically and is centred on that point.
            canvas.rotate(-90, cropRect.left - 16f, cropRect.centerY());
            float textWidth = labelPaint.measureText(labelHeight);
            canvas.drawText(labelHeight, cropRect.left - 16f - textWidth / 2, cropRect.centerY(), labelPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is fed first so that isScaling is current before ACTION_MOVE is handled.
        scaleGestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (!isScaling && event.getPointerCount() == 1) {
                    panX += event.getX() - lastTouchX;
                    panY += event.getY() - lastTouchY;
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    invalidate();
                } else {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                // When pointer 0 lifts, tracking moves to pointer 1; otherwise it moves to pointer
                // 0. This keeps the next move delta relative to a finger that is still down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(remaining);
                lastTouchY = event.getY(remaining);
                break;
            }
        }
        // Returning true keeps the view receiving the rest of every gesture.
        return true;
    }

    public Bitmap getCroppedBitmap(int targetWidthPx, int targetHeightPx) {
        Bitmap output = Bitmap.createBitmap(targetWidthPx, targetHeightPx, Bitmap.Config.ARGB_8888);
        Canvas outCanvas = new Canvas(output);
        // White fills any part of the output that the transformed bitmap does not cover.
        outCanvas.drawColor(Color.WHITE);

        // Maps frame coordinates to output pixels. Example: an 880-wide frame exported at 600px
        // gives scaleX ≈ 0.68.
        float scaleX = (float) targetWidthPx / cropRect.width();
        float scaleY = (float) targetHeightPx / cropRect.height();

        Matrix outMatrix = new Matrix(computeMatrix());
        // Shifts the frame's top-left corner to the origin, then scales, so the frame fills the
        // output exactly.
        outMatrix.postTranslate(-cropRect.left, -cropRect.top);
        outMatrix.postScale(scaleX, scaleY);

        outCanvas.drawBitmap(bitmap, outMatrix, imagePaint);
        return output;
    }
}
