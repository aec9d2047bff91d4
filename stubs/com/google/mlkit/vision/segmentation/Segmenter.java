// Stand-in for com.google.mlkit.vision.segmentation.Segmenter (ML Kit selfie segmentation, served by
// no registry here). The segmentation model is not rebuilt: the mask keeps every pixel of the image
// as foreground (confidence 1.0).
package com.google.mlkit.vision.segmentation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Segmenter {
    Segmenter() {
    }

    public Task<SegmentationMask> process(InputImage image) {
        // the mask covers the upright image
        boolean turned = image.getRotationDegrees() % 180 != 0;
        int width = turned ? image.getHeight() : image.getWidth();
        int height = turned ? image.getWidth() : image.getHeight();
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        for (int i = 0; i < width * height; i++) {
            buffer.putFloat(1f);
        }
        buffer.rewind();
        return Tasks.forResult(new SegmentationMask(buffer, width, height));
    }
}
