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

/**
 * A3 sheet — exactly 3 columns × 7 rows per page.
 *
 * A3 page: 297mm wide × 420mm high
 *
 * 3 columns × CARD_H (89mm each):  89 + 89 + 89 = 267mm  |  297 - 267 = 30mm free  ✓
 * 7 rows    × CARD_W (57mm each):  57*7       = 399mm  |  420 - 399 = 21mm free  ✓
 *
 * Slot size comes from CARD_H × CARD_W, i.e. each slot holds a card lying on its side;
 * portrait cards are rotated to fit.
 */
public class A3SheetIdCardPdfGenerator {

    private static final String TAG = "A3SheetPdfGen";

    // Card dimensions in mm
    private static final float CARD_MM_W = 57f;
    private static final float CARD_MM_H = 89f;

    // Gap between slots in mm
    private static final float GAP_X_MM = 5f;
    private static final float GAP_Y_MM = 1f;

    private static final float MARGIN_MM = 5f;

    // A3 sheet
    private static final float SHEET_MM_W = 297f;
    private static final float SHEET_MM_H = 420f;

    // Exact grid: 3 columns × 7 rows
    private static final int GRID_COLS = 3;
    private static final int GRID_ROWS = 7;

    // ─────────────────────────────────────────────────────────────
    // PUBLIC API
    // ─────────────────────────────────────────────────────────────

    public interface OnPdfReady {
        void onSuccess(Uri uri);
        void onFailure(String error);
    }

    public static void generate(Context context,
                                List<Integer> ids,
                                List<String> units,
                                UserIdTemplate userTemplate,
                                List<UserTemplateField> fields,
                                String communityName,
                                int communityId,
                                OnPdfReady cb) {

        // Rendering runs on a new plain thread, and both callbacks fire on that same thread, so
        // any UI work inside them must be posted to the main thread.
        new Thread(() -> {
            Bitmap bg = null;
            PdfDocument doc = null;
            try {
                List<IdCardData> cards = IdCardPdfGenerator.fetchCardData(
                        context, ids, units, communityId);

                // Template type 2 is landscape; every other value is treated as portrait and
                // rotated into the slot.
                boolean isLandscape = userTemplate.getTemplateType() == UserIdTemplate.TYPE_LANDSCAPE;
                int[] ns   = IdCardPdfGenerator.nativeCardSize(isLandscape);
                int cardW   = ns[0];
                int cardH   = ns[1];

                // BG is center-cropped into the NATIVE (non-rotated) card rect.
                Bitmap rawBg = IdCardPdfGenerator.loadUserTemplateBackground(context, userTemplate.getImage());
                bg    = IdCardPdfGenerator.centerCropToSize(rawBg, cardW, cardH);
                // Recycle the source only when the crop returned a new bitmap; if it handed back
                // the same object, recycling it would destroy bg before any card is drawn.
                if (rawBg != null && rawBg != bg) rawBg.recycle();

                String comm = communityName != null ? communityName : "";

                doc = renderA3Grid(context, cards, fields, comm,
                        bg, cardW, cardH, isLandscape);

                // bg is shared by every card, so it can only be recycled after the whole grid has
                // been rendered.
                if (bg != null) bg.recycle();

                String name = "ID_Cards_A3Sheet_" + (comm.isEmpty() ? "Export" : comm);
                Uri uri = IdCardPdfGenerator.savePdf(context, doc, name);
                // close() has to come after savePdf, which still needs the document's pages.
                doc.close();
                doc = null;

                if (uri != null) cb.onSuccess(uri);
                else             cb.onFailure("Save failed.");

            } catch (Exception e) {
                Log.e(TAG, "generate failed", e);
                cb.onFailure(e.getMessage() != null ? e.getMessage() : "Unknown error");
            } finally {
                if (bg != null && !bg.isRecycled()) bg.recycle();
                if (doc != null) doc.close();
            }
        }).start();
    }

    // ─────────────────────────────────────────────────────────────
    // CORE: render PDF with exact 3×7 grid per A3 page
    // ─────────────────────────────────────────────────────────────

