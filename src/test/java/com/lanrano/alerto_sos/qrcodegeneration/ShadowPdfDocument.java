package com.lanrano.alerto_sos.qrcodegeneration;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's native PDF writer, which the host (Robolectric) lacks: each page is
 * drawn on a bitmap canvas (native graphics mode) and written as one image page of a real PDF.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /** Pixels per PDF point, so that small QR codes stay readable. */
    private static final float SCALE = 4f;

    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<Bitmap> pages = new ArrayList<>();
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        current = Bitmap.createBitmap(Math.round(info.getPageWidth() * SCALE),
                Math.round(info.getPageHeight() * SCALE), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(current);
        canvas.scale(SCALE, SCALE);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        infos.add(page.getInfo());
        pages.add(current);
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(infos);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages.size(); i++) {
                Bitmap bmp = pages.get(i);
                PdfDocument.PageInfo info = infos.get(i);
                int w = bmp.getWidth(), h = bmp.getHeight();
                int[] px = new int[w * h];
                bmp.getPixels(px, 0, w, 0, 0, w, h);
                BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                img.setRGB(0, 0, w, h, px, 0, w);
                PDPage page = new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight()));
                doc.addPage(page);
                PDImageXObject image = LosslessFactory.createFromImage(doc, img);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.drawImage(image, 0, 0, info.getPageWidth(), info.getPageHeight());
                }
            }
            doc.save(out);
        }
    }

    @Implementation
    protected void close() {
        pages.clear();
    }
}
