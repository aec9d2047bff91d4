/*
 * Lists the QR codes that the server reports as printed for one distributor and lets the user open
 * a detail screen or start a new print. The list reloads in onResume and from the refresh icon, so
 * it also updates when the user comes back from the print screen. The distributor and QR type from
 * the launching intent are passed on to ActivityPrintQR under the same extra names. Each load ends
 * in renderList, which updates the count and switches between the list and the empty state.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ScratchCodeItem;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.AdapterPrintedQrList;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ActivityPrintQrList extends BaseActivity {

    /**
     * These values match the literal keys that ActivityPrintQR reads in its onCreate.
     */
    public static final String EXTRA_DISTRIBUTOR_MOB = "parent_distributor_mob";
    public static final String EXTRA_QR_TYPE = "qr_type";

    private RecyclerView rvPrintedQrList;
    private LinearLayout layoutEmptyState;
    private TextView tvTotalCount;

    private AdapterPrintedQrList adapter;

    private String distributorMob;
    /**
     * Only forwarded to the print screen; the printed-list request does not use it.
     */
    private String qrType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_print_qr_list);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        distributorMob = getIntent().getStringExtra(EXTRA_DISTRIBUTOR_MOB);
        qrType = getIntent().getStringExtra(EXTRA_QR_TYPE);

        rvPrintedQrList  = findViewById(R.id.rvPrintedQrList);
        layoutEmptyState = findViewById(R.id.layoutEmptyState);
        tvTotalCount     = findViewById(R.id.tvTotalCount);

        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.ivRefresh).setOnClickListener(v -> loadPrintedList());

        rvPrintedQrList.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a row passes only its scratch code to ActivityAssignedQrPacket.
        adapter = new AdapterPrintedQrList(this, new ArrayList<>(), item -> {
            Intent intent = new Intent(this, ActivityAssignedQrPacket.class);
            intent.putExtra("scratch_code", item.Scratchcode);
            startActivity(intent);
        });
        rvPrintedQrList.setAdapter(adapter);

        FloatingActionButton fabAddPrintQr = findViewById(R.id.fabAddPrintQr);
        fabAddPrintQr.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityPrintQR.class);
            intent.putExtra(EXTRA_DISTRIBUTOR_MOB, distributorMob);
            intent.putExtra(EXTRA_QR_TYPE, qrType);
            startActivity(intent);
        });
    }

    /**
     * Android calls onResume after onCreate, so this is also the first load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPrintedList();
    }

    private void loadPrintedList() {
        // Without a distributor number no request is sent and the empty state is shown.
        if (distributorMob == null || distributorMob.trim().isEmpty()) {
            renderList(new ArrayList<>());
            return;
        }

        new QRPacketDistributorWebAPIs(this, null)
                .DownloadPrintedByList(distributorMob,
                        new QRPacketDistributorWebAPIs.OnScratchCodeListResponse() {
                            @Override
                            public void OnSuccess(List<ScratchCodeItem> records) {
                                renderList(records);
                            }

                            @Override
                            public void OnNoData(String message) {
                                renderList(new ArrayList<>());
                            }

                            // A failure clears the screen to the empty state as well as showing a
                            // toast.
                            @Override
                            public void OnFailed() {
                                Toast.makeText(ActivityPrintQrList.this,
                                        "Failed to fetch printed QR list",
                                        Toast.LENGTH_SHORT).show();
                                renderList(new ArrayList<>());
                            }
                        });
    }

    private void renderList(List<ScratchCodeItem> records) {
        // The count is set even when the list is empty, so it reads 0 for no data, failure or a
        // missing number.
        tvTotalCount.setText(getString(R.string.qr_total_count, records.size()));

        // When records is empty the adapter is not updated; older rows stay in it but the
        // RecyclerView is hidden.
        if (records.isEmpty()) {
            rvPrintedQrList.setVisibility(View.GONE);
            layoutEmptyState.setVisibility(View.VISIBLE);
        } else {
            rvPrintedQrList.setVisibility(View.VISIBLE);
            layoutEmptyState.setVisibility(View.GONE);
            adapter.updateList(records);
        }
    }
}
