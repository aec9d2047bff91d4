/*
 * Shows the logged-in user's allotted scratch-code summary, split into two- and four-wheelers,
 * above a list of their bulk recharge purchases. onCreate wires the views, an empty list and the
 * adapter once. Each onResume reads the login number from SharePref and starts two separate
 * PayToCompanyWebAPI requests. One callback fills the summary text views. The other refills the
 * shared purchaseList, grouping the raw rows into one BulkPurchaseModel per purchase. The floating
 * button opens ActivityBUlkPurchase, and returning from it triggers onResume, which fetches both
 * again.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BulkPurchaseModel;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BulkRechargeItem;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.PayToCompanySummary;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.PayToCompanyWebAPI;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.VehicleSummary;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.BulkPurchaseAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActivityRechargeBulkPurchaseList extends BaseActivity {

    private ImageView ivBack;
    private RecyclerView recyclerViewBulkPurchase;
    private FloatingActionButton fabAddBulkPurchase;

    /**
     * Summary labels, written only by bindSummary.
     */
    private TextView tvTotalAllotted, tvTwoWheeler, tvTwoWheelerBreakup,
            tvFourWheeler, tvFourWheelerBreakup;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * replaced; a new list would leave the adapter showing stale rows.
     */
    private List<BulkPurchaseModel> purchaseList;
    private BulkPurchaseAdapter adapter;

    private PayToCompanyWebAPI payToCompanyWebAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_recharge_bulk_purchase_list);

        // EdgeToEdge lets content draw under the status and navigation bars, so the root view is
        // padded by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        payToCompanyWebAPI = new PayToCompanyWebAPI(this);

        // Order matters because setupRecyclerView and setupClickListeners use views that initViews
        // looks up.
        initToolbar();
        initViews();
        setupRecyclerView();
        setupClickListeners();
    }

    private void initToolbar() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        recyclerViewBulkPurchase = findViewById(R.id.recyclerViewBulkPurchase);
        fabAddBulkPurchase = findViewById(R.id.fabAddBulkPurchase);

        tvTotalAllotted = findViewById(R.id.tvTotalAllotted);
        tvTwoWheeler = findViewById(R.id.tvTwoWheeler);
        tvTwoWheelerBreakup = findViewById(R.id.tvTwoWheelerBreakup);
        tvFourWheeler = findViewById(R.id.tvFourWheeler);
        tvFourWheelerBreakup = findViewById(R.id.tvFourWheelerBreakup);
    }

    private void setupRecyclerView() {
        purchaseList = new ArrayList<>();
        adapter = new BulkPurchaseAdapter(purchaseList);

        recyclerViewBulkPurchase.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBulkPurchase.setAdapter(adapter);
    }

    private void setupClickListeners() {
        fabAddBulkPurchase.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityBUlkPurchase.class);
            startActivity(intent);
        });
    }

    /**
     * Runs on first show and again on every return to this screen, so the summary and the list are
     * always re-fetched; with no stored login number nothing is requested and earlier contents
     * stay on screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SharePref sharePref = new SharePref(this);
        String mobileNo = sharePref.getUserLogin();

        if (TextUtils.isEmpty(mobileNo)) {
            Toast.makeText(this, "Login number not found", Toast.LENGTH_SHORT).show();
            return;
        }

        loadSummary(mobileNo);
        loadPurchases(mobileNo);
    }

    private void loadSummary(String mobileNo) {
        payToCompanyWebAPI.DownloadSummary(mobileNo, new PayToCompanyWebAPI.OnSummaryResponse() {
            @Override
            public void OnSuccess(PayToCompanySummary data) {
                // The response can arrive after the screen is closing, and returning early keeps
                // it from touching views or showing a toast then.
                if (isFinishing() || isDestroyed()) return;
                bindSummary(data);
            }

            @Override
            public void OnFailed(String message) {
                if (isFinishing() || isDestroyed()) return;
                Toast.makeText(ActivityRechargeBulkPurchaseList.this,
                        message != null ? message : "Failed to load summary",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadPurchases(String mobileNo) {
        payToCompanyWebAPI.DownloadBulkRechargeList(mobileNo, new PayToCompanyWebAPI.OnBulkRechargeListResponse() {
            @Override
            public void OnSuccess(List<BulkRechargeItem> data) {
                if (isFinishing() || isDestroyed()) return;
                // Clearing before addAll makes each load replace the last one, so repeated
                // onResume calls do not duplicate rows.
                purchaseList.clear();
                purchaseList.addAll(buildPurchaseList(data));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnFailed(String message) {
                if (isFinishing() || isDestroyed()) return;
                Toast.makeText(ActivityRechargeBulkPurchaseList.this,
                        message != null ? message : "Failed to load purchases",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Merges raw rows into one model per purchase, keyed by transaction id, or by "DATE_" plus the
     * date when the id is empty, so id-less rows with the same date merge; a null date makes the
     * key "DATE_null". Date, amount and id come from the first row of each group, and later rows
     * only raise the counters.
     */
    private List<BulkPurchaseModel> buildPurchaseList(List<BulkRechargeItem> source) {
        Map<String, PurchaseGroup> groupedMap = new LinkedHashMap<>();

        for (BulkRechargeItem item : source) {
            String key = !TextUtils.isEmpty(item.transactionId)
                    ? item.transactionId
                    : "DATE_" + item.date;

            PurchaseGroup group = groupedMap.get(key);
            if (group == null) {
                group = new PurchaseGroup();
                group.transactionId = item.transactionId;
                group.dateTime = item.date;
                group.paidAmount = parseAmount(item.totalAmount);
                groupedMap.put(key, group);
            }

            // Each counter counts rows with a positive quantity, not the quantities themselves:
            // rows of one group with qty1M "2", "0", "1" give oneMonthQty 2, not 3.
            if (parseQty(item.qty1M) > 0) group.oneMonthQty++;
            if (parseQty(item.qty1Y) > 0) group.oneYearQty++;
            if (parseQty(item.qty6Y) > 0) group.sixYearQty++;
        }

        // The LinkedHashMap returns groups in the order of each key's first row, so after the
        // reverse below the group whose key appeared last comes first.
        List<BulkPurchaseModel> result = new ArrayList<>();
        for (PurchaseGroup group : groupedMap.values()) {
            result.add(new BulkPurchaseModel(
                    group.dateTime,
                    group.paidAmount,
                    group.oneMonthQty,
                    group.oneYearQty,
                    group.sixYearQty,
                    group.transactionId
            ));
        }

        // Reverse the grouped order before display
        Collections.reverse(result);
        return result;
    }

    /**
     * Blank or non-numeric text gives 0 instead of throwing, and surrounding spaces are trimmed,
     * so " 3 " gives 3.
     */
    private int parseQty(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Uses the same fallback as parseQty, so "1500.50" gives 1500.5 and "abc" gives 0.
     */
    private double parseAmount(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Empty counts show "0" through orZero, and a null twoWheeler or fourWheeler shows zero totals
     * and a zero breakup rather than failing.
     */
    private void bindSummary(PayToCompanySummary data) {
        tvTotalAllotted.setText("Total Allotted Scratch Code : " + orZero(data.totalAssigned));

        VehicleSummary two = data.twoWheeler;
        tvTwoWheeler.setText("2 Wheeler = " + orZero(two != null ? two.assigned : null));
        tvTwoWheelerBreakup.setText(breakup(two));

        VehicleSummary four = data.fourWheeler;
        tvFourWheeler.setText("4 Wheeler = " + orZero(four != null ? four.assigned : null));
        tvFourWheelerBreakup.setText(breakup(four));
    }

    /**
     * Builds text such as "1 M = 5 | 1 Y = 0 | 6 Y = 2", with each empty field shown as 0.
     */
    private String breakup(VehicleSummary vehicleSummary) {
        if (vehicleSummary == null) {
            return "1 M = 0 | 1 Y = 0 | 6 Y = 0";
        }
        return "1 M = " + orZero(vehicleSummary.m1)
                + " | 1 Y = " + orZero(vehicleSummary.y1)
                + " | 6 Y = " + orZero(vehicleSummary.y6);
    }

    private String orZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * Accumulator for one purchase while grouping; its fields feed the BulkPurchaseModel
     * constructor in buildPurchaseList.
     */
    private static class PurchaseGroup {
        String dateTime;
        double paidAmount;
        int oneMonthQty;
        int oneYearQty;
        int sixYearQty;
        String transactionId;
    }
}
