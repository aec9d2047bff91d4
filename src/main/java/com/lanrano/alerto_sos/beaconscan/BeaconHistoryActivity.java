/*
 * Loads stored beacon signal records from BeaconDbHelper and shows them twenty at a time in a
 * RecyclerView, with a filter spinner, previous/next buttons and a refresh button. Each trigger
 * calls loadPage, which hides the list, then counts and fetches the rows on a single background
 * thread and posts the results back to the main thread. Only that posted callback updates
 * currentPage, totalPages, the shared records list and the page labels. The view fields must be
 * bound in onCreate before any listener or load can run.
 */
package com.lanrano.alerto_sos.beaconscan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Displays stored beacon signal records in a paginated list.
 * Uses BeaconDbHelper for queries — all DB access happens on a background thread.
 */
public class BeaconHistoryActivity extends AppCompatActivity {

    /**
     * Serves as the query limit, the row offset and the divisor for the page count: with 45
     * matching rows there are ceil(45/20) = 3 pages, and page index 2 starts at offset 40 and
     * returns 5 rows.
     */
    private static final int PAGE_SIZE = 20;

    // ── Views ──────────────────────────────────────────────────────────
    private RecyclerView     recyclerView;
    private ProgressBar      progressBar;
    private LinearLayout     emptyState;
    private TextView         tvPageInfo;
    private TextView         tvTotalCount;
    private Button           btnPrev;
    private Button           btnNext;
    private Spinner          spinnerFilter;
    private ImageButton      btnRefresh;

    // ── Data ───────────────────────────────────────────────────────────
    private BeaconDbHelper   beaconDb;
    private BeaconSignalAdapter adapter;
    /**
     * The adapter is given this same list instance, so it is only cleared and refilled on the main
     * thread and followed by notifyDataSetChanged.
     */
    private final List<BeaconDbHelper.BeaconSignalRecord> records = new ArrayList<>();

    /**
     * currentPage and totalPages change only when a load finishes, so the Prev/Next bounds checks
     * always use the last page actually shown.
     */
    private int currentPage   = 0;   // 0-indexed
    private int totalPages    = 0;
    /**
     * Matches the spinner position directly, so the order of the spinner options must stay all,
     * emergency, normal.
     */
    private int filterMode    = 0;   // 0 = all, 1 = emergency only, 2 = normal only

