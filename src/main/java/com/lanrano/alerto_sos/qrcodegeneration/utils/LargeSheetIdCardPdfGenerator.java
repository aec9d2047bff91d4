/*
 * Lays out ID-card fronts on a large-sheet PDF, 25 per page in a 5 by 5 grid. generate does all
 * the work on a new thread. It fetches card data and loads the template background, then
 * center-crops it to the card's native pixel size. It hands that bitmap to renderLargeSheetGrid,
 * then saves and closes the document. The shared background is freed only after every card on
 * every page has been drawn, and the PdfDocument is closed after saving whether saving succeeds or
 * not.
 */
package com.lanrano.alerto_sos.qrcodegeneration.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.Log;

import com.lanrano.alerto_sos.qrcodegeneration.models.IdCardData;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserIdTemplate;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserTemplateField;

import java.util.List;

public class LargeSheetIdCardPdfGenerator {

    private static final String TAG = "LargeSheetPdfGen";

    /**
     * Sizes are in millimetres and become points only when a page is built. With these values five
     * cards plus four gaps fit each way: across 17 + 5·162 + 4·4 = 843 pt of 864, and down 11 +
     * 5·251 + 4·4 = 1282 pt of 1296.
     */
    private static final float SHEET_MM_W  = 304.8f;
    private static final float SHEET_MM_H  = 457.2f;
    private static final float CARD_MM_W   = 57f;
    private static final float CARD_MM_H   = 88.43f;
    private static final float GAP_MM      = 1.5f;
    private static final float MARGIN_LR_MM = 6.156f;
    private static final float MARGIN_TB_MM = 3.775f;

    private static final int GRID_COLS = 5;
    private static final int GRID_ROWS = 5;

    /**
     * Converts at 72 points per inch and rounds to the nearest whole point, so 57 mm gives 57 /
     * 25.4 · 72 ≈ 161.6, returned as 162. Each dimension is rounded on its own, so grid positions
     * add up rounded sizes rather than exact millimetres.
     */
    private static int mmToPt(float mm) {
        return Math.round(mm / 25.4f * 72f);
    }

