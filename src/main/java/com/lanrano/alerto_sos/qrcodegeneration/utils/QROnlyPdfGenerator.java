/*
 * Renders a PDF of QR codes only, 40 per page in a 5-column, 8-row grid, and saves it to the
 * shared Downloads collection. generate runs on a new thread. It reorders entries by member
 * identity, and renderGrid draws each cell through drawCell, which turns a token link from
 * QRLinkGenerator into a bitmap. savePdf then writes the file and the document is closed. The
 * input lists are parallel, matched by index, and the same index order is applied to each; the
 * outcome reaches OnPdfReady once, on the worker thread.
 */
package com.lanrano.alerto_sos.qrcodegeneration.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QROnlyPdfGenerator {

    /**
     * Page size in PDF points. With the cell sizes in renderGrid, the grid spans 24 + 5·101.4 +
     * 4·10 = 571 across and 24 + 8·90.5 + 7·10 = 818 down.
     */
    private static final int PAGE_W     = 595;
    private static final int PAGE_H     = 842;
    private static final int COLS       = 5;
    private static final int ROWS       = 8;
    private static final int PER_PAGE   = COLS * ROWS;

    private static final float MARGIN = 24f;
    private static final float GAP    = 10f;

    public interface OnPdfReady {
        void onSuccess(Uri pdfUri);
        void onFailure(String error);
    }

    public static void generate(Context ctx,
                                List<String> names,
                                List<String> qrUnitServerIds,
                                List<String> memberIdentityIds,
                                String communityName,
                                OnPdfReady cb) {
        new Thread(() -> {
            try {
                // Sorting happens before rendering so that pages follow identity order. The sorted
                // lists are new copies, and the caller's lists are left as they were.
                SortedData sorted = sortByIdentityAscending(names, qrUnitServerIds, memberIdentityIds);
                PdfDocument pdf = renderGrid(sorted.qrUnitServerIds, sorted.memberIdentityIds);
                // A null or empty community name gives the title "QR_Only_Export".
                String safeC = (communityName != null && !communityName.isEmpty())
                        ? communityName : "Export";
                Uri uri = savePdf(ctx, pdf, "QR_Only_" + safeC);
                pdf.close();
                if (uri != null) cb.onSuccess(uri);
                else             cb.onFailure("Save failed.");
            } catch (Exception e) {
                // Any exception, including one from sorting or rendering, ends in onFailure; a
                // missing message is reported as "Unknown error".
                cb.onFailure(e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        }).start();
    }

    private static class SortedData {
        List<String> memberIdentityIds;
        List<String> names;
        List<String> qrUnitServerIds;
    }

    /**
     * Sorts an array of indices rather than the lists, then copies each list in that index order
     * so that entries stay paired. The identity list sets the count n, so qrUnitServerIds must
     * hold at least n items; names may be shorter, and missing names become "". Example:
     * identities "10", "2", "B7" sort to "2", "10", "B7". Arrays.sort on objects is stable, so
     * equal identities keep their input order.
     */
    private static SortedData sortByIdentityAscending(
            List<String> names,
            List<String> qrUnitServerIds,
            List<String> memberIdentityIds) {

        int n = memberIdentityIds.size();
        Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) order[i] = i;

        // Numeric comparison when both identities are integers, lexical when neither is;
        // integer identities come before the others
        Arrays.sort(order, (a, b) -> {
            String ia = memberIdentityIds.get(a);
            String ib = memberIdentityIds.get(b);
            Integer na = toIntOrNull(ia);
            Integer nb = toIntOrNull(ib);
            if (na != null && nb != null) return Integer.compare(na, nb);
            if (na != null) return -1;
            if (nb != null) return 1;
            return ia.compareTo(ib);
        });

        SortedData out = new SortedData();
        out.names             = new ArrayList<>(n);
        out.qrUnitServerIds   = new ArrayList<>(n);
        out.memberIdentityIds = new ArrayList<>(n);

        for (int i : order) {
            out.names.add(i < names.size() ? names.get(i) : "");
            out.qrUnitServerIds.add(qrUnitServerIds.get(i));
            out.memberIdentityIds.add(memberIdentityIds.get(i));
        }
        return out;
    }

    /**
     * Returns null for text that is not a decimal int, such as "B7", or that overflows int. Such
     * identities sort after all numeric ones.
     */
    private static Integer toIntOrNull(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Each page takes the slice from pg·40 up to the next multiple or the total, whichever is
     * smaller. So 41 codes give 2 pages with one cell on the second, and an empty list gives no
     * pages. QR images take 72% of the smaller cell side: (int)(90.5 · 0.72) = 65 px.
     */
    private static PdfDocument renderGrid(List<String> qrUnitServerIds,
                                          List<String> memberIdentityIds) {
        PdfDocument pdf = new PdfDocument();
        int total      = qrUnitServerIds.size();
        int numPages   = (int) Math.ceil((double) total / PER_PAGE);
        float cellW    = 101.4f;
        float cellH    = 90.5f;
        int qrPx       = (int)(Math.min(cellW, cellH) * 0.72f);

        for (int pg = 0; pg < numPages; pg++) {
            PdfDocument.PageInfo info = new PdfDocument.PageInfo
                    .Builder(PAGE_W, PAGE_H, pg + 1).create();
            PdfDocument.Page page = pdf.startPage(info);
            Canvas canvas = page.getCanvas();
            canvas.drawColor(Color.WHITE);

            int from = pg * PER_PAGE;
            int to   = Math.min(from + PER_PAGE, total);

            for (int i = from; i < to; i++) {
                int idx    = i - from;
                int col    = idx % COLS;
                int row    = idx / COLS;
                // For idx 6 this gives col 1 and row 1, so the cell starts 24 + 111.4 = 135.4
                // across and 24 + 100.5 = 124.5 down.
                float cellX = MARGIN + col * (cellW + GAP);
                float cellY = MARGIN + row * (cellH + GAP);

                String qrUnitId = qrUnitServerIds.get(i);
                // Falls back to the unit id as the label when no identity exists at that index.
                String label    = i < memberIdentityIds.size() ? memberIdentityIds.get(i) : qrUnitId;
                drawCell(canvas, qrUnitId, label, cellX, cellY, cellW, cellH, qrPx);
            }
            pdf.finishPage(page);
        }
        return pdf;
    }

    /**
     * Draws a light grey rounded border, then the QR centered horizontally 8 points below the cell
     * top, then the identity label centered beneath it. With qrPx 65 and width 101.4, the image
     * starts 18.2 points in, and the label baseline sits 87 points below the top, inside the 90.5
     * height. When QRBitmapGenerator returns null, the cell keeps its border and label but shows
     * no code.
     */
    private static void drawCell(Canvas canvas,
                                 String qrUnitId,
                                 String identityLabel,
                                 float x, float y, float w, float h,
                                 int qrPx) {

        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xFFCCCCCC);
        border.setStrokeWidth(1f);
        canvas.drawRoundRect(x, y, x + w, y + h, 6f, 6f, border);

        String qrContent = QRLinkGenerator.generate(qrUnitId);
        Bitmap qr = QRBitmapGenerator.generate(qrContent, qrPx);
        float qrLeft = x + (w - qrPx) / 2f;
        float qrTop  = y + 8f;

        if (qr != null) {
            canvas.drawBitmap(qr, qrLeft, qrTop, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            qr.recycle();
        }

        Paint idLabel = new Paint(Paint.ANTI_ALIAS_FLAG);
        idLabel.setColor(0xFF444444);
        idLabel.setTextSize(8f);
        idLabel.setTextAlign(Paint.Align.CENTER);
        String text = "ID : " + identityLabel;
        canvas.drawText(text, x + w / 2f, qrTop + qrPx + 14f, idLabel);
    }
    /**
     * Inserts a Downloads entry named with the title and a yyyyMMdd_HHmmss stamp, placed in an
     * ID_Generator folder under the downloads directory. Returns null if the insert yields no uri
     * or if writing throws. In the second case the entry just inserted is deleted first.
     */
    private static Uri savePdf(Context ctx, PdfDocument pdf, String title) {
        String ts = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());

        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Downloads.DISPLAY_NAME, title + "_" + ts + ".pdf");
        cv.put(MediaStore.Downloads.MIME_TYPE,    "application/pdf");
        cv.put(MediaStore.Downloads.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + "/ID_Generator");

        Uri uri = ctx.getContentResolver().insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv);
        if (uri == null) return null;

        try (OutputStream os = ctx.getContentResolver().openOutputStream(uri)) {
            pdf.writeTo(os);
            return uri;
        } catch (Exception e) {
            ctx.getContentResolver().delete(uri, null, null);
            return null;
        }
    }
}
