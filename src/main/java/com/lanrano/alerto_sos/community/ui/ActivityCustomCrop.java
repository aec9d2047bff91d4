package com.lanrano.alerto_sos.community.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BackgroundRemover;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.databinding.ActivityCustomCropBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen of the passport-photo maker (ActivityPhotoSizeSelector): shows the chosen photo,
 * with its background replaced by white when asked, under a frame of the chosen size; the user
 * pans, zooms, turns (90° steps, or finely on the ruler) and flips it, and Next returns the
 * cropped photo at the target pixel size as extra_cropped_uri.
 */
public class ActivityCustomCrop extends BaseActivity {

    private ActivityCustomCropBinding binding;
    private int targetWidth, targetHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        Uri imageUri = intent.getParcelableExtra("extra_image_uri");
        targetWidth = intent.getIntExtra("extra_target_width", 413);
        targetHeight = intent.getIntExtra("extra_target_height", 531);
        String labelWidth = intent.getStringExtra("extra_label_width");
        String labelHeight = intent.getStringExtra("extra_label_height");

        Bitmap bitmap = null;
        if (imageUri != null) {
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.unable_to_load_image, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Bitmap photo = bitmap;
        if (intent.getBooleanExtra("extra_remove_background", false)) {
            BackgroundRemover.removeBackground(photo, new BackgroundRemover.Callback() {
                @Override
                public void onComplete(Bitmap output) {
                    binding.cropCanvasView.setImage(output, targetWidth, targetHeight, labelWidth, labelHeight);
                }

                @Override
                public void onError(Exception e) {
                    Toast.makeText(ActivityCustomCrop.this, R.string.background_not_removed, Toast.LENGTH_SHORT).show();
                    binding.cropCanvasView.setImage(photo, targetWidth, targetHeight, labelWidth, labelHeight);
                }
            });
        } else {
            binding.cropCanvasView.setImage(photo, targetWidth, targetHeight, labelWidth, labelHeight);
        }

        binding.btnRotate.setOnClickListener(v -> binding.cropCanvasView.rotate90());
        binding.btnFlip.setOnClickListener(v -> binding.cropCanvasView.flipHorizontal());
        binding.rulerView.setOnRotationChangeListener(degrees -> binding.cropCanvasView.setFineRotation(degrees));
        binding.btnCorrection.setOnClickListener(v -> binding.rulerView.setVisibility(
                binding.rulerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.btnChangeSize.setOnClickListener(v -> finish());
        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivInfo.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.crop_photo)
                .setMessage(R.string.crop_photo_help)
                .setPositiveButton(R.string.ok, null)
                .show());
        binding.btnNext.setOnClickListener(v -> returnCropped());
    }

    private void returnCropped() {
        Bitmap cropped = binding.cropCanvasView.getCroppedBitmap(targetWidth, targetHeight);
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            Toast.makeText(this, R.string.unable_to_save_crop, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("extra_cropped_uri", Uri.fromFile(file)));
        finish();
    }
}
