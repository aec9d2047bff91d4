// Stand-in for com.google.mlkit.vision.segmentation.SegmentationMask (ML Kit selfie segmentation,
// served by no registry here): one float per pixel, row by row, the foreground confidence.
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

public class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
