/*
 * Turns community member rows into printable ID-card PDFs saved to the device's Downloads
 * collection. Each public entry point starts a worker thread that reads members with
 * fetchCardData, loads photos through loadPhotoHighRes, paints each card face onto a bitmap
 * RENDER_SCALE times its size, blits those bitmaps onto A4 PdfDocument pages and hands the
 * document to savePdf, reporting through OnPdfReady from that same thread. The built-in template
 * path loads all photos up front and parks the logo and watermark bitmaps on the template object,
 * so release must run only after the document is written. The user-template path instead loads and
 * frees one photo per card while drawing, and places cards either one per page or ten per page,
 * with fronts and backs on alternating pages.
 */
package com.lanrano.alerto_sos.qrcodegeneration.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.qrcodegeneration.database.IdCardTemplateDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.IdCardData;
import com.lanrano.alerto_sos.qrcodegeneration.models.IdCardTemplate;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserIdTemplate;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserTemplateField;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * IdCardPdfGenerator — renders ID cards (built-in templates and user-created
 * templates) to high-resolution bitmaps and exports them as PDF files.
 */
public class IdCardPdfGenerator {

    static final String TAG = "IdCardPdfGenerator";

    // A4 at 72 DPI
    static final int PAGE_W = 595;
    static final int PAGE_H = 842;

    // Cards are rendered at 2× resolution for crisp PDF
    static final int RENDER_SCALE = 2;

    // ── HTTP timeouts (ms) ────────────────────────────────────────────────────
    static final int CONNECT_MS = 15_000;
    /**
     * Applied to every connection downloadBitmap opens, so each redirect hop and each
     * confirm-token retry gets its own connect and read limits.
     */
    static final int READ_MS    = 30_000;

    // ── ID card print dimensions ──────────────────────────────────────────────
    private static final float CARD_MM_W = 53f;
    /**
     * Portrait card size in millimetres; mmToPx turns 53 mm into round(53 / 25.4 × 300) = 626 px
     * and 86 mm into round(1015.75) = 1016 px, the sizes noted beside the helpers below.
     */
    private static final float CARD_MM_H = 86f;
    /**
     * Pixels per inch used by mmToPx; raising it enlarges every user-template card bitmap and,
     * through RENDER_SCALE, its doubled render as well.
     */
    private static final int   CARD_DPI  = 300;

    // ── Grid layout ───────────────────────────────────────────────────────────
    private static final int GRID_COLS     = 2;
    /**
     * Passed with GRID_COLS to renderUserTemplatePdfGrid, which multiplies them into 10 cells per
     * A4 page and fills them row by row, two per row.
     */
    private static final int GRID_ROWS     = 5;
    private static final int GRID_PER_PAGE = 10;

    // ── Public callback types ─────────────────────────────────────────────────
    public interface OnProgress {
        /**
         * Invoked by prefetchPhotos on the worker thread once per card, before that card's photo
         * is fetched, with current counting from 1 up to total.
         */
        void onProgress(int current, int total, String memberName);
    }

    /**
     * Both methods run on the generator's worker thread, so a caller that touches views has to
     * post back to the main thread; onFailure receives either "Save failed." when savePdf returns
     * null or the thrown exception's message.
     */
    public interface OnPdfReady {
        void onSuccess(Uri uri);
        void onFailure(String error);
    }

    /**
     * Always answers long side first ({1016, 626}), whatever the card orientation; both
     * user-template layouts size their PDF cells from this pair, and portrait cards are turned by
     * rotate90 to fit it.
     */
    private static int[] mmToPxLandscapeSlot() {
        // Landscape-oriented PDF slot is rotated portrait dimensions.
        int portraitW = mmToPx(CARD_MM_W); // 626
        int portraitH = mmToPx(CARD_MM_H); // 1016
        return new int[]{portraitH, portraitW}; // 1016 × 626
    }

