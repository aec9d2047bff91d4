package com.lanrano.alerto_sos.qrcodegeneration.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a square QR bitmap (black modules on white) and puts a logo in its centre.
 * Callers run it off the main thread and handle a null result.
 */
public class QRBitmapGenerator {

    /**
     * The logo covers at most a fifth of the width, which the high error-correction level
     * still reads through.
     */
    private static final float LOGO_FRACTION = 0.2f;

    /**
     * Returns a new sizePx × sizePx bitmap of the content, or null when the content is empty or
     * cannot be encoded.
     */
    public static Bitmap generate(String content, int sizePx) {
        if (content == null || content.isEmpty() || sizePx <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // the smallest matrix (one cell a module), then stretched over the whole size asked
            // for: the encoder's own scaling keeps whole multiples and pads the rest with white
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int n = matrix.getWidth();
        int w = sizePx;
        int h = sizePx;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x * n / w, y * n / h) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
        return bmp;
    }

    /**
     * Returns a copy of the QR with the logo drawn on a white square in its centre; the QR itself
     * when there is no logo.
     */
    public static Bitmap overlayLogo(Bitmap qr, Bitmap logo) {
        if (qr == null || logo == null) return qr;
        Bitmap out = qr.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        float side = out.getWidth() * LOGO_FRACTION;
        float left = (out.getWidth() - side) / 2f;
        float top = (out.getHeight() - side) / 2f;
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        float pad = side * 0.08f;
        canvas.drawRect(left - pad, top - pad, left + side + pad, top + side + pad, white);
        canvas.drawBitmap(logo, null, new RectF(left, top, left + side, top + side),
                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
