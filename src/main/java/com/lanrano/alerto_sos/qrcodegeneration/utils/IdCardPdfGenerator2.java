/*
 * Builds a multi-page PDF of ID cards for community members and saves it to the shared Downloads
 * collection. generate runs everything on a new thread: fetchCardData reads one IdCardData per
 * member row, renderPdf starts one A4 page per record, and savePdf writes the finished document
 * through the MediaStore before the OnPdfReady callback is invoked. Each card side is painted onto
 * an ARGB bitmap RENDER_SCALE times the template's card size, then drawn down into the page at
 * card size. Template positions and sizes are given in a 152.78 by 242.52 design space and
 * multiplied by per-bitmap scale factors, which every drawing step shares.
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

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * IdCardPdfGenerator
 * -------------------
 * Renders both ID card sides into a PdfDocument, page by page:
 *
 *   Page structure (each student on its own A4 page):
 *   ┌──────────────────────────────────────────┐
 *   │   [ FRONT CARD ]      [ BACK CARD ]      │
 *   └──────────────────────────────────────────┘
 *
 * Coordinate system notes:
 *   Each side is drawn into an intermediate bitmap RENDER_SCALE times the
 *   template's card size. Template coordinates are scaled from the
 *   152.78 × 242.52 design space onto that bitmap, which is then drawn into
 *   the PDF page at the card size (PdfDocument works in 72 pts/inch).
 */
public class IdCardPdfGenerator2 {

    /**
     * Tag shared by every log call in this class, including the warning and error paths of the
     * photo and save helpers.
     */
    private static final String TAG = "IdCardPdfGenerator";

    // A4 at 72 PDF points per inch
    private static final int PAGE_W = 595;
    private static final int PAGE_H = 842;

    /**
     * How many times larger the intermediate bitmap is compared to the
     * card size returned by getBgImageW/H(), so the output PDF looks crisp.
     */

    private static final int RENDER_SCALE = 3;

    /**
     * Result callback for generate; onSuccess receives the MediaStore Uri of the saved PDF, and
     * onFailure receives a short message. Both are called on the worker thread, so UI updates must
     * be posted to the main thread by the caller.
     */
    public interface OnPdfReady { void onSuccess(Uri uri); void onFailure(String error); }

    // ── Public API ───────────────────────────────────────────────────────────

    public static void generate(Context context,
                                List<Integer> studentIds,
                                List<String>  serverUnitIds,
                                IdCardTemplate tmpl,
                                String schoolName,
                                int communityId,
                                OnPdfReady cb) {
        // A plain Thread keeps database reads, bitmap decoding and file writing off the caller's
        // thread; nothing joins it, so the callback is the only completion signal.
        new Thread(() -> {
            try {
                // Order matters: the data list fixes the page count, rendering needs the whole
                // list, and saving needs the finished document.
                List<IdCardData> dataList = fetchCardData(context, studentIds, serverUnitIds, communityId);
                PdfDocument pdf = renderPdf(context, dataList, tmpl, schoolName);
                // An empty school name gives the base name "ID_Cards_Export"; a null schoolName
                // throws here and ends in the catch block's onFailure.
                Uri uri = savePdf(context, pdf, "ID_Cards_" + (schoolName.isEmpty() ? "Export" : schoolName));
                // Closing releases the document's native resources; it is done only after writeTo
                // has run, because a closed PdfDocument cannot be written.
                pdf.close();
                if (uri != null) cb.onSuccess(uri);
                else             cb.onFailure("Save failed.");
            } catch (Exception e) {
                Log.e(TAG, "Generation failed", e);
                // getMessage can be null for some exceptions, so onFailure may receive null.
                cb.onFailure(e.getMessage());
            }
        }).start();
    }

    // ── PDF render ───────────────────────────────────────────────────────────

