/*
 * Lists the QR packets allotted to the logged-in dealer or retailer, one row per scratch code, and
 * routes taps to WhatsApp messages, calls, activation notifications or the assignment screen.
 * loadQrPacketAllotedRecords downloads recharge records for the user's phone number, saves them to
 * the local database, groups them by scratch code into recordsByScratchCode and builds one display
 * row per group in recordList for the adapter. The grouped map is shared state: openRenewalScreen
 * reads it later, so it only finds data after a download has succeeded. The assign button first
 * resolves a distributor mobile from the hierarchy chain and stores it in preferences before
 * opening ActivityAssignedQrPacket.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.HierarchyChainItem;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrAllotedWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrPacketAllotedRecordModel;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrPacketRechargeRecord;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.QrPacketAllotedListAdapter;
import com.lanrano.alerto_sos.qrPacketDistribution.database.DBManagerQR;
import com.lanrano.alerto_sos.sos.Utility;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state is rebuilt on each download, and both onCreate and the refresh menu item start one.
 */
public class ActivityQrPacketAllotedList extends BaseActivity {

    private RecyclerView rvQrPacketAllotedRecord;
    private QrPacketAllotedListAdapter adapter;
    /**
     * Display rows handed to the adapter; the download clears and refills this same list in place,
     * then notifies the adapter.
     */
    private List<QrPacketAllotedRecordModel> recordList = new ArrayList<>();
    private QrAllotedWebAPIs qrAllotedWebAPIs;

