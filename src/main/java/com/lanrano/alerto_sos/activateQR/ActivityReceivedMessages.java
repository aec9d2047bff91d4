package com.lanrano.alerto_sos.activateQR;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.adapter.ReceivedMessageAdapter;
import com.lanrano.alerto_sos.databinding.ActivityReceivedMessagesBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Messages that people who scanned one QR sticker (extra extra_scratch_code) sent to its owner,
 * with their photo, selfie and location.
 */
public class ActivityReceivedMessages extends BaseActivity {

    private static final String BASE_API_URL =
            "https://service.example/web_Services/AppService.svc/DownloadReceivedMessagesByScratchCode";

    private ActivityReceivedMessagesBinding binding;
    private ReceivedMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityReceivedMessagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        String scratchCode = getIntent().getStringExtra("extra_scratch_code");
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.received_messages));
            getSupportActionBar().setSubtitle(scratchCode);
        }
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new ReceivedMessageAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        if (scratchCode == null || scratchCode.isEmpty()) {
            Toast.makeText(this, "Scratch code missing", Toast.LENGTH_SHORT).show();
            showMessages(new ArrayList<>());
            return;
        }
        fetchMessages(scratchCode);
    }

    private void fetchMessages(String scratchCode) {
        String url = Uri.parse(BASE_API_URL).buildUpon()
                .appendQueryParameter("scratchCode", scratchCode).build().toString();
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                int code = conn.getResponseCode();
                if (code != 200) {
                    runOnUiThread(() -> Toast.makeText(this, "Server error: " + code, Toast.LENGTH_SHORT).show());
                    return;
                }
                StringBuilder sb = new StringBuilder();
                try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                    String line;
                    while ((line = br.readLine()) != null) sb.append(line);
                }
                List<ReceivedMessageBean> messages = parseResponse(sb.toString());
                runOnUiThread(() -> showMessages(messages));
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, "Network error: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            } finally {
                if (conn != null) conn.disconnect();
            }
        }).start();
    }

    private void showMessages(List<ReceivedMessageBean> messages) {
        adapter.setData(messages);
        binding.tvNoMessages.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Reads {StatusCode: "100", Records: [...]}; any other status gives no messages. */
    private List<ReceivedMessageBean> parseResponse(String json) throws Exception {
        List<ReceivedMessageBean> list = new ArrayList<>();
        JSONObject root = new JSONObject(json);
        if (!"100".equals(root.optString("StatusCode", ""))) return list;
        JSONArray arr = root.optJSONArray("Records");
        if (arr == null) return list;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            ReceivedMessageBean b = new ReceivedMessageBean();
            b.id              = o.optString("Id", "");
            b.couponCode      = o.optString("CouponCode", "");
            b.selfiePhotoPath = o.optString("SelfiePhotoPath", "");
            b.photoPath       = o.optString("PhotoPath", "");
            b.message         = o.optString("Message", "");
            b.latitude        = o.optString("Latitude", "");
            b.longitude       = o.optString("Longitude", "");
            b.ipAddress       = o.optString("IpAddress", "");
            b.macAddress      = o.optString("MacAddress", "");
            b.createdDate     = o.optString("CreatedDate", "");
            b.scratchCode     = o.optString("ScratchCode", "");
            list.add(b);
        }
        return list;
    }
}
