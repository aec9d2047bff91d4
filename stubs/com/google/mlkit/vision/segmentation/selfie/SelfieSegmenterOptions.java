// Stand-in for com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions (ML Kit selfie
// segmentation, served by no registry here): the detector mode.
package com.google.mlkit.vision.segmentation.selfie;

public class SelfieSegmenterOptions {
    public static final int SINGLE_IMAGE_MODE = 2;

    private SelfieSegmenterOptions() {
    }

    public static class Builder {
        public Builder setDetectorMode(int detectorMode) {
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions();
        }
    }
}