    private TextView tvExpiredCount, tvRechargeTodayCount,
            tvPendingFollowupCount, tvTotalCount;
    private MaterialButton btnAssignedCode;
    private DBManagerQR dbManagerQR;
    /**
     * A LinkedHashMap keeps scratch codes in the order they first appear in the download, so row
     * order follows the server's order.
     */
    private Map<String, List<QrPacketRechargeRecord>> recordsByScratchCode = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_qr_packet_alloted_list);

        // With edge-to-edge enabled the layout draws under the system bars, so the root view is
        // padded by their insets to keep content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> {
                    Insets systemBars =
                            insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(
                            systemBars.left,
                            systemBars.top,
                            systemBars.right,
                            systemBars.bottom
                    );
                    // Returning the insets unconsumed lets child views still receive them.
                    return insets;
                }
        );

        // ✅ Setup Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon acts like the back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        qrAllotedWebAPIs = new QrAllotedWebAPIs(this);
        dbManagerQR = new DBManagerQR(this);

        initViews();
        setupRecyclerView();
        // The order matters: initViews binds the widgets and setupRecyclerView creates the adapter
        // before the first download, whose callback writes to both.
        loadQrPacketAllotedRecords();

        // The assign flow needs the distributor's mobile, so it asks the server for the logged-in
        // user's hierarchy chain before opening the assignment screen.
        btnAssignedCode.setOnClickListener(v -> {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(ActivityQrPacketAllotedList.this);
            String loggedInUserMob = sharedPrefManager.getUserLogin().getPhoneNumber();

            qrAllotedWebAPIs.GetHierarchyChain(loggedInUserMob, new QrAllotedWebAPIs.OnHierarchyChainResponse() {
                @Override
                public void OnSuccess(List<HierarchyChainItem> data) {
                    // If no chain item has the Distributor role, an empty string is stored.
                    String distributorMobile = "";
                    for (HierarchyChainItem item : data) {
                        // The role match ignores case and stops at the first match, so
                        // "distributor" and "DISTRIBUTOR" both count and later matches are
                        // ignored.
                        if ("Distributor".equalsIgnoreCase(item.Role)) {
                            distributorMobile = item.Mobile;
                            break;
                        }
                    }
                    // Saved under distributor_mobile in QrPacketPrefs; apply writes in the
                    // background before the next screen starts.
                    getSharedPreferences("QrPacketPrefs", MODE_PRIVATE).edit().putString("distributor_mobile", distributorMobile).apply();
                    // Started without extras, unlike openRenewalScreen, which passes scratch code,
                    // mobile, renewal flag and plan history.
                    Intent intent = new Intent(ActivityQrPacketAllotedList.this, ActivityAssignedQrPacket.class);
                    startActivity(intent);
                }

                @Override
                public void OnFailed(String errorMessage) {
                    Toast.makeText(ActivityQrPacketAllotedList.this, errorMessage != null ? errorMessage : "Failed to fetch hierarchy chain", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_qr_alloted, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh runs the full download again; the load clears both collections first, so rows do
        // not repeat.
        if (item.getItemId() == R.id.action_refresh) {
            Toast.makeText(this, "Refreshing...", Toast.LENGTH_SHORT).show();
            loadQrPacketAllotedRecords();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        rvQrPacketAllotedRecord = findViewById(R.id.rvQrPacketAllotedRecord);
        tvExpiredCount = findViewById(R.id.tvExpiredCount);
        tvRechargeTodayCount = findViewById(R.id.tvRechargeTodayCount);
        tvPendingFollowupCount = findViewById(R.id.tvPendingFollowupCount);
        tvTotalCount = findViewById(R.id.tvTotalCount);
        btnAssignedCode = findViewById(R.id.btnAssignedCode);

        View ivSearch = findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(v -> {
            Toast.makeText(this, "Search clicked", Toast.LENGTH_SHORT).show();
        });
    }

    private void setupRecyclerView() {
        // Tapping a row and tapping its status icon both open the renewal screen for that row's
        // scratch code.
        adapter = new QrPacketAllotedListAdapter(
                this,
                recordList,
                new QrPacketAllotedListAdapter.OnItemActionListener() {
                    @Override
                    public void onCallClick(QrPacketAllotedRecordModel model) {
                        Utility.call(ActivityQrPacketAllotedList.this, model.getMobileNumber());
                    }

                    @Override
                    public void onWhatsappClick(QrPacketAllotedRecordModel model) {
                        sendWelcomeOnWhatsapp(model);
                    }

                    @Override
                    public void onItemClick(QrPacketAllotedRecordModel model) {
                        openRenewalScreen(model.getScratchCode());
                    }

                    @Override
                    public void onStatusIconClick(QrPacketAllotedRecordModel model) {
                        openRenewalScreen(model.getScratchCode());
                    }

                    @Override
                    public void onRemainderClick(QrPacketAllotedRecordModel model) {
                        sendReminderOnWhatsapp(model);
                    }

                    @Override
                    public void onNotificationClick(QrPacketAllotedRecordModel model) {
                        sendActivationNotification(model);
                    }
                }
        );

        // A vertical LinearLayoutManager shows one allotted packet per row.
        rvQrPacketAllotedRecord.setLayoutManager(new LinearLayoutManager(this));
        rvQrPacketAllotedRecord.setAdapter(adapter);
    }

    /**
     * Builds a welcome message naming the end user and opens it in WhatsApp through a wa.me link.
     */
    private void sendWelcomeOnWhatsapp(QrPacketAllotedRecordModel model) {

        String endUserName = model.getEndUserName();

        String message =
                "*🛡️ You've secured your vehicle... Now it's time to protect yourself and your loved ones.* ❤️\n" +

                        "👋 *Hello, " + endUserName + "*\n" +

                        "Thank you for activating *Alerto QR*! 🙏\n" +

                        "Now download the *Alerto SOS App* and make the most of these powerful *Smart Safety Features*:\n" +

                        "🆘 *One-Tap SOS Alert*\n" +
                        "📍 *1-Hour Live Location Sharing*\n" +
                        "👨‍👩‍👧 *Instant Alerts to Your Guardians*\n" +
                        "📸 *Intruder Photo Detection*\n" +
                        "📱 *Phone Tracking & Remote Siren*\n" +
                        "🚨 *SIM Change Alert*\n" +
                        "🛡️ *Many more Smart Safety Features for your personal security*\n" +

                        "🚀 *Get started with Alerto SOS App:*\n" +
                        "https://safety-app.example\n" +

                        "📞 *Support Team:*\n" +
                        "☎️ *+91 9000000001*\n" +
                        "☎️ *+91 9000000002*\n" +

                        "💬 *Need help? Contact our Support Team anytime.*\n" +

                        "*Your safety is our priority. Stay safe with Alerto SOS!* ❤️\n" +
                        "*– Team Alerto SOS*";

        try {

            // The number is trimmed and prefixed with 91 as the country code, so "9876543210"
            // becomes wa.me/919876543210.
            String mobile = model.getMobileNumber().trim();

            // URLEncoder encodes the emoji as UTF-8 percent escapes and turns spaces into '+',
            // which keeps the whole message in a single query parameter.
            String encodedMessage = URLEncoder.encode(message, "UTF-8");

            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("https://wa.me/91" + mobile + "?text=" + encodedMessage));

            // Any exception in this block, such as ActivityNotFoundException when no app handles
            // the link, shows the same toast.
            startActivity(sendIntent);

        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server to send an activation notification for the row's scratch code and shows the
     * server's reply, or a default text, as a toast.
     */
    private void sendActivationNotification(QrPacketAllotedRecordModel model) {

        String scratchCode = model.getScratchCode();

        // A null or whitespace-only scratch code is rejected here, before any request is sent.
        if (scratchCode == null || scratchCode.trim().isEmpty()) {
            Toast.makeText(this, "Scratch code not found", Toast.LENGTH_SHORT).show();
            return;
        }

        qrAllotedWebAPIs.SendActivationNotificationToEndUser(
                scratchCode,
                new QrAllotedWebAPIs.OnSendNotificationResponse() {
                    @Override
                    public void OnSuccess(String message) {
                        Toast.makeText(ActivityQrPacketAllotedList.this, message != null ? message : "Notification sent successfully", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void OnFailed(String errorMessage) {
                        Toast.makeText(ActivityQrPacketAllotedList.this, errorMessage != null ? errorMessage : "Failed to send notification", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens the assignment screen in renewal mode with every downloaded record for one scratch
     * code; it depends on recordsByScratchCode from the last successful download.
     */
    private void openRenewalScreen(String scratchCode) {

        List<QrPacketRechargeRecord> records = recordsByScratchCode.get(scratchCode);

        // Before the first download succeeds the map is empty, so every tap ends here.
        if (records == null || records.isEmpty()) {
            Toast.makeText(this, "No data found for this scratch code", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the first grouped record decides the type, and the same record supplies the mobile
        // number and safety type below.
        boolean isBusiness = "8".equals(records.get(0).safetyQrFor);

        // The whole group is serialized with Gson so the next screen can rebuild the plan history
        // from one string extra.
        String recordsJson = new Gson().toJson(records);

        Intent intent = new Intent(this, ActivityAssignedQrPacket.class);
        intent.putExtra("scratch_code", scratchCode);
        intent.putExtra("mobile_number", records.get(0).mobileNo);
        // is_renewal is false for records whose safetyQrFor is "8" and true for all others.
        intent.putExtra("is_renewal", !isBusiness);
        intent.putExtra("safety_qr_for", records.get(0).safetyQrFor);
        intent.putExtra("plan_history_json", recordsJson);
        startActivity(intent);
    }

    /**
     * Builds a renewal reminder with the row's plan label and expiry date and opens it in WhatsApp
     * the same way as the welcome message.
     */
    private void sendReminderOnWhatsapp(QrPacketAllotedRecordModel model) {

        String endUserName = model.getEndUserName();
        String planName = model.getQrForSafety();
        // A null name, plan or date is joined in as the text "null" by string concatenation.
        String expiryDate = model.getPlanExpiryDate();

        String message =
                "🔔 *Subscription Renewal Reminder*\n" +

                        "Hello " + endUserName + " 👋,\n" +

                        "This is a friendly reminder from Alerto QR.\n" +

                        "📦 *Current Plan:* " + planName + "\n" +
                        "📅 *Expiry Date:* " + expiryDate + "\n" +

                        "Your Alerto QR subscription is nearing its expiry date. " +
                        "To ensure uninterrupted access to emergency assistance and all Alerto QR safety features, please renew your plan before it expires.\n" +

                        "Please contact your retailer to renew your subscription and continue enjoying uninterrupted protection.\n" +

                        "Thank you for being a valued Alerto QR user.\n" +

                        "🛡️ *Stay Safe. Stay Protected with Alerto QR.*";

        try {

            String mobile = model.getMobileNumber().trim();

            String encodedMessage = URLEncoder.encode(message, "UTF-8");

            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("https://wa.me/91" + mobile + "?text=" + encodedMessage));

            startActivity(sendIntent);

        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads recharge records for the logged-in user's phone number; the callback stores,
     * groups and displays them and updates the counters.
     */
    private void loadQrPacketAllotedRecords() {

        SharedPrefManager sharedPrefManager = new SharedPrefManager(ActivityQrPacketAllotedList.this);
        String loggedInUserMob = sharedPrefManager.getUserLogin().getPhoneNumber();

        qrAllotedWebAPIs.DownloadQrPacketRechargeByDealerOrRetailer(
                loggedInUserMob,
                new QrAllotedWebAPIs.OnDownloadRechargeListResponse() {

                    // Records are written to the local database before grouping, so those without
                    // a scratch code are saved even though they get no row.
                    @Override
                    public void OnSuccess(List<QrPacketRechargeRecord> records) {

                        // ✅ Save to local database
                        dbManagerQR.insertQrPacketRechargeRecords(records);

                        // Cleared so that a refresh replaces old groups instead of adding to them.
                        recordsByScratchCode.clear();  // ✅ clear stale data
                        for (QrPacketRechargeRecord r : records) {
                            // Records without a scratch code are skipped because they cannot be
                            // grouped or opened later.
                            if (r.scratchCode == null) continue;
                            recordsByScratchCode.computeIfAbsent(r.scratchCode, k -> new ArrayList<>()).add(r);
                        }

                        recordList.clear();
                        int expiredCount = 0;

                        // Each scratch code gives one row. For example, downloaded records with
                        // codes A, A, B, in that order, give rows A then B and show "Total: 2".
                        for (Map.Entry<String, List<QrPacketRechargeRecord>> entry : recordsByScratchCode.entrySet()) {
                            // The first record received for a code is taken as "latest", so the
                            // row shows whichever record the server lists first.
                            QrPacketRechargeRecord latest = entry.getValue().get(0);
                            String planLabel, status, createdOrActivationDate, expiryDate;
                            // Records with safetyQrFor "8" always show Active, show the raw
                            // recharge type and have a null expiry replaced by an empty string.
                            boolean isBusiness = "8".equals(latest.safetyQrFor);
                            if (isBusiness) {
                                planLabel = latest.rechargeType != null ? latest.rechargeType : "";
                                status = "Active";
                                createdOrActivationDate = latest.createdDate;
                                expiryDate = latest.expiryDate != null ? latest.expiryDate : "";
                            } else {
                                // A row counts as expired only when isCurrent is "False", ignoring
                                // case; a null or any other value shows Active.
                                boolean isExpired = "False".equalsIgnoreCase(latest.isCurrent);
                                planLabel = mapRechargeTypeLabel(latest.rechargeType);
                                status = isExpired ? "Expired" : "Active";
                                createdOrActivationDate = latest.createdDate;
                                expiryDate = latest.expiryDate;
                                // Only non-business rows add to the expired counter.
                                if (isExpired) expiredCount++;
                            }

                            // When the end user name is null or empty, the mobile number is shown
                            // in its place.
                            recordList.add(new QrPacketAllotedRecordModel(
                                    latest.mobileNo,
                                    latest.endUserName != null && !latest.endUserName.isEmpty()
                                            ? latest.endUserName : latest.mobileNo,
                                    latest.scratchCode,
                                    planLabel,
                                    createdOrActivationDate,
                                    expiryDate,
                                    status,
                                    latest.safetyQrFor
                            ));
                        }

                        // notifyDataSetChanged redraws every row, because the list was fully
                        // rebuilt rather than edited item by item.
                        adapter.notifyDataSetChanged();
                        tvExpiredCount.setText(String.valueOf(expiredCount));

                        // The total label is hidden when no row was built, for example when every
                        // record lacked a scratch code.
                        if (recordList.isEmpty()) {
                            tvTotalCount.setVisibility(View.GONE);
                        } else {
                            tvTotalCount.setVisibility(View.VISIBLE);
                            tvTotalCount.setText("Total: " + recordList.size());
                        }
                    }

                    @Override
                    public void OnFailed(String errorMessage) {
                        // On failure the total is hidden but the earlier rows and grouped map are
                        // kept, so rows from an earlier successful load can still be opened.
                        tvTotalCount.setVisibility(View.GONE);
                        Toast.makeText(ActivityQrPacketAllotedList.this,
                                errorMessage != null ? errorMessage : "Failed to load records",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Turns recharge codes "0" to "3" into readable plan names, so "2" becomes "1 Year (365
     * Days)"; null becomes an empty string.
     */
    private String mapRechargeTypeLabel(String rechargeType) {
        if (rechargeType == null) return "";
        switch (rechargeType) {
            case "0": return "7 Day Free Trial";
            case "1": return "1 Month Recharge";
            case "2": return "1 Year (365 Days)";
            case "3": return "Lifetime (6 Years)";
            // Any other code, such as "5", is shown unchanged as its raw value.
            default:  return rechargeType;
        }
    }
}
