package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.qrcodegeneration.adapters.SosMessageAdapter;
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.ApiSosMessage;
import com.lanrano.alerto_sos.qrcodegeneration.models.SosMessage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SosMessagesActivity
 * <p>
 * Displays SOS messages received for a specific QR unit (identified by
 * {@link #EXTRA_UNIT_SERVER_ID}). On open it:
 * <ol>
 *   <li>Loads cached data from the local DB immediately.</li>
 *   <li>Fires a background API call to fetch messages and upserts
 *       them into the DB so the list stays current.</li>
 * </ol>
 * A refresh button lets the user force a fresh server fetch at any time.
 */
public class SosMessagesActivity extends AppCompatActivity {

    public static final String EXTRA_UNIT_SERVER_ID = "extra_unit_server_id";
    public static final String EXTRA_UNIT_LABEL     = "extra_unit_label";

    // ── Views ─────────────────────────────────────────────────────────────────

    private ImageButton    btnBack;
    private ImageButton    btnRefresh;
    private TextView       tvUnitLabel;
    private TextView       tvMessageCount;
    private RecyclerView   recyclerSosMessages;
    private TextView       tvEmptyState;
    private ProgressBar    progressSync;

    // ── State ─────────────────────────────────────────────────────────────────

    private SosMessageAdapter adapter;
    private QRDb              db;
    private String            unitServerId;

    /** Background executor — single thread is enough for DB writes. */
    private final ExecutorService executor    = Executors.newSingleThreadExecutor();
    private final Handler         uiHandler   = new Handler(Looper.getMainLooper());

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sos_messages);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Receive unit context from the launching activity
        db           = new QRDb(this);
        unitServerId = getIntent().getStringExtra(EXTRA_UNIT_SERVER_ID);
        String label = getIntent().getStringExtra(EXTRA_UNIT_LABEL);

        bindViews();
        setupToolbar(label);
        setupRecycler();

        // Show cached data immediately, then sync from server
        loadFromDb();
        // Without a unit id only cached messages are shown. No server call is made.
        if (unitServerId != null && !unitServerId.isEmpty()) {
            fetchFromServer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown() lets already-queued upserts finish but accepts no new tasks.
        executor.shutdown();
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    private void bindViews() {
        btnBack            = findViewById(R.id.btnBack);
        btnRefresh         = findViewById(R.id.btnRefresh);
        tvUnitLabel        = findViewById(R.id.tvUnitLabel);
        tvMessageCount     = findViewById(R.id.tvMessageCount);
        recyclerSosMessages = findViewById(R.id.recyclerSosMessages);
        tvEmptyState       = findViewById(R.id.tvEmptyState);
        progressSync       = findViewById(R.id.progressSync);
    }

    private void setupToolbar(String label) {
        btnBack.setOnClickListener(v -> finish());
        btnRefresh.setOnClickListener(v -> fetchFromServer());
        // A missing label shows as blank text rather than "null".
        tvUnitLabel.setText(label != null ? label : "");
    }

    private void setupRecycler() {
        adapter = new SosMessageAdapter();
        recyclerSosMessages.setLayoutManager(new LinearLayoutManager(this));
        recyclerSosMessages.setAdapter(adapter);
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    /** Reads from the local DB and populates the RecyclerView. Runs on the UI thread. */
    private void loadFromDb() {
        // With no unit id, messages for all units are shown.
        List<SosMessage> messages = (unitServerId != null && !unitServerId.isEmpty())
                ? db.getSosMessagesByUnitServerId(unitServerId)
                : db.getAllSosMessages();
        adapter.setData(messages);

        int count = messages.size();
        // Singular only for exactly 1, so 0 shows "0 messages".
        tvMessageCount.setText(count + (count == 1 ? " message" : " messages"));

        // An empty list swaps the RecyclerView for the empty-state text.
        if (count == 0) {
            tvEmptyState.setVisibility(View.VISIBLE);
            recyclerSosMessages.setVisibility(View.GONE);
        } else {
            tvEmptyState.setVisibility(View.GONE);
            recyclerSosMessages.setVisibility(View.VISIBLE);
        }
    }

    // ── API fetch ─────────────────────────────────────────────────────────────

    /**
     * Calls the server API for SOS messages linked to this unit.
     * Entries are upserted into the local DB; the list then refreshes.
     */
    private void fetchFromServer() {
        // Guards the refresh button, which stays clickable even when no unit id was passed.
        if (unitServerId == null || unitServerId.isEmpty()) {
            Toast.makeText(this, "Unit ID missing – cannot fetch.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgress(true);

        APIServices api = RetrofitClient.getClient().create(APIServices.class);

        // The min ID is queried but its result is not used by the request
        if (unitServerId != null && !unitServerId.isEmpty()) {
            db.getMinIDByUnitID(unitServerId);
        } else {
            db.getMinID();
        }

        api.downloadSosMessages(unitServerId).enqueue(new Callback<ApiSosMessage.Response>() {

            @Override
            public void onResponse(Call<ApiSosMessage.Response> call,
                                   Response<ApiSosMessage.Response> response) {
                // Hide the progress indicator before any early return, so no response path leaves
                // it showing.
                showProgress(false);

                // A non-2xx status and a 2xx response with an empty body are both reported with
                // the HTTP code.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(SosMessagesActivity.this,
                            "Server error: HTTP " + response.code(),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                List<ApiSosMessage> apiList = response.body().result;
                // An empty or missing result leaves the DB and the shown list untouched.
                if (apiList == null || apiList.isEmpty()) {
                    Toast.makeText(SosMessagesActivity.this,
                            "No messages from server.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Upsert all into DB on background thread, then refresh UI
                if (executor.isShutdown()) return;
                executor.execute(() -> {
                    int inserted = 0;
                    int updated  = 0;
                    for (ApiSosMessage api : apiList) {
                        // Entries flagged with an error are skipped and counted as neither new nor
                        // updated.
                        if (api.hasError()) continue;
                        SosMessage local = mapToLocal(api);
                        long result = db.upsertSosMessage(local);
                        // Any result above 0 counts as new. Everything else counts as updated.
                        if (result > 0) inserted++;
                        else            updated++;
                    }
                    final int ins = inserted;
                    final int upd = updated;
                    // loadFromDb touches views, so it is posted back to the main thread once all
                    // upserts are done.
                    uiHandler.post(() -> {
                        Toast.makeText(SosMessagesActivity.this,
                                "Synced: +" + ins + " new, " + upd + " updated",
                                Toast.LENGTH_SHORT).show();
                        loadFromDb(); // refresh UI with merged data
                    });
                });
            }

            @Override
            public void onFailure(Call<ApiSosMessage.Response> call, Throwable t) {
                showProgress(false);
                Toast.makeText(SosMessagesActivity.this,
                        "Network error: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    /** Maps a {@link ApiSosMessage} from the API response to a local {@link SosMessage}. */
    private SosMessage mapToLocal(ApiSosMessage api) {
        SosMessage m = new SosMessage();
        m.setServerId      (api.serverId      != null ? api.serverId      : "");
        // If the response has no unit id, this screen's id is used so the row still matches the
        // filtered list.
        m.setUnitServerId  (api.unitEntryId   != null ? api.unitEntryId   : unitServerId);
        m.setSosIpAddress  (api.sosIpAddress  != null ? api.sosIpAddress  : "");
        m.setSosMessage    (api.sosMessage    != null ? api.sosMessage    : "");
        m.setSosPhotoPath  (api.sosPhotoPath  != null ? api.sosPhotoPath  : "");
        m.setSosSubmittedOn(api.sosSubmittedOn != null ? api.sosSubmittedOn : "");
        // A null value (NullPointerException) or non-numeric text (NumberFormatException) is
        // swallowed, and the coordinate is left at the SosMessage default.
        try { m.setSosLatitude (Double.parseDouble(api.sosLatitude));  } catch (Exception ignored) { }
        try { m.setSosLongitude(Double.parseDouble(api.sosLongitude)); } catch (Exception ignored) { }
        return m;
    }

    /**
     * Shows or hides the progress bar and disables/enables the refresh button
     * so the user can't trigger a second fetch while one is in progress.
     */
    private void showProgress(boolean show) {
        progressSync.setVisibility(show ? View.VISIBLE : View.GONE);
        btnRefresh.setEnabled(!show);
        btnRefresh.setAlpha(show ? 0.4f : 1.0f);
    }
}
