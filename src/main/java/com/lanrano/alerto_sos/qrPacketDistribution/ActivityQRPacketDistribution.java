/*
 * Lists QR packet distribution records for the logged-in phone number, showing what the local
 * database holds first and then downloading fresh data. After a successful download, or a
 * successful receiver update, the list is re-read from the database through DBManagerQR rather
 * than taken from the response. Each record offers three actions. One opens a sub-list with the
 * quantity available to this user, one records who received the packet and when through a dialog
 * that calls the update API, and one opens a print list. The search icon re-runs the download, and
 * the view-codes link opens the scratch code list for the same phone number.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorRecord;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.AdapterQRPacketRecords;
import com.lanrano.alerto_sos.qrPacketDistribution.database.DBManagerQR;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ActivityQRPacketDistribution extends BaseActivity {

    private RecyclerView rvQrPacketRecords;
    private LinearLayout layoutEmptyState;
    private TextView tvTotalCount;

    private AdapterQRPacketRecords adapter;
    private DBManagerQR dbManagerQR;
    private QRPacketDistributorWebAPIs webAPIs;
    /**
     * The user's phone number. It is the key for the database query and the download, is sent as
     * the updater in receiver updates, and is passed to the adapter and to resolveRole.
     */
    private String distributorMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_qrpacket_distribution);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        rvQrPacketRecords = findViewById(R.id.rvQrPacketRecords);
        layoutEmptyState = findViewById(R.id.layoutEmptyState);
        tvTotalCount = findViewById(R.id.tvTotalCount);

        // The search icon starts a fresh download rather than a text search.
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.ivSearch).setOnClickListener(v -> downloadRecords());
        findViewById(R.id.tvViewCodes).setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityScratchCodeList.class);
            intent.putExtra("extra_distributor_mob", distributorMob);
            startActivity(intent);
        });

        dbManagerQR = new DBManagerQR(this);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        // This must be set before the adapter is built and before loadFromDb runs, because both
        // use it.
        distributorMob = sharedPrefManager.getUserLogin().getPhoneNumber();

        rvQrPacketRecords.setLayoutManager(new LinearLayoutManager(this));
        // The three callbacks are, in order: open the distribution sub-list, open the
        // received-status dialog, and open the print list. The last argument gives the adapter the
        // user's number.
        adapter = new AdapterQRPacketRecords(
                this,
                new ArrayList<>(),
                record -> {
                    Log.d("QR_TYPE_DEBUG", "record.qrType = [" + record.qrType + "]");
                    Intent intent = new Intent(this, ActivityQRDistributeSubList.class);
                    intent.putExtra("parent_distributor_mob", record.distributorMob);
                    // The quantity sent as available_qty depends on the role resolveRole returns
                    // for this user. A missing or non-numeric quantity becomes 0 through
                    // parseQtySafe.
                    String role = record.resolveRole(distributorMob);
                    int totalReceivedQty = parseQtySafe(record.getQty(role));
                    intent.putExtra("available_qty", totalReceivedQty);
                    intent.putExtra("qr_type", record.qrType);
                    startActivity(intent);
                },
                record -> showItemReceivedDialog(record),
                record -> {
                    Intent intent = new Intent(this, ActivityPrintQrList.class);
                    intent.putExtra("parent_distributor_mob", record.distributorMob);
                    intent.putExtra("qr_type", record.qrType);
                    startActivity(intent);
                },distributorMob
        );
        rvQrPacketRecords.setAdapter(adapter);

        // On success the list is rebuilt from the database instead of from response data. On
        // failure only a toast appears and the shown list stays as it was.
        webAPIs = new QRPacketDistributorWebAPIs(this, new QRPacketDistributorWebAPIs.OnResponse() {
            @Override
            public void OnSuccess() {
                renderList(dbManagerQR.getRecordsByMob(distributorMob));
            }

            @Override
            public void OnFailed() {
                Toast.makeText(ActivityQRPacketDistribution.this, "Failed to fetch records", Toast.LENGTH_SHORT).show();
            }
        });

        // Stored records appear immediately, and the download then replaces them when it succeeds.
        loadFromDb();
        downloadRecords();
    }

    /**
     * Returns 0 for null or non-numeric text. Surrounding spaces are trimmed first, so " 12 "
     * gives 12 and "12a" gives 0.
     */
    private int parseQtySafe(String qty) {
        if (qty == null) return 0;
        try { return Integer.parseInt(qty.trim()); }
        catch (NumberFormatException e) { return 0; }
    }

    private void loadFromDb() {
        List<QRPacketDistributorRecord> local = dbManagerQR.getRecordsByMob(distributorMob);
        renderList(local);
    }

    private void downloadRecords() {
        // This stops the request when there is no number. A number made only of spaces also counts
        // as empty.
        if (distributorMob == null || distributorMob.trim().isEmpty()) {
            Toast.makeText(this, "Mobile number not found", Toast.LENGTH_SHORT).show();
            return;
        }
        webAPIs.DownloadQRPocketDistributorByMob(distributorMob);
    }

    private void showItemReceivedDialog(QRPacketDistributorRecord record) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_item_received_status, null);

        EditText etReceivedDate = dialogView.findViewById(R.id.etReceivedDate);
        EditText etReceivedByName = dialogView.findViewById(R.id.etReceivedByName);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnSave = dialogView.findViewById(R.id.btnSave);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        // A one-element array lets the picker callback update the date that the save handler
        // reads. It starts at today, but save checks the text field, so the user must pick a date
        // at least once.
        final Calendar[] selectedDate = {Calendar.getInstance()};

        etReceivedDate.setOnClickListener(v -> {
            Calendar c = selectedDate[0];
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this,
                    (view, year, month, dayOfMonth) -> {
                        // The picker's month is 0-based, so it is shown plus one: day 5 and month
                        // 2 display as "05-03-" followed by the four-digit year.
                        selectedDate[0].set(year, month, dayOfMonth);
                        String display = String.format(Locale.getDefault(),
                                "%02d-%02d-%04d", dayOfMonth, month + 1, year);
                        etReceivedDate.setText(display);
                    },
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnSave.setOnClickListener(v -> {
            String name = etReceivedByName.getText().toString().trim();
            if (etReceivedDate.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please select received date", Toast.LENGTH_SHORT).show();
                return;
            }
            if (name.isEmpty()) {
                Toast.makeText(this, "Please enter received by name", Toast.LENGTH_SHORT).show();
                return;
            }

            // Always send yyyy-MM-dd to the API
            Calendar c = selectedDate[0];
            // Locale.US keeps ASCII digits whatever the device locale, unlike the display text,
            // which uses the default locale. The Calendar month is also 0-based, so 1 is added.
            String apiDate = String.format(Locale.US, "%04d-%02d-%02d",
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));

            int srNo;
            try {
                // A null or non-numeric srNo is caught by the general Exception handler, and a
                // null value fails at trim. Save then stops with a toast and the dialog stays
                // open.
                srNo = Integer.parseInt(record.srNo.trim());
            } catch (Exception e) {
                Toast.makeText(this, "Invalid record", Toast.LENGTH_SHORT).show();
                return;
            }

            // Disabling the button blocks a second submit while the request is pending. It is
            // re-enabled only on failure, because success dismisses the dialog.
            btnSave.setEnabled(false);

            webAPIs.UpdateReceiverDetails(
                    srNo,
                    name,
                    distributorMob,
                    apiDate,
                    new QRPacketDistributorWebAPIs.OnUpdateResponse() {
                        @Override
                        public void OnSuccess(QRPacketDistributorRecord updatedRecord) {
                            dialog.dismiss();
                            Toast.makeText(ActivityQRPacketDistribution.this,
                                    "Status updated", Toast.LENGTH_SHORT).show();
                            renderList(dbManagerQR.getRecordsByMob(distributorMob));
                        }

                        @Override
                        public void OnFailed() {
                            btnSave.setEnabled(true);
                            Toast.makeText(ActivityQRPacketDistribution.this,
                                    "Failed to update status", Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        });

        dialog.show();
    }

    private void renderList(List<QRPacketDistributorRecord> records) {
        // The total count is always updated. The adapter's list is replaced only when there are
        // records, so with an empty result the older rows stay in the adapter but the RecyclerView
        // is hidden behind the empty state.
        tvTotalCount.setText(getString(R.string.qr_total_count, records.size()));
        if (records.isEmpty()) {
            rvQrPacketRecords.setVisibility(View.GONE);
            layoutEmptyState.setVisibility(View.VISIBLE);
        } else {
            rvQrPacketRecords.setVisibility(View.VISIBLE);
            layoutEmptyState.setVisibility(View.GONE);
            adapter.updateList(records);
        }
    }
}
