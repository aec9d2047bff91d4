package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.databinding.ActivityOrderListBinding;

/**
 * The orders hub of a marketing member: vehicle-QR shipment orders, business-QR orders and bulk
 * recharge purchases.
 */
public class ActivityOrderList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ActivityOrderListBinding binding = ActivityOrderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        binding.ivBack.setOnClickListener(v -> finish());
        binding.cardVehicleQrOrder.setOnClickListener(v ->
                startActivity(new Intent(this, ActivityShipmentOrderList.class)));
        binding.cardBusinessQrOrder.setOnClickListener(v ->
                startActivity(new Intent(this, ActivityBussinessQROrderList.class)));
        binding.cardRechargeBulkPurchase.setOnClickListener(v ->
                startActivity(new Intent(this, ActivityRechargeBulkPurchaseList.class)));
    }
}
