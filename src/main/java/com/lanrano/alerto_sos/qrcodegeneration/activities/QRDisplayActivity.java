package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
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
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRLink;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRBitmapGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * QRDisplayActivity
 *
 * Shows a composed QR card (title + heading + QR image + 2 bullet rows) where
 * every visible text element is editable via the pencil toggle in the top toolbar.
 *
 * The entire card (header + QR + bullet box) is wrapped in a single LinearLayout
 * (cardQRPreview). On download/share that root is rendered into a bitmap that is
 * 720 px wide and keeps the card's aspect ratio.
 *
 * Edit panel rules:
 *   - Layout always renders the single edit panel (one set of inputs).
 *   - Pencil click toggles the panel; applyEdits() copies non-empty input
 *     values into the matching tvXxx text views, then collapses.
 */
public class QRDisplayActivity extends BaseActivity {

    /**
     * Required. The screen finishes immediately if this extra is absent.
     */
    public static final  String EXTRA_UNIT_ID = "extra_unit_id";

    // Export width, and fallback sizes used when the card has not been measured yet.
    private static final int TARGET_W = 720;
    private static final int TARGET_H = 964;

    // ── Toolbar views ─────────────────────────────────────────────────────────
    private ImageButton btnBack;
    private ImageButton btnEditCard;

    // ── Edit panel ────────────────────────────────────────────────────────────
    private boolean       editPanelOpen = false;
    private LinearLayout  layoutEditPanel;
    private EditText      etCardTitle;
    private EditText      etHeadingLine1;
    private EditText      etHeadingLine2;
    private EditText      etBullet1;
    private EditText      etBullet2;

    // ── Card layout & editable text views ─────────────────────────────────────
    private LinearLayout  cardQRPreview;
    private TextView      tvCardTitle;
    private TextView      tvHeadingLine1;
    private TextView      tvHeadingLine2;
    private TextView      tvBullet1;
    private TextView      tvBullet2;

    // ── QR bitmap + state ─────────────────────────────────────────────────────
    private ImageView   ivQRCode;
    private ProgressBar progressQR;
    private View        btnDownloadQR;
    private View        btnShareQR;

