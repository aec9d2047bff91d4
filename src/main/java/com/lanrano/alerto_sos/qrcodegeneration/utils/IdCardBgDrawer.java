package com.lanrano.alerto_sos.qrcodegeneration.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws the three card background styles. The corner radius (4) and stroke widths are fixed pixel
 * values, so they do not scale with the card size passed in. Each layer paints over the one before
 * it, which is why the border is always drawn last.
 */
public class IdCardBgDrawer {

    // ── Shared colours ────────────────────────────────────────────
    public static final int NAVY   = 0xFF0D2E6E;   // wave / border accent
    public static final int LGREY  = 0xFFE8EAF0;   // blob top-right (subtle)
    public static final int WHITE  = 0xFFFFFFFF;

    /**
     * Draws the card background for the given style onto canvas.
     *
     * @param canvas  target canvas
     * @param left    card left edge (px)
     * @param top     card top edge (px)
     * @param cardW   card width (px)
     * @param cardH   card height (px)
     * @param style   1=dark, 3=duo (blueSplit), anything else=solo (sample4)
     */
    public static void draw(Canvas canvas,
                            float left, float top,
                            float cardW, float cardH,
                            int style) {
        switch (style) {
            case 1:  drawDark(canvas, left, top, cardW, cardH);      break;
            case 3:  drawBlueSplit(canvas, left, top, cardW, cardH); break;
            // 0, 2 and any other unlisted style all fall back to solo.
            case 0:
            default: drawSample4(canvas, left, top, cardW, cardH);   break;
        }
    }

    // ─────────────────────────────────────────────────────────────
    // SOLO — white card, navy wave, subtle grey blob top-right
    // (matches sample4)
    // ─────────────────────────────────────────────────────────────
    public static void drawSample4(Canvas canvas,
                                   float l, float t, float w, float h) {
        float r = 4f;

        // White card
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(WHITE);
        canvas.drawRoundRect(new RectF(l, t, l + w, t + h), r, r, bg);

        // Subtle blob circles — top-right corner
        Paint blob = new Paint(Paint.ANTI_ALIAS_FLAG);
        blob.setColor(LGREY);
        // Large circle top-right
        float bigR = w * 0.42f;
        // This centre sits just past the top-right corner, so only part of the circle overlaps the
        // card; nothing here clips to the card rect.
        canvas.drawCircle(l + w + bigR * 0.1f, t - bigR * 0.1f, bigR, blob);
        // Smaller circle right-centre, slightly lower
        float midR = w * 0.25f;
        canvas.drawCircle(l + w - midR * 0.2f, t + h * 0.28f, midR, blob);

        // Semi-transparent overlapping circles for the blob texture
        Paint blob2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        blob2.setColor(LGREY);
        // setAlpha must follow setColor, because setColor replaces the alpha as well; 110/255 is
        // about 43% opacity.
        blob2.setAlpha(110);
        canvas.drawCircle(l + w * 0.95f, t + h * 0.04f, w * 0.38f, blob2);
        canvas.drawCircle(l + w * 0.88f, t + h * 0.26f, w * 0.22f, blob2);

        // Navy wave — starts ~70% from top, sweeps left-up to right-down
        float waveY = t + h * 0.70f;
        Path wave = new Path();
        wave.moveTo(l,        t + h);           // bottom-left
        // The wave's left edge starts at 76% of the height and its right end at 69%, with the
        // curve dipping between them.
        wave.lineTo(l,        waveY + h * 0.06f); // left anchor
        wave.cubicTo(
                l + w * 0.25f, waveY - h * 0.04f, // ctrl pt 1
                l + w * 0.55f, waveY + h * 0.12f, // ctrl pt 2
                l + w,        waveY - h * 0.01f   // right anchor
        );
        wave.lineTo(l + w, t + h);              // bottom-right
        wave.close();

        Paint waveFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        waveFill.setColor(NAVY);
        canvas.drawPath(wave, waveFill);

        // Border
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setColor(NAVY);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(1.2f);
        canvas.drawRoundRect(new RectF(l, t, l + w, t + h), r, r, border);
    }

    // ─────────────────────────────────────────────────────────────
    // DUO — white card, full-width blue top panel (~38%)
    // (matches blueSplit)
    // ─────────────────────────────────────────────────────────────
    public static void drawBlueSplit(Canvas canvas,
                                     float l, float t, float w, float h) {
        float r      = 4f;
        float hdrH   = h * 0.38f;

        // White card
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(WHITE);
        canvas.drawRoundRect(new RectF(l, t, l + w, t + h), r, r, bg);

        // Navy header panel — top corners rounded, bottom flat
        Paint hdr = new Paint(Paint.ANTI_ALIAS_FLAG);
        hdr.setColor(NAVY);
        // The panel is drawn r taller so its rounded bottom corners fall inside the band that the
        // next rect squares off. The navy area therefore ends at hdrH + r, e.g. 38 + 4 for h =
        // 100.
        canvas.drawRoundRect(new RectF(l, t, l + w, t + hdrH + r), r, r, hdr);
        // Fill rounded bottom corners with a plain rect so only top is rounded
        canvas.drawRect(l, t + hdrH, l + w, t + hdrH + r, hdr);

        // Thin divider line under header
        Paint div = new Paint(Paint.ANTI_ALIAS_FLAG);
        div.setColor(NAVY);
        div.setStrokeWidth(0.5f);
        // The divider runs from 8% to 92% of the width, 1 px below the navy area (hdrH + r).
        canvas.drawLine(l + w * 0.08f, t + hdrH + r + 1,
                l + w * 0.92f, t + hdrH + r + 1, div);

        // Border
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setColor(NAVY);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(1f);
        canvas.drawRoundRect(new RectF(l, t, l + w, t + h), r, r, border);
    }

    // ─────────────────────────────────────────────────────────────
    // DARK — deep navy/black card, navy top strip
    // ─────────────────────────────────────────────────────────────
    public static void drawDark(Canvas canvas,
                                float l, float t, float w, float h) {
        float r = 4f;
        int DARK_BG    = 0xFF1A1A2E;
        int ACCENT     = 0xFF16213E;
        int DARK_BDR   = 0xFF4A90D9;

        // Dark card
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(DARK_BG);
        canvas.drawRoundRect(new RectF(l, t, l + w, t + h), r, r, bg);

        // Top strip
        Paint strip = new Paint(Paint.ANTI_ALIAS_FLAG);
        strip.setColor(ACCENT);
        // The strip is a plain rect, so its top corners are square over the rounded background.
        canvas.drawRect(l, t, l + w, t + h * 0.35f, strip);

        // Border
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setColor(DARK_BDR);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(1f);
        canvas.drawRoundRect(new RectF(l, t, l + w, t + h), r, r, border);
    }
}
