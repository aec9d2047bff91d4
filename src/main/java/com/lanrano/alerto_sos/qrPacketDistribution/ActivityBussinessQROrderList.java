/*
 * Shows the logged-in user's business QR totals and their list of QR orders. onCreate binds the
 * views, attaches an adapter to orderList, wires the add button and calls loadOrders. loadOrders
 * fetches a summary by login mobile and uses it both for the five count labels and to refill
 * orderList. The add button opens ActivityBussinessQrOrder through orderLauncher, and a RESULT_OK
 * from that screen runs loadOrders again so the new order appears.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BussinessQROrderModel;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BussinessQRSummaryResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BussinessQRWebAPI;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.BussinessQROrderAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ActivityBussinessQROrderList extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTotalGenerated;
    private TextView tvTransferred;
    private TextView tvPrinted;
    private TextView tvAllotted;
    private TextView tvBalance;
    private RecyclerView recyclerViewBussinessQrOrder;
    private FloatingActionButton fabAddBussinessQrOrder;

    private BussinessQROrderAdapter adapter;
    /**
     * Shared with BussinessQROrderAdapter; it is changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<BussinessQROrderModel> orderList;
    private BussinessQRWebAPI qrDistributionWebAPI;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; any result other than RESULT_OK, such as backing out, leaves the
     * list as it is.
     */
    private final ActivityResultLauncher<Intent> orderLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    loadOrders();
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_bussiness_qrorder_list);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Created before loadOrders, which uses it.
        qrDistributionWebAPI = new BussinessQRWebAPI(this);

        initToolbar();
        // initViews must run before setupRecyclerView and setupClickListeners, because both use
        // the views it binds.
        initViews();
        setupRecyclerView();
        setupClickListeners();
        loadOrders();
    }

    private void initToolbar() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        recyclerViewBussinessQrOrder = findViewById(R.id.recyclerViewBussinessQrOrder);
        fabAddBussinessQrOrder = findViewById(R.id.fabAddBussinessQrOrder);
        tvTotalGenerated = findViewById(R.id.tvTotalGeneratedQr);
        tvTransferred = findViewById(R.id.tvTransferredQr);
        tvPrinted = findViewById(R.id.tvPrintedQr);
        tvAllotted = findViewById(R.id.tvAllottedQr);
        tvBalance = findViewById(R.id.tvBalanceQr);
    }

    private void setupRecyclerView() {
        orderList = new ArrayList<>();
        adapter = new BussinessQROrderAdapter(orderList);

        recyclerViewBussinessQrOrder.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBussinessQrOrder.setAdapter(adapter);
    }

    private void setupClickListeners() {
        fabAddBussinessQrOrder.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityBussinessQrOrder.class);
            orderLauncher.launch(intent);
        });
    }

    private String getLoginMobile() {
        // A new SharePref is read on every call, so each load uses the login value currently
        // stored.
        return new SharePref(this).getUserLogin();
    }

    private void loadOrders() {
        String mobile = getLoginMobile();
        // TextUtils.isEmpty treats both null and "" as missing, and no request is made then.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "Login number not found", Toast.LENGTH_SHORT).show();
            return;
        }

        qrDistributionWebAPI.DownloadQRRequestList(mobile, new BussinessQRWebAPI.OnQRRequestListResponse() {
            @Override
            public void OnSuccess(BussinessQRSummaryResponse summary) {
                // The reply can arrive after the user has left the screen; its views are then left
                // untouched.
                if (isFinishing() || isDestroyed()) return;

                // The counts are bound from the summary even when it carries no orders.
                bindSummary(summary);
                // Cleared before refilling so a reload never duplicates rows; with null or empty
                // data the list ends up empty and a toast is shown.
                orderList.clear();
                if (summary.data != null && !summary.data.isEmpty()) {
                    orderList.addAll(summary.data);
                } else {
                    Toast.makeText(ActivityBussinessQROrderList.this, "No requests found", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnFailed(String errorMessage) {
                // On failure the rows and counts from the previous load stay on screen.
                if (isFinishing() || isDestroyed()) return;
                Toast.makeText(
                        ActivityBussinessQROrderList.this,
                        errorMessage != null ? errorMessage : "Failed to load requests",
                        Toast.LENGTH_LONG
                ).show();
            }
        });
    }

    private void bindSummary(BussinessQRSummaryResponse summary) {
        tvTotalGenerated.setText("Total Generated QR : " + valueOrZero(summary.totalQuantity));
        // The "Transferred QR" label shows requestedQuantity, and the "Allotted QR" label below
        // shows allotedQuantity.
        tvTransferred.setText("Transferred QR : " + valueOrZero(summary.requestedQuantity));
        tvPrinted.setText("Printed QR : " + valueOrZero(summary.printedQuantity));
        tvAllotted.setText("Allotted QR : " + valueOrZero(summary.allotedQuantity));
        tvBalance.setText("Balance QR : " + valueOrZero(summary.availableQuantity));
    }

    private String valueOrZero(String value) {
        // Null or empty becomes "0"; for example, a missing availableQuantity shows "Balance QR :
        // 0", and any other text is shown as received.
        return TextUtils.isEmpty(value) ? "0" : value;
    }
}
