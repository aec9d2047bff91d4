package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanrano.alerto_sos.databinding.PosterAlertoSafeRideBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints the safe-ride poster (layout poster_alerto_safe_ride with the vehicle's QR) on one A4
 * PDF page in the cache directory and opens it in the phone's PDF viewer.
 */
public class PosterPdfGenerator {

    /** A4 in PDF points (1/72 inch). */
    private static final int PAGE_W = 595;
    private static final int PAGE_H = 842;

    static final String FILE_NAME = "Alerto_Safe_Ride_Poster.pdf";

    public static void generateAndOpen(Context context, Bitmap qr) {
        File pdfFile = new File(context.getCacheDir(), FILE_NAME);
        try {
            writePoster(context, qr, pdfFile);
        } catch (IOException e) {
            Toast.makeText(context, "PDF creation failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
        Intent open = new Intent(Intent.ACTION_VIEW);
        open.setDataAndType(uri, "application/pdf");
        open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(open);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No PDF viewer app found", Toast.LENGTH_SHORT).show();
        }
    }

    private static void writePoster(Context context, Bitmap qr, File pdfFile) throws IOException {
        PosterAlertoSafeRideBinding binding =
                PosterAlertoSafeRideBinding.inflate(LayoutInflater.from(context));
        binding.ivPosterQrCode.setImageBitmap(qr);
        View root = binding.getRoot();

        // The layout is measured in dp at the page width, then scaled so that one dp is one
        // point, and further down when it is taller than the page.
        float density = context.getResources().getDisplayMetrics().density;
        int widthPx = Math.round(PAGE_W * density);
        root.measure(View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        float scale = Math.min(1f / density, (float) PAGE_H / Math.max(1, root.getMeasuredHeight()));

        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(
                new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, 1).create());
        Canvas canvas = page.getCanvas();
        canvas.drawColor(Color.WHITE);
        canvas.translate((PAGE_W - root.getMeasuredWidth() * scale) / 2f, 0);
        canvas.scale(scale, scale);
        root.draw(canvas);
        document.finishPage(page);
        try (FileOutputStream out = new FileOutputStream(pdfFile)) {
            document.writeTo(out);
        } finally {
            document.close();
        }
    }
}
