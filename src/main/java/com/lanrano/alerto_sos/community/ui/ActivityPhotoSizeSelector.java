/*
 * Lets the user pick a target photo size and a background option, take or choose a source image,
 * send it to ActivityCustomCrop for cropping, and save the returned image. Camera and gallery
 * results both go through onImageSelected, which records selectedImageUri and shows the Process
 * button. openCropScreen sends that URI together with the current size and background choices, and
 * the crop result fills croppedImageUri and reveals Save. showSaveDialog asks for a name,
 * persistCroppedImage decodes the image and hands the bitmap to ImageSaver, and on success
 * resetToInitialState clears the image state but keeps the size and background choices.
 */
package com.lanrano.alerto_sos.community.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.ImageSaver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ActivityPhotoSizeSelector extends BaseActivity {

    /**
     * These pixel sizes work out to 300 pixels per inch: 2 in × 300 = 600, 35 mm ≈ 1.378 in × 300
     * ≈ 413, and 45 mm ≈ 1.772 in × 300 ≈ 531.
     */
    private static final int SIZE_2X2_W  = 600;
    private static final int SIZE_2X2_H  = 600;
    private static final int SIZE_35X45_W = 413;
    private static final int SIZE_35X45_H = 531;

    private LinearLayout cardSize2x2, cardSize35x45;
    private LinearLayout cardBgRemove, cardBgDontRemove;
    private LinearLayout btnCamera, btnGallery;
    private LinearLayout llPreviewRow, llProcessedContainer;

    private ImageView ivOriginal, ivProcessed;
    private TextView tvProcessedWidth, tvProcessedHeight;
    private Button btnProcess, btnSave;
    private RadioButton rbSize2x2, rbSize35x45;
    private RadioButton rbBgRemove, rbBgDontRemove;

    /**
     * selectedImageUri is the source image for cropping and croppedImageUri is the crop screen's
     * result; reset clears both together. pendingCameraUri is the file the camera writes into,
     * kept separately because the camera result reports only success, not a URI.
     */
    private Uri selectedImageUri;
    private Uri pendingCameraUri;
    private Uri croppedImageUri;

    /** Currently selected target px dimensions */
    private int targetWidthPx  = SIZE_35X45_W;
    private int targetHeightPx = SIZE_35X45_H;
    /**
     * Readable labels sent to the crop screen beside the pixel target; selectSize keeps them in
     * step with targetWidthPx and targetHeightPx.
     */
    private String labelWidth  = "35.0 mm";
    private String labelHeight = "45.0 mm";

    private boolean removeBackground = true;  // default: Remove Background

    /**
     * Launchers are registered as field initializers so that registration happens before the
     * activity starts, as the Activity Result API requires. TakePicture returns only a boolean, so
     * the image URI comes from pendingCameraUri, which may have been restored from saved state if
     * the activity was recreated while the camera was open.
     */
    private final ActivityResultLauncher<Uri> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
                if (success && pendingCameraUri != null) onImageSelected(pendingCameraUri);
            });

    private final ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                // A null URI means the picker was dismissed, so the current image stays as it is.
                if (uri != null) onImageSelected(uri);
            });

    private final ActivityResultLauncher<Intent> cropLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Re-enabled on every return, including cancel, because openCropScreen disables it
                // before launching.
                btnProcess.setEnabled(true);
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    // The crop screen reports its output under this key; if the extra is missing,
                    // any earlier croppedImageUri and preview stay untouched.
                    Uri resultUri = result.getData().getParcelableExtra("extra_cropped_uri");
                    if (resultUri != null) {
                        croppedImageUri = resultUri;
                        ivProcessed.setImageURI(croppedImageUri);
                        llProcessedContainer.setVisibility(View.VISIBLE);
                        // Shows the requested target size, not dimensions measured from the
                        // returned image.
                        tvProcessedWidth.setText(targetWidthPx + " Px");
                        tvProcessedHeight.setText(targetHeightPx + " Px");
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any result callback can run, so a camera result delivered after
        // recreation still finds its file URI.
        if (savedInstanceState != null) {
            pendingCameraUri = savedInstanceState.getParcelable("pending_camera_uri");
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_photo_size_selector);

        // With edge-to-edge enabled, the root view is padded by the system bar insets so that
        // content is not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets s = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(s.left, s.top, s.right, s.bottom);
            return insets;
        });

        // Views must be bound before setDefaultSelections and setListeners touch them.
        bindViews();
        setDefaultSelections();
        setListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pending_camera_uri", pendingCameraUri);
    }

    private void bindViews() {
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());

        cardSize2x2        = findViewById(R.id.cardSize2x2);
        cardSize35x45      = findViewById(R.id.cardSize35x45);
        rbSize2x2          = findViewById(R.id.rbSize2x2);
        rbSize35x45        = findViewById(R.id.rbSize35x45);

        cardBgRemove       = findViewById(R.id.cardBgRemove);
        cardBgDontRemove   = findViewById(R.id.cardBgDontRemove);
        rbBgRemove         = findViewById(R.id.rbBgRemove);
        rbBgDontRemove     = findViewById(R.id.rbBgDontRemove);

        btnCamera          = findViewById(R.id.btnCamera);
        btnGallery         = findViewById(R.id.btnGallery);
        llPreviewRow       = findViewById(R.id.llPreviewRow);
        llProcessedContainer = findViewById(R.id.llProcessedContainer);

        ivOriginal         = findViewById(R.id.ivOriginal);
        ivProcessed        = findViewById(R.id.ivProcessed);
        tvProcessedWidth   = findViewById(R.id.tvProcessedWidth);
        tvProcessedHeight  = findViewById(R.id.tvProcessedHeight);

        btnProcess         = findViewById(R.id.btnProcess);
        btnSave            = findViewById(R.id.btnSave);
    }

    private void setDefaultSelections() {
        // Applies the same defaults as the field initializers, and also syncs the cards and radio
        // buttons to them.
        selectSize(false);           // default: 35×45
        selectBackground(true);      // default: Remove Background
    }

    private void setListeners() {
        cardSize2x2.setOnClickListener(v     -> selectSize(true));
        cardSize35x45.setOnClickListener(v   -> selectSize(false));
        cardBgRemove.setOnClickListener(v    -> selectBackground(true));
        cardBgDontRemove.setOnClickListener(v-> selectBackground(false));

        btnCamera.setOnClickListener(v  -> {
            cardBgRemove.setSelected(cardBgRemove.isSelected());
            launchCamera();
        });
        btnGallery.setOnClickListener(v -> galleryLauncher.launch("image/*"));
        btnProcess.setOnClickListener(v -> openCropScreen());
        btnSave.setOnClickListener(v    -> showSaveDialog());
    }

    /**
     * Keeps card selection, radio state, pixel target and labels in step. For example, is2x2 =
     * false gives 413 × 531 px labelled 35.0 mm × 45.0 mm.
     */
    private void selectSize(boolean is2x2) {
        cardSize2x2.setSelected(is2x2);
        cardSize35x45.setSelected(!is2x2);
        rbSize2x2.setChecked(is2x2);
        rbSize35x45.setChecked(!is2x2);
        if (is2x2) {
            targetWidthPx  = SIZE_2X2_W;  targetHeightPx = SIZE_2X2_H;
            labelWidth     = "2.0 in";    labelHeight    = "2.0 in";
        } else {
            targetWidthPx  = SIZE_35X45_W; targetHeightPx = SIZE_35X45_H;
            labelWidth     = "35.0 mm";   labelHeight    = "45.0 mm";
        }
    }

    /**
     * Only records the choice here; the crop screen receives it as extra_remove_background.
     */
    private void selectBackground(boolean remove) {
        cardBgRemove.setSelected(remove);
        cardBgDontRemove.setSelected(!remove);
        rbBgRemove.setChecked(remove);
        rbBgDontRemove.setChecked(!remove);
        removeBackground = remove;
    }

    private void launchCamera() {
        // Without camera permission, this only requests it and returns, so this tap does not open
        // the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
            return;
        }
        try {
            // Each capture gets a fresh temp file in the cache directory. The FileProvider content
            // URI lets the camera app write to that file, and the authority string must match a
            // provider declared for the app.
            File f = File.createTempFile("alerto_capture_", ".jpg", getCacheDir());
            pendingCameraUri = FileProvider.getUriForFile(
                    this, "com.lanrano.alerto_sos.provider", f);
            cameraLauncher.launch(pendingCameraUri);
        } catch (IOException e) {
            Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
        }
    }

    private void onImageSelected(Uri uri) {
        selectedImageUri = uri;
        // Clearing the old crop means Save cannot write a result made from a previously selected
        // image.
        croppedImageUri  = null;
        ivOriginal.setImageURI(uri);
        llPreviewRow.setVisibility(View.VISIBLE);
        llProcessedContainer.setVisibility(View.GONE);
        btnProcess.setVisibility(View.VISIBLE);
        btnProcess.setEnabled(true);
        btnSave.setVisibility(View.GONE);
    }

    private void openCropScreen() {
        if (selectedImageUri == null) {
            Toast.makeText(this, "Please select an image first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled to block a second launch while the crop screen is open. It stays disabled until
        // the crop screen returns.
        btnProcess.setEnabled(false);
        Intent cropIntent = new Intent(this, ActivityCustomCrop.class);
        // The extras hold the choices as they are at launch time, so changing the size or
        // background afterwards does not affect a crop already in progress.
        cropIntent.putExtra("extra_image_uri",         selectedImageUri);
        cropIntent.putExtra("extra_target_width",      targetWidthPx);
        cropIntent.putExtra("extra_target_height",     targetHeightPx);
        cropIntent.putExtra("extra_label_width",       labelWidth);
        cropIntent.putExtra("extra_label_height",      labelHeight);
        cropIntent.putExtra("extra_remove_background", removeBackground);
        cropLauncher.launch(cropIntent);
    }

    private void showSaveDialog() {
        if (croppedImageUri == null) {
            Toast.makeText(this, "No processed image to save", Toast.LENGTH_SHORT).show();
            return;
        }

        // Inflated with no parent because the AlertDialog supplies its own container.
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_save_image, null);

        EditText etFileName  = dialogView.findViewById(R.id.etFileName);
        Button   btnDialogSave = dialogView.findViewById(R.id.btnDialogSave);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        // A transparent window background lets the dialog layout's own background and shape show
        // through.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        btnDialogSave.setOnClickListener(v -> {
            String baseName = etFileName.getText().toString().trim();
            // An empty or whitespace-only name shows an error and leaves the dialog open.
            if (baseName.isEmpty()) {
                etFileName.setError("Enter a file name");
                return;
            }
            // The dialog closes before saving, so it is gone whatever the outcome.
            dialog.dismiss();
            persistCroppedImage(baseName);
        });

        dialog.show();
    }

    private void persistCroppedImage(String fileName) {
        Bitmap bitmap;
        // Reads the crop result through the content resolver. Any exception while opening or
        // decoding ends the save with a toast.
        try (InputStream is = getContentResolver().openInputStream(croppedImageUri)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            Toast.makeText(this, "Unable to read processed image", Toast.LENGTH_SHORT).show();
            return;
        }
        // decodeStream returns null when the data is not a decodable image, so this case needs its
        // own check.
        if (bitmap == null) {
            Toast.makeText(this, "Unable to read processed image", Toast.LENGTH_SHORT).show();
            return;
        }

        // On success the screen resets. On error the image state is kept, so the user can try
        // saving again.
        ImageSaver.save(this, bitmap, fileName, new ImageSaver.Callback() {
            @Override
            public void onSuccess(Uri savedUri) {
                Toast.makeText(ActivityPhotoSizeSelector.this,
                        "Saved to your Gallery", Toast.LENGTH_SHORT).show();
                resetToInitialState();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(ActivityPhotoSizeSelector.this,
                        "Save failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * After a successful save, return the screen to its initial state so
     * the user can process another image.
     */
    private void resetToInitialState() {
        selectedImageUri = null;
        croppedImageUri  = null;

        ivOriginal.setImageDrawable(null);
        ivProcessed.setImageDrawable(null);

        llPreviewRow.setVisibility(View.GONE);
        llProcessedContainer.setVisibility(View.GONE);
        btnProcess.setVisibility(View.GONE);
        // Re-enabled so Process works for the next image; the size and background selections are
        // left as they were.
        btnProcess.setEnabled(true);
        btnSave.setVisibility(View.GONE);
    }
}
