/*
 * Shows a community's attendance records in a list, newest date first, and opens the screen for
 * taking attendance. The community values arrive as intent extras in onCreate, are kept in fields
 * and are passed on unchanged to ChildAttendanceActivity. Records are fetched in onResume and by
 * the refresh button through AttendanceWebAPIs, and its callbacks switch between the list and the
 * no-data message. showLoading shows the spinner and blocks the refresh button from when a request
 * starts until a callback answers.
 */
package com.lanrano.alerto_sos.community.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.lanrano.alerto_sos.community.apis.AttendanceWebAPIs;
import com.lanrano.alerto_sos.community.module.AttendanceUpload;

import java.util.Collections;
import java.util.List;

public class AttendanceListActivity extends BaseActivity {

    private RecyclerView rvAttendance;
    private TextView tvNoData;
    private TextView txtTitle;
    private ProgressBar progress;
    private Button btnTakeAttendance;
    private ImageButton backButton;
    private ImageButton btnRefresh;

    /**
     * Both int extras fall back to 0 when the intent lacks them, and each String extra is null
     * when it is absent.
     */
    private int communityId;
    private String communityName;
    private String communityOwner;
    private String communityClassifiedArea;
    private int communityClassifiedMember;

    private AttendanceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_attendance_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        communityId = getIntent().getIntExtra("COMMUNITY_ID", 0);
        communityName = getIntent().getStringExtra("COMMUNITY_NAME");
        communityOwner = getIntent().getStringExtra("COMMUNITY_OWNER");
        communityClassifiedArea = getIntent().getStringExtra("COMMUNITY_CLASSIFIED_AREA");
        communityClassifiedMember = getIntent().getIntExtra("COMMUNITY_CLASSIFIED_MEMBER", 0);

        rvAttendance = findViewById(R.id.rv_attendance);
        tvNoData = findViewById(R.id.tv_no_data);
        txtTitle = findViewById(R.id.txt_title);
        progress = findViewById(R.id.progress);
        btnTakeAttendance = findViewById(R.id.btn_take_attendance);
        backButton = findViewById(R.id.backButton);
        btnRefresh = findViewById(R.id.btn_refresh);

        // The title keeps its layout text when no community name was passed.
        if (communityName != null) {
            txtTitle.setText(communityName + " - Attendance");
        }

        adapter = new AttendanceListAdapter();
        rvAttendance.setLayoutManager(new LinearLayoutManager(this));
        rvAttendance.setAdapter(adapter);

        backButton.setOnClickListener(v -> onBackPressed());
        btnRefresh.setOnClickListener(v -> loadAttendance());
        btnTakeAttendance.setOnClickListener(v -> openTakeAttendance());
    }

    /**
     * Loading here rather than in onCreate also refreshes the list on return from
     * ChildAttendanceActivity, so newly taken attendance shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAttendance();
    }

    /**
     * Forwards the same five extras this screen received, so the next screen sees the same
     * community.
     */
    private void openTakeAttendance() {
        Intent it = new Intent(this, ChildAttendanceActivity.class);
        it.putExtra("COMMUNITY_ID", communityId);
        it.putExtra("COMMUNITY_NAME", communityName);
        it.putExtra("COMMUNITY_OWNER", communityOwner);
        it.putExtra("COMMUNITY_CLASSIFIED_AREA", communityClassifiedArea);
        it.putExtra("COMMUNITY_CLASSIFIED_MEMBER", communityClassifiedMember);
        startActivity(it);
    }

    /**
     * A new AttendanceWebAPIs is made on each call, and the community id is sent as its decimal
     * string.
     */
    private void loadAttendance() {
        showLoading(true);
        AttendanceWebAPIs apis = new AttendanceWebAPIs(this);
        apis.downloadAttendance(String.valueOf(communityId),
                new AttendanceWebAPIs.OnDownloadResponse() {
            @Override
            public void onSuccess(List<AttendanceUpload> items) {
                // The answer can arrive after the screen has closed, so the views are not touched
                // then.
                if (isFinishing() || isDestroyed()) return;
                showLoading(false);
                // Newest attendance date first
                Collections.sort(items, (a, b) -> {
                    String d1 = a.getAttendanceDate() != null ? a.getAttendanceDate() : "";
                    String d2 = b.getAttendanceDate() != null ? b.getAttendanceDate() : "";
                    return d2.compareTo(d1);
                });
                adapter.setItems(items);
                rvAttendance.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            }

            @Override
            public void onNoData(String message) {
                if (isFinishing() || isDestroyed()) return;
                showLoading(false);
                // Passing null empties the adapter, so no stale rows stay behind the message.
                adapter.setItems(null);
                rvAttendance.setVisibility(View.GONE);
                tvNoData.setText(message);
                tvNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {
                if (isFinishing() || isDestroyed()) return;
                // On failure the list and its visibility stay as they were, and only a toast
                // reports the problem.
                showLoading(false);
                Toast.makeText(AttendanceListActivity.this,
                        "Failed to load attendance", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        btnRefresh.setEnabled(!loading);
    }
}
