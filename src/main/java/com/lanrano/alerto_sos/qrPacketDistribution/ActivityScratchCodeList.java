/*
 * Shows the scratch codes downloaded for one distributor mobile number passed in through the
 * launching Intent. onCreate reads the extras, wires the back button and an initially empty
 * adapter, then calls loadScratchCodes once. Every outcome of that load ends in renderList: a
 * blank number, a success, no data or a failed request. renderList then updates the total count
 * and switches between the list and the empty-state layout.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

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
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.AdapterScratchCode;

import java.util.ArrayList;
import java.util.List;

public class ActivityScratchCodeList extends BaseActivity {

    /**
     * Intent extra keys read in onCreate; a caller puts the distributor's mobile, QR type and
     * serial number under these names.
     */
    public static final String EXTRA_DISTRIBUTOR_MOB = "extra_distributor_mob";
    public static final String EXTRA_QR_TYPE         = "extra_qr_type";
    public static final String EXTRA_SR_NO           = "extra_sr_no";

    private String distributorMob;
    private String qrType;
    private int srNo;

    private RecyclerView rvScratchCodes;
    private LinearLayout layoutEmptyState;
    private TextView tvTotalCount;

    private AdapterScratchCode adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_scratch_code_list);

        // Pads the root view by the system bar insets, because EdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        distributorMob = getIntent().getStringExtra(EXTRA_DISTRIBUTOR_MOB);
        qrType         = getIntent().getStringExtra(EXTRA_QR_TYPE);
        // Defaults to -1 when the caller supplies no serial number.
        srNo           = getIntent().getIntExtra(EXTRA_SR_NO, -1);

        rvScratchCodes    = findViewById(R.id.rvScratchCodes);
        layoutEmptyState  = findViewById(R.id.layoutEmptyState);
        tvTotalCount      = findViewById(R.id.tvTotalCount);

        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        rvScratchCodes.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView has an adapter before the asynchronous
        // download returns.
        adapter = new AdapterScratchCode(this, new ArrayList<>());
        rvScratchCodes.setAdapter(adapter);

        loadScratchCodes();
    }

    private void loadScratchCodes() {
        // A null or whitespace-only mobile skips the request and shows the empty state with a
        // count of zero.
        if (distributorMob == null || distributorMob.trim().isEmpty()) {
            renderList(new ArrayList<>());
            return;
        }

        QRPacketDistributorWebAPIs api = new QRPacketDistributorWebAPIs(this, null);
        api.DownloadScratchCodeList(distributorMob, new QRPacketDistributorWebAPIs.OnScratchCodeListResponse() {
            @Override
            public void OnSuccess(List<ScratchCodeItem> codes) {
                // Copies the returned list into a new ArrayList before handing it to renderList.
                renderList(new ArrayList<>(codes));
            }

            @Override
            public void OnNoData(String message) {
                renderList(new ArrayList<>());
            }

            @Override
            public void OnFailed() {
                Toast.makeText(ActivityScratchCodeList.this, "Failed to fetch scratch codes", Toast.LENGTH_SHORT).show();
                // After the toast the screen still falls back to the empty state, the same as a
                // no-data response.
                renderList(new ArrayList<>());
            }
        });
    }

    private void renderList(List<ScratchCodeItem> codes) {
        // The count text is set on every call, so an empty result shows zero rather than an
        // earlier total.
        tvTotalCount.setText(getString(R.string.qr_total_count, codes.size()));

        if (codes.isEmpty()) {
            rvScratchCodes.setVisibility(View.GONE);
            layoutEmptyState.setVisibility(View.VISIBLE);
        } else {
            rvScratchCodes.setVisibility(View.VISIBLE);
            layoutEmptyState.setVisibility(View.GONE);
            // The adapter is only updated for a non-empty list; an empty result hides the
            // RecyclerView instead.
            adapter.updateList(codes);
        }
    }
}
