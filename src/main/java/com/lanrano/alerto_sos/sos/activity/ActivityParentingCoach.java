/*
 * Lists parenting coaches read from a local SOSManager database and downloads them through
 * CoachDownloadManager when the database is empty or the user taps refresh. originalCoachList
 * holds every loaded coach, and coachList, the list given to the adapter, holds the subset that
 * matches the search box; both lists are only changed in place. After a successful download the
 * screen reloads from the database instead of using the downloaded list. After a failed download
 * it reloads once from the database with skipServerFallback set, so an empty table does not start
 * another download. Tapping a coach opens RequestActivity, and the list is reloaded from the
 * database on return.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.CheckWifi_MobileConnectClass;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;
import com.lanrano.alerto_sos.sos.adapter.ParentingCoachAdapter;
import com.lanrano.alerto_sos.sos.models.CoachData;
import com.lanrano.alerto_sos.sos.services.CoachDownloadManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityParentingCoach extends BaseActivity implements 
        CoachDownloadManager.CoachDownloadListener, OnRecyclerItemClicked {

    private static final String TAG = "ActivityParentingCoach";
    
    private RecyclerView recyclerView;
    private ImageView ivRefresh;
    private ImageView ivSearch;
    private EditText etSearch;
    private ParentingCoachAdapter adapter;
    private List<CoachData> coachList;
    /**
     * Full set from the last database load; filterCoaches always rebuilds coachList from it.
     */
    private List<CoachData> originalCoachList; // To store original data for filtering
    private CoachDownloadManager downloadManager;
    private SOSManager dbHelper;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    /**
     * Set and reset within a single call in onDownloadError, so it is true only during that one
     * reload.
     */
    private boolean skipServerFallback; // True while reloading after a failed download

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parenting_coach);
        
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        
        // Order matters: setupToolbar wires ivRefresh and etSearch found in initViews, and the
        // database helper and download manager must exist before the first load, which may start a
        // download.
        initViews();
        initDatabase(); // Initialize database helper
        setupToolbar();
        setupRecyclerView();
        setupDownloadManager();
        setupSearch();
        
        // Load data from database first, then download if needed
        loadCoachDataFromDatabase();
    }
    
    private void initViews() {
        recyclerView = findViewById(R.id.recyclerViewCoaches);
        ivRefresh = findViewById(R.id.ivRefresh);
        ivSearch = findViewById(R.id.ivSearch);
        etSearch = findViewById(R.id.etSearch);

        checkWifi_mobileConnectClass=new CheckWifi_MobileConnectClass(this);

    }
    
    private void initDatabase() {
        dbHelper = new SOSManager(this);
    }
    
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.our_parent_coach));
        }
        
        ivRefresh.setOnClickListener(v -> refreshCoachData());
        
        // Initially hide search EditText
        etSearch.setVisibility(View.GONE);
        
        ivSearch.setOnClickListener(v -> toggleSearchVisibility());
    }
    
    private void setupRecyclerView() {
        coachList = new ArrayList<>();
        originalCoachList = new ArrayList<>();
        // coachList is given to the adapter here and afterwards changed only with clear and
        // addAll, never reassigned, each time followed by notifyDataSetChanged.
        adapter = new ParentingCoachAdapter(this, coachList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    
    private void setupDownloadManager() {
        downloadManager = new CoachDownloadManager(this);
        downloadManager.setDownloadListener(this);
    }
    
    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke; text set from code, as in toggleSearchVisibility and
                // refreshCoachData, also arrives here.
                filterCoaches(s.toString());
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
    
    private void toggleSearchVisibility() {
        if (etSearch.getVisibility() == View.VISIBLE) {
            // Hide search
            etSearch.setVisibility(View.GONE);
            // Clearing the text fires the watcher, which calls filterCoaches with an empty string
            // and restores the full list.
            etSearch.setText(""); // Clear search text
        } else {
            // Show search
            etSearch.setVisibility(View.VISIBLE);
            etSearch.requestFocus();
            // Show keyboard
            etSearch.postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 100);
        }
    }
    
    private void filterCoaches(String searchText) {
        coachList.clear();
        
        // Matching is a case-insensitive substring test on the coach name: searching "an" keeps
        // "Anna" and "Dylan" but not "Maria". Coaches without a name drop out of any non-empty
        // search.
        if (searchText.isEmpty()) {
            // Show all coaches
            coachList.addAll(originalCoachList);
        } else {
            // Filter coaches by name
            for (CoachData coach : originalCoachList) {
                if (coach.getCoachName() != null && 
                    coach.getCoachName().toLowerCase().contains(searchText.toLowerCase())) {
                    coachList.add(coach);
                }
            }
        }
        
        adapter.notifyDataSetChanged();
    }
    
    private void loadCoachDataFromDatabase() {
        try {
            // Try to load coaches from database first
            List<CoachData> dbCoaches = dbHelper.getAllCoachDetails();

            // An empty table triggers a server download unless this call comes from
            // onDownloadError; on success the download calls this method again through
            // onDownloadSuccess.
            if(dbCoaches.isEmpty() && !skipServerFallback){
               loadCoachDataFromServer();
            }
            if (dbCoaches != null && !dbCoaches.isEmpty()) {
                Log.d(TAG, "Loaded " + dbCoaches.size() + " coaches from database");
                
                // Both lists are refilled together on the UI thread, so the search filter and the
                // display start from the same rows.
                runOnUiThread(() -> {
                    originalCoachList.clear();
                    originalCoachList.addAll(dbCoaches);
                    
                    coachList.clear();
                    coachList.addAll(dbCoaches);
                    adapter.notifyDataSetChanged();
                    
                });
            } else {
                Log.d(TAG, "No coaches found in database");
                runOnUiThread(() -> {});
            }
        } catch (Exception e) {
            // On a database error the lists keep their previous contents.
            Log.e(TAG, "Error loading coaches from database: " + e.getMessage());
            runOnUiThread(() -> {});
        }
    }
    
    private void loadCoachDataFromServer() {
        // Without connectivity only a toast is shown and the lists stay as they are.
        if (checkWifi_mobileConnectClass.checkConnectivity()) {
            downloadManager.downloadCoachDetails();
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }
    
    private void refreshCoachData() {
        // Clear existing data
        coachList.clear();
        originalCoachList.clear();
        adapter.notifyDataSetChanged();
        
        // Clear search text
        etSearch.setText("");
        
        // Download fresh data from server
        loadCoachDataFromServer();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the up-arrow press without passing it to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    // CoachDownloadListener implementation
    @Override
    public void onDownloadSuccess(List<CoachData> coachData) {
        // Reload from database to get the latest data
        loadCoachDataFromDatabase();
    }
    
    @Override
    public void onDownloadError(String errorMessage) {
        runOnUiThread(() -> {
            Log.d(TAG, "Download failed, trying to load from database as fallback");
            
            // Try to load from database as fallback
            skipServerFallback = true;
            try {
                loadCoachDataFromDatabase();
            } finally {
                skipServerFallback = false;
            }
        });
    }
    
    @Override
    public void onDownloadStarted() {
        runOnUiThread(() -> {
            // Refresh stays disabled between onDownloadStarted and onDownloadFinished, so the
            // button cannot start a second download in between.
            ivRefresh.setEnabled(false);
            Toast.makeText(this, "Downloading coach data...", Toast.LENGTH_SHORT).show();
        });
    }
    
    @Override
    public void onDownloadFinished() {
        runOnUiThread(() -> {
            ivRefresh.setEnabled(true);
        });
    }
    
    @Override
    public void onDatabaseSaveCompleted(int savedCount, int totalCount) {
        Log.d(TAG, "Database save completed: " + savedCount + "/" + totalCount + " coaches saved");
        runOnUiThread(() -> {});
    }
    
    @Override
    public void onChildDownloadStarted(int totalCoaches) {
    }
    
    @Override
    public void onChildDownloadProgress(int downloadedCoaches, int totalCoaches) {
    }
    
    @Override
    public void onChildDownloadCompleted(int downloadedCount) {
    }
    
    @Override
    public void onAllDownloadsCompleted() {
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup download manager
        if (downloadManager != null) {
            // The null check covers an activity destroyed before setupDownloadManager ran.
            downloadManager.cleanup();
        }
    }

    @Override
    public void onRecyclerItemClicked(int type, Object object, int position) {
        // Only click type 1 opens a coach and any other type is ignored; the clicked object is
        // cast straight to CoachData.
        if (type == 1) {
            // Get the CoachData object directly from object
            CoachData coach = (CoachData) object;
            
            // Open RequestActivity with the coach details
            Intent intent = new Intent(this, RequestActivity.class);
            intent.putExtra("name", coach.getCoachName());
            intent.putExtra("webUrl", coach.getWebsiteLink());
            intent.putExtra("profileUrl", coach.getProfileUrl());
            intent.putExtra("ID", coach.getServerId()); // Coach ID for reference
            // Request code 117 is matched again in onActivityResult.
            startActivityForResult(intent, 117);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Check if we came back from RequestActivity
        if (requestCode == 117) {
            // Refresh the data when returning from RequestActivity
            loadCoachDataFromDatabase();
        }
    }
}
