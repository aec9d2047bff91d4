package com.lanrano.alerto_sos.sos.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.databinding.ActivityPromotionalImagesBinding;
import com.lanrano.alerto_sos.login.Model.DownloadPromotionData;
import com.lanrano.alerto_sos.login.Model.PromotionData;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.models.ClearNeedlySOSPromotionImage;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.lanrano.alerto_sos.sos.models.UploadNeedlySOSPromotion;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's promotion (a paid feature): a title, a message and a banner picture that the people
 * who joined through the user's referral see on their home screen and send with their shares.
 * The current promotion is downloaded into the form; submit uploads it, the bin clears the picture.
 */
public class ActivityPromotionalImages extends BaseActivity {
    private static final int MAX_SIDE = 600;

    private ActivityPromotionalImagesBinding binding;
    private SharedPrefManager sharedPrefManager;
    private String image = "";

    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::loadImage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPromotionalImagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.promotional_link);
        sharedPrefManager = new SharedPrefManager(this);

        binding.imgLoad.setOnClickListener(v -> pickImage.launch("image/*"));
        binding.imgInfo.setOnClickListener(v -> binding.txtImageInfo.setVisibility(
                binding.txtImageInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.imgDeleteBanner.setOnClickListener(v -> clearImage());
        binding.btnSubmit.setOnClickListener(v -> upload());
        downloadPromotion();
    }

    private void downloadPromotion() {
        new DownloadPromotionData(this, new DownloadPromotionData.OnDownloadRef() {
            @Override
            public void OnRefDownloadSuccess() {
                SharedPreferences prefs = getSharedPreferences("user_prefs", MODE_PRIVATE);
                PromotionData promotion = new Gson().fromJson(prefs.getString("PromotionDataNew", "{}"), PromotionData.class);
                binding.txtvTitle.setText(promotion.getName());
                binding.txtvDesc.setText(promotion.getDescription());
                image = promotion.getImage() == null ? "" : promotion.getImage();
                binding.imgvImage.setImageBitmap(ActivityImageVIew.StringToBitMap(image));
            }

            @Override
            public void OnRefDownloadFailed() {
            }
        }).DownloadByCreated(sharedPrefManager.getUserLogin().getPhoneNumber());
    }

    /**
     * The picture is sent as Base64 JPEG, its longer side at most MAX_SIDE pixels.
     */
    private void loadImage(Uri uri) {
        if (uri == null) return;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            binding.imgvImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.image_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void upload() {
        String title = String.valueOf(binding.txtvTitle.getText()).trim();
        String description = String.valueOf(binding.txtvDesc.getText()).trim();
        if (title.isEmpty()) {
            binding.txtvTitle.setError(getString(R.string.enter_title));
            return;
        }
        if (description.isEmpty()) {
            binding.txtvDesc.setError(getString(R.string.enter_description));
            return;
        }
        String phone = sharedPrefManager.getUserLogin().getPhoneNumber();
        JsonObject promotion = new JsonObject();
        promotion.addProperty("Name", title);
        promotion.addProperty("Description", description);
        promotion.addProperty("Image", image);
        promotion.addProperty("Createdby", phone);
        promotion.addProperty("Mobilenumber", phone);
        promotion.addProperty("Createddate", DateUtils.getSysCurrentDateTime());
        JsonArray body = new JsonArray();
        body.add(promotion);
        binding.btnSubmit.setEnabled(false);
        RetrofitClient.getClient().create(SOSAPIService.class).uploadPromotion(body).enqueue(new Callback<UploadNeedlySOSPromotion>() {
            @Override
            public void onResponse(Call<UploadNeedlySOSPromotion> call, Response<UploadNeedlySOSPromotion> response) {
                binding.btnSubmit.setEnabled(true);
                List<PromotionData> rows = response.body() == null ? null : response.body().getUploadNeedlySOSPromotionDataResult();
                if (response.isSuccessful() && rows != null && !rows.isEmpty() && rows.get(0).getError() == null
                        && rows.get(0).getNoData() == null) {
                    Toast.makeText(ActivityPromotionalImages.this, getString(R.string.promotion_saved), Toast.LENGTH_SHORT).show();
                    downloadPromotion();
                } else {
                    Toast.makeText(ActivityPromotionalImages.this, getString(R.string.uploading_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadNeedlySOSPromotion> call, Throwable t) {
                binding.btnSubmit.setEnabled(true);
                Toast.makeText(ActivityPromotionalImages.this, getString(R.string.uploading_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void clearImage() {
        String phone = sharedPrefManager.getUserLogin().getPhoneNumber();
        RetrofitClient.getClient().create(SOSAPIService.class).clearPromotionImage(phone).enqueue(new Callback<ClearNeedlySOSPromotionImage>() {
            @Override
            public void onResponse(Call<ClearNeedlySOSPromotionImage> call, Response<ClearNeedlySOSPromotionImage> response) {
                List<PromotionData> rows = response.body() == null ? null : response.body().getClearNeedlySOSPromotionImageResult();
                if (response.isSuccessful() && rows != null && !rows.isEmpty() && rows.get(0).getError() == null
                        && rows.get(0).getNoData() == null) {
                    image = "";
                    binding.imgvImage.setImageDrawable(null);
                } else {
                    Toast.makeText(ActivityPromotionalImages.this, getString(R.string.uploading_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClearNeedlySOSPromotionImage> call, Throwable t) {
                Toast.makeText(ActivityPromotionalImages.this, getString(R.string.uploading_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
