/*
 * Takes a scratch code from the launching intent and fetches its QR link from a web service on a
 * background thread. A second thread turns that link into a QR bitmap, which is shown inside the
 * card view, and only then is the PDF button enabled. A button press snapshots the card view into
 * a bitmap, tiles nine copies on one A4 page and writes it to the cache directory. The file is
 * then opened in an external viewer through FileProvider. The calls run in order: fetchQrLink,
 * generateQr, then on a press createNineUpPdf, renderCardBitmap and openPdf. scratchCode, set once
 * in onCreate, is shared by the request and the file name.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRBitmapGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityRegenerateQrCard extends BaseActivity {

    /**
     * Intent extra key the caller must set; onCreate finishes the screen when it is missing or
     * empty.
     */
    public static final String EXTRA_SCRATCH_CODE = "extra_scratch_code";

    private ImageView ivQrCode;
    private TextView tvQrId;
    private ProgressBar progressQR;
    private LinearLayout cardQR;
    private Button btnCreatePdf;

    /**
     * Written from the fetch thread once the service returns a usable link.
     */
    private String scratchCode;
    private String qrLink;

    private static final String BASE_API_URL =
            "https://sos.qrservice.example/web_Services/NeedlyService.svc/DownloadQrlinkByScratchCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_regenerate_qr_card);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        ivQrCode = findViewById(R.id.ivQrCode);
        tvQrId = findViewById(R.id.tvQrId);
        progressQR = findViewById(R.id.progressQR);
        cardQR = findViewById(R.id.cardQR);
        btnCreatePdf = findViewById(R.id.btnCreatePdf);
        ImageButton btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(v -> finish());

        // Disabled until QR image is loaded
        btnCreatePdf.setEnabled(false);
        btnCreatePdf.setAlpha(0.5f);
        // The listener is attached now, but the button stays disabled until generateQr enables it,
        // so renderCardBitmap never snapshots a card without its QR image.
        btnCreatePdf.setOnClickListener(v -> createNineUpPdf());

        scratchCode = getIntent().getStringExtra(EXTRA_SCRATCH_CODE);
        if (scratchCode == null || scratchCode.isEmpty()) {
            Toast.makeText(this, "Missing scratch code", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        tvQrId.setText("QR ID - " + scratchCode);
        fetchQrLink();
    }

    // ============================================================
    // STEP 1 — Fetch QR link from API
    // ============================================================

    private void fetchQrLink() {
        // The spinner stays up until generateQr finishes or a failure path below hides it, and
        // each failure path does so on the UI thread.
        progressQR.setVisibility(View.VISIBLE);
        ivQrCode.setVisibility(View.GONE);

        // Android forbids network I/O on the main thread, so the request runs on a worker, and
        // every view change goes back through runOnUiThread.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                // The Uri builder percent-encodes the scratch code as the Scratchcode query value.
                Uri uri = Uri.parse(BASE_API_URL).buildUpon()
                        .appendQueryParameter("Scratchcode", scratchCode)
                        .build();

                URL url = new URL(uri.toString());
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Connect and read are each limited to 8000 ms, so a stalled server ends in the
                // catch below with a network error toast.
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);

                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    runOnUiThread(() -> {
                        progressQR.setVisibility(View.GONE);
                        Toast.makeText(this, "Server error: " + code, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) sb.append(line);
                br.close();

                // The body must be a JSON array, and only its first object is read; any other
                // shape throws JSONException and lands in the catch.
                JSONArray arr = new JSONArray(sb.toString());
                if (arr.length() == 0) {
                    runOnUiThread(() -> {
                        progressQR.setVisibility(View.GONE);
                        Toast.makeText(this, "No QR found for this code", Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                JSONObject obj = arr.getJSONObject(0);
                boolean found = obj.optBoolean("Found", false);
                String link = obj.optString("QrLink", "");
                // When the response has no Error key, error stays null and the generic "QR not
                // found" message is shown.
                String error = obj.optString("Error", null);

                // Requires both Found true and a non-empty QrLink; Found true with an empty link
                // still takes the else branch.
                if (found && !link.isEmpty()) {
                    qrLink = link;
                    // Called from this worker thread; generateQr starts its own thread and hides
                    // the spinner itself.
                    generateQr(qrLink);
                } else {
                    runOnUiThread(() -> {
                        progressQR.setVisibility(View.GONE);
                        Toast.makeText(this, error != null ? error : "QR not found", Toast.LENGTH_SHORT).show();
                    });
                }

            } catch (Exception e) {
                runOnUiThread(() -> {
                    progressQR.setVisibility(View.GONE);
                    Toast.makeText(this, "Network error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            } finally {
                // The finally block disconnects on every path, including the early returns for a
                // bad status or an empty array.
                if (conn != null) conn.disconnect();
            }
        }).start();
    }

    // ============================================================
    // STEP 2 — Generate QR bitmap & display
    // ============================================================

    private void generateQr(String content) {
        // Encoding runs on its own thread; a null bitmap counts as failure and leaves the PDF
        // button disabled.
        new Thread(() -> {
            Bitmap bmp = QRBitmapGenerator.generate(content, 700);
            runOnUiThread(() -> {
                progressQR.setVisibility(View.GONE);
                if (bmp != null) {
                    ivQrCode.setImageBitmap(bmp);
                    ivQrCode.setVisibility(View.VISIBLE);
                    btnCreatePdf.setEnabled(true);
                    btnCreatePdf.setAlpha(1.0f);
                } else {
                    Toast.makeText(this, "QR generation failed", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    // ============================================================
    // Render card to bitmap
    // ============================================================

    private Bitmap renderCardBitmap() {
        // Uses the on-screen size when the card has been laid out. Otherwise it measures with
        // UNSPECIFIED to get the card's natural size and lays it out at the origin, because
        // Bitmap.createBitmap rejects a width or height of zero.
        int w = cardQR.getWidth();
        int h = cardQR.getHeight();

        if (w <= 0 || h <= 0) {
            cardQR.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            w = cardQR.getMeasuredWidth();
            h = cardQR.getMeasuredHeight();
            cardQR.layout(0, 0, w, h);
        }

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // Filling with white first makes any transparent parts of the card print as white.
        canvas.drawColor(Color.WHITE);
        cardQR.draw(canvas);
        return bmp;
    }

    // ============================================================
    // PDF 6-UP — currently unused
    // 3 columns × 2 rows = 6 cards per A4 page
    // ============================================================

    private void createSixUpPdf() {
        Bitmap cardBitmap = renderCardBitmap();

        // A4 in points; with these margins and gaps each cell is (595−48−24)/3 = 174 wide and
        // (842−80−16)/2 = 373 tall.
        int pageWidth  = 595;
        int pageHeight = 842;

        int cols = 3;
        int rows = 2;
        int marginX = 24;
        int marginY = 40;
        int gapX    = 12;
        int gapY    = 16;

        int cellW = (pageWidth  - 2 * marginX - (cols - 1) * gapX) / cols;
        int cellH = (pageHeight - 2 * marginY - (rows - 1) * gapY) / rows;

        float cardAspect = (float) cardBitmap.getHeight() / cardBitmap.getWidth();
        int drawW = cellW;
        int drawH = (int)(drawW * cardAspect);
        if (drawH > cellH) {
            drawH = cellH;
            drawW = (int)(drawH / cardAspect);
        }

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                pageWidth, pageHeight, 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        canvas.drawColor(Color.WHITE);

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int cellLeft = marginX + c * (cellW + gapX);
                int cellTop  = marginY + r * (cellH + gapY);

                int offsetX = cellLeft + (cellW - drawW) / 2;
                int offsetY = cellTop  + (cellH - drawH) / 2;

                RectF destRect = new RectF(offsetX, offsetY, offsetX + drawW, offsetY + drawH);
                canvas.drawBitmap(cardBitmap, null, destRect, null);
            }
        }

        document.finishPage(page);

        String fileName = "AlertoQR_" + scratchCode + "_6up.pdf";
        File pdfFile = new File(getCacheDir(), fileName);

        try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
            document.writeTo(fos);
        } catch (IOException e) {
            Toast.makeText(this, "PDF creation failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            document.close();
            cardBitmap.recycle();
            return;
        }

        document.close();
        cardBitmap.recycle();

        openPdf(pdfFile);
    }

    // ============================================================
    // PDF 9-UP — ACTIVE
    // 3 columns × 3 rows = 9 cards per A4 page
    // ============================================================

    private void createNineUpPdf() {
        Bitmap cardBitmap = renderCardBitmap();

        int pageWidth  = 595;   // A4 width in points
        int pageHeight = 842;   // A4 height in points

        int cols = 3;
        int rows = 3;

        int marginX = 24;
        int marginY = 30;
        int gapX    = 12;
        int gapY    = 12;

        // Integer division gives cellW = (595−48−24)/3 = 174 and cellH = (842−60−24)/3 = 252,
        // which leaves a bottom margin of 32 points rather than 30.
        int cellW = (pageWidth  - 2 * marginX - (cols - 1) * gapX) / cols;
        int cellH = (pageHeight - 2 * marginY - (rows - 1) * gapY) / rows;

        // Maintain card aspect ratio inside each cell
        float cardAspect = (float) cardBitmap.getHeight() / cardBitmap.getWidth();
        // Fits to the width first and falls back to the height: a 600×800 card has aspect 1.333,
        // so drawW 174 gives drawH 232, which fits in 252. A taller card is capped at 252, and its
        // width is recomputed from that height.
        int drawW = cellW;
        int drawH = (int)(drawW * cardAspect);
        if (drawH > cellH) {
            drawH = cellH;
            drawW = (int)(drawH / cardAspect);
        }

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                pageWidth, pageHeight, 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();

        // White background (no borders)
        canvas.drawColor(Color.WHITE);

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Cells start at x 24, 210 and 396 and at y 30, 294 and 558; the 600×800 example
                // sits (252−232)/2 = 10 points down inside each cell.
                int cellLeft = marginX + c * (cellW + gapX);
                int cellTop  = marginY + r * (cellH + gapY);

                // Center card image inside its cell
                int offsetX = cellLeft + (cellW - drawW) / 2;
                int offsetY = cellTop  + (cellH - drawH) / 2;

                RectF destRect = new RectF(offsetX, offsetY, offsetX + drawW, offsetY + drawH);
                // A null source rect scales the whole snapshot into destRect, so all nine copies
                // are the same bitmap.
                canvas.drawBitmap(cardBitmap, null, destRect, null);
            }
        }

        document.finishPage(page);

        // The name is fixed for each scratch code, so creating the PDF again overwrites the
        // earlier file in the cache.
        String fileName = "AlertoQR_" + scratchCode + "_9up.pdf";
        File pdfFile = new File(getCacheDir(), fileName);

        try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
            document.writeTo(fos);
        } catch (IOException e) {
            // On a write failure the document and bitmap are released just as on success, and no
            // viewer is opened.
            Toast.makeText(this, "PDF creation failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            document.close();
            cardBitmap.recycle();
            return;
        }

        document.close();
        cardBitmap.recycle();

        openPdf(pdfFile);
    }

    // ============================================================
    // Open PDF in phone's PDF viewer
    // ============================================================

    private void openPdf(File pdfFile) {
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared and its paths cover the cache directory. A content URI is used because newer
        // Android versions reject plain file URIs passed to other apps.
        Uri fileUri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".provider",
                pdfFile
        );

        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setDataAndType(fileUri, "application/pdf");
        // The read grant lets the viewer open this content URI without any storage permission.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // When no app handles application/pdf, startActivity throws ActivityNotFoundException; the
        // toast reports it, and the PDF stays in the cache.
        try {
            startActivity(openIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No PDF viewer app found", Toast.LENGTH_SHORT).show();
        }
    }
}
