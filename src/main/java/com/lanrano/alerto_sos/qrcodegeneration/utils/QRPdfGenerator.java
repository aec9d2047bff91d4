/*
 * Builds a printable A4 PDF of QR cards for a list of server unit ids and hands back a shareable
 * content Uri. generate runs the whole job on a new background thread. fetchCards joins two local
 * tables to turn the ids into CardData, and renderPdf lays the cards out page by page in a
 * columns-by-rows grid. drawCard paints each card, and savePdf writes the document to the
 * directory that ActivityReferal returns. Config chooses the grid and which text lines appear, and
 * OnPdfReady receives the outcome.
 */
package com.lanrano.alerto_sos.qrcodegeneration.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.help.ui.ActivityReferal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QRPdfGenerator {

    private static final String TAG = "QRPdfGenerator";

    /**
     * Page size in PDF points of 1/72 inch; 595 by 842 is A4 portrait.
     */
    private static final int PAGE_W = 595;
    private static final int PAGE_H = 842;

    /**
     * Each layout is {columns, rows}. renderPdf reads index 0 as columns and index 1 as rows, so
     * LAYOUT_2X5 gives two columns of five rows, ten cards per page.
     */
    public static final int[] LAYOUT_3X3 = { 3, 3 };
    public static final int[] LAYOUT_4X4 = { 4, 4 };
    public static final int[] LAYOUT_2X5  = { 2, 5 };

    private static final int    CARD_BG   = 0xFFE0E0E0;
    private static final float  CORNER_R  = 5f;
    private static final int    NAME_COL  = 0xFFFF0000;
    private static final int    LABEL_COL = 0xFF000000;
    private static final int    FOOT_COL  = 0xFF666666;

    /**
     * Both methods are called on the worker thread that generate starts, not on the main thread,
     * so UI work inside them has to be posted back to the main thread.
     */
    public interface OnPdfReady {
        void onSuccess(Uri pdfUri);
        void onFailure(String error);
    }

    // ── Config ─────────────────────────────────────────────────────────────
    public static class Config {
        /**
         * The fields are package-private. Their defaults are a 3x3 grid, every line shown, and an
         * empty footer and community name. Each setter returns this so calls can be chained.
         */
        int[]  layout          = LAYOUT_3X3;
        boolean showChildName   = true;
        boolean showChildAddress = true;
        boolean showCommunityName = true;
        boolean showIdCard       = true;
        String  footerMessage    = "";
        String  communityName   = "";

        /**
         * The array is stored as given. renderPdf needs at least two entries. A column or row
         * count of zero divides by zero there, and that exception reaches the catch in generate
         * and comes back as onFailure.
         */
        public Config setLayout(int[] layout)                  { this.layout = layout;                  return this; }
        public Config setShowChildName(boolean v)              { this.showChildName = v;               return this; }
        public Config setShowChildAddress(boolean v)              { this.showChildAddress = v;                 return this; }
        public Config setShowCommunityName(boolean v)        { this.showCommunityName = v;              return this; }
        public Config setShowIdCard(boolean v)               { this.showIdCard = v;              return this; }
        /**
         * Null becomes an empty string so the later isEmpty checks never see null. A non-empty
         * footer also widens the vertical gap between cards in renderPdf.
         */
        public Config setFooterMessage(String v)               { this.footerMessage = v != null ? v : ""; return this; }
        public Config setCommunityName(String v)               { this.communityName = v != null ? v : ""; return this; }

        public Config setCustomGrid(int cols, int rows)        { this.layout = new int[]{cols, rows};    return this; }
    }

    // ── Public entry point ──────────────────────────────────────────────────

    public static void generate(Context context, List<String> serverUnitIds, Config config, OnPdfReady callback) {
        // The database query, bitmap rendering and file write all block, so they run off the
        // calling thread. Every callback is invoked from this thread.
        new Thread(() -> {
            try {
                List<CardData> cards = fetchCards(context, serverUnitIds, config.communityName);
                if (cards.isEmpty()) {
                    callback.onFailure("No QR data found for provided server IDs.");
                    return;
                }
                PdfDocument pdf  = renderPdf(context, cards, config);
                File        file;
                try {
                    // The finally closes the PdfDocument whether or not the write succeeds. It is
                    // not needed once its bytes are in the file.
                    file = savePdf(context, pdf, "SafetyQR_Cards.pdf");
                } finally {
                    pdf.close();
                }
                if (file == null) {
                    callback.onFailure("Failed to save PDF.");
                    return;
                }
                // The authority is the package name plus ".provider", so it has to match the app's
                // declared FileProvider. If it does not, getUriForFile throws and the catch
                // reports onFailure.
                Uri         uri  = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                if (uri != null) callback.onSuccess(uri);
                else callback.onFailure("Failed to save PDF.");
            } catch (Exception e) {
                Log.e(TAG, "generate error", e);
                // An exception without a message is reported as "Unknown error", so onFailure
                // still receives a non-null string.
                callback.onFailure(e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        }).start();
    }

    // ── Fetch from DB ───────────────────────────────────────────────────────

    private static List<CardData> fetchCards(Context context, List<String> serverUnitIds, String communityName) {
        List<CardData> cards = new ArrayList<>();

        // Null or empty input returns an empty list without opening the database, and generate
        // turns that into the no-data failure.
        if (serverUnitIds == null || serverUnitIds.isEmpty()) return cards;

        DatabaseHelper qrDb = new DatabaseHelper(context);
        SQLiteDatabase db   = qrDb.getReadableDatabase();

        // Adds one ? placeholder per id, so three ids give "?,?,?". The ids are then bound as
        // query arguments instead of being pasted into the SQL text.
        StringBuilder inClause = new StringBuilder();
        for (int i = 0; i < serverUnitIds.size(); i++) {
            if (i > 0) inClause.append(",");
            inClause.append("?");
        }
        String[] args = serverUnitIds.toArray(new String[0]);

        // Each generated-QR row is joined to its QR unit row to get the name and address. An id
        // with no match in either table produces no card. Cards come out in g.EntryId order, not
        // in the order of serverUnitIds.
        String sql = "SELECT g.Server_Unit_Id, g.Link, u.House_Place_Name, u.Address_Other_Details" +
                " FROM Table_1_Generate_QR_Unit g" +
                " INNER JOIN Table_1_QR_Unit u ON g.Table_1_id = u.EntryId" +
                " WHERE g.Server_Unit_Id IN (" + inClause + ")" +
                " ORDER BY g.EntryId ASC";
        Log.d(QRPdfGenerator.class.getName(), sql);
        Log.d(QRPdfGenerator.class.getName(), Arrays.toString(args));

        try {
            Cursor c = db.rawQuery(sql, args);
            if (c.moveToFirst()) {
                do {
                    String srvUnitId = safe(c, 0);
                    String qrLink = safe(c, 1);
                    String childName = safe(c, 2);
                    String address = safe(c, 3);

                    // A row with no stored link gets a fallback built from a fixed scan-URL prefix
                    // plus the server unit id.
                    if (qrLink.isEmpty()) {
                        qrLink = "https://scan.example/scan?id=" + srvUnitId;
                    }
                    cards.add(new CardData(qrLink, childName, address, communityName, srvUnitId));
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            // Query errors are logged and swallowed, so the caller gets whatever cards were read
            // before the failure, possibly none.
            Log.e(TAG, "fetchCards: " + e.getMessage(), e);
        } finally {
            // Closing in finally releases the database on both the success path and the error
            // path.
            qrDb.close();
        }

        return cards;
    }

    /**
     * Returns an empty string when the column index is past the cursor's columns or the value is
     * SQL NULL, so callers never handle null.
     */
    private static String safe(Cursor c, int col) {
        return (col < c.getColumnCount() && !c.isNull(col)) ? (c.getString(col) != null ? c.getString(col) : "") : "";
    }

    // ── PDF renderer ────────────────────────────────────────────────────────

    private static PdfDocument renderPdf(Context context, List<CardData> cards, Config cfg) {
        PdfDocument pdf      = new PdfDocument();

        int    cols       = cfg.layout[0];
        int    rows       = cfg.layout[1];
        int    perPage    = cols * rows;
        int    marginX    = 18;
        int    marginY    = 18;
        int    gapX       = 10;
        // The wider 22-point gap leaves room for the footer, which drawCard places 11 points below
        // each card, inside this gap.
        int    gapY       = cfg.footerMessage.isEmpty() ? 10 : 22;
        // Integer division drops remainders. For the default 3x3 without a footer, cardW = (595 -
        // 36 - 20) / 3 = 179 and cardH = (842 - 36 - 20) / 3 = 262. With a footer, gapY is 22 and
        // cardH drops to (842 - 36 - 44) / 3 = 254.
        int    cardW      = (PAGE_W - marginX * 2 - (cols - 1) * gapX) / cols;
        int    cardH      = (PAGE_H - marginY * 2 - (rows - 1) * gapY) / rows;
        // The QR square is capped by the card width less 12 points and by 58% of the card height.
        // In the 3x3 case this is min(167, 151) = 151, so height decides.
        int    qrSize     = Math.min(cardW - 12, (int)(cardH * 0.58f));
        // Page count is rounded up: 10 cards at 9 per page gives 2 pages, the second holding one
        // card.
        int    totalPages = (int) Math.ceil((double) cards.size() / perPage);

        for (int page = 0; page < totalPages; page++) {
            // Page numbers in PageInfo start at 1.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, page + 1).create();
            PdfDocument.Page     pdfPage  = pdf.startPage(pageInfo);
            Canvas               canvas   = pdfPage.getCanvas();
            canvas.drawColor(Color.WHITE);

            int from = page * perPage;
            // to is clamped so the last page holds only the remaining cards.
            int to   = Math.min(from + perPage, cards.size());

            for (int i = from; i < to; i++) {
                int   slot   = i - from;
                // Cards fill each page row by row. On a 4x4 page, slot 10 lands at column 10 % 4 =
                // 2 and row 10 / 4 = 2.
                int   col    = slot % cols;
                int   row    = slot / cols;
                float left   = marginX + col * (cardW + gapX);
                float top    = marginY + row * (cardH + gapY);
                drawCard(canvas, cards.get(i), left, top, cardW, cardH, qrSize, cfg);
            }
            // Each page is finished before the next startPage, because PdfDocument allows only one
            // open page at a time.
            pdf.finishPage(pdfPage);
        }
        return pdf;
    }

    private static void drawCard(Canvas canvas, CardData data,
                                 float left, float top,
                                 int cardW, int cardH, int qrSize,
                                 Config cfg) {
        float pad = 8f;

        // background
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(CARD_BG);
        canvas.drawRoundRect(new RectF(left, top, left + cardW, top + cardH), CORNER_R, CORNER_R, bg);

        // QR — from QRBitmapGenerator
        String qrContent = data.qrLink.isEmpty() ? "https://scan.example/scan?id=" + data.serverUnitId : data.qrLink;
        // The bitmap is requested at exactly qrSize, centered horizontally, and recycled right
        // after drawing. If the generator returns null, the card is drawn without a QR code.
        Bitmap qrBmp = QRBitmapGenerator.generate(qrContent, qrSize);
        if (qrBmp != null) {
            float qrLeft = left + (cardW - qrSize) / 2f;
            float qrTop  = top  + pad;
            canvas.drawBitmap(qrBmp, qrLeft, qrTop, null);
            qrBmp.recycle();
        }

        // Text starts 11 points below the QR square, and this offset applies even when no bitmap
        // was drawn, so the text sits at the same height on every card.
        float y = top + pad + qrSize + 11f;

        // The name line and its 12-point advance are skipped when the name is hidden or empty,
        // which moves the divider up.
        if (cfg.showChildName && !data.childName.isEmpty()) {
            Paint np = new Paint(Paint.ANTI_ALIAS_FLAG);
            np.setColor(NAME_COL);
            np.setTextSize(9f);
            np.setTypeface(Typeface.DEFAULT_BOLD);
            np.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(data.childName, left + cardW / 2f, y, np);
            y += 12f;
        }

        Paint div = new Paint();
        div.setColor(Color.LTGRAY);
        div.setStrokeWidth(0.5f);
        canvas.drawLine(left + pad, y, left + cardW - pad, y, div);
        y += 6f;

        Paint lp = new Paint(Paint.ANTI_ALIAS_FLAG);
        lp.setColor(LABEL_COL);
        lp.setTextSize(7.5f);
        lp.setTextAlign(Paint.Align.LEFT);

        // The address and community lines depend only on their Config flags, so an empty value
        // still prints its label. Each shown line advances y by 11 points.
        if (cfg.showChildAddress) {
            canvas.drawText("Child Address : " + data.childAddress, left + pad, y, lp);
            y += 11f;
        }

        if (cfg.showCommunityName) {
            canvas.drawText("Community Name : " + data.communityName, left + pad, y, lp);
            y += 11f;
        }

        // The id line comes last, so y is not advanced after it.
        if (cfg.showIdCard && !data.serverUnitId.isEmpty()) {
            canvas.drawText("Id Card : " + data.serverUnitId, left + pad, y, lp);
        }

        if (!cfg.footerMessage.isEmpty()) {
            Paint fp = new Paint(Paint.ANTI_ALIAS_FLAG);
            fp.setColor(FOOT_COL);
            fp.setTextSize(6.5f);
            fp.setTextAlign(Paint.Align.CENTER);
            // The footer baseline sits 11 points under the card's bottom edge, in the gap that
            // renderPdf widened, centered on the card.
            canvas.drawText(cfg.footerMessage, left + cardW / 2f, top + cardH + 11f, fp);
        }
    }

    // ── Save to output directory ────────────────────────────────────────────

    private static File savePdf(Context context, PdfDocument doc, String fileName) {
        // The file name is fixed, so each run overwrites the previous PDF in that directory. A
        // write failure is printed and returns null, which generate reports as a failure.
        File dir  = new File(ActivityReferal.directory(context));
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            doc.writeTo(out);
            return file.getAbsoluteFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ── Data class for each card ────────────────────────────────────────────

    public static class CardData {
        /**
         * The constructor turns any null into an empty string, so drawCard can call isEmpty on
         * every field.
         */
        public final String qrLink;
        public final String childName;
        public final String childAddress;
        public final String communityName;
        public final String serverUnitId;

        CardData(String qrLink, String childName, String childAddress, String communityName, String serverUnitId) {
            this.qrLink = qrLink != null ? qrLink : "";
            this.childName = childName != null ? childName : "";
            this.childAddress = childAddress != null ? childAddress : "";
            this.communityName = communityName != null ? communityName : "";
            this.serverUnitId = serverUnitId != null ? serverUnitId : "";
        }
    }
}
