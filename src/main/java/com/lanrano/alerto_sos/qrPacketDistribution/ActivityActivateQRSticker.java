package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.databinding.ActivityActivateQrstickerBinding;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckMobileExistsApi;

/**
 * The QR-sticker hub of a dealer or retailer: vehicle QR stickers to activate or renew (shown to
 * numbers with QR-packet access), autorickshaw QR codes and ride bills. Refresh asks the server
 * for the access again.
 */
public class ActivityActivateQRSticker extends BaseActivity {

    private ActivityActivateQrstickerBinding binding;
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityActivateQrstickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        sharedPrefManager = new SharedPrefManager(this);

        binding.ivBack.setOnClickListener(v -> finish());
        binding.cardVehicleQr.setOnClickListener(v ->
                startActivity(new Intent(this, ActivityQrPacketAllotedList.class)));
        binding.cardAutoRikshawQr.setOnClickListener(v ->
                startActivity(new Intent(this, ActivityAutorickshawQrList.class)));
        binding.cardBillGeneration.setOnClickListener(v ->
                startActivity(new Intent(this, ActivityBillGeneration.class)));
        binding.ivRefresh.setOnClickListener(v -> refreshAccess());
        applyCardVisibility();
    }

    private void refreshAccess() {
        String mobileNo = sharedPrefManager.getUserLogin().getPhoneNumber();
        // The check answers on a network thread and saves the flag itself.
        new CheckMobileExistsApi(this).checkAccess(mobileNo,
                new CheckMobileExistsApi.OnCheckMobileExistsListener() {
                    @Override
                    public void onResult(boolean hasAccess) {
                        runOnUiThread(() -> {
                            applyCardVisibility();
                            Toast.makeText(ActivityActivateQRSticker.this, "Access refreshed",
                                    Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onFailure() {
                        runOnUiThread(() -> Toast.makeText(ActivityActivateQRSticker.this,
                                "Could not refresh access", Toast.LENGTH_SHORT).show());
                    }
                });
    }

    private void applyCardVisibility() {
        binding.cardVehicleQr.setVisibility(sharedPrefManager.getQrPacketAccess() ? View.VISIBLE : View.GONE);
    }
}
