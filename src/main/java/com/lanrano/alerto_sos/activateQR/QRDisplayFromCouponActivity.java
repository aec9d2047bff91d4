/*
 * Shows a coupon's QR card and lets the user save it to the gallery or share it. onCreate reads
 * the link and labels from the launching Intent, closes at once when no link is given, and then
 * starts generateQR on a worker thread. That thread builds the QR bitmap, tries to stamp the asset
 * logo on it, and hands the result back to the UI thread, which stores it in qrBitmap and only
 * then enables the two action buttons. Both saveCardToGallery and shareCard draw the whole preview
 * card through renderCardBitmap into a 720-pixel-wide PNG.
 */
package com.lanrano.alerto_sos.activateQR;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRBitmapGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * QRDisplayFromCouponActivity – Share, Download.
 *
 * ✅ Share and Download work directly.
 * ✅ Edit (✏️) button is HIDDEN – not needed here.
 */
public class QRDisplayFromCouponActivity extends AppCompatActivity {

  /**
   * The exported card is always scaled to this width. The height below is used only as a fallback
   * when no real size can be measured or derived.
   */
  private static final int TARGET_W = 720;
  private static final int TARGET_H = 964;

  /**
   * Callers put their data under these keys. Only the link is required; the scratch code, purpose
   * name and description may be absent and then fall back to other text or to empty strings.
   */
  public static final String EXTRA_QR_LINK     = "extra_qr_link";
  public static final String EXTRA_SCRATCH_CODE = "extra_scratch_code";
  public static final String EXTRA_PURPOSE_NAME = "extra_purpose_name";
  public static final String EXTRA_PURPOSE_DESC = "extra_purpose_desc";

  // ── Views ─────────────────────────────────────────────────────────
  private LinearLayout cardQRPreview;
  private TextView     tvCardTitle;
  private TextView     tvBullet1;
  private TextView     tvBullet2;
  private ImageView    ivQRCode;
  private ProgressBar  progressQR;
  private View         btnDownloadQR;
  private View         btnShareQR;

  // ── State ─────────────────────────────────────────────────────────
  private Bitmap qrBitmap;
  /**
   * qrBitmap stays null until generation succeeds, and the save and share handlers return early
   * while it is null. qrLink is kept for the share text.
   */
  private String qrLink;

  // ─────────────────────────────────────────────────────────────────
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(R.layout.activity_qrdisplay);

    // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
    // sizes. Returning the insets unconsumed lets child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(
        findViewById(R.id.main), (v, insets) -> {
          Insets sb = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          v.setPadding(sb.left, sb.top, sb.right, sb.bottom);
          return insets;
        });

    // This must run before any of the view fields below are used, or they are still null.
    bindViews();
    findViewById(R.id.btnBack).setOnClickListener(v -> finish());

    // Edit button hidden – not needed on this screen
    findViewById(R.id.btnEditCard).setVisibility(View.GONE);

    // The buttons stay disabled and dimmed until the background QR generation posts a bitmap.
    setActionButtonsEnabled(false);

    // ── Read Intent data ──────────────────────────────────────────
    qrLink = getIntent().getStringExtra(EXTRA_QR_LINK);
    String scratchCode  = getIntent().getStringExtra(EXTRA_SCRATCH_CODE);
    String purposeName  = getIntent().getStringExtra(EXTRA_PURPOSE_NAME);
    String purposeDesc  = getIntent().getStringExtra(EXTRA_PURPOSE_DESC);

    // A missing or empty link ends the screen before any generation starts. The return stops the
    // rest of onCreate from running after finish().
    if (qrLink == null || qrLink.isEmpty()) {
      Toast.makeText(this, "No QR link available", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }

    // A non-empty purpose name wins; otherwise the scratch code is shown. The title text is also
    // reused for the saved file name.
    tvCardTitle.setText(purposeName != null && !purposeName.isEmpty()
                            ? purposeName : scratchCode);
    // For example, scratch code ABC12 shows as "Code: ABC12".
    tvBullet1.setText(scratchCode != null ? "Code: " + scratchCode : "");
    tvBullet2.setText(purposeDesc != null ? purposeDesc              : "");

    generateQR(qrLink);

    btnDownloadQR.setOnClickListener(v -> saveCardToGallery());
    btnShareQR.setOnClickListener(v -> shareCard());
  }

  // ── View binding ──────────────────────────────────────────────────
  private void bindViews() {
    cardQRPreview = findViewById(R.id.cardQRPreview);
    tvCardTitle   = findViewById(R.id.tvCardTitle);
    tvBullet1     = findViewById(R.id.tvBullet1);
    tvBullet2     = findViewById(R.id.tvBullet2);
    ivQRCode      = findViewById(R.id.ivQRCode);
    progressQR    = findViewById(R.id.progressQR);
    btnDownloadQR = findViewById(R.id.btnDownloadQR);
    btnShareQR    = findViewById(R.id.btnShareQR);
  }

  // ── QR generation ─────────────────────────────────────────────────
  private void generateQR(String content) {
    // The spinner replaces the image until the worker thread reports back.
    progressQR.setVisibility(View.VISIBLE);
    ivQRCode.setVisibility(View.GONE);

    // The bitmap is built off the main thread. All view updates and the qrBitmap assignment happen
    // in the runOnUiThread block, so the click handlers read it on the same thread.
    new Thread(() -> {
      // ── Step 1: Generate plain QR bitmap ──────────────────────
      Bitmap bmp = QRBitmapGenerator.generate(content, 600);

      // ── Step 2: Overlay logo in the center ────────────────────
      if (bmp != null) {
        // Only an IOException from opening or closing the asset is caught. In that case the plain
        // QR without a logo is kept.
        try (InputStream logoIn = getAssets().open("alerto_logo.png")) {
          // Load logo from assets
          Bitmap logo = BitmapFactory.decodeStream(logoIn);
          // The plain QR is replaced by the logo-stamped version only if the asset opened without
          // an IOException.
          bmp = QRBitmapGenerator.overlayLogo(bmp, logo);
        } catch (IOException e) {
          // Logo file missing – keep plain QR without logo
        }
      }

      // bmp is reassigned above, so the lambda needs this effectively final copy.
      Bitmap finalBmp = bmp;
      runOnUiThread(() -> {
        progressQR.setVisibility(View.GONE);
        if (finalBmp != null) {
          qrBitmap = finalBmp;
          ivQRCode.setImageBitmap(qrBitmap);
          ivQRCode.setVisibility(View.VISIBLE);
          setActionButtonsEnabled(true);
        } else {
          // On failure the spinner hides, no image is shown and the action buttons stay disabled.
          Toast.makeText(this, "QR generation failed",
                         Toast.LENGTH_SHORT).show();
        }
      });
    }).start();
  }

  // ── Render card to bitmap ─────────────────────────────────────────
  private Bitmap renderCardBitmap() {
    // A card that is not laid out yet reports zero size. In that case it is measured unconstrained
    // and laid out at its natural size so draw() has real bounds.
    int srcW = cardQRPreview.getWidth();
    int srcH = cardQRPreview.getHeight();
    if (srcW <= 0 || srcH <= 0) {
      cardQRPreview.measure(
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      srcW = cardQRPreview.getMeasuredWidth();
      srcH = cardQRPreview.getMeasuredHeight();
      cardQRPreview.layout(0, 0, srcW, srcH);
    }
    // If measuring still yields zero, the target size is used so createBitmap never gets a zero
    // dimension.
    if (srcW <= 0) srcW = TARGET_W;
    if (srcH <= 0) srcH = TARGET_H;

    Bitmap srcBitmap = Bitmap.createBitmap(srcW, srcH, Bitmap.Config.ARGB_8888);
    Canvas canvas    = new Canvas(srcBitmap);
    // White is painted first so any transparent parts of the card come out white in the PNG.
    canvas.drawColor(Color.WHITE);
    cardQRPreview.draw(canvas);

    // The height keeps the card's aspect ratio at the fixed width, truncated to an int. For
    // example, 1080x1446 gives 1446/1080*720 = 964, and 540x800 gives 1066.67, stored as 1066.
    int destH = (int) ((float) srcH / srcW * TARGET_W);
    if (destH <= 0) destH = TARGET_H;

    // Passing true applies filtering while scaling, which smooths the downscaled text and QR
    // edges.
    Bitmap result = Bitmap.createScaledBitmap(srcBitmap, TARGET_W, destH, true);
    srcBitmap.recycle();
    return result;
  }

  // ── Save to gallery ───────────────────────────────────────────────
  private void saveCardToGallery() {
    if (qrBitmap == null) return;
    Bitmap cardBitmap = renderCardBitmap();
    // Runs of whitespace in the title become single underscores. For example, "Car  Safety Tag"
    // gives SafetyQR_Car_Safety_Tag.png.
    String fileName   = "SafetyQR_"
        + tvCardTitle.getText().toString().replaceAll("\\s+", "_") + ".png";

    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
    values.put(MediaStore.Images.Media.MIME_TYPE,    "image/png");
    // Through MediaStore the image lands in Pictures/SafetyQR on shared storage.
    values.put(MediaStore.Images.Media.RELATIVE_PATH,
               Environment.DIRECTORY_PICTURES + "/SafetyQR");

    Uri uri = getContentResolver().insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    // When the insert returns null, nothing is written and no message is shown, but the rendered
    // bitmap is still recycled below.
    if (uri != null) {
      try (OutputStream out = getContentResolver().openOutputStream(uri)) {
        // PNG is lossless, so the quality value 100 has no effect on the output.
        cardBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        Toast.makeText(this, "Saved to gallery", Toast.LENGTH_SHORT).show();
      } catch (IOException e) {
        Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
      }
    }
    cardBitmap.recycle();
  }

  // ── Share card ────────────────────────────────────────────────────
  private void shareCard() {
    if (qrBitmap == null) return;
    Bitmap cardBitmap       = renderCardBitmap();
    // A fixed name in the app cache is used, so each share overwrites the previous file.
    File     cacheFile      = new File(getCacheDir(), "SafetyQR_share.png");
    try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
      cardBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
    } catch (IOException e) {
      Toast.makeText(this, "Share failed", Toast.LENGTH_SHORT).show();
      // The bitmap is recycled on both the failure and success paths before leaving.
      cardBitmap.recycle();
      return;
    }
    cardBitmap.recycle();

    // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
    // covers the cache directory.
    Uri fileUri = FileProvider.getUriForFile(
        this, getPackageName() + ".provider", cacheFile);

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/png");
    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
    shareIntent.putExtra(Intent.EXTRA_TEXT, "Scan this QR: " + qrLink);
    // The read grant lets the app chosen in the chooser open the content URI.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivity(Intent.createChooser(shareIntent, "Share QR"));
  }

  /**
   * Besides toggling enabled state, alpha 0.4 dims the buttons so the disabled state is visible.
   */
  private void setActionButtonsEnabled(boolean enabled) {
    btnDownloadQR.setEnabled(enabled);
    btnShareQR.setEnabled(enabled);
    btnDownloadQR.setAlpha(enabled ? 1.0f : 0.4f);
    btnShareQR.setAlpha(enabled ? 1.0f : 0.4f);
  }
}
