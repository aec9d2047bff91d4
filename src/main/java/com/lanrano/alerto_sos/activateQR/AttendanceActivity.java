package com.lanrano.alerto_sos.activateQR;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.AttendanceAdapter;
import com.lanrano.alerto_sos.community.module.AttendanceRecord;
import com.lanrano.alerto_sos.community.module.AttendanceRepository;
import com.lanrano.alerto_sos.community.module.CommunityAttendanceRecord;
import com.lanrano.alerto_sos.community.module.LocalAttendanceAdapter;
import com.lanrano.alerto_sos.databinding.ActivityAttendanceBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Attendance of one community (extras COMMUNITY_ID, COMMUNITY_NAME, COMMUNITY_TYPE, SERVER_ID):
 * the members' in and out times recorded on this phone for a day, day by day; the admin panel
 * shows the attendance the server holds; settings opens the attendance window of the community.
 */
public class AttendanceActivity extends BaseActivity {

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final Calendar day = Calendar.getInstance();
    private ActivityAttendanceBinding binding;
    private DatabaseHelper databaseHelper;
    private LocalAttendanceAdapter localAdapter;
    private AttendanceRepository repository;
    private int communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        communityId = getIntent().getIntExtra("COMMUNITY_ID", 0);
        databaseHelper = new DatabaseHelper(this);
        repository = new AttendanceRepository();
        localAdapter = new LocalAttendanceAdapter(this);
        binding.recyclerAttendance.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerAttendance.setAdapter(localAdapter);

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnPrevDate.setOnClickListener(v -> moveDay(-1));
        binding.btnNextDate.setOnClickListener(v -> moveDay(1));
        binding.btnSettings.setOnClickListener(v -> {
            Intent settings = new Intent(this, AttendenceSettingsActivity.class);
            settings.putExtras(getIntent());
            startActivity(settings);
        });
        binding.btnAdminPanel.setOnClickListener(v -> showServerAttendance());
        showDay();
    }

    private void moveDay(int days) {
        day.add(Calendar.DAY_OF_MONTH, days);
        binding.recyclerAttendance.setAdapter(localAdapter);
        showDay();
    }

    private void showDay() {
        String date = dayFormat.format(day.getTime());
        binding.tvCurrentDate.setText(date);
        List<CommunityAttendanceRecord> records = databaseHelper.getCommunityAttendance(communityId, date);
        localAdapter.submitList(records);
        showEmpty(records.isEmpty());
    }

    private void showServerAttendance() {
        binding.progressBar.setVisibility(View.VISIBLE);
        repository.getAttendance(communityId, new AttendanceRepository.AttendanceCallback() {
            @Override
            public void onSuccess(List<AttendanceRecord> records) {
                binding.progressBar.setVisibility(View.GONE);
                AttendanceAdapter serverAdapter = new AttendanceAdapter(AttendanceActivity.this);
                serverAdapter.submitList(records);
                binding.recyclerAttendance.setAdapter(serverAdapter);
                showEmpty(records.isEmpty());
            }

            @Override
            public void onError(String message) {
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(AttendanceActivity.this, "Could not load attendance: " + message,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showEmpty(boolean empty) {
        binding.tvEmptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerAttendance.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        repository.shutdown();
    }
}
