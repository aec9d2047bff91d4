/*
 * Builds a printable PDF of scratch-code QR cards on a background thread and stores it in
 * Downloads through MediaStore. generate expands the item list, renderGrid lays the cards out
 * eight to an A4 page, drawCard paints each card, and savePdf writes the file. The result or error
 * reaches OnPdfReady on the main thread. One logo bitmap is drawn once per run, shared by every
 * card, and recycled after the last page. All card text is drawn rotated by -90 degrees, so it
 * runs up the card's height.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ScratchCodeItem;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRBitmapGenerator;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScratchCodeQrPdfGenerator {

    /**
     * Page size in PDF points; 595 x 842 is A4 portrait.
     */
    private static final int PAGE_W = 595;
    private static final int PAGE_H = 842;

    private static final int COLS     = 2;
    private static final int ROWS     = 4;
    private static final int PER_PAGE = COLS * ROWS;

    /**
     * With no margin or gap, cards tile the page edge to edge, each 297.5 wide by 210.5 tall.
     */
    private static final float MARGIN = 0f;
    private static final float GAP    = 0f;

    /**
     * The QR is rendered at four times its drawn size and scaled down into its rectangle, so the
     * PDF holds a sharper image than its size on the page.
     */
    private static final int QR_RENDER_SCALE = 4;
    private static final int LOGO_RENDER_PX  = 300;

    public enum PrintMode { SINGLE, DOUBLE }

    public interface OnPdfReady {
        void onSuccess(Uri pdfUri);
        void onFailure(String error);
    }

    /**
     * Bound to the main looper, so callbacks run on the UI thread even though the work runs on a
     * plain worker thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void generate(Context context,
                                List<ScratchCodeItem> items,
                                String fileLabel,
                                PrintMode mode,
                                OnPdfReady cb) {
        // The worker uses the application context, so it does not keep the caller's context alive.
        Context appCtx = context.getApplicationContext();
        new Thread(() -> {
            try {
                // In DOUBLE mode each copy goes right after its item. Items A, B, C become A, A,
                // B, B, C, C. Each pair starts at an even index, so with two columns the copies
                // sit side by side in one row.
                List<ScratchCodeItem> toRender = new ArrayList<>(items.size() * 2);
                for (ScratchCodeItem item : items) {
                    toRender.add(item);
                    if (mode == PrintMode.DOUBLE) toRender.add(item);
                }
                PdfDocument pdf = renderGrid(appCtx, toRender);
                // An empty or null label becomes "Export". For example, DOUBLE gives
                // "ScratchCode_QR_Export_Double", and savePdf then appends a timestamp.
                String label    = (fileLabel != null && !fileLabel.isEmpty()) ? fileLabel : "Export";
                String modeSfx  = (mode == PrintMode.DOUBLE) ? "_Double" : "_Single";
                Uri uri = savePdf(appCtx, pdf, "ScratchCode_QR_" + label + modeSfx);
                // The document is closed after the save attempt, whether or not a URI came back.
                pdf.close();
                if (uri != null) postSuccess(cb, uri);
                else             postFailure(cb, "Save failed.");
            } catch (Exception e) {
                // Any exception, including one raised while rendering, reaches onFailure with its
                // message or a fallback text.
                postFailure(cb, e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        }).start();
    }

    private static void postSuccess(OnPdfReady cb, Uri uri) {
        MAIN_HANDLER.post(() -> cb.onSuccess(uri));
    }
    private static void postFailure(OnPdfReady cb, String error) {
        MAIN_HANDLER.post(() -> cb.onFailure(error));
    }

    private static PdfDocument renderGrid(Context ctx, List<ScratchCodeItem> items) {
        PdfDocument pdf = new PdfDocument();
        int totalItems  = items.size();
        // Ten items give ceil(10 / 8) = 2 pages, and the second page fills only its top row. Zero
        // items give no pages.
        int pageCount   = (int) Math.ceil((double) totalItems / PER_PAGE);

        float cardW = (PAGE_W - MARGIN * 2 - GAP * (COLS - 1)) / COLS;
        float cardH = (PAGE_H - MARGIN * 2 - GAP * (ROWS - 1)) / ROWS;

        Bitmap logo = loadLogo(ctx);

        for (int p = 0; p < pageCount; p++) {
            PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, p + 1).create();
            PdfDocument.Page page = pdf.startPage(info);
            Canvas canvas = page.getCanvas();
            canvas.drawColor(Color.WHITE);

            int start = p * PER_PAGE;
            int end   = Math.min(start + PER_PAGE, totalItems);
            for (int i = start; i < end; i++) {
                // idx is the position within the page. For example, i = 13 on page 1 gives idx 5,
                // column 1, row 2, which puts the card at x = 297.5, y = 421.
                int idx = i - start;
                int col = idx % COLS;
                int row = idx / COLS;
                float x = MARGIN + col * (cardW + GAP);
                float y = MARGIN + row * (cardH + GAP);
                drawCard(canvas, items.get(i), x, y, cardW, cardH, logo);
            }
            pdf.finishPage(page);
        }
        // The logo is recycled only after every page is finished, because all cards draw the same
        // bitmap.
        if (logo != null) logo.recycle();
        return pdf;
    }

    /**
     * Rasterises the drawable into a 300 px square. It returns null if the drawable is missing or
     * drawing throws, and drawCard then draws a red circle in its place.
     */
    private static Bitmap loadLogo(Context ctx) {
        try {
            Drawable d = ContextCompat.getDrawable(ctx, R.drawable.alertologo);
            if (d == null) return null;
            Bitmap bmp = Bitmap.createBitmap(LOGO_RENDER_PX, LOGO_RENDER_PX,
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            d.setBounds(0, 0, LOGO_RENDER_PX, LOGO_RENDER_PX);
            d.draw(c);
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    private static void drawCard(Canvas canvas, ScratchCodeItem item,
                                 float x, float y, float W, float H, Bitmap logo) {
        // Every rotated element is centred on this vertical midpoint of the card.
        float cy = y + H / 2f;

        Paint bmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Outer border
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFCCCCCC);
        borderPaint.setStrokeWidth(0.5f);
        canvas.drawRect(x, y, x + W, y + H, borderPaint);

        // 1. LOGO
        float logoR = H * 0.125f;
        float logoX = x + W * 0.12f;
        float logoY = cy;
        // Rotating about the logo centre turns the logo to match the rotated text. For H = 210.5
        // the logo is a square of side about 52.6, centred 12% of the way across the card.
        canvas.save();
        canvas.rotate(-90f, logoX, logoY);
        if (logo != null) {
            canvas.drawBitmap(logo, null,
                    new RectF(logoX - logoR, logoY - logoR, logoX + logoR, logoY + logoR),
                    bmpPaint);
        } else {
            Paint ph = new Paint(Paint.ANTI_ALIAS_FLAG);
            ph.setStyle(Paint.Style.STROKE);
            ph.setColor(0xFFFF0000);
            ph.setStrokeWidth(2);
            canvas.drawCircle(logoX, logoY, logoR, ph);
        }
        canvas.restore();

        // 2. TITLE
        Typeface tvBoldCondensed = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        Paint TitleP = new Paint(Paint.ANTI_ALIAS_FLAG);
        TitleP.setColor(Color.BLACK);
        TitleP.setTypeface(tvBoldCondensed);
        // Sizes the font so "FOR ALL CONNECTS." spans 75% of the card height, about 157.9 points.
        // "ONE SCAN" uses the same size and so comes out shorter.
        TitleP.setTextSize(fitTextSize(TitleP, "FOR ALL CONNECTS.", H * 0.75f));

        // The copy keeps the title's size and typeface, so the red word differs only in colour.
        Paint RedP = new Paint(TitleP);
        RedP.setColor(Color.parseColor("#E31E24"));

        float TitleCap  = capHeight(TitleP);
        float oneScanX  = x + W * 0.262f;
        float forAllX   = oneScanX + W * 0.062f;

        drawRotatedText(canvas, oneScanX, cy, TitleCap, "ONE SCAN", TitleP, null, null);
        drawRotatedText(canvas, forAllX,  cy, TitleCap, "FOR ALL ",  TitleP, "CONNECTS.", RedP);

        // 3. SUB TEXT
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.DKGRAY);
        String strText = "Scan to connect, explore and pay instantly.";
        // The sub text is fitted to 64% of the height but never exceeds 8 points.
        textPaint.setTextSize(Math.min(8f, fitTextSize(textPaint, strText, H * 0.64f)));
        float textCap = capHeight(textPaint);

        drawRotatedText(canvas, x + W * 0.404f, cy, textCap, strText, textPaint, null, null);

        // 4. QR CARD
        float boxSize = H * 0.61f;
        // The box side is 61% of H, about 128.4 for H = 210.5. Starting at 44.25% of W (about
        // 131.6), the box ends near 260, before the ID column at 92.5% of W (about 275.2).
        float boxX    = x + W * 0.4425f;
        float boxY    = cy - boxSize / 2f;
        RectF rect    = new RectF(boxX, boxY, boxX + boxSize, boxY + boxSize);

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, 14f, 14f, fillPaint);

        // The first and last colours match, so the sweep has no visible seam where stop 1.0 meets
        // stop 0.
        int[]   colors = {0xFF2F80ED, 0xFFFF5A3C, 0xFFF0503C, 0xFF8A3FD6, 0xFF2F80ED};
        float[] stops  = {0f, 0.25f, 0.5f, 0.75f, 1.0f};

        Paint gradientStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientStroke.setStyle(Paint.Style.STROKE);
        gradientStroke.setStrokeWidth(2.5f);
        gradientStroke.setShader(new SweepGradient(
                rect.centerX(), rect.centerY(), colors, stops));
        canvas.drawRoundRect(rect, 14f, 14f, gradientStroke);

        // The QR encodes SosQrId when it has non-blank text, otherwise the scratch code; the
        // printed ID label always shows the scratch code.
        String qrData = (item.SosQrId != null && !item.SosQrId.trim().isEmpty())
                ? item.SosQrId : item.Scratchcode;

        // The QR takes 76% of the box. For a box of 128.4, that is 97 points drawn, rendered at
        // 388 px and inset about 15.7 on each side.
        int targetQrPx   = (int) (boxSize * 0.76f);
        float qrX        = boxX + (boxSize - targetQrPx) / 2f;
        float qrY        = boxY + (boxSize - targetQrPx) / 2f;
        int renderPx     = targetQrPx * QR_RENDER_SCALE;
        Bitmap qrBitmap  = QRBitmapGenerator.generate(qrData, renderPx);
        // If the generator returns null, the box stays empty and the rest of the card is still
        // drawn. Each card creates and recycles its own QR bitmap.
        if (qrBitmap != null) {
            canvas.drawBitmap(qrBitmap, null,
                    new RectF(qrX, qrY, qrX + targetQrPx, qrY + targetQrPx), bmpPaint);
            qrBitmap.recycle();
        }

        // 5. SCRATCH CODE + SIDE LINES
        Paint scractP = new Paint(Paint.ANTI_ALIAS_FLAG);
        scractP.setColor(Color.BLACK);
        scractP.setTextSize(9.5f);
        scractP.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));

        String scratchCodeLabel = "ID: " + item.Scratchcode;
        float scratchCodeWidth  = scractP.measureText(scratchCodeLabel);
        float scratchCapHeight  = capHeight(scractP);
        float scratchCodeX      = x + W * 0.925f;

        drawRotatedText(canvas, scratchCodeX, cy, scratchCapHeight,
                scratchCodeLabel, scractP, null, null);

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xFFAAAAAA);
        linePaint.setStrokeWidth(0.8f);
        float lineH = H * 0.11f;
        float lineG = 6f;

        // The label is centred on cy, so its ends lie scratchCodeWidth / 2 above and below that
        // point. Each line starts 6 points beyond an end and extends H * 0.11, about 23 points.
        float frontLineY   = cy - scratchCodeWidth / 2f - lineG;
        float frontLineEnd = frontLineY - lineH;
        canvas.drawLine(scratchCodeX, frontLineEnd, scratchCodeX, frontLineY, linePaint);

        float backLineY   = cy + scratchCodeWidth / 2f + lineG;
        float backLineEnd = backLineY + lineH;
        canvas.drawLine(scratchCodeX, backLineY, scratchCodeX, backLineEnd, linePaint);
    }

    /**
     * Text width grows linearly with size, so the text is measured once at size 100 and scaled. If
     * "X" measures 500 at 100 and the target is 157.9, the result is 31.6. The paint is left at
     * size 100, so callers set the size from the return value.
     */
    private static float fitTextSize(Paint paint, String text, float targetWidth) {
        paint.setTextSize(100f);
        float measured = paint.measureText(text);
        return 100f * targetWidth / measured;
    }

    /**
     * The bounds of "H" give the cap height, which drawRotatedText uses to place text within its
     * column.
     */
    private static float capHeight(Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds("H", 0, 1, rect);
        return rect.height();
    }

    /**
     * After the -90 degree turn about (centerX, baseY), a run of totalWidth reads bottom to top
     * and is centred on baseY. Its glyphs extend capH to the left of centerX, which fills the
     * column from baseX to baseX + capH. A second run is drawn right after the first in the same
     * frame, with its own paint, so the two read as one line.
     */
    private static void drawRotatedText(Canvas canvas,
                                        float baseX, float baseY, float capH,
                                        String text1, Paint paint1,
                                        String text2, Paint paint2) {
        Paint.Align prev1 = paint1.getTextAlign();
        paint1.setTextAlign(Paint.Align.LEFT);
        float width1 = paint1.measureText(text1);
        float width2 = 0;
        Paint.Align prev2 = null;
        if (text2 != null && paint2 != null) {
            prev2 = paint2.getTextAlign();
            paint2.setTextAlign(Paint.Align.LEFT);
            width2 = paint2.measureText(text2);
        }
        float totalWidth = width1 + width2;
        float centerX    = baseX + capH / 2f;
        float prependedX = centerX - totalWidth / 2f;

        canvas.save();
        canvas.rotate(-90f, centerX, baseY);
        canvas.drawText(text1, prependedX, baseY, paint1);
        if (text2 != null && paint2 != null)
            canvas.drawText(text2, prependedX + width1, baseY, paint2);
        canvas.restore();

        // Alignments are restored because the caller keeps reusing these paints.
        paint1.setTextAlign(prev1);
        if (prev2 != null) paint2.setTextAlign(prev2);
    }

    /**
     * The yyyyMMdd_HHmmss suffix makes names from different seconds distinct. If writing fails,
     * the inserted entry is deleted so no empty file is left, and null makes generate report "Save
     * failed.".
     */
    private static Uri savePdf(Context ctx, PdfDocument pdf, String title) {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, title + "_" + timestamp + ".pdf");
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        cv.put(MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + "/ScratchCode_QR");
        Uri uri = ctx.getContentResolver().insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv);
        if (uri == null) return null;
        try (OutputStream out = ctx.getContentResolver().openOutputStream(uri)) {
            pdf.writeTo(out);
            return uri;
        } catch (Exception e) {
            ctx.getContentResolver().delete(uri, null, null);
            return null;
        }
    }
}
