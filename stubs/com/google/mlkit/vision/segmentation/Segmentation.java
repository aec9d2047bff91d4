// Stand-in for com.google.mlkit.vision.segmentation.Segmentation (ML Kit selfie segmentation,
// served by no registry here): hands out the Segmenter.
package com.google.mlkit.vision.segmentation;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class Segmentation {
    private Segmentation() {
    }

    public static Segmenter getClient(SelfieSegmenterOptions options) {
        return new Segmenter();
    }
}
