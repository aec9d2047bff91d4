/*
 * Cuts a person out of a photo and places them on a white background. removeBackground sends the
 * bitmap to an ML Kit selfie segmenter. On success, applyWhiteBackground turns the per-pixel
 * foreground confidences into an alpha mask, keeps only the masked part of a copy of the photo and
 * draws it over white. The result or any error reaches the caller through Callback.
 */
package com.lanrano.alerto_sos.Utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.FloatBuffer;

public class BackgroundRemover {

    public interface Callback {
        void onComplete(Bitmap output);
        void onError(Exception e);
    }

    /**
     * One segmenter shared by all calls, in single-image mode since each bitmap is handled on its
     * own.
     */
    private static final Segmenter segmenter =
            Segmentation.getClient(
                    new SelfieSegmenterOptions.Builder()
                            .setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE)
                            .build()
            );

    public static void removeBackground(Bitmap inputBitmap, Callback callback) {

        // Rotation 0: the bitmap must already be upright.
        InputImage image = InputImage.fromBitmap(inputBitmap, 0);

        segmenter.process(image)
                .addOnSuccessListener(mask -> {
                    // Failures while compositing go to onError, just like segmentation failures.
                    try {
                        Bitmap result = applyWhiteBackground(inputBitmap, mask);
                        callback.onComplete(result);
                    } catch (Exception e) {
                        callback.onError(e);
                    }
                })
                .addOnFailureListener(callback::onError);
    }

    private static Bitmap applyWhiteBackground(Bitmap original, SegmentationMask mask) {

        int maskWidth = mask.getWidth();
        int maskHeight = mask.getHeight();

        // One float per mask pixel in row-major order, each a foreground confidence from 0 to 1.
        FloatBuffer maskBuffer = mask.getBuffer().asFloatBuffer();
        maskBuffer.rewind();

        Bitmap maskBitmap =
                Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);

        int[] maskPixels = new int[maskWidth * maskHeight];

        for (int i = 0; i < maskPixels.length; i++) {
            float confidence = maskBuffer.get(i);
            // Confidence becomes alpha: 1.0 gives 255, 0.5 gives 127, and background near 0 gives
            // about 0.
            int alpha = (int) (confidence * 255);
            maskPixels[i] = Color.argb(alpha, 0, 0, 0);
        }

        maskBitmap.setPixels(
                maskPixels, 0, maskWidth,
                0, 0, maskWidth, maskHeight
        );

        // The mask may be smaller than the photo, so it is stretched to the photo's size with
        // filtering, which softens its edges.
        Bitmap scaledMask =
                Bitmap.createScaledBitmap(
                        maskBitmap,
                        original.getWidth(),
                        original.getHeight(),
                        true
                );

        Bitmap personBitmap =
                original.copy(Bitmap.Config.ARGB_8888, true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the photo's pixels scaled by the mask's alpha, so background pixels become
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        Canvas personCanvas = new Canvas(personBitmap);
        personCanvas.drawBitmap(scaledMask, 0, 0, paint);

        Bitmap finalBitmap =
                Bitmap.createBitmap(
                        original.getWidth(),
                        original.getHeight(),
                        Bitmap.Config.ARGB_8888
                );

        Canvas finalCanvas = new Canvas(finalBitmap);
        // White is painted first, so transparent areas of the cut-out show white.
        finalCanvas.drawColor(Color.WHITE);
        finalCanvas.drawBitmap(personBitmap, 0, 0, null);

        return finalBitmap;
    }
}