    private static PdfDocument renderPdf(Context context, List<IdCardData> dataList,
                                         IdCardTemplate tmpl, String communitySchoolName) {
        PdfDocument pdf = new PdfDocument();

        // The template's background image size is used as the card size in PDF points and also as
        // the logical size for the high-resolution bitmaps.
        int cardW = tmpl.getBgImageW();
        int cardH = tmpl.getBgImageH();

        // Two cards side by side with a 40-point gap are centred as one block; for a 200 by 300
        // card, total width is 440, startX is (595 - 440) / 2 = 77.5 and startY is (842 - 300) / 2
        // = 271.
        float totalCardsW = cardW * 2 + 40;
        float startX = (PAGE_W - totalCardsW) / 2f;
        float startY = (PAGE_H - cardH) / 2f;

        // One page per fetched record, so members whose rows were not found produce no page; page
        // numbers start at 1.
        for (int i = 0; i < dataList.size(); i++) {
            PdfDocument.PageInfo info =
                    new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, i + 1).create();
            PdfDocument.Page page = pdf.startPage(info);
            Canvas pdfCanvas = page.getCanvas();
            // Fills the page white first so the area around the two cards is not left transparent.
            pdfCanvas.drawColor(Color.WHITE);

            Bitmap frontBmp = renderCardToBitmap(context, dataList.get(i), tmpl, communitySchoolName, cardW, cardH);
            blitToPdf(pdfCanvas, frontBmp, startX, startY, cardW, cardH);
            // Each bitmap is recycled right after it is drawn, so only one high-resolution card
            // bitmap is held at a time.
            frontBmp.recycle();

            // The back is redrawn for every page even though it depends only on the template and
            // card size.
            Bitmap backBmp = renderBackToBitmap(tmpl, cardW, cardH);
            // The back sits one card width plus the same 40-point gap to the right of the front;
            // with the numbers above its left edge is 77.5 + 200 + 40 = 317.5.
            blitToPdf(pdfCanvas, backBmp, startX + cardW + 40, startY, cardW, cardH);
            backBmp.recycle();

            pdf.finishPage(page);
        }
        return pdf;
    }

    private static void blitToPdf(Canvas pdfCanvas, Bitmap bmp,
                                  float left, float top, int targetW, int targetH) {
        // Bitmap filtering and dithering smooth the downscale from the RENDER_SCALE bitmap to the
        // card's point size.
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        p.setDither(true);
        // A null source rectangle means the whole bitmap is stretched into the destination
        // rectangle given in page points.
        pdfCanvas.drawBitmap(bmp, null, new RectF(left, top, left + targetW, top + targetH), p);
    }

    // ── Front card renderer ──────────────────────────────────────────────────

    /**
     * Renders the FRONT card into a Bitmap whose size equals
     * (cardW * RENDER_SCALE, cardH * RENDER_SCALE).
     * Template coordinates are scaled from the 152.78 × 242.52 design space
     * to the pixel size of this larger canvas.
     */
    private static Bitmap renderCardToBitmap(Context context, IdCardData data,
                                             IdCardTemplate tmpl, String communitySchoolName,
                                             int logicalW, int logicalH) {
        // For a card 153 points wide, the bitmap is 459 pixels wide.
        int renderW = logicalW * RENDER_SCALE;
        int renderH = logicalH * RENDER_SCALE;

        Bitmap bmp    = Bitmap.createBitmap(renderW, renderH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        // Design units to pixels: with renderW 459, scaleX is 459 / 152.78, about 3.004. Positions
        // use scaleX horizontally and scaleY vertically, and both factors stay near RENDER_SCALE
        // only when the card matches the design aspect ratio.
        float scaleX = renderW / 152.78f;
        float scaleY = renderH / 242.52f;

        drawFrontOnCanvas(canvas, data, tmpl, communitySchoolName,
                0, 0, renderW, renderH, scaleX, scaleY, context);
        return bmp;
    }

    // ── Back card renderer ───────────────────────────────────────────────────

    public static Bitmap renderBackToBitmap(IdCardTemplate tmpl, int logicalW, int logicalH) {
        int renderW = logicalW * RENDER_SCALE;
        int renderH = logicalH * RENDER_SCALE;

        Bitmap bmp    = Bitmap.createBitmap(renderW, renderH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        float scaleX = renderW / 152.78f;
        float scaleY = renderH / 242.52f;

        drawBackOnCanvas(canvas, tmpl, 0, 0, renderW, renderH, scaleX, scaleY);
        return bmp;
    }

    // ── Front card drawing ───────────────────────────────────────────────────

    private static void drawFrontOnCanvas(Canvas canvas, IdCardData data,
                                          IdCardTemplate tmpl, String communitySchoolName,
                                          float originX, float originY,
                                          int renderW, int renderH,
                                          float scaleX, float scaleY,
                                          Context context) {

        // ── 1. Background ───────────────────────────────────────────────────
        String bgDrawable = tmpl.getBackgroundImagePath();
        // The background path is treated as a drawable resource name; getIdentifier returns 0 when
        // no such drawable exists, which selects the solid-colour fallback below.
        int bgRes = (bgDrawable != null && !bgDrawable.isEmpty())
                ? context.getResources().getIdentifier(bgDrawable, "drawable", context.getPackageName())
                : 0;

        if (bgRes != 0) {
            BitmapFactory.Options bgOpts = new BitmapFactory.Options();
            // Turning off density scaling keeps the resource at its stored pixel size before it is
            // stretched over the whole card.
            bgOpts.inScaled = false;
            bgOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bgBmp = BitmapFactory.decodeResource(context.getResources(), bgRes, bgOpts);

            if (bgBmp != null) {
                Paint bgPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Stretch the background image to fill the whole renderW x renderH card
                canvas.drawBitmap(bgBmp, null, new RectF(originX, originY, originX + renderW, originY + renderH), bgPaint);
                // The decoded background is recycled as soon as it has been drawn onto the card
                // canvas.
                bgBmp.recycle();
            }
        } else {
            // Fallback solid colours
            Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Without a background drawable, the card body is filled with the template colour, or
            // light grey when that colour cannot be parsed.
            bodyPaint.setColor(parseColor(tmpl.getBodyBgColor(), "#EFEFEF"));
            canvas.drawRect(originX, originY, originX + renderW, originY + renderH, bodyPaint);

            // The footer strip runs from the template's strip Y, in design units, down to the
            // card's bottom edge.
            float footerY = originY + tmpl.getFooterStripY() * scaleY;
            Paint footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            footerPaint.setColor(parseColor(tmpl.getFooterBgColor(), "#1A8A5A"));
            canvas.drawRect(originX, footerY, originX + renderW, originY + renderH, footerPaint);
        }

        // ── 2. School name ──────────────────────────────────────────────────
            float sx = originX + tmpl.getSchoolNameX() * scaleX;
            float sy = originY + tmpl.getSchoolNameY() * scaleY;
            // Text sizes, widths and line gaps all scale with scaleX, so they follow the card's
            // width rather than its height.
            float ss = tmpl.getSchoolNameSize() * scaleX;
            float sMaxW = tmpl.getSchoolNameMaxWidth() * scaleX;
            float sGap = tmpl.getSchoolNameLineGap() * scaleX;

            Paint schoolPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            schoolPaint.setColor(parseColor(tmpl.getSchoolNameColor(), "#8B0000"));
            schoolPaint.setTextSize(ss);
            schoolPaint.setTypeface(tmpl.isSchoolNameBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            // A non-empty community name takes priority; otherwise the text is built from the
            // template's footer text with "School Name" as the default.
            String sText = !communitySchoolName.isEmpty() ? communitySchoolName :
                    IdCardTemplateDb.s(tmpl.getFooterText(), "School Name");

            // The template Y is treated as the top of the first line, so one text size is added to
            // reach the first baseline.
            drawMultilineText(canvas, sText, schoolPaint, sx, sy + ss, sMaxW, sGap);


        // ── 3. Circular photo ───────────────────────────────────────────────
        if (tmpl.isShowPhoto()) {
            // Centre and radius come from the template; the radius and border width scale with
            // scaleX only, so the circle stays round.
            float cx     = originX + tmpl.getPhotoCenterX() * scaleX;
            float cy     = originY + tmpl.getPhotoCenterY() * scaleY;
            float radius = tmpl.getPhotoRadius() * scaleX;
            float border = tmpl.getPhotoBorderWidth() * scaleX;

            // The ring's stroke is centred on the radius, so half of the border lies inside the
            // circle and is covered by the photo.
            if (border > 0) {
                Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
                ring.setColor(parseColor(tmpl.getPhotoBorderColor(), "#8B0000"));
                ring.setStyle(Paint.Style.STROKE);
                ring.setStrokeWidth(border);
                canvas.drawCircle(cx, cy, radius, ring);
            }

            // The photo fills the inner circle: with radius 20 and border 1 in design units and a
            // scale of 3, photoDiam is (60 - 1.5) * 2 = 117 pixels; Math.max keeps it at least 1
            // for createScaledBitmap.
            int photoDiam = Math.max(1, (int)((radius - border / 2f) * 2f));
            Bitmap photoBmp = loadPhotoHighRes(context, data.photoPath, photoDiam, photoDiam);
            if (photoBmp != null) {
                Paint photoPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                photoPaint.setDither(true);
                BitmapShader shader = new BitmapShader(photoBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix m = new Matrix();
                // The shader's origin is moved to the top-left of the inner circle's bounding
                // square, so the scaled photo lines up with the circle drawn next and CLAMP only
                // affects pixels beyond its edge.
                m.setTranslate(cx - radius + border / 2f, cy - radius + border / 2f);
                shader.setLocalMatrix(m);
                photoPaint.setShader(shader);
                canvas.drawCircle(cx, cy, radius - border / 2f, photoPaint);
                photoBmp.recycle();
            } else {
                // When no photo loads, a grey disc with a circle head and a rounded-rect body is
                // drawn, all sized as fractions of the radius.
                Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
                bg.setColor(Color.LTGRAY);
                canvas.drawCircle(cx, cy, radius - border / 2f, bg);
                Paint fg = new Paint(Paint.ANTI_ALIAS_FLAG);
                fg.setColor(Color.GRAY);
                canvas.drawCircle(cx, cy - radius * 0.25f, radius * 0.28f, fg);
                canvas.drawRoundRect(new RectF(cx - radius*0.38f, cy + radius*0.05f, cx + radius*0.38f, cy + radius*0.75f),
                        radius*0.20f, radius*0.20f, fg);
            }
        }

        // ── 4. Student name ────────────────────────────────────────────────
        float nameX    = originX + tmpl.getStudentNameX() * scaleX;
        float nameY    = originY + tmpl.getStudentNameY() * scaleY;
        float nameSize = tmpl.getStudentNameSize() * scaleX;
        Paint nPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
        nPaint.setColor(parseColor(tmpl.getStudentNameColor(), "#000000"));
        nPaint.setTextSize(nameSize);
        nPaint.setTypeface(tmpl.isStudentNameBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The available width runs from the name's scaled X to the right edge minus 4 pixels; it
        // omits originX, which is always 0 for the callers shown.
        canvas.drawText(ellipsize(data.memberName, nPaint, renderW - (tmpl.getStudentNameX() * scaleX) - 4), nameX, nameY, nPaint);

        // Division
        if (tmpl.isShowClass()) {
            float divX    = originX + tmpl.getDivisionX() * scaleX;
            float divY    = originY + tmpl.getDivisionY() * scaleY;
            float divSize = tmpl.getDivisionSize() * scaleX;
            Paint divPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            divPaint.setColor(parseColor(tmpl.getDetailLabelColor(), "#000000"));
            divPaint.setTextSize(divSize);
            // A non-bold division falls back to the sans-serif-medium family rather than the
            // default typeface.
            divPaint.setTypeface(tmpl.isDivisionBold() ? Typeface.DEFAULT_BOLD : Typeface.create("sans-serif-medium", Typeface.NORMAL));
            // The division text uses the detail label colour; an empty class string from
            // fetchCardData prints "Class".
            canvas.drawText(ellipsize(safe(data.className, "Class"), divPaint, renderW - (tmpl.getDivisionX() * scaleX) - 4), divX, divY, divPaint);
        }

        // ── 7. Identity No ──────────────────────────────────────────────────
        Paint lblPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lblPaint.setColor(parseColor(tmpl.getDetailLabelColor(), "#000000"));
        lblPaint.setTextSize(tmpl.getIdentityLblSize() * scaleX);

        Paint valPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valPaint.setColor(parseColor(tmpl.getDetailValueColor(), "#000000"));
        valPaint.setTextSize(tmpl.getIdentityValSize() * scaleX);

        canvas.drawText("Identity No", originX + tmpl.getIdentityLblX() * scaleX, originY + tmpl.getIdentityLblY() * scaleY, lblPaint);
        // Label and value have separate template positions, so the colon is prefixed to the value;
        // a missing member id prints "---".
        canvas.drawText(": " + safe(data.memberId, "---"), originX + tmpl.getIdentityValX() * scaleX, originY + tmpl.getIdentityValY() * scaleY, valPaint);

        // ── 8. Parents No ───────────────────────────────────────────────────
        if (tmpl.isShowPhone()) {
            Paint lblPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            lblPaint2.setColor(parseColor(tmpl.getDetailLabelColor(), "#000000"));
            lblPaint2.setTextSize(tmpl.getParentsLblSize() * scaleX);

            Paint valPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            valPaint2.setColor(parseColor(tmpl.getDetailValueColor(), "#000000"));
            valPaint2.setTextSize(tmpl.getParentsValSize() * scaleX);

            canvas.drawText("Parents No", originX + tmpl.getParentsLblX() * scaleX, originY + tmpl.getParentsLblY() * scaleY, lblPaint2);
            // An empty phone number still draws ": " so the row keeps its label and separator.
            canvas.drawText(": " + safe(data.phoneNumber, ""), originX + tmpl.getParentsValX() * scaleX, originY + tmpl.getParentsValY() * scaleY, valPaint2);
        }

        // ── 9. QR Code ──────────────────────────────────────────────────────
        if (tmpl.isShowQR()) {
            float qrLeft = originX + tmpl.getQrX() * scaleX;
            float qrTop  = originY + tmpl.getQrY() * scaleY;
            // The QR side length uses scaleX for both dimensions to keep the code square.
            int qrPx     = Math.max(1, (int)(tmpl.getQrSize() * scaleX));

            // The encoded content comes from the record's qrContent; when no bitmap is returned, a
            // white square with a 1-pixel black outline of the same size is drawn instead.
            Bitmap qr = QRBitmapGenerator.generate(data.qrContent(), qrPx);
            if (qr != null) {
                Paint qPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                canvas.drawBitmap(qr, qrLeft, qrTop, qPaint);
                qr.recycle();
            } else {
                Paint qbg = new Paint(Paint.ANTI_ALIAS_FLAG);
                qbg.setColor(Color.WHITE);
                canvas.drawRect(qrLeft, qrTop, qrLeft + qrPx, qrTop + qrPx, qbg);
                Paint qb = new Paint(Paint.ANTI_ALIAS_FLAG);
                qb.setColor(Color.BLACK);
                qb.setStyle(Paint.Style.STROKE);
                qb.setStrokeWidth(1f);
                canvas.drawRect(qrLeft, qrTop, qrLeft + qrPx, qrTop + qrPx, qb);
            }
        }

        // ── 10. Address ─────────────────────────────────────────────────────
        if (tmpl.isShowAddress()) {
            float arX    = originX + tmpl.getAddressX() * scaleX;
            float arY    = originY + tmpl.getAddressY() * scaleY;
            float arSize = tmpl.getAddressSize() * scaleX;
            // The address width stops a QR-width short of the right edge, minus 4 pixels, and the
            // text is cut with an ellipsis to fit.
            float arMaxW = renderW - (tmpl.getAddressX() * scaleX) - (tmpl.getQrSize() * scaleX) - 4f;

            Paint addrPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            addrPaint.setColor(parseColor(tmpl.getAddressColor(), "#FFFFFF"));
            addrPaint.setTextSize(arSize);
            canvas.drawText(ellipsize(safe(data.address, ""), addrPaint, arMaxW), arX, arY, addrPaint);
        }

        // ── 11. Footer divider ──────────────────────────────────────────────
        float dy = originY + tmpl.getDividerY() * scaleY;
        Paint dp = new Paint(Paint.ANTI_ALIAS_FLAG);
        dp.setColor(Color.WHITE);
        // Alpha 180 of 255 makes the divider semi-transparent white; the stroke width is 3 pixels,
        // a single design pixel at the render scale.
        dp.setAlpha(180);
        dp.setStrokeWidth(1f * 3);
        canvas.drawLine(originX + 4, dy, originX + renderW - 4, dy, dp);
    }

    // ── Back card drawing ────────────────────────────────────────────────────

    private static void drawBackOnCanvas(Canvas canvas, IdCardTemplate tmpl,
                                         float originX, float originY,
                                         int renderW, int renderH,
                                         float scaleX, float scaleY) {
        // ── Plain builder-style back card ────────────────────────────────────
        // (The DB template is used only for front-side field placement; the
        //  back card uses a simple, clean layout.)
        // ── 1. Background ───────────────────────────────────────────────────
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The back ignores the template's colours and positions; only the scale factors and the
        // card size affect its layout.
        bgPaint.setColor(Color.WHITE);
        canvas.drawRect(originX, originY, originX + renderW, originY + renderH, bgPaint);

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
        borderPaint.setStrokeWidth(1f * 3);
        canvas.drawRect(originX, originY, originX + renderW, originY + renderH, borderPaint);


        // ── 2. Instructions ─────────────────────────────────────────────────

        Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.BLACK);
        // Text sizes are in design units, so 10 units becomes about 30 pixels at the render scale.
        titlePaint.setTextSize(10f * scaleX);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText("INSTRUCTIONS:", originX + 15f * scaleX, originY + 40f * scaleY, titlePaint);

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.DKGRAY);
        linePaint.setTextSize(6f * scaleX);
        String[] rules = {"1. This card is non-transferable.", "2. Loss of card must be reported immediately.", "3. Please return to the office if found.", "4. Altering this card is a serious offence."};
        // The rules start from the title's baseline and each is 12 design units lower, so the four
        // baselines fall at 52, 64, 76 and 88 units.
        float ruleY = originY + 40f * scaleY;
        for (String rule : rules) {
            ruleY += 12f * scaleY;
            canvas.drawText(rule, originX + 15f * scaleX, ruleY, linePaint);
        }

        // ── 3. Signature lines ───────────────────────────────────────────────
        float lineY = originY + renderH - 40f * scaleY;
        Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        signPaint.setColor(Color.BLACK);
        signPaint.setStrokeWidth(1f * 3);
        // The signature line is 40 design units above the bottom and runs from the card's
        // horizontal middle to 15 units from its right edge; its caption sits 10 units below it.
        canvas.drawLine(originX + renderW / 2f, lineY, originX + renderW - 15f * scaleX, lineY, signPaint);
        signPaint.setTextSize(6f * scaleX);
        canvas.drawText("Authorized Signatory", originX + renderW / 2f + 5f * scaleX, lineY + 10f * scaleY, signPaint);
    }

    // ── Photo loader ─────────────────────────────────────────────────────────

    private static Bitmap loadPhotoHighRes(Context context, String source, int targetW, int targetH) {
        // A null or empty source returns null right away, which makes the front draw the
        // placeholder silhouette.
        if (source == null || source.isEmpty()) return null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Prevent Android from applying density scaling when decoding
        opts.inScaled = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inSampleSize = 1;

        try {
            String filePath = source.replace("file://", "");
            Bitmap bmp = BitmapFactory.decodeFile(filePath, opts);
            if (bmp != null) {
                // The photo is decoded at full size and then stretched to the exact target size,
                // so a non-square photo is distorted rather than cropped.
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, targetW, targetH, true);
                // createScaledBitmap can return the same instance when the size already matches,
                // so the original is recycled only when a new bitmap was made.
                if (scaled != bmp) bmp.recycle();
                return scaled;
            }
        } catch (Exception ignored) {}

        // The drawable lookup also covers the "profile" default set by fetchCardData for members
        // without a photo path.
        int resId = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (resId != 0) {
            BitmapFactory.Options resOpts = new BitmapFactory.Options();
            // Prevent density scaling for app resources
            resOpts.inScaled = false;
            resOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            resOpts.inSampleSize = 1;

            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId, resOpts);
            if (bmp != null) {
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, targetW, targetH, true);
                if (scaled != bmp) bmp.recycle();
                return scaled;
            }
        }

        return null;
    }

    private static Bitmap downloadBitmap(String urlStr) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(15_000);
            conn.setRequestProperty("User-Agent", "AndroidApp/1.0");
            conn.setInstanceFollowRedirects(true);
            conn.connect();
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "downloadBitmap HTTP " + code + " for " + urlStr);
                return null;
            }
            try (InputStream is = new BufferedInputStream(conn.getInputStream())) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Disable density scaling for downloaded photos
                opts.inScaled = false;
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                return BitmapFactory.decodeStream(is, null, opts);
            }
        } catch (Exception e) {
            Log.e(TAG, "downloadBitmap error: " + e.getMessage());
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    // ── Text helpers ─────────────────────────────────────────────────────────

    public static void drawMultilineText(Canvas canvas, String text, Paint paint,
                                         float x, float baselineY, float maxWidth, float lineGap) {
        // Wraps greedily on single spaces: words are added to the current line while its measured
        // width fits maxWidth, and each drawn line moves the baseline down by text size plus
        // lineGap.
        if (text == null || text.isEmpty()) return;

        String[] words = text.split(" ");
        StringBuilder line = new StringBuilder();
        float y = baselineY;

        for (String w : words) {
            String test = line.length() == 0 ? w : line + " " + w;

            // Consecutive spaces give empty words, which still add a space to the tested line.
            if (paint.measureText(test) <= maxWidth) {
                line = new StringBuilder(test);
            } else {
                // maxWidth reached — draw current line
                if (line.length() > 0) {
                    canvas.drawText(line.toString(), x, y, paint);
                    // The first line is drawn at baselineY, the next at baselineY + textSize +
                    // lineGap, and so on.
                    y += paint.getTextSize() + lineGap;
                }
                // A single word wider than maxWidth starts its own line and is drawn unbroken, so
                // it can extend past maxWidth.
                line = new StringBuilder(w);
            }
        }

        // The last partial line is drawn after the loop because the loop only draws a line when
        // the next word overflows it.
        if (line.length() > 0) {
            canvas.drawText(line.toString(), x, y, paint);
        }
    }

    /**
     * Returns the text unchanged when it fits; otherwise one character at a time is dropped from
     * the end until the text plus "…" fits, so "Alexandra" might become "Alexan…". If nothing
     * fits, the result is "…" alone, and null becomes "".
     */
    public static String ellipsize(String text, Paint paint, float maxWidth) {
        if (text == null) return "";
        if (paint.measureText(text) <= maxWidth) return text;
        while (text.length() > 0 && paint.measureText(text + "\u2026") > maxWidth)
            text = text.substring(0, text.length() - 1);
        return text + "\u2026";
    }

    /**
     * A malformed or missing colour makes Color.parseColor throw, so the fallback string is tried
     * next and black is the last resort.
     */
    public static int parseColor(String hex, String fallback) {
        try { return Color.parseColor(hex); } catch (Exception e) {
            try { return Color.parseColor(fallback); } catch (Exception ex) { return Color.BLACK; }
        }
    }

    /**
     * Treats null and the empty string alike, returning def for both.
     */
    public static String safe(String v, String def) {
        return (v != null && !v.isEmpty()) ? v : def;
    }

    // ── Data fetch ───────────────────────────────────────────────────────────

    public static List<IdCardData> fetchCardData(Context context, List<Integer> studentIds, List<String> serverUnitIds, int communityId) {
        // Records keep the order of studentIds; one DatabaseHelper is opened for the whole batch
        // and closed in the outer finally.
        List<IdCardData> list = new ArrayList<>();
        DatabaseHelper db = new DatabaseHelper(context);
        try {
        SQLiteDatabase dbRead = db.getReadableDatabase();
        // The community is read once and reused to turn each member's ward number into a class
        // label.
        Community currentCommunity = db.getCommunity(communityId);
        for (int i = 0; i < studentIds.size(); i++) {
            int sid = studentIds.get(i);
            Cursor c = dbRead.rawQuery("SELECT * FROM community_members WHERE id=?", new String[]{String.valueOf(sid)});
            try {
            // Ids with no matching row are skipped, but serverUnitIds is still read at the same
            // index i, so it must be at least as long as studentIds.
            if (c.moveToFirst()) {
                IdCardData d   = new IdCardData();
                d.memberName   = colStr(c, "member_name");
                d.memberId     = colStr(c, "id");
                d.className    = colStrClass(c, "word_no", currentCommunity);
                d.address      = colStr(c,"member_address");
                d.phoneNumber  = colStr(c, "member_phone");
                String photo   = colStr(c, "photo_path");
                // An empty photo path is replaced by the drawable name "profile", which
                // loadPhotoHighRes looks up as a resource.
                d.photoPath    = photo.isEmpty() ? "profile" : photo;
                d.serverUnitId = serverUnitIds.get(i);
                list.add(d);
            }
            } finally {
                // Each cursor is closed in its own finally, even when a column read throws.
                c.close();
            }
        }
        return list;
        } finally {
            db.close();
        }
    }

    /**
     * A column missing from the result set (index -1) or an SQL NULL both give an empty string, so
     * callers never see null.
     */
    private static String colStr(Cursor c, String col) {
        int idx = c.getColumnIndex(col);
        return (idx >= 0 && !c.isNull(idx)) ? c.getString(idx) : "";
    }

    /**
     * Reads the ward number column and maps it to a class label; a missing column or NULL value
     * gives an empty string.
     */
    private static String colStrClass(Cursor c, String col, Community community) {
        int idx = c.getColumnIndex(col);
        if (idx < 0 || c.isNull(idx)) {
            return "";
        }
        int wardNo = c.getInt(idx);
            // Without a community record the bare ward number is returned as text.
            if (community == null) {
                return String.valueOf(wardNo);
            }
            // Classified areas are "#"-separated entries of the form number*name; for
            // "1*North#2*South" and ward 2 the result is the classified name, ". ", then "South".
            // Entries without exactly one "*" are skipped.
            String[] wardList = community.getClassifiedAreas().split("#");
            for (String ward : wardList) {
                String[] parts1 = ward.split("\\*");

                if(parts1.length == 2){
                    int k = Integer.parseInt(parts1[0]);
                    if(k == wardNo){
                        return community.getClassifiedName()+". "+parts1[1];
                    }
                }
            }
        // A ward number that matches no entry gives an empty string, which the front card prints
        // as "Class".
        return "";
    }

    // ── Save to Downloads ────────────────────────────────────────────────────

    public static Uri savePdf(Context context, PdfDocument pdf, String titleBase) {
        // A second-resolution timestamp in the file name keeps repeated exports from colliding in
        // most cases.
        String ts  = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = titleBase + "_" + ts + ".pdf";

        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        // RELATIVE_PATH and MediaStore.Downloads need Android 10 or later; the file goes into an
        // ID_Generator subfolder of Downloads.
        cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/ID_Generator");

        // insert returns null when the resolver cannot create the entry, and generate reports that
        // as "Save failed.".
        Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv);
        if (uri == null) return null;

        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            pdf.writeTo(os);
            Log.d(TAG, "PDF saved: " + uri);
            return uri;
        } catch (IOException e) {
            Log.e(TAG, "savePdf failed", e);
            // If writing fails, the half-created Downloads entry is deleted so no empty or partial
            // PDF remains.
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
    }
}