    /**
     * Renders a PDF where each A3 page holds exactly GRID_COLS × GRID_ROWS
     * front-side cards (21 per page in a 3×7 grid).
     */
    private static PdfDocument renderA3Grid(Context context,
                                            List<IdCardData> cards,
                                            List<UserTemplateField> fields,
                                            String community,
                                            Bitmap bg,
                                            int cardW, int cardH,
                                            boolean isLandscape) {

        PdfDocument doc = new PdfDocument();

        // A3 page in points (1 pt = 1/72 inch)
        int pageW = mmToPt(SHEET_MM_W);   // 842 pt
        int pageH = mmToPt(SHEET_MM_H);   // 1191 pt

        // ── Slot size (independent of card orientation) ──────────────────────────
        // Horizontally: each slot spans CARD_H (89mm) because 3 slots fit across SHEET_W (297mm)
        // Vertically:   each slot spans CARD_W (57mm) because 7 slots fit down   SHEET_H (420mm)
        float[] slot = slotSizePt();
        float slotWpt = slot[0];   // ≈ 252 pt
        float slotHpt = slot[1];   // ≈ 162 pt

        // Gaps
        float gapXPt = mmToPt(GAP_X_MM);
        float gapYPt = mmToPt(GAP_Y_MM);

        // Margin
        float margPt = mmToPt(MARGIN_MM);

        // Scale slots down (same factor on both axes) to respect margin + gap constraints
        float availW = pageW - 2f * margPt - (GRID_COLS - 1) * gapXPt;
        float availH = pageH - 2f * margPt - (GRID_ROWS - 1) * gapYPt;
        // With the current constants: availW = 842 − 28 − 28 = 786 and availH = 1191 − 28 − 18 =
        // 1145. Then 786/756 ≈ 1.04 and 1145/1134 ≈ 1.01, so scale ≈ 1.01. The gaps are 14 pt and
        // 3 pt because mmToPt rounds.
        float scale  = Math.min(availW / (GRID_COLS * slotWpt),
                availH / (GRID_ROWS * slotHpt));
        // After the clamp, cells keep their natural 252 × 162 pt today; the factor only shrinks
        // them if margins, gaps or grid counts grow.
        float scale1 = Math.min(scale, 1f);  // never scale up

        float cellW = slotWpt * scale1;
        float cellH = slotHpt * scale1;

        float gridTotalW = GRID_COLS * cellW + (GRID_COLS - 1) * gapXPt;
        float gridTotalH = GRID_ROWS * cellH + (GRID_ROWS - 1) * gapYPt;
        // Centres the grid: startX = (842 − 784)/2 = 29 pt and startY = (1191 − 1152)/2 = 19.5 pt.
        float startX = (pageW - gridTotalW) / 2f;
        float startY = (pageH - gridTotalH) / 2f;

        // Cards per page = 21 (3 × 7)
        final int CARDS_PER_PAGE = GRID_COLS * GRID_ROWS;

        int totalCards  = cards.size();
        // Ceiling division: 22 cards give 2 pages, the second holding one card; zero cards give no
        // pages.
        int totalGroups = (int) Math.ceil((double) totalCards / CARDS_PER_PAGE);

        try {
        for (int group = 0; group < totalGroups; group++) {
            int from = group * CARDS_PER_PAGE;
            int to   = Math.min(from + CARDS_PER_PAGE, totalCards);
            List<IdCardData> page = cards.subList(from, to);

            // ── Front page ───────────────────────────────────────────────────────
            PdfDocument.PageInfo frontInfo = new PdfDocument.PageInfo.Builder(
                    pageW, pageH, group + 1).create();
            // Each group produces exactly one page, numbered from 1.
            PdfDocument.Page frontPage = doc.startPage(frontInfo);
            Canvas frontCanvas = frontPage.getCanvas();
            frontCanvas.drawColor(Color.WHITE);
            try {

            for (int idx = 0; idx < page.size(); idx++) {
                // Cards fill row by row, left to right; a short last page leaves its trailing
                // slots empty.
                int col = idx % GRID_COLS;
                int row = idx / GRID_COLS;
                float left = startX + col * (cellW + gapXPt);
                float top  = startY + row * (cellH + gapYPt);

                Bitmap raw = IdCardPdfGenerator.renderUserTemplateFrontBitmapStreaming(
                        context, page.get(idx), fields, community,
                        bg, cardW, cardH);

                // Portrait cards are turned on their side to fit the landscape slot
                Bitmap display = !isLandscape ?
                        IdCardPdfGenerator.rotate90CCW(raw) : raw;
                // For landscape templates display is raw itself, so raw is recycled here only when
                // rotation produced a separate bitmap. display is released after the blit in both
                // cases.
                if (!isLandscape) raw.recycle();

                // The cast truncates the cell size; that is exact here because cellW and cellH are
                // whole points while scale1 is 1.
                IdCardPdfGenerator.blitToPdf(frontCanvas, display,
                        left, top, (int) cellW, (int) cellH);
                display.recycle();
                IdCardPdfGenerator.drawCutGuide(frontCanvas, left, top, cellW, cellH);
            }
            } finally {
            doc.finishPage(frontPage);
            }
        }
        } catch (RuntimeException | Error e) {
            doc.close();
            throw e;
        }

        return doc;
    }

    // ─────────────────────────────────────────────────────────────
    // HELPERS
    // ─────────────────────────────────────────────────────────────

    private static int mmToPt(float mm) {
        // Rounds to whole points, e.g. 297 mm → 841.9 → 842 pt and 1 mm → 2.83 → 3 pt.
        return Math.round(mm / 25.4f * 72f);
    }

    /**
     * Returns the natural slot {width, height} in points, independent of card orientation.
     *
     * Horizontally: 3 columns must span SHEET_MM_W (297mm), so slot width  = CARD_H (89mm) worth.
     * Vertically:   7 rows    must span SHEET_MM_H (420mm), so slot height = CARD_W (57mm) worth.
     */
    private static float[] slotSizePt() {
        // Width and height are swapped on purpose: each slot holds a card lying on its side.
        float slotWmm = CARD_MM_H;   // 89mm portion of A3 width per column (3 × 89 = 267mm)
        float slotHmm = CARD_MM_W;   // 57mm portion of A3 height per row   (7 × 57 = 399mm)
        return new float[]{ mmToPt(slotWmm), mmToPt(slotHmm) };
    }
}
