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
 * Generates an ID card PDF where each page is exactly the card's physical size.
 *
 * ▸ Page = PAGE_MM_W × PAGE_MM_H (57 × 89 mm)
 * ▸ Landscape templates are rotated onto the portrait page
 * ▸ One page per card
 *
 * Cards are rendered at 300 DPI so they stay crisp on print,
 * regardless of the card's nominal px dimensions.
 */
public class CardSizePdfGenerator {

    private static final String TAG = "CardSizePdfGen";

    // Physical card size in mm
    private static final float PAGE_MM_W = 57f;
    private static final float PAGE_MM_H = 89f;

    // Render resolution in DPI
    private static final int TARGET_DPI = 300;

    public interface OnPdfReady {
        void onSuccess(Uri uri);
        void onFailure(String error);
    }

    // ─────────────────────────────────────────────────────────────
    // PUBLIC API
    // ─────────────────────────────────────────────────────────────

    public static void generate(Context context,
                                List<Integer> ids,
                                List<String> units,
                                UserIdTemplate userTemplate,
                                List<UserTemplateField> fields,
                                String communityName,
                                int communityId,
                                OnPdfReady cb) {
        // Rendering runs on a new plain thread, and both callbacks fire on that thread, not the
        // main thread.
        new Thread(() -> {
            try {
                List<IdCardData> cards = IdCardPdfGenerator.fetchCardData(
                        context, ids, units, communityId);

                // Template type 2 is landscape; any other value renders as portrait.
                boolean isLandscape = userTemplate.getTemplateType() == UserIdTemplate.TYPE_LANDSCAPE;
                int[] nativeSize  = IdCardPdfGenerator.nativeCardSize(isLandscape);
                int cardW          = nativeSize[0];
                int cardH          = nativeSize[1];

                // BG stays at native (non-rotated) size; renderCardAtDpi scales it up
                Bitmap rawBg = IdCardPdfGenerator.loadUserTemplateBackground(
                        context, userTemplate.getImage());
                Bitmap bg = IdCardPdfGenerator.centerCropToSize(
                        rawBg, cardW, cardH);
                // Recycle the source only when the crop made a new bitmap; otherwise bg itself
                // would be destroyed.
                if (rawBg != null && rawBg != bg) rawBg.recycle();

                String comm = communityName != null ? communityName : "";

                PdfDocument doc;
                try {
                    doc = renderCardSizePages(context, cards, fields, comm,
                            bg, cardW, cardH, isLandscape);
                } finally {
                    // bg is reused for every page, so it is released only after all pages are
                    // rendered.
                    if (bg != null) bg.recycle();
                }

                String name = "ID_Cards_CardSize_" + (comm.isEmpty() ? "Export" : comm);
                Uri uri;
                try {
                    uri = IdCardPdfGenerator.savePdf(context, doc, name);
                } finally {
                    doc.close();
                }

                if (uri != null) cb.onSuccess(uri);
                else             cb.onFailure("Save failed.");

            } catch (Exception e) {
                Log.e(TAG, "generate failed", e);
                cb.onFailure(e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        }).start();
    }

    // ─────────────────────────────────────────────────────────────
    // CORE RENDER
    // ─────────────────────────────────────────────────────────────

    private static PdfDocument renderCardSizePages(Context context,
                                                   List<IdCardData> cards,
                                                   List<UserTemplateField> fields,
                                                   String community,
                                                   Bitmap bg,
                                                   int cardW, int cardH,
                                                   boolean isLandscape) {

        PdfDocument doc = new PdfDocument();

        // Page size in points (1 pt = 1/72 inch); always portrait
        int pageW = mmToPt(PAGE_MM_W);
        // 57 × 89 mm gives a 162 × 252 pt page, and it stays portrait for both orientations.
        int pageH = mmToPt(PAGE_MM_H);

        // Native card size in mm, following the template orientation
        float mmW = isLandscape ? PAGE_MM_H : PAGE_MM_W;
        // Swapping for landscape keeps mmW/mmH lined up with cardW/cardH, which also follow the
        // orientation.
        float mmH = isLandscape ? PAGE_MM_W : PAGE_MM_H;

        // Our internal card bitmap is at cardW×cardH px;
        // scale it so the render reaches TARGET_DPI.
        int hiResW = mmToPxAtDpi(mmW, TARGET_DPI);
        // At 300 DPI, 57 mm → 673 px and 89 mm → 1051 px.
        int hiResH = mmToPxAtDpi(mmH, TARGET_DPI);
        // max makes both axes reach at least the target; if cardW:cardH differs from the mm ratio,
        // one axis overshoots rather than falling short.
        float scaleForDpi = Math.max((float) hiResW / cardW, (float) hiResH / cardH);

        try {
            for (int i = 0; i < cards.size(); i++) {
                // One page per card, numbered from 1; an empty list gives a document with no pages.
                PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(
                        pageW, pageH, i + 1).create();
                PdfDocument.Page page   = doc.startPage(info);
                try {
                    Canvas          canvas  = page.getCanvas();
                    canvas.drawColor(Color.WHITE);

                    // Render card at high DPI
                    Bitmap frontBmp = renderCardAtDpi(context, cards.get(i),
                            fields, community, bg, cardW, cardH, scaleForDpi);

                    // If landscape template, rotate for display
                    if (isLandscape) {
                        // Turns the landscape render upright so it fills the portrait page.
                        Bitmap rotated = IdCardPdfGenerator.rotate90(frontBmp);
                        frontBmp.recycle();
                        frontBmp = rotated;
                    }

                    // Blit to page at (0,0) filling the full page
                    IdCardPdfGenerator.blitToPdf(canvas, frontBmp, 0f, 0f, pageW, pageH);
                    frontBmp.recycle();
                } finally {
                    doc.finishPage(page);
                }
            }
        } catch (Throwable t) {
            doc.close();
            throw t;
        }

        return doc;
    }

    /**
     * Renders a card at a higher DPI by scaling the internal render.
     * We set cardW/cardH to the hi-res pixel dimensions so the text,
     * borders, and photo coordinates are all proportionally scaled.
     */
    private static Bitmap renderCardAtDpi(Context ctx,
                                          IdCardData data,
                                          List<UserTemplateField> fields,
                                          String community,
                                          Bitmap bg,
                                          int cardW, int cardH,
                                          float scale) {
        // Pre-load photo at hi-res for the scaled render
        data.photoBitmap =
                IdCardPdfGenerator.loadPhotoHighRes(ctx, data.photoPath, 512, 512);

        // Rounding can make hiW/hiH differ from hiResW/hiResH by a pixel.
        int hiW = Math.round(cardW * scale);
        int hiH = Math.round(cardH * scale);

        // A scaled copy is made for each card and released after the render; the shared bg is
        // never changed or recycled here.
        Bitmap hiBg = bg != null
                ? Bitmap.createScaledBitmap(bg, hiW, hiH, true)
                : null;

        Bitmap result = IdCardPdfGenerator.renderUserTemplateCard(
                data, fields, community, hiBg, hiW, hiH, scale);

        if (hiBg != null) hiBg.recycle();
        // The photo loaded into data is released and the field nulled, so only one card's photo is
        // held at a time and data never keeps a recycled bitmap.
        if (data.photoBitmap != null && !data.photoBitmap.isRecycled()) {
            data.photoBitmap.recycle();
            data.photoBitmap = null;
        }

        return result;
    }

    // ─────────────────────────────────────────────────────────────
    // HELPERS
    // ─────────────────────────────────────────────────────────────

    private static int mmToPt(float mm) {
        return Math.round(mm / 25.4f * 72f);
    }

    private static int mmToPxAtDpi(float mm, int dpi) {
        // Same rounding as mmToPt, with dpi in place of 72 points per inch.
        return Math.round(mm / 25.4f * dpi);
    }
}
