/*
 * Shows the logged-in user's auto-rickshaw QR codes in a scrolling list, fetched from the server
 * by the phone number stored in shared preferences. onCreate reads that number, binds the views,
 * wires the buttons and attaches an adapter to an empty list, then calls loadQrList. The refresh
 * icon calls loadQrList again. Each fetch shows a spinner, keeps only the usable server rows,
 * hands them to the adapter and switches between the list and the empty-state text. The add button
 * opens the generate screen.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.AutorickshawQrBean;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.AutorickshawQrWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrCodeDetailsResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.AutorickshawQrAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity: displays list of auto-rickshaw QR codes.
 */
public class ActivityAutorickshawQrList extends BaseActivity {

    // ---------------- UI ----------------
    private RecyclerView rvAutoRickshawQr;
    private TextView tvEmpty;

    private ImageView ivBack, ivRefresh, ivInfo;
    private FloatingActionButton fabAdd;
    private ProgressBar progressBar;

    // ---------------- Data ----------------
    private List<AutorickshawQrBean> qrList;
    private AutorickshawQrAdapter adapter;

    private SharedPrefManager sharedPrefManager;
    private String loginMobileNo;

    // ======================================================
    // Lifecycle
    // ======================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_autorickshaw_qr_list);

        // The bottom padding takes whichever is larger, the navigation bar or the keyboard, so the
        // keyboard never covers content. For example, a 48px bar with an 800px keyboard gives
        // 800px; with the keyboard closed it gives 48px.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Handle keyboard overlap while keeping system bar padding
            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    Math.max(systemBars.bottom, ime.bottom)
            );
            return insets;
        });
        sharedPrefManager = new SharedPrefManager(this);
        // The number is read once and cached in this field, so every later load, including
        // refreshes, sends this same value.
        loginMobileNo = sharedPrefManager.getUserLogin().getPhoneNumber();
        initViews();
        setListeners();
        // setupRecyclerView must run before loadQrList, because the response callbacks call
        // adapter.updateList and would otherwise reach a null adapter.
        setupRecyclerView();
        loadQrList();
    }

    // ======================================================
    // Initialization
    // ======================================================
    private void initViews() {
        rvAutoRickshawQr = findViewById(R.id.rvAutoRickshawQr);
        tvEmpty = findViewById(R.id.tvEmpty);
        ivBack = findViewById(R.id.ivBack);
        ivRefresh = findViewById(R.id.ivRefresh);
        ivInfo = findViewById(R.id.ivInfo);
        fabAdd = findViewById(R.id.fabAdd);
        progressBar = findViewById(R.id.progressBar);
    }

    private void setListeners() {

        ivBack.setOnClickListener(v -> onBackPressed());

        ivRefresh.setOnClickListener(v -> loadQrList());

        ivInfo.setOnClickListener(v -> {
        });

        fabAdd.setOnClickListener(v -> {
            // Navigate to QR creation screen
            Intent intent = new Intent(this, ActivityAutorikshawQrGenerate.class);
            startActivity(intent);
        });
    }

    private void setupRecyclerView() {
        // The adapter is built once, on an empty list. Each later load replaces its contents
        // through updateList rather than creating a new adapter.
        qrList = new ArrayList<>();
        adapter = new AutorickshawQrAdapter(this, qrList);

        rvAutoRickshawQr.setLayoutManager(new LinearLayoutManager(this));
        rvAutoRickshawQr.setAdapter(adapter);
    }

    // ======================================================
    // Data Loading
    // ======================================================
    private void loadQrList() {

        // With no stored number, no request is sent, and the spinner and empty view are left as
        // they were.
        if (loginMobileNo == null || loginMobileNo.isEmpty()) {
            Toast.makeText(this, "Mobile number missing", Toast.LENGTH_SHORT).show();
            return;
        }

        // The spinner is shown and the empty text hidden before the request starts. Both callbacks
        // hide the spinner again, so it never stays up after a response.
        progressBar.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);

        AutorickshawQrWebAPIs api = new AutorickshawQrWebAPIs(this);

        api.getQrCodeDetailsOnMobile(
                loginMobileNo,
                new AutorickshawQrWebAPIs.OnQrDetailsResponse() {

                    @Override
                    public void OnSuccess(List<QrCodeDetailsResponse> response) {
                        progressBar.setVisibility(View.GONE);

                        // Convert API response → UI bean
                        List<AutorickshawQrBean> mappedList = new ArrayList<>();
                        for (QrCodeDetailsResponse r : response) {
                            // Rows that carry an error or have no scratch code are dropped. For
                            // example, three rows with one error row put two items in the list.
                            if (r.Error == null && r.Scratchcode != null) {
                                mappedList.add(new AutorickshawQrBean(r));
                            }
                        }

                        adapter.updateList(mappedList);
                        // If every row is filtered out, for example a single error row, the list
                        // is empty and the empty text replaces the list.
                        toggleEmptyView(mappedList.isEmpty());
                    }

                    @Override
                    public void OnFailed(String errorMessage) {
                        progressBar.setVisibility(View.GONE);
                        // A failure shows the empty view and hides the list even if an earlier
                        // load filled it. The adapter keeps its old rows, but they are not
                        // visible.
                        toggleEmptyView(true);
                        Toast.makeText(
                                ActivityAutorickshawQrList.this,
                                errorMessage,
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
        );
    }

    // ======================================================
    // UI Helpers
    // ======================================================
    private void toggleEmptyView(boolean isEmpty) {
        // The empty text and the list always have opposite visibility.
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvAutoRickshawQr.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    // ======================================================
    // Resume
    // ======================================================
    @Override
    protected void onResume() {
        // Nothing is reloaded here, so coming back from the generate screen shows the previous
        // list until refresh is tapped.
        super.onResume();
    }
}
