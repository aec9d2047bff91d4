package com.lanrano.alerto_sos.childSafety.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterDayLogs;
import com.lanrano.alerto_sos.childSafety.beans.ScreenTimeDetails;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.databinding.ActivityUserUsageStatBinding;
import com.lanrano.alerto_sos.databinding.FragmentUserUsageStatBinding;

import java.util.ArrayList;

/**
 * Today's screen-time sessions of one user of this phone (extra "child_id", the local
 * parent_details id), each with the apps used during it.
 */
public class ActivityUserUsageStat extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserUsageStatBinding binding = ActivityUserUsageStatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int childId = getIntent().getIntExtra("child_id", 0);
        ParentDetailsManager db = new ParentDetailsManager(this);
        String name = db.getChildNameByLocalId(childId);
        String limit = db.getChildScreenTimeByLocalId(childId);
        ArrayList<ScreenTimeDetails> sessions = db.getTodaysUsageDetails(childId);
        setTitle(name == null ? "Usage" : name);
        binding.txtvTitle.setText((limit == null || limit.isEmpty() ? "No daily limit" : "Daily limit: " + limit + " min")
                + "\nSessions today: " + sessions.size());

        FragmentUserUsageStatBinding list = FragmentUserUsageStatBinding.inflate(getLayoutInflater(), binding.fragmentLayout, true);
        list.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        list.recyclerview.setAdapter(new AdapterDayLogs(sessions, this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