    private Bitmap qrBitmap;
    private String qrLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_qrdisplay);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        bindViews();
        setupToolbar();
        // Download and share stay disabled until the QR bitmap is ready.
        setActionButtonsEnabled(false);

        String unitId = getIntent().getStringExtra(EXTRA_UNIT_ID);
        // Without a unit id there is nothing to load, so the screen closes.
        if (unitId == null) {
            Toast.makeText(this, R.string.error_qr_generation_failed, Toast.LENGTH_SHORT).show();
            finish();
            // finish() does not stop onCreate, so return here to skip the rest of setup.
            return;
        }

        loadAndDisplayQR(unitId);

        // Download — saves card bitmap to gallery
        btnDownloadQR.setOnClickListener(v -> saveCardToGallery());

        // Share — saves card bitmap to cache, shares as PNG
        btnShareQR.setOnClickListener(v -> shareCard());
    }

    // ── View binding ──────────────────────────────────────────────────────────

    private void bindViews() {
        // Toolbar
        btnBack        = findViewById(R.id.btnBack);
        btnEditCard    = findViewById(R.id.btnEditCard);

        // Edit panel
        layoutEditPanel = findViewById(R.id.layoutEditPanel);
        etCardTitle     = findViewById(R.id.etCardTitle);
        etHeadingLine1  = findViewById(R.id.etHeadingLine1);
        etHeadingLine2  = findViewById(R.id.etHeadingLine2);
        etBullet1       = findViewById(R.id.etBullet1);
        etBullet2       = findViewById(R.id.etBullet2);

        // Live card
        cardQRPreview  = findViewById(R.id.cardQRPreview);
        tvCardTitle    = findViewById(R.id.tvCardTitle);
        tvHeadingLine1 = findViewById(R.id.tvHeadingLine1);
        tvHeadingLine2 = findViewById(R.id.tvHeadingLine2);
        tvBullet1      = findViewById(R.id.tvBullet1);
        tvBullet2      = findViewById(R.id.tvBullet2);

        ivQRCode      = findViewById(R.id.ivQRCode);
        progressQR    = findViewById(R.id.progressQR);
        btnDownloadQR = findViewById(R.id.btnDownloadQR);
        btnShareQR    = findViewById(R.id.btnShareQR);
    }

    // ── Toolbar + edit panel ──────────────────────────────────────────────────

    private void setupToolbar() {
        btnBack.setOnClickListener(v -> finish());

        // Toggle edit panel & pre-fill with currently displayed values
        btnEditCard.setOnClickListener(v -> {
            editPanelOpen = !editPanelOpen;
            layoutEditPanel.setVisibility(editPanelOpen ? View.VISIBLE : View.GONE);
            if (editPanelOpen) {
                // Pre-fill the inputs with the current labels, so applying without edits leaves
                // the card unchanged.
                etCardTitle.setText(tvCardTitle.getText());
                etHeadingLine1.setText(tvHeadingLine1.getText());
                etHeadingLine2.setText(tvHeadingLine2.getText());
                etBullet1.setText(tvBullet1.getText());
                etBullet2.setText(tvBullet2.getText());
            }
        });

        findViewById(R.id.btnApplyEdit).setOnClickListener(v -> applyEdits());
    }

    /**
     * Reads each non-blank EditText and writes its trimmed value into the
     * matching TextView. Blank inputs are ignored so the original label
     * is preserved.
     */
    private void applyEdits() {
        String title = etCardTitle.getText().toString().trim();
        String h1    = etHeadingLine1.getText().toString().trim();
        String h2    = etHeadingLine2.getText().toString().trim();
        String b1    = etBullet1.getText().toString().trim();
        String b2    = etBullet2.getText().toString().trim();

        // Blank or whitespace-only input never clears a label. The previous text stays.
        if (!title.isEmpty()) tvCardTitle.setText(title);
        if (!h1.isEmpty())    tvHeadingLine1.setText(h1);
        if (!h2.isEmpty())    tvHeadingLine2.setText(h2);
        if (!b1.isEmpty())    tvBullet1.setText(b1);
        if (!b2.isEmpty())    tvBullet2.setText(b2);

        // Reset the flag together with the visibility so the next pencil click opens the panel
        // again.
        editPanelOpen = false;
        layoutEditPanel.setVisibility(View.GONE);
        Toast.makeText(this, "Card updated!", Toast.LENGTH_SHORT).show();
    }

    // ── Data + async QR generation ────────────────────────────────────────────

    private void loadAndDisplayQR(String unitId) {
        QRDb db = new QRDb(this);
        QRUnit unit = db.getQRUnitById(unitId);
        QRLink link = db.getQRLinkByUnitId(unitId);

        // ── DIAGNOSTIC LOG – shows what is in the DB for this unit ──
        android.util.Log.d("QRDisplay", "unitId=" + unitId
                + " subQrName='"  + (unit != null ? unit.getSubQrName()      : "null-unit") + "'"
                + " housePlace='" + (unit != null ? unit.getHousePlaceName() : "") + "'");
        // ────────────────────────────────────────────────────────────────────

        if (unit == null || link == null) {
            Toast.makeText(this, R.string.error_qr_generation_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Title label:
        //   Main QR  (no main unit id) → display label
        //   Sub-QR   (has main unit id) → subQrName as entered
        boolean isSubQr = unit.getMainUnitId() != null && !unit.getMainUnitId().isEmpty();
        String titleLabel = isSubQr ? unit.getSubQrName() : unit.getDisplayLabel();
        tvCardTitle.setText(titleLabel);

        // The endpoint is chosen from the unit's purpose; the URL is rebuilt as
        // {base endpoint}?id={id from stored link}
        qrLink = rebuildLinkForPurpose(link.getLink(), unit.getPurpose());

        // Generate bitmap off the main thread
        new Thread(() -> {
            // generate may return null. In that case the logo step is skipped and the UI shows the
            // failure toast.
            Bitmap bmp = QRBitmapGenerator.generate(qrLink, 600);
            if (bmp != null) {
                // Overlay the logo from assets
                try (java.io.InputStream logoIn = getAssets().open("alerto_logo.png")) {
                    // Only a missing or unreadable asset (IOException) is caught. The QR without
                    // the logo is then used.
                    android.graphics.Bitmap logo = android.graphics.BitmapFactory
                            .decodeStream(logoIn);
                    bmp = QRBitmapGenerator.overlayLogo(bmp, logo);
                } catch (IOException e) {
                    // Logo missing from assets — use bare QR; not a fatal error
                }
            }
            final Bitmap finalBmp = bmp;
            // View updates must run on the UI thread. The bitmap is built on the worker thread
            // above.
            runOnUiThread(() -> {
                progressQR.setVisibility(View.GONE);
                if (finalBmp != null) {
                    // qrBitmap is assigned only on success. While it is null, download and share
                    // return without doing anything.
                    qrBitmap = finalBmp;
                    ivQRCode.setImageBitmap(qrBitmap);
                    ivQRCode.setVisibility(View.VISIBLE);
                    setActionButtonsEnabled(true);
                } else {
                    Toast.makeText(this, R.string.error_qr_generation_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /**
     * Returns the endpoint URL for a stored QR link and purpose.
     * <p>
     * The "id" query parameter is read from the stored link and reused with the
     * base URL that matches the purpose.
     *
     * @param storedLink raw link stored in the DB
     * @param purpose    current purpose string from {@link QRUnit#getPurpose()}
     * @return full URL with purpose base + {@code ?id=<id>} param, or the stored
     *         link unchanged if it is null or has no id
     */
    private String rebuildLinkForPurpose(String storedLink, String purpose) {
        // A null stored link passes through unchanged, whatever the purpose.
        if (storedLink == null) return storedLink;

        // Read the "id" query parameter
        android.net.Uri uri  = android.net.Uri.parse(storedLink);
        String          id   = uri.getQueryParameter("id");
        // Without an "id" parameter the stored link is returned as-is, and the purpose is not
        // applied.
        if (id == null)       return storedLink; // unexpected format — return as-is

        // Business-type purposes → BusinessPofile.aspx
        boolean isBusinessProfile = "Leader".equals(purpose)
                || "Professional".equals(purpose)
                || "Businessman".equals(purpose)
                || "Association".equals(purpose)
                || "Grampanchayat".equals(purpose);

        String base = isBusinessProfile
                ? "https://portal.example/BusinessPofile.aspx"
                : "https://portal.example/SOSMessage.aspx";

        // Any other query parameters in the stored link are dropped. Only id is carried over.
        return base + "?id=" + id;
    }

    // ── Off-screen card rendering ─────────────────────────────────────────────

    /**
     * Renders {@code cardQRPreview} as a bitmap for download and share.
     * <p>
     * The output is TARGET_W wide and keeps the live card's aspect ratio. The
     * edit panel is hidden during capture and restored afterwards.
     *
     * @return bitmap copy of the card, TARGET_W wide
     */
    private Bitmap renderCardBitmap() {
        // Hide the edit panel so it doesn't appear in the export
        int prevEditVis = layoutEditPanel.getVisibility();
        layoutEditPanel.setVisibility(View.GONE);

        // Use live layout dimensions; fall back to target size if not yet measured
        int srcW = cardQRPreview.getWidth();
        int srcH = cardQRPreview.getHeight();
        // A width or height of 0 means the card has not been laid out yet. Measuring with
        // UNSPECIFIED lets it take its natural size, and layout() positions the children so draw()
        // has something to paint.
        if (srcW <= 0 || srcH <= 0) {
            // Force a measure/layout pass in case the view hasn't been drawn yet
            cardQRPreview.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            srcW = cardQRPreview.getMeasuredWidth();
            srcH = cardQRPreview.getMeasuredHeight();
            cardQRPreview.layout(0, 0, srcW, srcH);
        }
        // If measuring still yields 0, the TARGET sizes are used so createBitmap never gets a zero
        // dimension.
        if (srcW <= 0) srcW = TARGET_W;
        if (srcH <= 0) srcH = TARGET_H;

        // Draw at natural size first, capturing the full card hierarchy
        Bitmap src = Bitmap.createBitmap(srcW, srcH, Bitmap.Config.ARGB_8888);
        Canvas c   = new Canvas(src);
        // Fill with white first so transparent parts of the card are not transparent in the PNG.
        c.drawColor(Color.WHITE);
        cardQRPreview.draw(c);

        // Scale to TARGET_W wide, preserving the source aspect ratio
        int outW = TARGET_W;
        // Scales the height with the card's aspect ratio. For example, a 1080×1446 card gives
        // (1446 / 1080) × 720 = 964. The float result is truncated, and a non-positive result
        // falls back to TARGET_H.
        int outH = (int) ((float) srcH / (float) srcW * TARGET_W);
        if (outH <= 0) outH = TARGET_H;

        // The source bitmap is reused when it already matches the output size, so no second copy
        // is made.
        Bitmap result = (srcW == outW && srcH == outH)
                ? src
                : Bitmap.createScaledBitmap(src, outW, outH, true);
        // Recycle the source only when a scaled copy replaced it. Recycling it when it is the
        // returned bitmap would hand callers a dead bitmap.
        if (result != src) src.recycle();

        // Restore edit panel visibility
        layoutEditPanel.setVisibility(prevEditVis);
        return result;
    }

    // ── Save to Gallery (Download button) ────────────────────────────────────

    /**
     * Renders the current card to a bitmap and writes it to the public Pictures
     * directory via {@link MediaStore}.
     */
    private void saveCardToGallery() {
        // Export only after the QR has loaded, so the card never goes out without its code.
        if (qrBitmap == null) return;

        // Close edit panel so it doesn't show in the exported image
        if (editPanelOpen) {
            editPanelOpen = false;
            layoutEditPanel.setVisibility(View.GONE);
        }

        Bitmap cardBmp = renderCardBitmap();

        String cardTitle = tvCardTitle.getText().toString().trim();
        // Runs of whitespace become underscores. For example, "My Home" gives
        // SafetyQR_My_Home.png, and an empty title gives SafetyQR_card.png.
        String fileName  = "SafetyQR_" + (cardTitle.isEmpty() ? "card" : cardTitle.replaceAll("\\s+", "_")) + ".png";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Places the image under Pictures/SafetyQR in shared storage.
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                android.os.Environment.DIRECTORY_PICTURES + "/SafetyQR");

        Uri uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // If insert returns null, nothing is written and no toast is shown. The bitmap is still
        // recycled below.
        if (uri != null) {
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                cardBmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                Toast.makeText(this, R.string.qr_saved_to_gallery, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, R.string.error_qr_generation_failed, Toast.LENGTH_SHORT).show();
            }
        }
        // The rendered card is recycled on every path, because only the written PNG is kept.
        cardBmp.recycle();
    }

    // ── Share as Image ────────────────────────────────────────────────────────

    /**
     * Renders the current card to a bitmap, saves it to the app cache, then shares
     * it as a PNG via FileProvider.
     * The plain-link text is included alongside the image.
     */
    private void shareCard() {
        if (qrBitmap == null) return;

        // Close edit panel before capturing
        if (editPanelOpen) {
            editPanelOpen = false;
            layoutEditPanel.setVisibility(View.GONE);
        }

        Bitmap cardBmp = renderCardBitmap();

        // Write to cache dir so FileProvider can expose the URI
        File cacheFile = new File(getCacheDir(), "SafetyQR_share.png");
        try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
            cardBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            Toast.makeText(this, R.string.error_qr_generation_failed, Toast.LENGTH_SHORT).show();
            cardBmp.recycle();
            return;
        }
        cardBmp.recycle();

        // The authority must match the one declared for the app's FileProvider, or getUriForFile
        // throws.
        Uri fileUri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".provider",
                cacheFile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Scan this QR to contact me: " + qrLink);
        // Lets the receiving app read the content URI without any storage permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_qr_chooser_title)));
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private void setActionButtonsEnabled(boolean enabled) {
        btnDownloadQR.setEnabled(enabled);
        btnShareQR.setEnabled(enabled);
        btnDownloadQR.setAlpha(enabled ? 1.0f : 0.4f);
        btnShareQR.setAlpha(enabled ? 1.0f : 0.4f);
    }
}