    /**
     * Both methods are called from the background thread started by generate, so a caller that
     * touches views must switch to the main thread itself.
     */
    public interface OnPdfReady {
        void onSuccess(Uri pdfUri);
        void onFailure(String error);
    }
    public static void generate(Context context,
                                List<Integer> unitIdsInOrder,
                                List<String>  freeIdentitiesInOrder,
                                UserIdTemplate template,
                                List<UserTemplateField> fields,
                                String communityName,
                                int    communityIdServerId,
                                OnPdfReady cb) {

        // Everything below, including the callback, runs off the calling thread. Any exception
        // from fetching, rendering or saving is caught at the bottom and reported through
        // onFailure.
        new Thread(() -> {
            try {
                List<IdCardData> cards = IdCardPdfGenerator.fetchCardData(
                        context, unitIdsInOrder, freeIdentitiesInOrder, communityIdServerId);

                boolean landscape = (template.getTemplateType() == UserIdTemplate.TYPE_LANDSCAPE);
                int[] nat = IdCardPdfGenerator.nativeCardSize(landscape);
                int cardW = nat[0], cardH = nat[1];

                Bitmap rawBg = IdCardPdfGenerator.loadUserTemplateBackground(
                        context, template.getImage());
                Bitmap bg = IdCardPdfGenerator.centerCropToSize(rawBg, cardW, cardH);

                // The raw image is freed only when cropping produced a separate bitmap. If
                // centerCropToSize handed back the same instance, recycling it here would destroy
                // the background that rendering still needs.
                if (rawBg != null && rawBg != bg) rawBg.recycle();
                // A null community name becomes empty. That empty value is passed to the card
                // renderer, and it makes the file title fall back to "Export".
                String safeC = (communityName != null) ? communityName : "";
                PdfDocument pdf;
                // bg is only read inside renderLargeSheetGrid, so the finally frees it whether
                // rendering returns or throws.
                try {
                    pdf = renderLargeSheetGrid(context, cards, fields,
                            safeC, bg, cardW, cardH, landscape);
                } finally {
                    if (bg != null) bg.recycle();
                }

                Uri uri;
                try {
                    uri = IdCardPdfGenerator.savePdf(context, pdf,
                            "ID_Cards_LargeSheet_" + (safeC.isEmpty() ? "Export" : safeC));
                } finally {
                    // Closing in finally releases the document even when savePdf throws; a null
                    // uri instead leads to the "Save failed." report below.
                    pdf.close();
                }

                if (uri != null) cb.onSuccess(uri);
                else             cb.onFailure("Save failed.");

            } catch (Exception e) {
                Log.e(TAG, "generate failed", e);
                // Exceptions without a message are reported as "Unknown error".
                cb.onFailure(e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        }).start();
    }

    /**
     * Draws each card front into its grid cell and returns an open PdfDocument that the caller
     * must save and close. Cards fill each page row by row, left to right. The page count is the
     * ceiling of cards / 25, so 26 cards give 2 pages with one card on the second, and an empty
     * list gives no pages. If anything throws, the open page is finished, the document closed and
     * the error rethrown.
     */
    private static PdfDocument renderLargeSheetGrid(Context context,
                                                    List<IdCardData> cards,
                                                    List<UserTemplateField> fields,
                                                    String communityName,
                                                    Bitmap bg, int cardW, int cardH, boolean landscape) {

        PdfDocument pdf = new PdfDocument();

        int sheetWpt = mmToPt(SHEET_MM_W);
        int sheetHpt = mmToPt(SHEET_MM_H);
        float cardWpt   = mmToPt(CARD_MM_W);
        float cardHpt   = mmToPt(CARD_MM_H);
        float gapPt     = mmToPt(GAP_MM);
        float marginLRpt = mmToPt(MARGIN_LR_MM);
        float marginTBpt = mmToPt(MARGIN_TB_MM);

        final int perPage = GRID_COLS * GRID_ROWS;
        int totalPairs   = cards.size();
        int numPages     = (int) Math.ceil((double) totalPairs / perPage);

        float originX = marginLRpt;
        float originY = marginTBpt;

        PdfDocument.Page frontPg = null;
        try {
            for (int pg = 0; pg < numPages; pg++) {
                int from  = pg * perPage;
                int to    = Math.min(from + perPage, totalPairs);
                // The slice end is clamped to totalPairs, so the last page takes only the
                // remaining cards.
                List<IdCardData> page = cards.subList(from, to);

                PdfDocument.PageInfo frontInfo = new PdfDocument.PageInfo
                        .Builder(sheetWpt, sheetHpt, pg + 1).create();
                frontPg = pdf.startPage(frontInfo);
                Canvas frontCanvas = frontPg.getCanvas();
                frontCanvas.drawColor(Color.WHITE);

                for (int i = 0; i < page.size(); i++) {
                    // For i = 7 this gives col 2 and row 1, so cellX = 17 + 2·(162 + 4) = 349 and
                    // cellY = 11 + 1·(255) = 266.
                    int col = i % GRID_COLS;
                    int row = i / GRID_COLS;
                    float cellX = originX + col * (cardWpt + gapPt);
                    float cellY = originY + row * (cardHpt + gapPt);

                    IdCardData cd = page.get(i);

                    Bitmap frontRaw = IdCardPdfGenerator.renderUserTemplateFrontBitmapStreaming(
                            context, cd, fields, communityName, bg, cardW, cardH);
                    // Landscape cards are rendered at native size and then turned a quarter turn
                    // to fit the portrait cell. In portrait, front and frontRaw are the same
                    // bitmap, so only the single recycle after blitting applies.
                    Bitmap front = landscape ? IdCardPdfGenerator.rotate90(frontRaw) : frontRaw;
                    if (landscape) frontRaw.recycle();
                    IdCardPdfGenerator.blitToPdf(frontCanvas, front, cellX, cellY, (int) cardWpt, (int) cardHpt);
                    front.recycle();
                    // The cut guide is drawn after the card image, so it sits on top of it.
                    IdCardPdfGenerator.drawCutGuide(frontCanvas, cellX, cellY, cardWpt, cardHpt);

                }
                pdf.finishPage(frontPg);
                // Clearing frontPg marks that no page is open, so the catch block does not finish
                // a page that is already finished.
                frontPg = null;
            }
        } catch (Throwable t) {
            if (frontPg != null) pdf.finishPage(frontPg);
            pdf.close();
            throw t;
        }
        return pdf;
    }
}