    // Clockwise (portrait -> landscape)
    static Bitmap rotate90(Bitmap src) {
        // Turns the bitmap a quarter clockwise into a new bitmap with width and height swapped,
        // for example a 1252 × 2032 portrait front into 2032 × 1252; the caller still owns src and
        // recycles it afterwards, as both user-template layouts do.
        if (src == null) return null;
        Matrix m = new Matrix();
        m.postRotate(90f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    // Counter-clockwise (if you need reverse)
    static Bitmap rotate90CCW(Bitmap src) {
        if (src == null) return null;
        Matrix m = new Matrix();
        m.postRotate(-90f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    /**
     * Converts millimetres to pixels at CARD_DPI by going through inches and rounding to the
     * nearest pixel, e.g. 53 mm → 2.0866 in → 625.98 → 626.
     */
    static int mmToPx(float mm) {
        return Math.round((mm / 25.4f) * CARD_DPI);
    }

    private static int[] landscapeSlotSize() {
        return new int[]{ mmToPx(CARD_MM_H), mmToPx(CARD_MM_W) };
    }

    // orientation -> chosen render size
    static int[] nativeCardSize(boolean isLandscape) {
        // Native ID card px at selected DPI
        int wPortraitPx = mmToPx(CARD_MM_W); // 53mm portrait width
        int hPortraitPx = mmToPx(CARD_MM_H); // 86mm portrait height

        // Portrait gives {626, 1016} and landscape swaps the pair so width is the long side;
        // generateFromUserTemplate uses this as the card size before RENDER_SCALE doubles it for
        // drawing.
        return isLandscape
                ? new int[]{hPortraitPx, wPortraitPx} // 1016 x 626
                : new int[]{wPortraitPx, hPortraitPx}; // 626 x 1016
    }

    private static int[] lockedCardSize(boolean isLandscape) {
        int wMm = mmToPx(CARD_MM_W); // 53mm
        int hMm = mmToPx(CARD_MM_H); // 86mm
        return isLandscape ? new int[]{hMm, wMm} : new int[]{wMm, hMm};
    }

    /**
     * Scales src so it covers the target box on both axes, then cuts out the middle, keeping
     * aspect ratio. For a 2000 × 1000 image into 626 × 1016 the scale is max(0.313, 1.016) =
     * 1.016, giving 2032 × 1016, and the crop starts at x = 703, y = 0. A null src yields null.
     */
    static Bitmap centerCropToSize(Bitmap src, int targetW, int targetH) {
        if (src == null) return null;

        int srcW = src.getWidth();
        int srcH = src.getHeight();
        float scale = Math.max(targetW / (float) srcW, targetH / (float) srcH);
        int scaledW = Math.round(srcW * scale);
        int scaledH = Math.round(srcH * scale);

        Bitmap scaled = Bitmap.createScaledBitmap(src, scaledW, scaledH, true);
        int x = Math.max(0, (scaledW - targetW) / 2);
        int y = Math.max(0, (scaledH - targetH) / 2);
        // With these clamps and the Math.min sizes below, a scaled side that rounding leaves a
        // pixel short of the target yields a crop one pixel smaller instead of an out-of-range
        // window.
        x = Math.min(x, Math.max(0, scaledW - targetW));
        y = Math.min(y, Math.max(0, scaledH - targetH));

        Bitmap cropped = Bitmap.createBitmap(scaled, x, y, Math.min(targetW, scaledW), Math.min(targetH, scaledH));
        // createBitmap may hand back the very same object when the window covers the whole bitmap,
        // so scaled is recycled only when a new crop was made.
        if (cropped != scaled) {
            scaled.recycle();
        }
        return cropped;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // PUBLIC ENTRY POINTS
    // ─────────────────────────────────────────────────────────────────────────

    public static void generate(Context context,
                                List<Integer> ids,
                                List<String>  units,
                                IdCardTemplate tmpl,
                                String communityName,
                                int communityId,
                                OnPdfReady cb) {
        // Same as the full overload with no progress listener.
        generate(context, ids, units, tmpl, communityName, communityId, null, cb);
    }

    public static void generate(Context context,
                                List<Integer> ids,
                                List<String>  units,
                                IdCardTemplate tmpl,
                                String communityName,
                                int communityId,
                                OnProgress progress,
                                OnPdfReady cb) {

        // All work runs off the calling thread; the steps are ordered because renderPdf reads the
        // photos and the logo and watermark bitmaps loaded before it, and release must wait until
        // savePdf has written the still-open document.
        new Thread(() -> {
            // Declared outside the try so the catch block can release whatever was built before
            // the failure.
            List<IdCardData> cards = null;
            PdfDocument pdf = null;
            try {

                // 1. FETCH DB DATA
                cards = fetchCardData(context, ids, units, communityId);

                // 2. DOWNLOAD PHOTOS
                prefetchPhotos(context, cards, progress);

                // 3. PRE-LOAD LOGO / WATERMARK AT HIGH RES
                if (tmpl.isShowLogo() && tmpl.getLogoUri() != null && !tmpl.getLogoUri().isEmpty()) {
                    // Requests the logo at its template box size doubled; the decoded bitmap is
                    // stored on the template, where drawFrontOnCanvas reads it, and a load failure
                    // stores null so the logo is simply left out.
                    Bitmap lb = loadPhotoHighRes(context, tmpl.getLogoUri(),
                            (int)(tmpl.getLogoWidth()  * RENDER_SCALE),
                            (int)(tmpl.getLogoHeight() * RENDER_SCALE));
                    tmpl.setLogoBitmap(lb);
                }
                // The watermark is prepared the same way; both stay on the template until release
                // recycles them.
                if (tmpl.isShowWatermark() && tmpl.getWatermarkUri() != null && !tmpl.getWatermarkUri().isEmpty()) {
                    Bitmap wb = loadPhotoHighRes(context, tmpl.getWatermarkUri(),
                            (int)(tmpl.getWatermarkWidth()  * RENDER_SCALE),
                            (int)(tmpl.getWatermarkHeight() * RENDER_SCALE));
                    tmpl.setWatermarkBitmap(wb);
                }

                // 4. BUILD PDF
                pdf = renderPdf(context, cards, tmpl, communityName);

                // 5. SAVE
                String namePart = communityName.isEmpty() ? "Export" : communityName;
                // communityName must not be null, since the isEmpty call above would throw into
                // the catch; an empty name makes the file ID_Cards_Export followed by savePdf's
                // timestamp suffix.
                Uri uri = savePdf(context, pdf, "ID_Cards_" + namePart);

                // Frees the document and all bitmaps before the callback runs, so nothing from
                // this run is still held when the caller reacts.
                release(pdf, cards, tmpl);

                if (uri != null) cb.onSuccess(uri);
                else             cb.onFailure("Save failed.");

            } catch (Exception e) {
                Log.e("IdCardPdfGenerator", "generate failed", e);
                release(pdf, cards, tmpl);
                // An exception whose message is null is reported as "Unknown error".
                cb.onFailure(e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        }).start();
    }

    /** Download and cache all member photos at render-scale resolution once. */
    private static void prefetchPhotos(Context ctx, List<IdCardData> data, OnProgress progress) {
        // Fills d.photoBitmap for every card before any page is drawn, so all photos are held in
        // memory together until release; progress fires before each load, so the listener sees the
        // card about to be fetched.
        for (int i = 0; i < data.size(); i++) {
            IdCardData d = data.get(i);
            if (progress != null)
                progress.onProgress(i + 1, data.size(), d.memberName);

            // Photos are forced to 512 × 512 whatever their shape, so non-square images are
            // stretched; a null result makes the front face leave the photo out.
            d.photoBitmap = loadPhotoHighRes(ctx, d.photoPath,
                    512, 512);

            Log.d(TAG, "Photo [" + (i+1) + "/" + data.size() + "] " + d.memberName +
                    " → " + (d.photoBitmap != null
                    ? d.photoBitmap.getWidth() + "×" + d.photoBitmap.getHeight()
                    : "PLACEHOLDER"));
        }
    }

    /** Closes the document and frees the photos and the template's logo and watermark. */
    private static void release(PdfDocument pdf, List<IdCardData> cards, IdCardTemplate tmpl) {
        // Closes the document first, then recycles every prefetched photo and the template's logo
        // and watermark, nulling the template fields so no later draw picks up a recycled bitmap;
        // tmpl must be non-null, while pdf and cards may be null when the failure came early.
        if (pdf != null) pdf.close();
        if (cards != null) recyclePrefetchedPhotos(cards);
        if (tmpl.getLogoBitmap() != null) {
            tmpl.getLogoBitmap().recycle();
            tmpl.setLogoBitmap(null);
        }
        if (tmpl.getWatermarkBitmap() != null) {
            tmpl.getWatermarkBitmap().recycle();
            tmpl.setWatermarkBitmap(null);
        }
    }

    /**
     * Skips entries that are null or already recycled, so a second pass over the same list finds
     * only nulls and does nothing.
     */
    private static void recyclePrefetchedPhotos(List<IdCardData> data) {
        for (IdCardData d : data) {
            if (d.photoBitmap != null && !d.photoBitmap.isRecycled()) {
                d.photoBitmap.recycle();
                d.photoBitmap = null;
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // PDF RENDERING
    // ─────────────────────────────────────────────────────────────────────────

    private static PdfDocument renderPdf(Context context, List<IdCardData> cards,
                                         IdCardTemplate tmpl, String community) {
        // Builds one A4 page per card with the front on the left and the back on the right, both
        // at the template's background image size in points. With a 200 × 320 card, totalW = 440,
        // so startX = (595 − 440) / 2 = 77.5 and startY = (842 − 320) / 2 = 261, centring the pair
        // on the page.
        PdfDocument pdf = new PdfDocument();

        // Card WIDTH and HEIGHT in PDF points.
        // In the PDF we place two cards side-by-side on one page:
        //   [  front card  ]  40pt gap  [  back card  ]
        int cardW = tmpl.getBgImageW(), cardH = tmpl.getBgImageH();
        float gap   = 40f;
        float totalW = cardW * 2f + gap;
        float startX = (PAGE_W - totalW) / 2f;
        float startY = (PAGE_H - cardH)  / 2f;


        // Kept outside the loop so the catch can finish a page that was started but not yet
        // finished before closing the document and rethrowing.
        PdfDocument.Page page = null;
        try {
        for (int i = 0; i < cards.size(); i++) {
            PdfDocument.PageInfo info =
                    new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, i + 1).create();
            // Page numbers start at 1, one per card in list order, which after fetchCardData's
            // sort is member-id order.
            page = pdf.startPage(info);
            Canvas pdfCanvas = page.getCanvas();
            pdfCanvas.drawColor(Color.WHITE);

            // ── FRONT: render to bitmap, blit at startX ──
            Bitmap frontBmp = renderCardToBitmap(context, cards.get(i), tmpl, community, cardW, cardH);
            // The bitmap is RENDER_SCALE times larger than the cardW × cardH point box it is drawn
            // into, which gives the printed page its extra detail.
            blitToPdf(pdfCanvas, frontBmp, startX, startY, cardW, cardH);
            // Each face is recycled right after its blit, so only one card bitmap exists at a time
            // during the loop.
            frontBmp.recycle();

            // ── BACK: render to bitmap, blit at startX+cardW+gap ──
            Bitmap backBmp = renderBackToBitmap(tmpl, cardW, cardH);
            blitToPdf(pdfCanvas, backBmp, startX + cardW + gap, startY, cardW, cardH);
            backBmp.recycle();

            pdf.finishPage(page);
            page = null;
        }
        } catch (RuntimeException e) {
            // An open page has to be finished before close; this method closes its own document on
            // failure because generate never receives it, and generate's release then sees a null
            // pdf.
            if (page != null) pdf.finishPage(page);
            pdf.close();
            throw e;
        }
        return pdf;
    }

    /** Blit a bitmap to the PDF canvas at the given position and exact target size. */
    static void blitToPdf(Canvas pdfCanvas, Bitmap bmp, float x, float y,
                          int targetW, int targetH) {
        // A null source rectangle means the whole bitmap, scaled into the target box; bitmap
        // filtering and dithering smooth the downscale from the doubled render.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        p.setDither(true);
        pdfCanvas.drawBitmap(bmp, null, new RectF(x, y, x + targetW, y + targetH), p);
    }

    /**
     * Renders the FRONT face of one card to a Bitmap of
     * {@code (cardW*RENDER_SCALE) × (cardH*RENDER_SCALE)} px.
     * Template coordinates are scaled from the template spec size to the bitmap size.
     */
    private static Bitmap renderCardToBitmap(Context ctx, IdCardData data,
                                             IdCardTemplate tmpl,
                                             String community, int cardW, int cardH) {
        // 2× resolution for crisp PDF prints
        int hiW = cardW * RENDER_SCALE, hiH = cardH * RENDER_SCALE;
        // The scale maps template spec units onto this doubled bitmap, so every template
        // coordinate and size is multiplied by scaleW or scaleH; with a 200-point card and a
        // 200-unit spec width, scaleW = 400 / 200 = 2.
        Bitmap bmp = Bitmap.createBitmap(hiW, hiH, Bitmap.Config.ARGB_8888);
        float scaleW = bmp.getWidth()  / tmpl.getSpecW();
        float scaleH = bmp.getHeight() / tmpl.getSpecH();
        drawFrontOnCanvas(new Canvas(bmp), data, tmpl, community, 0f, 0f, hiW, hiH, scaleW, scaleH, ctx);
        return bmp;
    }

    /**
     * Renders the static BACK face of the card to a high-resolution Bitmap.
     * Same content for every student; the template only supplies the spec size.
     */
    public static Bitmap renderBackToBitmap(IdCardTemplate tmpl, int cardW, int cardH) {
        // The literal 2 equals RENDER_SCALE, so the back is rendered at the same resolution as the
        // front in renderPdf.
        int hiW = cardW * 2, hiH = cardH * 2;
        Bitmap bmp = Bitmap.createBitmap(hiW, hiH, Bitmap.Config.ARGB_8888);
        float scaleW = bmp.getWidth()  / tmpl.getSpecW();
        float scaleH = bmp.getHeight() / tmpl.getSpecH();
        drawBackOnCanvas(new Canvas(bmp), tmpl, 0f, 0f, hiW, hiH, scaleW, scaleH);
        return bmp;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // FRONT CANVAS DRAWING
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Front-face renderer for built-in templates.
     *
     * @param canvas  target canvas
     * @param data    member data record
     * @param tmpl    template (bg image, logo, watermark, field positions and flags)
     * @param community school/org name
     * @param left    left edge of this card slot on the canvas (px)
     * @param top     top  edge of this card slot on the canvas (px)
     * @param cardW   rendered card width  (px)
     * @param cardH   rendered card height (px)
     * @param sx      horizontal scale: cardW / spec width
     * @param sy      vertical   scale: cardH / spec height
     */
    private static void drawFrontOnCanvas(Canvas canvas, IdCardData data, IdCardTemplate tmpl,
                                          String community,
                                          float left, float top,
                                          int cardW, int cardH,
                                          float sx, float sy, Context ctx) {
        // ── 1. BACKGROUND ─────────────────────────────────────────────────────
        String bgName = tmpl.getBackgroundImagePath();
        // The template names a drawable by resource name; a missing name or an unknown resource
        // yields 0 and falls back to painted colours.
        int resId = (bgName != null && !bgName.isEmpty())
                ? ctx.getResources().getIdentifier(bgName, "drawable", ctx.getPackageName())
                : 0;
        if (resId != 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inScaled false decodes at the image's own pixel size instead of a density-scaled
            // one; it is then stretched over the whole card rectangle either way.
            opts.inScaled = false;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bg = BitmapFactory.decodeResource(ctx.getResources(), resId, opts);
            if (bg != null) {
                canvas.drawBitmap(bg, null,
                        new RectF(left, top, left + cardW, top + cardH),
                        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                // The background is decoded afresh for each card and freed right after drawing.
                bg.recycle();
            }
        } else {
            Paint bp = new Paint(Paint.ANTI_ALIAS_FLAG);
            bp.setColor(parseColor(tmpl.getBodyBgColor(), "#EFEFEF"));
            canvas.drawRect(left, top, left + cardW, top + cardH, bp);
            bp.setColor(parseColor(tmpl.getFooterBgColor(), "#1A8A5A"));
            // The fallback footer band runs from the scaled footerStripY down to the card's bottom
            // edge, over the body colour.
            canvas.drawRect(left, top + tmpl.getFooterStripY() * sy, left + cardW, top + cardH, bp);
        }


        // ── 2. WATERMARK (under all other fields) ─────────────────────────────
        if (tmpl.isShowWatermark() && tmpl.getWatermarkBitmap() != null) {
            // Template positions are offsets from the card's top-left in spec units, so each one
            // is scaled and then added to left or top.
            float wx = left + tmpl.getWatermarkX()      * sx;
            float wy = top  + tmpl.getWatermarkY()      * sy;
            float ww = tmpl.getWatermarkWidth()  * sx;
            float wh = tmpl.getWatermarkHeight() * sy;
            Paint wp = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            // Paint alpha runs 0–255, so the template value is truncated to int and used as the
            // watermark's opacity.
            wp.setAlpha((int) tmpl.getWatermarkAlpha());
            canvas.drawBitmap(tmpl.getWatermarkBitmap(), null,
                    new RectF(wx, wy, wx + ww, wy + wh), wp);
        }

        // ── 3. LOGO (above watermark) ──────────────────────────────────────────
        if (tmpl.isShowLogo() && tmpl.getLogoBitmap() != null) {
            float lx = left + tmpl.getLogoX()      * sx;
            float ly = top  + tmpl.getLogoY()      * sy;
            float lw = tmpl.getLogoWidth()  * sx;
            float lh = tmpl.getLogoHeight() * sy;
            canvas.drawBitmap(tmpl.getLogoBitmap(), null,
                    new RectF(lx, ly, lx + lw, ly + lh),
                    new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }


        // ── 4. SCHOOL / COMMUNITY NAME ────────────────────────────────────────
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(parseColor(tmpl.getSchoolNameColor(), "#8B0000"));
        // Text size scales by sx only, as every text size on this face does.
        p.setTextSize(tmpl.getSchoolNameSize() * sx);
        p.setTypeface(tmpl.isSchoolNameBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // When community is empty the label comes from IdCardTemplateDb.s given the footer text
        // and "School Name"; a null community would throw here.
        String label = community.isEmpty() ? IdCardTemplateDb.s(tmpl.getFooterText(), "School Name") : community;
        float schMaxW = tmpl.getSchoolNameMaxWidth() * sx;
        // Shrinks the text 1 px at a time until it fits the scaled max width or its size is no
        // longer above 6 × sx.
        fitSingleLine(p, label, schMaxW, 6f * sx);
        // Adding the final text size turns the template's top edge into a baseline, so the name
        // hangs below schoolNameY even after fitSingleLine has shrunk it.
        float schBaselineY = top + tmpl.getSchoolNameY() * sy + p.getTextSize();
        canvas.drawText(label, left + tmpl.getSchoolNameX() * sx, schBaselineY, p);

        // ── 5. PHOTO — SHAPE-AWARE ─────────────────────────────────────────────
        if (tmpl.isShowPhoto() && data.photoBitmap != null && !data.photoBitmap.isRecycled()) {

            // Circle photos are placed by centre and radius; any other shape value takes the
            // rectangle path.
            if (tmpl.getPhotoShape() == IdCardTemplate.SHAPE_CIRCLE) {
                // ── CIRCLE: use centre + radius directly ─────────────────────
                float cx = left + tmpl.getPhotoCenterX() * sx;
                float cy = top  + tmpl.getPhotoCenterY() * sy;
                float r  = tmpl.getPhotoRadius()        * sx; // scale radius via sx (uniform)
                float bw = tmpl.getPhotoBorderWidth()   * sx;

                // Draw circular border ring
                if (bw > 0f) {
                    Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
                    ring.setColor(parseColor(tmpl.getPhotoBorderColor(), "#8B0000"));
                    ring.setStyle(Paint.Style.STROKE);
                    ring.setStrokeWidth(bw);
                    canvas.drawCircle(cx, cy, r, ring);
                }

                // Draw photo inside the ring as a circle via a bitmap shader
                if (data.photoBitmap != null && !data.photoBitmap.isRecycled()) {
                    // The photo fills the circle inside the ring's inner half-stroke. With r = 100
                    // and bw = 10 the scaled photo is (100 − 5) × 2 = 190 px, and the translate
                    // below puts its top-left at (cx − 95, cy − 95), so the shader's image is
                    // centred under the drawn circle.
                    int diam = Math.max(1, (int)((r - bw / 2f) * 2f));
                    Bitmap scaled = Bitmap.createScaledBitmap(data.photoBitmap, diam, diam, true);
                    BitmapShader shader = new BitmapShader(scaled,
                            Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    Matrix m = new Matrix();
                    m.setTranslate(cx - r + bw / 2f, cy - r + bw / 2f);
                    shader.setLocalMatrix(m);
                    Paint photoP = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                    photoP.setDither(true);
                    photoP.setShader(shader);
                    canvas.drawCircle(cx, cy, r - bw / 2f, photoP);
                    // createScaledBitmap can return its source when sizes already match, and the
                    // source is the shared prefetched photo, so only a fresh copy is recycled.
                    if (scaled != data.photoBitmap) scaled.recycle();
                }

            } else {
                // ── RECT: left/top/w/h path ──────────────────────────────────
                float px = left + tmpl.getPhotoX()        * sx;
                float py = top  + tmpl.getPhotoY()        * sy;
                // Rectangular photos are stretched to the box without cropping, so their aspect
                // ratio follows the template box rather than the photo.
                float pw = tmpl.getPhotoWidth()  * sx;
                float ph = tmpl.getPhotoHeight() * sy;
                float bw = tmpl.getPhotoBorderWidth()  * sx;

                Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                photoPaint.setDither(true);
                RectF dstRect = new RectF(px, py, px + pw, py + ph);
                canvas.drawBitmap(data.photoBitmap, null, dstRect, photoPaint);

                if (bw > 0) {
                    Paint borderP = new Paint(Paint.ANTI_ALIAS_FLAG);
                    borderP.setStyle(Paint.Style.STROKE);
                    borderP.setStrokeWidth(bw);
                    borderP.setColor(parseColor(tmpl.getPhotoBorderColor(), "#000000"));
                    float rx = tmpl.getPhotoCornerRadius() * sx;
                    // The border uses the corner radius, but the photo under it keeps square
                    // corners; the stroke straddles the box edge and covers bw/2 of the photo.
                    canvas.drawRoundRect(dstRect, rx, rx, borderP);
                }
            }
        }
        // ── NAME ─────
        Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        namePaint.setColor(parseColor(tmpl.getStudentNameColor(), "#000000"));
        namePaint.setTextSize(tmpl.getStudentNameSize() * sx);
        namePaint.setTypeface(tmpl.isStudentNameBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // The name is cut with an ellipsis to the width left between its x and the card's right
        // edge minus 4 px; e.g. a 400 px card with the name at 40 px leaves 356 px.
        canvas.drawText(ellipsize(data.memberName, namePaint, cardW - tmpl.getStudentNameX() * sx - 4), left + tmpl.getStudentNameX() * sx, top + tmpl.getStudentNameY() * sy, namePaint);

        if (tmpl.isShowClass()) {
            Paint classPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            classPaint.setColor(parseColor(tmpl.getDetailLabelColor(), "#000000"));
            classPaint.setTextSize(tmpl.getDivisionSize() * sx);
            // Non-bold class text uses the medium sans-serif face instead of the regular default.
            classPaint.setTypeface(tmpl.isDivisionBold() ? Typeface.DEFAULT_BOLD : Typeface.create("sans-serif-medium", Typeface.NORMAL));

            canvas.drawText(ellipsize(safe(data.className, ""), classPaint, cardW - tmpl.getDivisionX() * sx - 4), left + tmpl.getDivisionX() * sx, top + tmpl.getDivisionY() * sy, classPaint);
        }
        // labelPaint takes the identity label size, so the blocks below that reuse it, or use
        // labelPaintBG and labelPaintDOB, set the size for their own field before drawing.
        Paint lp = labelPaint(tmpl, sx);
        Paint vp = valuePaint(tmpl, sx, tmpl.getIdentityValSize());

        canvas.drawText("Identity No", left + tmpl.getIdentityLblX() * sx, top + tmpl.getIdentityLblY() * sy, lp);
        // Values carry a leading ": " and sit at their own x, forming a column apart from the
        // labels; a missing server id shows as "---".
        canvas.drawText(": " + safe(data.memberServerId, "---"), left + tmpl.getIdentityValX() * sx, top + tmpl.getIdentityValY() * sy, vp);

        if (tmpl.isShowBloodGroup()) {
            Paint labelPaint = labelPaintBG(tmpl, sx);
            labelPaint.setTextSize(tmpl.getBgSize() * sx);
            Paint valuePaint = valuePaint(tmpl, sx, tmpl.getBgSize());

            canvas.drawText("Blood Group", left + tmpl.getBgX() * sx, top + tmpl.getBgY() * sy, labelPaint);
            // Blood group, DOB and parents values all use the parents value x, so the three values
            // line up in one column while each keeps its own y.
            canvas.drawText(": " + safe(data.bloodGroup, "----"), left + tmpl.getParentsValX() * sx, top + tmpl.getBgY() * sy, valuePaint);
        }

        if (tmpl.isShowDOB()) {
            Paint labelPaint = labelPaintDOB(tmpl, sx);
            labelPaint.setTextSize(tmpl.getDobSize() * sx);
            Paint valuePaint = valuePaint(tmpl, sx, tmpl.getDobSize());

            canvas.drawText("DOB", left + tmpl.getDobX() * sx, top + tmpl.getDobY() * sy, labelPaint);
            canvas.drawText(": " + safe(data.dob, "----"), left + tmpl.getParentsValX() * sx, top + tmpl.getDobY() * sy, valuePaint);
        }


        if (tmpl.isShowPhone()) {
            Paint labelPaint = labelPaint(tmpl, sx);
            labelPaint.setTextSize(tmpl.getParentsLblSize() * sx);
            Paint valuePaint = valuePaint(tmpl, sx, tmpl.getParentsValSize());

            canvas.drawText("Parents No", left + tmpl.getParentsLblX() * sx, top + tmpl.getParentsLblY() * sy, labelPaint);
            // An empty phone leaves just ": " after the label.
            canvas.drawText(": " + safe(data.phoneNumber, ""), left + tmpl.getParentsValX() * sx, top + tmpl.getParentsValY() * sy, valuePaint);
        }

        // ── QR CODE ────────────────────────────────────────────────────────────
        if (tmpl.isShowQR()) {
            float qrL = left + tmpl.getQrX()    * sx;
            float qrT = top  + tmpl.getQrY()    * sy;
            // The QR side length is the template size times sx, floored at 1 px so a zero size
            // still yields a positive request.
            int   qrPx = Math.max(1, (int)(tmpl.getQrSize() * sx));
            String qrContent = data.qrContent();
            Bitmap qr = QRBitmapGenerator.generate(qrContent, qrPx);
            // When no QR bitmap comes back, a white square with a 1 px black outline of the same
            // size holds the spot.
            if (qr != null) {
                canvas.drawBitmap(qr, qrL, qrT, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                qr.recycle();
            } else {
                // Placeholder white box with black border
                Paint qBg = new Paint(Paint.ANTI_ALIAS_FLAG);
                qBg.setColor(Color.WHITE);
                canvas.drawRect(qrL, qrT, qrL + qrPx, qrT + qrPx, qBg);
                qBg.setColor(Color.BLACK);
                qBg.setStyle(Paint.Style.STROKE);
                qBg.setStrokeWidth(1f);
                canvas.drawRect(qrL, qrT, qrL + qrPx, qrT + qrPx, qBg);
            }
        }

        // ── ADDRESS ────────────────────────────────────────────────────────────
        if (tmpl.isShowAddress()) {
            // The address width leaves out the QR's width plus 4 px on the right; with a 400 px
            // card, the address at 40 px and a 120 px QR, it gets 236 px.
            float maxW = cardW - tmpl.getAddressX() * sx - tmpl.getQrSize() * sx - 4;
            Paint addressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            addressPaint.setColor(parseColor(tmpl.getAddressColor(), "#FFFFFF"));
            addressPaint.setTextSize(tmpl.getAddressSize() * sx);
            // Wraps to at most two lines, with the gap between lines set to 0.3 × the scaled text
            // size.
            drawWrappedText(canvas, safe(data.address, ""), addressPaint,
                    left + tmpl.getAddressX() * sx, top + tmpl.getAddressY() * sy, maxW, 0.3f * (tmpl.getAddressSize() * sx), 2);
        }


        // ── DIVIDER LINE ───────────────────────────────────────────────────────
        Paint dp = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 180 of 255 draws the white divider at about 70 % opacity.
        dp.setColor(Color.WHITE); dp.setAlpha(180); dp.setStrokeWidth(2f);
        float dy = top + tmpl.getDividerY() * sy;
        // Inset 4 px from both card edges, at the scaled dividerY.
        canvas.drawLine(left + 4, dy, left + cardW - 4, dy, dp);
    }
    // ── Paint helpers that scale template coordinates ─────────────────────────
    private static Paint labelPaint(IdCardTemplate t, float sx) {
        // Label colour with the identity label size; other labels set their own size after calling
        // this.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(parseColor(t.getDetailLabelColor(), "#000000"));
        p.setTextSize(t.getIdentityLblSize() * sx); return p;
    }
    /**
     * Word-wraps text on single spaces into at most maxLines lines starting at baseline startY.
     * With maxLines = 2, the first overflow draws line one and moves down; the second overflow
     * sets lineCount to 2, so the current line plus the word that broke it is ellipsized to
     * maxWidth and drawn as the last line, and the remaining words are dropped.
     */
    static void drawWrappedText(Canvas canvas,
                                         String text,
                                         Paint paint,
                                         float startX,
                                         float startY,
                                         float maxWidth,
                                         float lineSpacing,
                                         int maxLines) {

        // Null or empty text draws nothing.
        if (text == null || text.isEmpty()) return;

        // Runs of spaces give empty words, which join the line as an extra space.
        String[] words = text.split(" ");
        StringBuilder line = new StringBuilder();

        float y = startY;
        int lineCount = 0;

        for (String word : words) {

            String testLine = line.length() == 0 ? word : line + " " + word;

            // Words are split on single spaces and added while the line still fits maxWidth; a
            // line's first word is always taken.
            if (paint.measureText(testLine) <= maxWidth || line.length() == 0) {
                line = new StringBuilder(testLine);
            } else {

                // lineCount counts finished lines. When it reaches maxLines, the current line is
                // drawn last, cut with "…" where the rest of the text is dropped, so at most
                // maxLines lines appear.
                lineCount++;

                // stop if max lines reached
                if (lineCount == maxLines) {

                    // add ellipsis (…)
                    String lastLine = testLine;
                    String ellipsized = ellipsize(lastLine, paint, maxWidth);

                    canvas.drawText(ellipsized, startX, y, paint);
                    return;
                }

                // draw normal line
                canvas.drawText(line.toString(), startX, y, paint);

                // The line advance is the text size plus lineSpacing, not the font's own metrics.
                y += paint.getTextSize() + lineSpacing;
                line = new StringBuilder(word);
            }
        }

        // draw remaining text
        if (line.length() > 0) {
            // The last line is ellipsized too, which cuts a single word wider than maxWidth.
            canvas.drawText(ellipsize(line.toString(), paint, maxWidth), startX, y, paint);
        }
    }
    /**
     * Same label colour as labelPaint, sized for the DOB row; labelPaintBG below does the same for
     * the blood group row.
     */
    private static Paint labelPaintDOB(IdCardTemplate t, float sx) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(parseColor(t.getDetailLabelColor(), "#000000"));
        p.setTextSize(t.getDobSize() * sx); return p;
    }
    private static Paint labelPaintBG(IdCardTemplate t, float sx) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(parseColor(t.getDetailLabelColor(), "#000000"));
        p.setTextSize(t.getBgSize() * sx); return p;
    }
    /**
     * size is in template units; sx converts it to pixels for value text in the detail value
     * colour.
     */
    private static Paint valuePaint(IdCardTemplate t, float sx, float size) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(parseColor(t.getDetailValueColor(), "#000000"));
        p.setTextSize(size * sx); return p;
    }


    /**
     * Draws a fixed back face laid out in base units that sx and sy scale onto the bitmap; tmpl is
     * never read, so renderUserTemplateBackBitmap can pass null. The 2 px border and line widths
     * are not scaled.
     */
    private static void drawBackOnCanvas(Canvas canvas, IdCardTemplate tmpl,
                                         float left, float top,
                                         int cardW, int cardH,
                                         float sx, float sy) {
        // White card with border
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + cardW, top + cardH, bg);
        bg.setStyle(Paint.Style.STROKE);
        bg.setColor(0xFFCCCCCC);
        bg.setStrokeWidth(2f);
        canvas.drawRect(left, top, left + cardW, top + cardH, bg);

        // Instructions header
        Paint head = new Paint(Paint.ANTI_ALIAS_FLAG);
        head.setColor(Color.BLACK);
        head.setTextSize(10f * sx);
        head.setTypeface(Typeface.DEFAULT_BOLD);
        float pad = 15f * sx;
        // The header baseline sits 40 base units below the top and 15 units in from the left.
        canvas.drawText("INSTRUCTIONS:", left + pad, top + 40f * sy, head);

        // Body text
        Paint body = new Paint(Paint.ANTI_ALIAS_FLAG);
        body.setColor(0xFF444444);
        body.setTextSize(6f * sx);
        String[] lines = {
                "1. This card is non-transferable.",
                "2. Loss of card must be reported immediately.",
                "3. Please return to the office if found.",
                "4. Altering this card is a serious offence."
        };
        // Each instruction line sits 12 units below the one before, so the four baselines fall at
        // 52, 64, 76 and 88 units.
        float ty = top + 40f * sy;
        for (String l : lines) { ty += 12f * sy; canvas.drawText(l, left + pad, ty, body); }

        // Signature line
        float lineY = top + cardH - 40f * sy;
        // The signature line runs from the card's horizontal centre to the right padding, 40 units
        // above the bottom edge.
        Paint sig = new Paint(Paint.ANTI_ALIAS_FLAG);
        sig.setColor(Color.BLACK); sig.setStrokeWidth(2f);
        canvas.drawLine(left + cardW / 2f, lineY, left + cardW - pad, lineY, sig);
        sig.setTextSize(6f * sx);
        // The caption baseline is 10 units under the line and 5 units right of centre.
        canvas.drawText("Authorized Signatory", left + cardW / 2f + 5 * sx, lineY + 10f * sy, sig);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // PHOTO LOADING  (high-res, for PDF export)
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Loads a photo bitmap at high resolution for PDF export.
     * Handles Google Drive links, http(s):// URLs, content:// URIs,
     * absolute / file:// paths and drawable resource names.
     * Returns null on any failure — caller draws placeholder.
     */
    static Bitmap loadPhotoHighRes(Context ctx, String path, int targetW, int targetH) {
        // Picks a loader by the path's form, checked in order: Drive share links, direct Drive
        // download links, other http(s) URLs, content URIs, absolute or file paths, then drawable
        // names. Whatever is decoded is scaled to exactly targetW × targetH without keeping aspect
        // ratio, and the unscaled bitmap is freed. Null or empty paths and any failure give null.
        if (path == null || path.isEmpty()) return null;
        Bitmap raw = null;
        try {
            if (path.contains("drive.google.com/file/d/")  ||
                    path.contains("drive.google.com/open")) {
                String fileId = extractDriveFileId(path);
                if (fileId != null) {
                    // A share link is rewritten into Drive's direct-download form for the
                    // extracted id; if that yields nothing, its 512 px thumbnail form is tried.
                    raw = downloadBitmap("https://drive.google.com/uc?export=download&id=" + fileId);
                    if (raw == null)
                        raw = downloadBitmap("https://drive.google.com/thumbnail?id=" + fileId + "&sz=w512-h512");
                }

            } else if (path.startsWith("https://drive.google.com/uc") ||
                    path.startsWith("http://drive.google.com/uc")) {
                raw = downloadBitmap(path);

            } else if (path.startsWith("http://") || path.startsWith("https://")) {
                raw = downloadBitmap(path);

            } else if (path.startsWith("content://")) {
                // Content URIs go through the ContentResolver; a null stream leaves raw null.
                try (InputStream is = ctx.getContentResolver().openInputStream(Uri.parse(path))) {
                    if (is != null) {
                        BitmapFactory.Options o = new BitmapFactory.Options();
                        o.inScaled = false;
                        o.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        raw = BitmapFactory.decodeStream(is, null, o);
                    }
                }

            } else if (path.startsWith("/") || path.startsWith("file://")) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inScaled = false;
                o.inPreferredConfig = Bitmap.Config.ARGB_8888;
                o.inSampleSize = 1;
                // The file scheme prefix is stripped so decodeFile gets a plain filesystem path.
                raw = BitmapFactory.decodeFile(path.replace("file://", ""), o);

            } else {
                // Anything else is looked up as a drawable name, which is where fetchCardData's
                // "profile_id" default for members without a photo ends up.
                int resId = ctx.getResources().getIdentifier(path, "drawable", ctx.getPackageName());
                if (resId != 0) {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inScaled = false;
                    o.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    raw = BitmapFactory.decodeResource(ctx.getResources(), resId, o);
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed; raw stays null and the method returns null.
            Log.e(TAG, "loadPhotoHighRes failed path=" + path, e);
        }

        if (raw == null) return null;
        // createScaledBitmap may return raw itself when it already has the target size, so raw is
        // recycled only when a new bitmap was made.
        Bitmap scaled = Bitmap.createScaledBitmap(raw, targetW, targetH, true);
        if (scaled != raw) raw.recycle();
        return scaled;
    }

    /** Extracts the file ID from a Google Drive URL. */
    private static String extractDriveFileId(String url) {
        // Tries the path form first, so a link ending in /file/d/Ab_1-x/view yields Ab_1-x;
        // otherwise an id query parameter is used. Null input or no match returns null, and
        // loadPhotoHighRes then loads nothing.
        if (url == null) return null;
        // Pattern 1: /file/d/FILE_ID/
        Matcher m = Pattern.compile("/file/d/([a-zA-Z0-9_\\-]+)").matcher(url);
        if (m.find()) return m.group(1);
        // Pattern 2: ?id=FILE_ID or &id=FILE_ID
        m = Pattern.compile("[?&]id=([a-zA-Z0-9_\\-]+)").matcher(url);
        if (m.find()) return m.group(1);
        Log.w(TAG, "extractDriveFileId: no ID found in " + url);
        return null;
    }

    /**
     * Downloads an image URL to a Bitmap.
     *
     * <p>Sends a browser-like User-Agent, follows redirects manually, and when
     * an HTML page is returned (e.g. a Google Drive confirmation page) retries
     * with a {@code confirm=} token.</p>
     *
     * @return decoded Bitmap, or null on any failure (callers draw placeholder)
     */
    private static Bitmap downloadBitmap(String urlStr) {
        // Browser-like User-Agent
        String UA = "Mozilla/5.0 (Linux; Android 11; Pixel 5) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/114.0.0.0 Mobile Safari/537.36";

        // currentUrl is replaced by each redirect target or confirm retry, while urlStr is kept
        // for the final failure log.
        String currentUrl = urlStr;

        // Up to 4 attempts (redirect hops and confirm-token retries)
        for (int attempt = 0; attempt < 4; attempt++) {
            // At most four connections are made; every redirect hop and every confirm retry uses
            // one, and running out falls through to return null.
            HttpURLConnection conn = null;
            try {
                URL url = new URL(currentUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(CONNECT_MS);
                conn.setReadTimeout(READ_MS);
                conn.setRequestProperty("User-Agent", UA);
                // Redirects are followed by this loop so that each hop counts against the attempt
                // limit and is logged.
                conn.setInstanceFollowRedirects(false); // handle manually
                conn.connect();

                int code = conn.getResponseCode();
                Log.d(TAG, "downloadBitmap attempt=" + attempt + " code=" + code + " url=" + currentUrl);

                // ── Redirect: follow Location header ─────────────────────────
                if (code == HttpURLConnection.HTTP_MOVED_PERM  ||   // 301
                        code == HttpURLConnection.HTTP_MOVED_TEMP  ||   // 302
                        code == HttpURLConnection.HTTP_SEE_OTHER   ||   // 303
                        code == 307 /* TEMP_REDIRECT */ ||
                        code == 308 /* PERM_REDIRECT */) {
                    String location = conn.getHeaderField("Location");
                    conn.disconnect();
                    // A redirect without a Location header ends the download.
                    if (location == null || location.isEmpty()) break;
                    // Resolves a relative Location against the current URL.
                    currentUrl = new URL(url, location).toString();
                    continue;
                }

                String contentType = conn.getContentType();

                // ── HTML page instead of image: look for a confirm token ──────
                boolean contentTypeSaysHtml = contentType != null && contentType.contains("text/html");
                // A 200 answer with an HTML content type means a page came back instead of an
                // image, so its body is searched for a confirm token.
                if (code == HttpURLConnection.HTTP_OK && contentType != null &&
                        (contentTypeSaysHtml)) {
                    String html = readString(conn.getInputStream());
                    conn.disconnect();
                    String confirmToken = extractDriveConfirmToken(html);
                    if (confirmToken != null) {
                        // Append confirm token and retry
                        String sep = currentUrl.contains("?") ? "&" : "?";
                        // For example a URL ending in ?id=X becomes ?id=X&confirm=TOKEN, and the
                        // loop requests it again.
                        currentUrl = currentUrl + sep + "confirm=" + confirmToken;
                        continue; // retry with confirm token
                    }
                    // No confirm token found — already tried forcing, give up
                    if (currentUrl.contains("confirm=")) break;
                    // Retry forcing download param
                    currentUrl = currentUrl + (currentUrl.contains("?") ? "&" : "?") + "confirm=t";

                    continue;
                }

                // ── Normal image response ─────────────────────────────────────
                if (code == HttpURLConnection.HTTP_OK) {
                    // inScaled false keeps the downloaded image at its own pixel size;
                    // loadPhotoHighRes scales it afterwards.
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inScaled = false;
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    try (InputStream is = new BufferedInputStream(conn.getInputStream())) {
                        Bitmap bmp = BitmapFactory.decodeStream(is, null, opts);
                        conn.disconnect();
                        if (bmp != null) {
                            Log.d(TAG, "downloadBitmap OK " + bmp.getWidth() + "×" + bmp.getHeight()
                                    + " from " + currentUrl);
                            return bmp;
                        }
                    }
                }

                // Reached for any other status, or for a 200 whose body does not decode; the
                // download stops instead of retrying.
                conn.disconnect();
                break;   // non-200/non-redirect or undecodable → give up

            } catch (Exception e) {
                Log.e(TAG, "downloadBitmap attempt=" + attempt + " error: " + e.getMessage());
                if (conn != null) conn.disconnect();
                break;   // network exception → no point retrying
            }
        }

        Log.w(TAG, "downloadBitmap failed for: " + urlStr);
        return null;
    }

    /** Reads the full content of an InputStream as a UTF-8 String. */
    private static String readString(InputStream is) {
        // Any read error yields an empty string, which extractDriveConfirmToken treats as having
        // no token.
        try {
            byte[] buf = new byte[8192];
            StringBuilder sb = new StringBuilder();
            int n;
            while ((n = is.read(buf)) != -1) sb.append(new String(buf, 0, n, "UTF-8"));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Extracts the "confirm" token from a Google Drive HTML page.
     * e.g. "…export=download&confirm=AbC123&id=…"  →  "AbC123"
     */
    private static String extractDriveConfirmToken(String html) {
        // Three patterns are tried in order: a confirm form input with name before value, one with
        // value before name, then a confirm= query parameter anywhere in the page; the first match
        // wins and no match gives null.
        if (html == null || html.isEmpty()) return null;

        // Input with name="confirm" before value="TOKEN"
        Matcher m = Pattern.compile("name=[\"']confirm[\"'][^>]+value=[\"']([^\"']+)[\"']").matcher(html);
        if (m.find()) return m.group(1);

        // Input with value="TOKEN" before name="confirm"
        m = Pattern.compile("value=[\"']([^\"']+)[\"'][^>]+name=[\"']confirm[\"']").matcher(html);
        if (m.find()) return m.group(1);

        // confirm=TOKEN as a URL parameter anywhere in the HTML
        m = Pattern.compile("[?&]confirm=([a-zA-Z0-9_\\-]+)").matcher(html);
        if (m.find()) return m.group(1);

        return null;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SHARED DRAWING HELPERS
    // ─────────────────────────────────────────────────────────────────────────

    /** Draws a grey silhouette circle as photo placeholder. */
    static void drawPhotoPlaceholder(Canvas canvas, float cx, float cy, float r, float bw) {
        // Draws a grey disc of radius r − bw/2 with a darker head circle and body shape, all
        // proportional to r: for r = 100 the head has radius 28 centred 25 above cy, and the body
        // spans 38 either side of cx from 5 to 75 below cy with corner radius 20.
        Paint phBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        phBg.setColor(0xFFCCCCCC);
        canvas.drawCircle(cx, cy, r - bw / 2f, phBg);
        Paint phFg = new Paint(Paint.ANTI_ALIAS_FLAG);
        phFg.setColor(0xFF888888);
        canvas.drawCircle(cx, cy - r * 0.25f, r * 0.28f, phFg);
        canvas.drawRoundRect(new RectF(cx - r * 0.38f, cy + r * 0.05f,
                        cx + r * 0.38f, cy + r * 0.75f),
                r * 0.2f, r * 0.2f, phFg);
    }

    /** Multi-line word-wrap draw within a maximum width. */
    public static void drawMultilineText(Canvas canvas, String text, Paint paint,
                                         float x, float y, float maxWidth, float lineSpacing) {
        // Greedy word wrap with no line limit: each line takes words while it fits maxWidth, and a
        // single word wider than maxWidth is drawn on its own line without cutting.
        if (text == null || text.isEmpty()) return;
        String[] words = text.split(" ");
        StringBuilder line = new StringBuilder();
        float cy = y;
        for (String word : words) {
            String test = line.length() == 0 ? word : line + " " + word;
            if (paint.measureText(test) <= maxWidth) {
                line = new StringBuilder(test);
            } else {
                // Skipping an empty line keeps a blank line from being drawn when the very first
                // word already overflows.
                if (line.length() > 0) {
                    canvas.drawText(line.toString(), x, cy, paint);
                    cy += paint.getTextSize() + lineSpacing;
                }
                line = new StringBuilder(word);
            }
        }
        if (line.length() > 0) canvas.drawText(line.toString(), x, cy, paint);
    }

    /** Truncates text with "…" to fit within maxWidth at the given paint size. */
    public static String ellipsize(String text, Paint paint, float maxWidth) {
        // Null returns an empty string and text that already fits comes back unchanged; otherwise
        // characters are dropped from the end one at a time until the text plus "…" fits, ending
        // with just "…" if even that is too wide.
        if (text == null) return "";
        if (paint.measureText(text) <= maxWidth) return text;
        while (text.length() > 0 && paint.measureText(text + "\u2026") > maxWidth)
            text = text.substring(0, text.length() - 1);
        return text + "\u2026";
    }

    /** Parses a hex colour string. Falls back to fallback, then black. */
    public static int parseColor(String hex, String fallback) {
        // Any exception from parsing, including a null or malformed hex string, falls back to the
        // fallback string, and a bad fallback gives opaque black.
        try { return Color.parseColor(hex); } catch (Exception e) {
            try { return Color.parseColor(fallback); } catch (Exception e2) { return Color.BLACK; }
        }
    }

    /**
     * Null and empty both count as missing and return def.
     */
    public static String safe(String v, String def) {
        return (v != null && !v.isEmpty()) ? v : def;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // DATA FETCHING
    // Class names are resolved from the community's classified areas.
    // ─────────────────────────────────────────────────────────────────────────

    public static List<IdCardData> fetchCardData(Context ctx, List<Integer> ids, List<String> units, int communityId) {
        // Runs one query per id and builds an IdCardData for each row found; ids with no row are
        // skipped. units is read by the same index as ids, so it must be at least as long. The
        // result is sorted by member id, not kept in the order of ids.
        List<IdCardData> list = new ArrayList<>();
        // The helper is closed in the finally, so the database connection is released even when a
        // query throws.
        DatabaseHelper dbHelper = new DatabaseHelper(ctx);
        try {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // A null community makes colStrClass return the raw ward number as text.
        Community community = dbHelper.getCommunity(communityId);

        for (int i = 0; i < ids.size(); i++) {

            // The id is bound as a parameter instead of being joined into the SQL.
            Cursor c = db.rawQuery(
                    "SELECT * FROM community_members WHERE id=?",
                    new String[]{String.valueOf(ids.get(i))});

            try {
            if (c.moveToFirst()) {

                IdCardData d = new IdCardData();

                d.memberName     = colStr(c, "child_name");
                d.memberId       = colStr(c, "id");
                d.memberServerId = colStr(c, "server_id");
                d.className      = colStrClass(c, "word_no", community);
                d.address        = colStr(c, "member_address");
                d.phoneNumber    = colStr(c, "member_phone");
                d.bloodGroup     = colStr(c, "blood_group");
                d.dob            = colStr(c, "dob");

                String path      = colStr(c, "photo_path");
                // An empty photo path becomes "profile_id", which loadPhotoHighRes resolves as a
                // drawable name.
                d.photoPath      = path.isEmpty() ? "profile_id" : path;

                d.serverUnitId   = units.get(i);


                list.add(d);
            }

            } finally {
                c.close();
            }
        }
        } finally {
            dbHelper.close();
        }

        // IMPORTANT → sort by member Id
        Collections.sort(list, (a, b) -> {
            try {
                return Integer.compare(
                        Integer.parseInt(a.memberId),
                        Integer.parseInt(b.memberId)
                );
            } catch (NumberFormatException e) {
                return a.memberId.compareTo(b.memberId);
            }
        });

        return list;
    }
    /**
     * Scales paint.textSize down (in 1px steps) until the text fits on one line
     * within {@code maxWidth}, or until {@code minSize} is reached.
     * Returns the actual text size used.
     */
    static float fitSingleLine(Paint paint, String text, float maxWidth, float minSize) {
        // Mutates paint's text size as it goes and returns the final size. Starting at 24 with
        // minSize 6, it tries 23, 22, … and stops at the first size where the text fits or the
        // size is no longer above 6; the last step can land up to 1 px below minSize, e.g. 6.5 →
        // 5.5.
        float size = paint.getTextSize();
        while (size > minSize && paint.measureText(text) > maxWidth) {
            size -= 1f;
            paint.setTextSize(size);
        }
        return size;
    }

    /**
     * A missing column and a SQL NULL both give an empty string.
     */
    private static String  colStr   (Cursor c, String col) { int i=c.getColumnIndex(col); return(i<0||c.isNull(i))?"":c.getString(i)!=null?c.getString(i):""; }
    // Maps the ward number to its class name via "id*name#id*name" entries.
    private static String colStrClass(Cursor c, String col, Community community) {
        // Looks up the ward number in the community's classified areas, a list of id*name entries
        // joined by #. With "1*North#2*South" and ward 2 it returns "South"; a ward with no entry
        // gives an empty string. The part before each star must be numeric, since it is parsed as
        // an int.
        int i=c.getColumnIndex(col);
        if (i<0||c.isNull(i)) return ""; else {
            int word_no = c.getInt(i);
            if (community == null) return String.valueOf(word_no);
            String cat_hash = community.getClassifiedAreas();
            String [] wl = cat_hash.split("#");
            for(String w: wl){
                String[] cn = w.split("\\*");
                if (cn.length == 2 && Integer.parseInt(cn[0]) == (word_no)) return cn [1];
            }
            return "";
        }
    }

    public static Uri savePdf(Context ctx, PdfDocument pdf, String title) {
        // The file name is the title plus a yyyyMMdd_HHmmss timestamp, written into the Downloads
        // collection under an ID_Generator folder; MediaStore.Downloads needs Android 10 or later.
        String ts = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        ContentValues v = new ContentValues();
        v.put(MediaStore.Downloads.DISPLAY_NAME, title + "_" + ts + ".pdf");
        v.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
        v.put(MediaStore.Downloads.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + "/ID_Generator");
        Uri uri = ctx.getContentResolver().insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, v);
        // A failed insert returns null, which the callers report as "Save failed."
        if (uri == null) return null;
        try (OutputStream os = ctx.getContentResolver().openOutputStream(uri)) {
            pdf.writeTo(os);
            Log.d(TAG, "PDF saved: " + uri);
        } catch (IOException e) {
            Log.e(TAG, "savePdf failed", e);
            // If writing fails, the half-made entry is deleted so no broken file is left in
            // Downloads.
            ctx.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri;
    }

    // ── 2-mode layout enum ─────────────────────────────────────────────────────
    public enum PdfLayoutMode {
        /** 1 card per A4 page. */
        ONE_PER_PAGE,
        /** 2 cols × 5 rows = 10 landscape cards per portrait A4 page. */
        GRID_MULTI_PER_PAGE
    }

    // ── User-template public entry point ──────────────────────────────────────

    /**
     * Generate a PDF using a user-built template with a chosen layout mode.
     *
     * @param context        context
     * @param ids            member DB ids
     * @param units          server unit ids (parallel to ids)
     * @param userTemplate   the UserIdTemplate entity
     * @param fields         fields from DB for this template
     * @param communityName  school name (resolves "school_name" field)
     * @param communityId    community id
     * @param layoutMode     ONE_PER_PAGE or GRID_MULTI_PER_PAGE
     * @param cb             result callback
     */
    public static void generateFromUserTemplate(Context context,
                                                List<Integer> ids,
                                                List<String> units,
                                                UserIdTemplate userTemplate,
                                                List<UserTemplateField> fields,
                                                String communityName,
                                                int communityId,
                                                PdfLayoutMode layoutMode,
                                                OnPdfReady cb) {
        // Runs on a worker thread: fetch members, pick the card size from the template
        // orientation, prepare one shared background, render the chosen layout, save and close;
        // any exception is reported through onFailure.
        new Thread(() -> {
            try {
                List<IdCardData> cards = fetchCardData(context, ids, units, communityId);
                // Template type 2 is landscape
                boolean isLandscape = userTemplate.getTemplateType() == UserIdTemplate.TYPE_LANDSCAPE;
                int[] cardSize = nativeCardSize(isLandscape);
                int cardW = cardSize[0];
                int cardH = cardSize[1];

                // The background is decoded once and centre-cropped to the native card size (626 ×
                // 1016 or 1016 × 626), then shared by every card; a missing or unreadable image
                // leaves bg null and cards are drawn on white.
                Bitmap rawBg = loadUserTemplateBackground(context, userTemplate.getImage());
                Bitmap bg = centerCropToSize(rawBg, cardW, cardH);
                // The uncropped original is freed unless the crop returned it unchanged.
                if (rawBg != null && rawBg != bg) rawBg.recycle();

                String comm = communityName != null ? communityName : "";

                PdfDocument pdf;
                try {
                    if (layoutMode == PdfLayoutMode.GRID_MULTI_PER_PAGE) {
                        pdf = renderUserTemplatePdfGrid(context, cards, fields, comm, bg, GRID_COLS, GRID_ROWS, cardW, cardH, isLandscape);
                    } else {
                        pdf = renderUserTemplatePdf(context, cards, fields, comm, bg, cardW, cardH, isLandscape);
                    }
                } finally {
                    // bg is freed as soon as rendering ends, whether it succeeded or threw.
                    if (bg != null) bg.recycle();
                }

                String namePart = comm.isEmpty() ? "Export" : comm;
                Uri uri;
                try {
                    uri = savePdf(context, pdf, "ID_Cards_" + namePart);
                } finally {
                    // The document is closed even if saving throws; the exception still reaches
                    // the outer catch.
                    pdf.close();
                }

                if (uri != null) cb.onSuccess(uri);
                else cb.onFailure("Save failed.");
            } catch (Exception e) {
                Log.e(TAG, "generateFromUserTemplate failed", e);
                cb.onFailure(e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        }).start();
    }

    /** Grid PDF: compact 2×5=10 layout per portrait A4 page. */
    private static PdfDocument renderUserTemplatePdfGrid(Context context,
                                                         List<IdCardData> cards,
                                                         List<UserTemplateField> fields,
                                                         String community,
                                                         Bitmap bg,
                                                         int gridCols,
                                                         int gridRows,
                                                         int cardW, int cardH, boolean isLandscape) {
        // Packs up to gridCols × gridRows cards per front page and the matching backs on the page
        // after. With 24 pt margins and 12 pt gaps the usable area is 535 × 746; the scale is
        // min(535 / 2032, 746 / 3130) = 0.2383, so each cell is about 242.2 × 149.2 pt. Five rows
        // then fill the height exactly, startY = 48, and the two columns are centred at startX ≈
        // 49.4.
        PdfDocument pdf = new PdfDocument();
        int perPage = gridCols * gridRows;

        // PDF slot is always landscape (1016 x 626)
        int[] slot = mmToPxLandscapeSlot();
        int slotW = slot[0];
        int slotH = slot[1];

        float margin = 24f;
        float gapX = 12f;
        float gapY = 12f;

        float availW = PAGE_W - 2f * margin - (gridCols - 1) * gapX;
        float availH = PAGE_H - 2f * margin - (gridRows - 1) * gapY;

        float scale = Math.min(availW / (slotW * gridCols), availH / (slotH * gridRows));

        float finalW = slotW * scale;
        float finalH = slotH * scale;

        float gridW = finalW * gridCols + gapX * (gridCols - 1);
        float gridH = finalH * gridRows + gapY * (gridRows - 1);

        float startX = (PAGE_W - gridW) / 2f;
        float startY = (PAGE_H - gridH) / 2f;

        int total = cards.size();
        // Rounds up so a partial last group still gets pages; 23 cards give 3 groups, the last
        // holding 3 cards, and an empty card list gives no pages.
        int pageGroups = (int) Math.ceil((double) total / perPage);

        PdfDocument.Page page = null;
        try {
        for (int g = 0; g < pageGroups; g++) {
            int from = g * perPage;
            int to = Math.min(from + perPage, total);
            List<IdCardData> group = cards.subList(from, to);

            // FRONT PAGE
            PdfDocument.PageInfo info =
                    new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, g * 2 + 1).create();
            // Front pages get odd numbers 2g + 1 and back pages even numbers 2g + 2.
            page = pdf.startPage(info);
            Canvas canvas = page.getCanvas();
            canvas.drawColor(Color.WHITE);

            for (int idx = 0; idx < group.size(); idx++) {
                // Cells fill row by row: index 5 lands in column 1, row 2.
                int col = idx % gridCols;
                int row = idx / gridCols;
                float cx = startX + col * (finalW + gapX);
                float cy = startY + row * (finalH + gapY);

                // Each card's photo is loaded, used and freed inside this call, so one photo at a
                // time is in memory.
                Bitmap frontBmp = renderUserTemplateFrontBitmapStreaming(
                        context, group.get(idx), fields, community, bg, cardW, cardH);

                // Portrait cards are turned a quarter clockwise so they fill the landscape cell.
                if (!isLandscape) {
                    Bitmap rotated = rotate90(frontBmp);
                    frontBmp.recycle();
                    frontBmp = rotated;
                }

                blitToPdf(canvas, frontBmp, cx, cy, (int) finalW, (int) finalH);
                frontBmp.recycle();

                // The dashed outline marks where to cut around each card.
                drawCutGuide(canvas, cx, cy, finalW, finalH);
            }
            pdf.finishPage(page);
            page = null;

            // BACK PAGE
            info = new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, g * 2 + 2).create();
            page = pdf.startPage(info);
            canvas = page.getCanvas();
            canvas.drawColor(Color.WHITE);

            // Backs reuse the front page's cell positions, so each back sits in the same cell as
            // its front.
            for (int idx = 0; idx < group.size(); idx++) {
                int col = idx % gridCols;
                int row = idx / gridCols;

                float cx = startX + col * (finalW + gapX);
                float cy = startY + row * (finalH + gapY);

                // The back is the same for every card but is rendered again for each cell.
                Bitmap backBmp = renderUserTemplateBackBitmap(cardW, cardH);

                if (!isLandscape) {
                    Bitmap rotated = rotate90(backBmp);
                    backBmp.recycle();
                    backBmp = rotated;
                }

                blitToPdf(canvas, backBmp, cx, cy, (int) finalW, (int) finalH);
                backBmp.recycle();

                drawCutGuide(canvas, cx, cy, finalW, finalH);
            }
            pdf.finishPage(page);
            page = null;
        }
        } catch (RuntimeException e) {
            if (page != null) pdf.finishPage(page);
            pdf.close();
            throw e;
        }
        return pdf;
    }

    /** Draws a thin dashed grey border as a card cut guide. */
    static void drawCutGuide(Canvas canvas, float x, float y, float w, float h) {
        // A 1 pt light-grey stroke dashed 4 on, 4 off, drawn along the card's outline.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(0xFFCCCCCC);
        p.setStrokeWidth(1f);
        p.setPathEffect(new DashPathEffect(new float[]{4f, 4f}, 0));
        canvas.drawRect(x, y, x + w, y + h, p);
    }

    /** Loads a background image for user templates through the content resolver. */
    static Bitmap loadUserTemplateBackground(Context ctx, String imageUriStr) {
        // Opens the image through the ContentResolver and decodes it at full size; null or empty
        // input and any failure give null, which leads the caller to draw cards on white.
        if (imageUriStr == null || imageUriStr.isEmpty()) return null;
        try (InputStream is = ctx.getContentResolver()
                .openInputStream(Uri.parse(imageUriStr))) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeStream(is, null, o);
        } catch (Exception e) {
            Log.w(TAG, "loadUserTemplateBackground failed: " + imageUriStr, e);
            return null;
        }
    }

    // ── User-template PDF renderer ─────────────────────────────────────────────

    private static PdfDocument renderUserTemplatePdf(Context context,
                                                     List<IdCardData> cards,
                                                     List<UserTemplateField> fields,
                                                     String community,
                                                     Bitmap bg,
                                                     int cardW, int cardH, boolean isLandscape) {
        // One card per page, fronts on odd pages and backs on even ones. The landscape slot is
        // fitted into the page minus 40 pt margins without enlarging past 1 pt per slot pixel:
        // scale = min(1, 515 / 1016, 762 / 626) = 0.5069, so the card is 515 × 317.3 pt at startX
        // = 40, startY ≈ 262.3.
        PdfDocument pdf = new PdfDocument();

        int[] slot = mmToPxLandscapeSlot(); // 1016 x 626
        int slotW = slot[0];
        int slotH = slot[1];

        float marginX = 40f;
        float marginY = 40f;
        float maxCardW = PAGE_W - marginX * 2f;   // 595 - 80 = 515
        float maxCardH = PAGE_H - marginY * 2f;   // 842 - 80 = 762

        float scale = Math.min(1f, Math.min(maxCardW / slotW, maxCardH / slotH));

        float pageCardW = slotW * scale;
        float pageCardH = slotH * scale;

        float startX = (PAGE_W - pageCardW) / 2f;
        float startY = (PAGE_H - pageCardH) / 2f;

        PdfDocument.Page page = null;
        try {
        for (int i = 0; i < cards.size(); i++) {

            // FRONT
            PdfDocument.PageInfo frontInfo =
                    new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, i * 2 + 1).create();

            page = pdf.startPage(frontInfo);
            Canvas frontCanvas = page.getCanvas();
            frontCanvas.drawColor(Color.WHITE);

            Bitmap frontBmp = renderUserTemplateFrontBitmapStreaming(
                    context, cards.get(i), fields, community, bg, cardW, cardH);

            // rotate portrait cards into the landscape slot
            if (!isLandscape) {
                Bitmap r = rotate90(frontBmp);
                frontBmp.recycle();
                frontBmp = r;
            }

            blitToPdf(frontCanvas, frontBmp, startX, startY, (int) pageCardW, (int) pageCardH);
            frontBmp.recycle();

            drawCutGuide(frontCanvas, startX, startY, pageCardW, pageCardH);
            pdf.finishPage(page);
            page = null;

            // BACK
            PdfDocument.PageInfo backInfo =
                    new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, i * 2 + 2).create();

            page = pdf.startPage(backInfo);
            Canvas backCanvas = page.getCanvas();
            backCanvas.drawColor(Color.WHITE);

            Bitmap backBmp = renderUserTemplateBackBitmap(cardW, cardH);

            // rotate portrait cards into the landscape slot
            if (!isLandscape) {
                Bitmap r = rotate90(backBmp);
                backBmp.recycle();
                backBmp = r;
            }

            blitToPdf(backCanvas, backBmp, startX, startY, (int) pageCardW, (int) pageCardH);
            backBmp.recycle();

            drawCutGuide(backCanvas, startX, startY, pageCardW, pageCardH);
            pdf.finishPage(page);
            page = null;
        }
        } catch (RuntimeException e) {
            if (page != null) pdf.finishPage(page);
            pdf.close();
            throw e;
        }
        return pdf;
    }

    /** Streaming mode front renderer: fetch photo and generate only one bitmap at a time. */
    static Bitmap renderUserTemplateFrontBitmapStreaming(Context ctx,
                                                         IdCardData data,
                                                         List<UserTemplateField> fields,
                                                         String community,
                                                         Bitmap bg,
                                                         int cardW,
                                                         int cardH) {
        // Loads this card's photo into data.photoBitmap, renders, then recycles and clears it, so
        // both user-template layouts hold at most one photo at a time. The shared background is
        // scaled to the doubled card size on each call and freed afterwards; for a portrait card
        // that is 1252 × 2032.
        data.photoBitmap = loadPhotoHighRes(ctx, data.photoPath, 512, 512);
        int hiW = cardW * RENDER_SCALE, hiH = cardH * RENDER_SCALE;
        Bitmap scaledBg = bg != null
                ? Bitmap.createScaledBitmap(bg, hiW, hiH, true) : null;
        // Passing RENDER_SCALE makes field coordinates, sizes and text sizes, given in native card
        // pixels, land at double size.
        Bitmap result = renderUserTemplateCard(data, fields, community, scaledBg, hiW, hiH, RENDER_SCALE);
        if (scaledBg != null) scaledBg.recycle();
        if (data.photoBitmap != null && !data.photoBitmap.isRecycled()) {
            data.photoBitmap.recycle();
            data.photoBitmap = null;
        }
        return result;
    }

    /**
     * Renders the FRONT face of a user-created template card to a Bitmap
     * using an already loaded photo.
     */
    private static Bitmap renderUserTemplateFrontBitmap(IdCardData data,
                                                        List<UserTemplateField> fields,
                                                        String community,
                                                        Bitmap bg,
                                                        int cardW, int cardH) {
        int hiW = cardW * RENDER_SCALE, hiH = cardH * RENDER_SCALE;

        // Pre-scale background to render resolution
        Bitmap scaledBg = bg != null
                ? Bitmap.createScaledBitmap(bg, hiW, hiH, true) : null;

        Bitmap result = renderUserTemplateCard(data, fields, community, scaledBg, hiW, hiH, RENDER_SCALE);
        if (scaledBg != null) scaledBg.recycle();
        return result;
    }

    /**
     * BACK face for user templates (same static content for every student,
     * like the built-in back of card).
     */
    static Bitmap renderUserTemplateBackBitmap(int cardW, int cardH) {
        // The back layout is designed for a 242 × 153 base (153 × 242 in portrait) and stretched
        // onto the doubled bitmap; for a portrait 626 × 1016 card that gives sx = 1252 / 153 ≈
        // 8.18 and sy = 2032 / 242 ≈ 8.40.
        int hiW = cardW * RENDER_SCALE, hiH = cardH * RENDER_SCALE;
        Bitmap bmp = Bitmap.createBitmap(hiW, hiH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        // base size the back-face layout is designed for
        boolean isLandscape = cardW > cardH;
        float baseW = isLandscape ? 242f : 153f;
        float baseH = isLandscape ? 153f : 242f;

        float sx = hiW / baseW;
        float sy = hiH / baseH;

        // Passing null works because drawBackOnCanvas never reads the template.
        drawBackOnCanvas(canvas, null, 0f, 0f, hiW, hiH, sx, sy);
        return bmp;
    }

    /**
     * Core card renderer for user templates.
     * Iterates over ALL fields — text fields are drawn as text,
     * non-text fields ("photo" / "qr") are drawn as photo / QR code.
     */
    static Bitmap renderUserTemplateCard(IdCardData data,
                                         List<UserTemplateField> fields,
                                         String community,
                                         Bitmap bg,
                                         int w, int h, float scale) {
        // Paints the background, then each field in list order, so later fields cover earlier
        // ones. Coordinates, sizes and text sizes are all multiplied by scale; bg is drawn at 0,0
        // unscaled, so callers pre-scale it to w × h.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // Background
        if (bg != null) {
            canvas.drawBitmap(bg, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        } else {
            canvas.drawColor(Color.WHITE);
        }

        for (UserTemplateField f : fields) {
            if (f.isText()) {
                // ── Text field ──────────────────────────────────────────────
                String line = resolveUserFieldValue(f, data, community);

                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The field colour comes from its red, green and blue parts and is fully opaque.
                p.setColor(Color.rgb(f.getRed(), f.getGreen(), f.getBlue()));
                p.setTextSize(f.getTextSize() * scale);

                float x = f.getXCoordinate() * scale;
                float y = f.getYCoordinate() * scale;

                // Centring is honoured only for text-only fields; labelled fields start at their
                // x.
                boolean centerThis = f.isCenterAligned() && f.getDisplayMode() == UserTemplateField.DISPLAY_TEXT_ONLY;
                float cardPad = 16f * scale;

                // Centred text may span the card minus 16-unit padding on each side, left-aligned
                // text from x to the right padding, and neither goes below 20 units. With scale 2,
                // w = 1252 and x = 100 that is 1252 − 100 − 32 = 1120 px, or 1188 px when centred.
                float maxWidth = centerThis
                        ? Math.max(20f * scale, w - cardPad * 2f)
                        : Math.max(20f * scale, w - x - cardPad);

                float minSize = 8f * scale;

                // Addresses keep their size and wrap to at most three lines.
                if ("address".equals(f.getFieldKey())) {
                    float drawX = centerThis ? computeCenterDrawX(p, line, w, cardPad) : x;
                    drawWrappedText(canvas, line, p, drawX, y, maxWidth, p.getTextSize() * 0.3f, 3);
                } else {
                    // Other text first shrinks toward 8 units, and only if it still overflows is
                    // it wrapped to two lines; the centred x is computed after shrinking so it
                    // uses the final width.
                    fitSingleLine(p, line, maxWidth, minSize);
                    float drawX = centerThis ? computeCenterDrawX(p, line, w, cardPad) : x;
                    if (p.measureText(line) <= maxWidth) {
                        canvas.drawText(line, drawX, y, p);
                    } else {
                        drawWrappedText(canvas, line, p, drawX, y, maxWidth, p.getTextSize() * 0.3f, 2);
                    }
                }

            } else {
                // ── Non-text field (photo / QR) ──────────────────────────────
                float fx = f.getXCoordinate()  * scale;
                float fy = f.getYCoordinate()  * scale;
                float fw = f.getWidth()        * scale;
                float fh = f.getHeight()       * scale;

                RectF dst = new RectF(fx, fy, fx + fw, fy + fh);

                if ("photo".equals(f.getFieldKey())) {
                    // The photo is stretched to the field box; with no usable photo a placeholder
                    // is drawn instead, and a black border goes around the box in both cases.
                    if (data.photoBitmap != null && !data.photoBitmap.isRecycled()) {
                        canvas.drawBitmap(data.photoBitmap, null, dst,
                                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    } else {
                        drawPhotoPlaceholder(canvas, dst.centerX(), dst.centerY(),
                                Math.min(dst.width(), dst.height()) / 2f, 2f * scale);
                    }
                    // Draw border
                    Paint bp = new Paint(Paint.ANTI_ALIAS_FLAG);
                    bp.setStyle(Paint.Style.STROKE);
                    bp.setStrokeWidth(2f * scale);
                    bp.setColor(Color.BLACK);
                    canvas.drawRect(dst, bp);

                } else if ("qr".equals(f.getFieldKey())) {
                    // The QR is a square whose side comes from the field width alone; the field
                    // height is not used. Nothing is drawn when no bitmap comes back, and field
                    // keys other than photo and qr draw nothing.
                    int qrPx = Math.max(1, (int)(f.getWidth() * scale));
                    Bitmap qr = QRBitmapGenerator.generate(data.qrContent(), qrPx);
                    if (qr != null) {
                        canvas.drawBitmap(qr, f.getXCoordinate() * scale, f.getYCoordinate() * scale,
                                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                        qr.recycle();
                    }
                }
            }
        }

        return result;
    }

    // Centers text horizontally, clamped to stay within the card padding.
    static float computeCenterDrawX(Paint p, String text, int cardWidth, float cardPad) {
        // Centres the text, then clamps its left x between the padding and the point where its
        // right edge meets the right padding. With cardWidth 1252, pad 32 and textW 400 the result
        // is 426; with textW 1200 the range is empty, so 32 is returned.
        float textW = p.measureText(text);
        float x = (cardWidth - textW) / 2f;

        float minX = cardPad;
        float maxX = cardWidth - cardPad - textW;

        if (maxX < minX) return minX; // text wider than card -> start from left padding
        return Math.max(minX, Math.min(x, maxX));
    }

    /** Resolves the display value for a user-created text field. */
    static String resolveUserFieldValue(UserTemplateField f, IdCardData data, String community) {
        // school_name returns the community name or "School Name" with no label, whatever the
        // display mode. Known keys map to IdCardData fields and unknown keys to an empty value;
        // display modes other than text-only prefix the field label, so a "DOB" label with no date
        // becomes "DOB : ".
        String key = f.getFieldKey();
        if ("school_name".equals(key)) {
            return (community != null && !community.isEmpty()) ? community : "School Name";
        }
        String value;
        if      ("student_name".equals(key)) value = safe(data.memberName, "");
        else if ("class".equals(key)) value = safe(data.className, "");
        else if ("identity_no".equals(key)) value = safe(data.memberServerId, "");
        else if ("parents_no".equals(key)) value = safe(data.phoneNumber, "");
        else if ("address".equals(key)) value = safe(data.address, "");
        else if ("dob".equals(key)) value = safe(data.dob, "");
        else if ("blood_group".equals(key)) value = safe(data.bloodGroup, "");
        else value = "";
        return f.getDisplayMode() == UserTemplateField.DISPLAY_TEXT_ONLY
                ? value
                : f.getFieldLabel() + " : " + value;
    }
}