    /**
     * One worker thread runs loads in the order they were requested, so two quick clicks cannot
     * query the database at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posting through a main-looper handler is what lets the background task touch views safely.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    // ──────────────────────────────────────────────────────────────────
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_beacon_history);
        // Pads the root by the system bar insets, because edge-to-edge drawing would otherwise
        // place content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        beaconDb = BeaconDbHelper.getInstance(this);

        // Must run first, because every setup method below dereferences the bound view fields.
        bindViews();
        setupToolbar();
        setupRecyclerView();
        setupFilterSpinner();
        setupPaginationButtons();
        setupRefreshButton();

        // Initial load uses the default filter 0, which shows all signals.
        loadPage(0);
    }

    // ──────────────────────────────────────────────────────────────────
    private void bindViews() {
        recyclerView  = findViewById(R.id.recyclerBeaconHistory);
        progressBar   = findViewById(R.id.progressBarHistory);
        emptyState    = findViewById(R.id.layoutEmptyState);
        tvPageInfo    = findViewById(R.id.tvPageInfo);
        tvTotalCount  = findViewById(R.id.tvTotalCount);
        btnPrev       = findViewById(R.id.btnPrevPage);
        btnNext       = findViewById(R.id.btnNextPage);
        spinnerFilter = findViewById(R.id.spinnerFilter);
        btnRefresh    = findViewById(R.id.btnRefresh);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbarHistory);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Beacon History");
        }
        // The Up arrow only closes the activity; it does not start the parent screen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setupRecyclerView() {
        adapter = new BeaconSignalAdapter(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // This fits a list whose item count changes but whose own size does not depend on its
        // contents.
        recyclerView.setHasFixedSize(true);
    }

    private void setupFilterSpinner() {
        String[] options = {"All Signals", "Emergency Only", "Normal Only"};
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, options);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFilter.setAdapter(spinnerAdapter);
        spinnerFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can report the position that is already active, for example position
                // 0 once it is first laid out; this check stops that from causing a second load of
                // page 0.
                if (filterMode != position) {
                    filterMode = position;
                    // A new filter changes the row count, so loading restarts at the first page
                    // rather than at an index that may no longer exist.
                    loadPage(0);
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupPaginationButtons() {
        btnPrev.setOnClickListener(v -> {
            if (currentPage > 0) loadPage(currentPage - 1);
        });
        btnNext.setOnClickListener(v -> {
            if (currentPage < totalPages - 1) loadPage(currentPage + 1);
        });
    }

    private void setupRefreshButton() {
        // Reloads the same page index with the current filter, so any new rows and a new total
        // count are picked up.
        btnRefresh.setOnClickListener(v -> loadPage(currentPage));
    }

    // ──────────────────────────────────────────────────────────────────
    private void loadPage(int page) {
        // Hides the list and the empty state right away, so stale rows are not visible while the
        // query runs.
        showLoading(true);

        executor.execute(() -> {
            // Resolve isEmergency filter
            Boolean emergencyFilter = null;
            // A null filter asks both database calls to count and return every record, while true
            // or false limits them to emergency or normal signals.
            if (filterMode == 1) emergencyFilter = true;
            else if (filterMode == 2) emergencyFilter = false;

            int totalCount   = beaconDb.getSignalCount(emergencyFilter);
            // The division is done in double so that the ceiling works: 41 rows / 20 = 2.05, which
            // rounds up to 3 pages, whereas integer division would give 2.
            int pages        = (int) Math.ceil((double) totalCount / PAGE_SIZE);
            int offset       = page * PAGE_SIZE;
            List<BeaconDbHelper.BeaconSignalRecord> page_records =
                    beaconDb.getSignalsPaginated(offset, PAGE_SIZE, emergencyFilter);

            final int fTotal   = totalCount;
            // With zero rows, pages is 0; clamping it to 1 makes the label read "Page 1 of 1" and
            // keeps Next disabled.
            final int fPages   = Math.max(pages, 1);
            final int fPage    = page;

            uiHandler.post(() -> {
                // The state is committed here on the main thread, so the click handlers never read
                // values from a load that has not finished.
                currentPage = fPage;
                totalPages  = fPages;

                records.clear();
                records.addAll(page_records);
                adapter.notifyDataSetChanged();
                // After a page change the new rows start at the top instead of keeping the old
                // scroll offset.
                recyclerView.scrollToPosition(0);

                // Update page info
                tvPageInfo.setText("Page " + (currentPage + 1) + " of " + totalPages);
                // Picks the singular only for exactly one record: 1 gives "1 record", while 0
                // gives "0 records".
                tvTotalCount.setText(fTotal + " record" + (fTotal == 1 ? "" : "s"));

                // Update navigation buttons
                btnPrev.setEnabled(currentPage > 0);
                // Next is enabled only before the last index: with 3 pages, index 2 disables it
                // and index 1 enables it.
                btnNext.setEnabled(currentPage < totalPages - 1);
                btnPrev.setAlpha(currentPage > 0 ? 1f : 0.4f);
                // The alpha mirrors the enabled state, dimming a disabled button to 0.4.
                btnNext.setAlpha(currentPage >= totalPages - 1 ? 0.4f : 1f);

                // Show/hide empty state
                boolean empty = records.isEmpty();
                emptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);

                // By this point the list or empty state has already been made visible above, so
                // this call only removes the progress bar.
                showLoading(false);
            });
        });
    }

    /**
     * When show is false this method leaves the list and empty-state visibility alone; the caller
     * has to set them.
     */
    private void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            emptyState.setVisibility(View.GONE);
        }
    }

    // ──────────────────────────────────────────────────────────────────
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker thread so no queued load starts after the activity is gone.
        executor.shutdownNow();
    }
}
