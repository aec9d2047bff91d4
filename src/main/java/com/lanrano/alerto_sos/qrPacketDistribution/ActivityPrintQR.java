/*
 * Drives a two-step screen that downloads a requested number of scratch codes for one distributor,
 * then marks them printed and renders them as a QR PDF. Show parses the quantity, calls the
 * download API, shows the result and saves it as JSON in a private SharedPreferences file. Print
 * checks the in-memory list and asks for single or double mode. It then reads the saved codes back
 * and sends them to the printed-by update API. On success it clears the saved list, merges the
 * returned items into a history kept per distributor and QR type, and passes them to the PDF
 * generator. That history fills the preview when the screen opens.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches scratch codes for a distributor, marks them as printed and
 * generates a QR PDF for them.
 */
public class ActivityPrintQR extends BaseActivity {

    /**
     * Read from the launching intent and used only to build the history key, so each QR type gets
     * its own printed history.
     */
    private String qrType;

    private static final String PREFS_NAME = "qr_print_prefs";
    /**
     * One key for the pending list from the latest successful Show; startPrint reads it back, and
     * a successful printed-by update removes it.
     */
    private static final String KEY_SCRATCH_CODES = "pending_scratch_codes";
    /**
     * Prefix joined with distributorMob and qrType in printedHistoryKey().
     */
    private static final String KEY_PRINTED_CODES_PREFIX = "printed_scratch_codes_";

    // Views
    private EditText etQrCount;
    private Button   btnShow, btnPrint;
    private RecyclerView rvQrPreview;

    // Data
    private String distributorMob;
    private AdapterScratchCode adapter;
    /**
     * Stays 0 until Show parses a value; any non-positive result stops Show before a request is
     * made.
     */
    private int requestedQty = 0;

