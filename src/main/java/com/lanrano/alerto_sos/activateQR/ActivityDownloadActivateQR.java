/*
 * Shows the QR coupon codes linked to the logged-in user's mobile number. onCreate checks the
 * login and wires the list and its item actions. It then starts two background loads:
 * loadFromLocalDb shows rows cached in DatabaseHelper, and fetchFromApi downloads the server list,
 * writes it to the database and replaces what is shown. Both loads post their results to the UI
 * thread, where the freshShown flag decides whether cached rows may still be displayed. Item
 * actions either go back to the adapter or open another screen, three of them passing the coupon's
 * scratch code under extra_scratch_code.
 */
package com.lanrano.alerto_sos.activateQR;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.lanrano.alerto_sos.adapter.ActivateQrAdapter;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityPlanDetails;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityRegenerateQrCard;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityDownloadActivateQR extends BaseActivity {

    private SharedPrefManager sharedPrefManager;
    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private ImageView imgCrown;
    private ActivateQrAdapter adapter;
    private DatabaseHelper dbHelper;

    /**
     * Endpoint for the download; buildApiUrl appends the mobile number as a query parameter.
     */
    private static final String BASE_API_URL =
            "https://service.example/web_Services/AppService.svc/DownloadQrPacketRechargeByMobileNo";

    private String userMobileNumber;
    /**
     * Only read and written on the UI thread, so the cache check and the network update cannot
     * interleave.
     */
    private boolean freshShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_download_activate_qr);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        sharedPrefManager=new SharedPrefManager(this);

        // The return matters: without it the rest of onCreate would still run and start both loads
        // for a user who is not logged in.
        if (!sharedPrefManager.isUserLoggedIn()) {
            Toast.makeText(this, "User not logged in. Please login again.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        UserLoginBean user = sharedPrefManager.getUserLogin();
         // Read once here; a null or empty number makes buildApiUrl send the request without a
         // mobileNo parameter.
         userMobileNumber = (user.getPhoneNumber());

         recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
         tvEmpty=(TextView)findViewById(R.id.tvEmpty);
// ── Toolbar ───────────────────────────────────────────────────────────
        androidx.appcompat.widget.Toolbar toolbar =
                (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // ── DB + Adapter ──────────────────────────────────────────────────────
        dbHelper = new DatabaseHelper(this);
        adapter  = new ActivateQrAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new ActivateQrAdapter.OnItemActionListener() {
            // Details are handled by the adapter itself, not by opening a screen.
            @Override public void onDetailsClick(CouponBean item)
            { adapter.onDetailsClick(item); }
            @Override public void onShareClick(CouponBean item)
            {
               String  qrLink = item.qrCode;
                // parseResponse stores an empty string when QRCode is missing, so the fallback
                // link built from the scratch code is used then; for scratch code X1 the link ends
                // in ?code=X1.
                if (qrLink == null || qrLink.isEmpty()) {
                    qrLink = "https://qr.example/SafetyQR.aspx?code=" + item.scratchCode;
                }
                Intent intent = new Intent(ActivityDownloadActivateQR.this, QRDisplayFromCouponActivity.class);
                intent.putExtra("extra_qr_link",        qrLink);
                intent.putExtra("extra_scratch_code",   item.scratchCode);
                intent.putExtra("extra_purpose_name",   item.purposeName);
                intent.putExtra("extra_purpose_desc",   item.purposeDesc);
                startActivity(intent);
            }
            @Override public void onViewDetailsClick(CouponBean item)
            { ActivityPlanDetails.start(ActivityDownloadActivateQR.this, item); }
            @Override public void onReceivedMessageClick(CouponBean item) {
                Intent intent = new Intent(ActivityDownloadActivateQR.this, ActivityReceivedMessages.class);
                intent.putExtra("extra_scratch_code", item.scratchCode);
                startActivity(intent);
            }
            @Override public void onRegenerateQrClick(CouponBean item) {
                Intent intent = new Intent(ActivityDownloadActivateQR.this, ActivityRegenerateQrCard.class);
                intent.putExtra("extra_scratch_code", item.scratchCode);
                startActivity(intent);
            }
        });
        // Refresh starts another download without cancelling one already running; whichever
        // finishes last sets the list.
        findViewById(R.id.imgRefresh).setOnClickListener(v -> fetchFromApi());
        imgCrown=(ImageView) findViewById(R.id.imgCrown);
        imgCrown.setOnClickListener(v -> ActivityPlanDetails.startViewOnly(this));


        // Cache and network load on separate threads; a cached result that arrives after the
        // network result is ignored.
        loadFromLocalDb();   // show cached data instantly
        fetchFromApi();
    }
    /**
     * An empty cache changes nothing, so the layout's initial visibility stays until the server
     * answers.
     */
    private void loadFromLocalDb() {
        new Thread(() -> {
            List<CouponBean> local = dbHelper.getAllCoupons();
            runOnUiThread(() -> {
                if (!freshShown && !local.isEmpty()) {
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setData(local);
                }
            });
        }).start();
    }
    private void fetchFromApi() {
        String url = buildApiUrl();

        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                // Plain GET with 8-second connect and read timeouts; a timeout lands in the catch
                // and shows a network error toast, leaving the current list in place.
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);

                int code = conn.getResponseCode();
                if (code == 200) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) sb.append(line);
                    br.close();

                    List<CouponBean> fresh = parseResponse(sb.toString());
                    // The database write happens on this worker thread before the UI update is
                    // posted, and an empty list is passed to it as well.
                    dbHelper.upsertCoupons(fresh);

                    runOnUiThread(() -> {
                        freshShown = true;
                        // An empty list also comes from a status other than 100 or a body that is
                        // not JSON, because parseResponse returns an empty list in those cases, so
                        // those show the same not-assigned message.
                        if (fresh.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("📭\n\nCode not assigned yet");
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.setData(fresh);
                        }
                    });

                } else {
                    // Any status other than 200 only shows a toast; the list and freshShown stay
                    // as they were.
                    runOnUiThread(() -> Toast.makeText(this, "Server error: " + code, Toast.LENGTH_SHORT).show());
                }

            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, "Network error: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            } finally {
                if (conn != null) {
                    // Disconnect runs on every path, including after exceptions.
                    conn.disconnect();
                }
            }
        }).start();
    }
    /**
     * appendQueryParameter percent-encodes the value; with number 12345 the result is the base URL
     * followed by ?mobileNo=12345.
     */
    private String buildApiUrl() {
        Uri.Builder b = Uri.parse(BASE_API_URL).buildUpon();
        if (userMobileNumber != null && !userMobileNumber.isEmpty())
            b.appendQueryParameter("mobileNo", userMobileNumber);
        return b.build().toString();
    }
    private List<CouponBean> parseResponse(String json) {
        List<CouponBean> list = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(json);
            // optString also turns a numeric StatusCode into text, so 100 as a number or as a
            // string both pass; a missing code gives an empty string and so an empty list.
            String statusCode = root.optString("StatusCode", "");
            if (!"100".equals(statusCode)) return list;

            JSONArray arr = root.optJSONArray("Records");
            // A missing Records value, or one that is not an array, gives an empty list.
            if (arr == null) return list;

            for (int i = 0; i < arr.length(); i++) {
                // A failure partway through, such as an element that is not an object, is caught
                // below, and the coupons parsed before it are still returned.
                JSONObject o = arr.getJSONObject(i);
                CouponBean b = new CouponBean();
                // Missing keys become empty strings. Keys must match the server exactly, including
                // the lowercase f in ReceivedAmountfromDealer and ReceivedAmountfromRetailer.
                b.id                       = o.optString("Id", "");
                b.activationDate           = o.optString("ActivationDate", "");
                b.createdBy                = o.optString("CreatedBy", "");
                b.createdDate              = o.optString("CreatedDate", "");
                b.dealerName               = o.optString("DealerName", "");
                b.dealerNumber             = o.optString("DealerNumber", "");
                b.distributorName          = o.optString("DistributorName", "");
                b.distributorNumber        = o.optString("DistributorNumber", "");
                b.endUserName              = o.optString("EndUserName", "");
                b.expiryDate               = o.optString("ExpiryDate", "");
                b.isCurrent                = o.optString("IsCurrent", "");
                b.mobileNo                 = o.optString("MobileNo", "");
                b.paymentMode              = o.optString("PaymentMode", "");
                b.qrCode                   = o.optString("QRCode", "");
                b.receivedAmountFromDealer = o.optString("ReceivedAmountfromDealer", "");
                b.receivedAmountFromRetailer = o.optString("ReceivedAmountfromRetailer", "");
                b.rechargeAmount           = o.optString("RechargeAmount", "");
                b.rechargeType             = o.optString("RechargeType", "");
                b.retailerName             = o.optString("RetailerName", "");
                b.retailerNumber           = o.optString("RetailerNumber", "");
                b.scratchCode              = o.optString("ScratchCode", "");
                b.status                   = o.optString("Status", "");
                b.transactionId            = o.optString("TransactionId", "");
                b.purposeName              = o.optString("PurposeName", "");
                b.purposeDesc              = o.optString("PurposeDesc", "");
                list.add(b);
            }
        } catch (Exception e) { e.printStackTrace(); }
        return list;
    }


}