    /**
     * Replaced on each Show that returns or reports no data; onPrintClicked tests only whether it
     * is empty, while the codes actually sent come from SharedPreferences.
     */
    private List<ScratchCodeItem> currentCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_print_qr);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Either extra may be null; a null distributorMob blocks both Show and Print.
        distributorMob = getIntent().getStringExtra("parent_distributor_mob");
        qrType = getIntent().getStringExtra("qr_type");

        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        etQrCount = findViewById(R.id.etQrCount);
        btnShow   = findViewById(R.id.btnShow);
        btnPrint  = findViewById(R.id.btnPrint);
        rvQrPreview = findViewById(R.id.rvQrPreview);

        rvQrPreview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterScratchCode(this, new ArrayList<>());
        rvQrPreview.setAdapter(adapter);

        // On every screen open, restore the printed history into the
        // preview list so it isn't empty before the Show button is tapped.
        List<ScratchCodeItem> priorHistory = loadPrintedHistory();
        // A copy is passed so the adapter does not share the list object returned from Gson.
        if (!priorHistory.isEmpty()) {
            adapter.updateList(new ArrayList<>(priorHistory));
        }

        btnShow.setOnClickListener(v -> onShowClicked());
        btnPrint.setOnClickListener(v -> onPrintClicked());
    }

    // ── Show ──────────────────────────────────────────────────────────────────
    private void onShowClicked() {

        String countStr = etQrCount.getText().toString().trim();
        if (TextUtils.isEmpty(countStr)) {
            Toast.makeText(this, "Please enter number of QR to generate",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Non-numeric text such as "abc" and values past int range such as "99999999999" throw
        // here and fall back to 0, so they get the same message as "-3" or "0".
        try {
            requestedQty = Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            requestedQty = 0;
        }

        if (requestedQty <= 0) {
            Toast.makeText(this, "Enter a valid quantity", Toast.LENGTH_SHORT).show();
            return;
        }

        if (distributorMob == null || distributorMob.trim().isEmpty()) {
            Toast.makeText(this, "Mobile number not found", Toast.LENGTH_SHORT).show();
            return;
        }

        // Lock both Show (to prevent a second request racing the first one) and
        // Print (so it cannot be tapped while the download is in progress).
        // Show is restored in every callback; Print only once data has arrived.
        btnShow.setEnabled(false);
        // OnFailed re-enables only Show, so after a failed download Print stays disabled even if
        // an earlier batch is still in currentCodes.
        btnPrint.setEnabled(false);

        // Download scratch codes from the API
        new QRPacketDistributorWebAPIs(this, null)
                .DownloadScratchCodeListByQuantity(distributorMob,
                        requestedQty,
                        new QRPacketDistributorWebAPIs.OnScratchCodeListResponse() {
                    @Override
                    public void OnSuccess(List<ScratchCodeItem> codes) {
                        // Show is re-enabled first so the user can retry whatever the outcome of
                        // this batch.
                        btnShow.setEnabled(true);
                        currentCodes = codes;
                        adapter.updateList(new ArrayList<>(codes));
                        // Overwrites any pending list from an earlier Show, so Print always sends
                        // the most recent batch.
                        saveScratchCodesToPrefs(codes);
                        // An empty success response leaves Print disabled, just as OnNoData does.
                        btnPrint.setEnabled(!codes.isEmpty());
                    }

                    @Override
                    public void OnNoData(String message) {
                        btnShow.setEnabled(true);
                        currentCodes = new ArrayList<>();
                        adapter.updateList(new ArrayList<>());
                        btnPrint.setEnabled(false);
                        Toast.makeText(ActivityPrintQR.this, "No records found",
                                Toast.LENGTH_SHORT).show();
                    }

                    // On failure, currentCodes and the preview keep whatever they held before this
                    // request.
                    @Override
                    public void OnFailed() {
                        btnShow.setEnabled(true);
                        Toast.makeText(ActivityPrintQR.this,
                                "Failed to fetch scratch codes", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void saveScratchCodesToPrefs(List<ScratchCodeItem> codes) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String json = new Gson().toJson(codes);
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        prefs.edit().putString(KEY_SCRATCH_CODES, json).apply();
    }

    // ── Print ─────────────────────────────────────────────────────────────────
    private void onPrintClicked() {
        // Both guards repeat checks from Show because Print can be reached with state left by an
        // earlier callback.
        if (currentCodes.isEmpty()) {
            Toast.makeText(this, "Enter quantity and tap Show first",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (distributorMob == null || distributorMob.trim().isEmpty()) {
            Toast.makeText(this, "Mobile number not found", Toast.LENGTH_SHORT).show();
            return;
        }

        // Ask user whether QRs should be Single QR or Double QR
        showPrintModeDialog();
    }

    // ── Print-type selector dialog ────────────────────────────────────────────
    private void showPrintModeDialog() {
        String[] options = {
                "Single QR  (1, 2, 3, 4 …)",
                "Double QR  (1 1, 2 2, 3 3 …)"
        };

        new AlertDialog.Builder(this)
                .setTitle("Select print type")
                .setItems(options, (dialog, which) -> {
                    // Index 0 is the first option (SINGLE); any other index maps to DOUBLE.
                    ScratchCodeQrPdfGenerator.PrintMode selectedMode =
                            (which == 0)
                                    ? ScratchCodeQrPdfGenerator.PrintMode.SINGLE
                                    : ScratchCodeQrPdfGenerator.PrintMode.DOUBLE;
                    startPrint(selectedMode);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ── After mode chosen – start the real print flow ──────────────────────────
    private void startPrint(ScratchCodeQrPdfGenerator.PrintMode mode) {

        // Load scratch codes from SharedPreferences (persisted during Show)
        List<String> scratchCodes = loadScratchCodesFromPrefs();
        // After a successful print the pending list is cleared while currentCodes is not, so
        // tapping Print again without Show gets past onPrintClicked and stops here.
        if (scratchCodes.isEmpty()) {
            Toast.makeText(this, "No scratch codes to print", Toast.LENGTH_SHORT).show();
            return;
        }

        // Update printed by for all scratch codes
        btnPrint.setEnabled(false);

        // The count sent is the size of the stored list, not requestedQty.
        new QRPacketDistributorWebAPIs(this, null)
                .UpdatePrintedByForScratchCodes(distributorMob,
                        scratchCodes.size(),
                        scratchCodes,
                        new QRPacketDistributorWebAPIs.OnUpdatePrintedByResponse() {
                    @Override
                    public void OnSuccess(List<ScratchCodeItem> responseCodes) {
                        // Print is re-enabled before the PDF is built, so another tap will find
                        // the pending list already cleared.
                        btnPrint.setEnabled(true);
                        Toast.makeText(ActivityPrintQR.this,
                                "Marked as printed successfully", Toast.LENGTH_SHORT).show();

                        // Clear used scratch codes from SharedPreferences
                        clearScratchCodesFromPrefs();
                        // History and PDF use the items returned by the server, not the codes that
                        // were sent.
                        savePrintedHistory(responseCodes);

                        // Generate scratch-code PDF in the chosen mode
                        ScratchCodeQrPdfGenerator.generate(ActivityPrintQR.this,
                                responseCodes,
                                distributorMob,
                                mode,
                                new ScratchCodeQrPdfGenerator.OnPdfReady() {
                            @Override
                            public void onSuccess(android.net.Uri pdfUri) {
                                Toast.makeText(ActivityPrintQR.this,
                                        "PDF generated", Toast.LENGTH_SHORT).show();
                                openPdf(pdfUri);
                            }

                            @Override
                            public void onFailure(String error) {
                                Toast.makeText(ActivityPrintQR.this,
                                        "PDF generation failed: " + error,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    // The pending list is kept on failure, so choosing Print again retries the
                    // same codes.
                    @Override
                    public void OnFailed() {
                        btnPrint.setEnabled(true);
                        Toast.makeText(ActivityPrintQR.this,
                                "Failed to update printed status", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Converts the stored JSON back to plain code strings; a missing key or a JSON null yields an
     * empty list, which startPrint treats as nothing to print.
     */
    private List<String> loadScratchCodesFromPrefs() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String json = prefs.getString(KEY_SCRATCH_CODES, null);
        if (json == null) return new ArrayList<>();

        java.lang.reflect.Type type =
                new TypeToken<List<ScratchCodeItem>>() {}.getType();
        List<ScratchCodeItem> items = new Gson().fromJson(json, type);
        List<String> codes = new ArrayList<>();
        if (items != null) {
            for (ScratchCodeItem item : items) codes.add(item.Scratchcode);
        }
        return codes;
    }

    private void clearScratchCodesFromPrefs() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit().remove(KEY_SCRATCH_CODES).apply();
    }

    /**
     * Opens the PDF in an external viewer, with read permission granted on the content Uri; if no
     * app can handle PDFs, a toast is shown instead of a crash.
     */
    private void openPdf(android.net.Uri pdfUri) {
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to open PDF", Toast.LENGTH_SHORT).show();
        }
    }

    // ── Print history (SharedPreferences) ──────────────────────────────────────────
    // Key is unique per distributor mob + qr type so data is fully separated.
    private String printedHistoryKey() {
        // For example, mob "m1" and type "t1" give "printed_scratch_codes_m1_t1"; a null qrType
        // becomes "_null" through string concatenation.
        return KEY_PRINTED_CODES_PREFIX + distributorMob + "_" + qrType;
    }

    /**
     * Returns an empty list when nothing has been saved for this key yet.
     */
    private List<ScratchCodeItem> loadPrintedHistory() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String json = prefs.getString(printedHistoryKey(), null);
        if (json == null) return new ArrayList<>();

        java.lang.reflect.Type type =
                new TypeToken<List<ScratchCodeItem>>() {}.getType();
        List<ScratchCodeItem> items = new Gson().fromJson(json, type);
        return items != null ? items : new ArrayList<>();
    }

    /**
     * Merges the newly printed codes into the distributor+qrType specific history
     * in SharedPreferences, preserving every previously printed code.
     */
    private void savePrintedHistory(List<ScratchCodeItem> newlyPrinted) {
        // LinkedHashMap keyed by Scratchcode deduplicates codes that appear in
        // more than one batch while preserving their original order.
        java.util.Map<String, ScratchCodeItem> merged = new java.util.LinkedHashMap<>();

        // First keep everything printed in previous runs for this
        // distributor+qrType
        for (ScratchCodeItem item : loadPrintedHistory()) {
            merged.put(item.Scratchcode, item);
        }

        // Then add the newly printed codes
        for (ScratchCodeItem item : newlyPrinted) {
            // Putting a key that already exists keeps its first position but replaces the item
            // with the newer one: history [A, B] plus new [B, C] gives [A, B(new), C].
            merged.put(item.Scratchcode, item);
        }

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The whole merged list is written back under the same key, replacing the earlier JSON.
        String json = new Gson().toJson(new ArrayList<>(merged.values()));
        prefs.edit().putString(printedHistoryKey(), json).apply();
    }
}
