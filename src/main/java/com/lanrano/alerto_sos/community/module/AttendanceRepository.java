/*
 * Fetches a community's attendance list over HTTP on a background thread and delivers the result
 * to the main thread through a callback. getAttendance queues a task that sends a GET request,
 * requires status 200 and reads the body. parseJson then turns each array entry into an
 * AttendanceRecord. Success or any failure is posted through the main-looper Handler as onSuccess
 * or onError.
 */
package com.lanrano.alerto_sos.community.module;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceRepository {

    private static final String BASE_URL =
            "https://api.service.example/web_Services/NeedlyService.svc/GetCommunityAttendance";

    /**
     * There is one worker thread, so overlapping getAttendance calls run one at a time in the
     * order they were made.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts callbacks to the main thread so they may touch views directly.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ==================== Callback ====================

    public interface AttendanceCallback {
        void onSuccess(List<AttendanceRecord> records);
        void onError(String message);
    }

    // ==================== Public API ====================

    public void getAttendance(int communityId, AttendanceCallback callback) {
        executor.execute(() -> {
            try {
                String urlStr = BASE_URL + "?communityId=" + communityId;
                URL url = new URL(urlStr);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Allows ten seconds each for connecting and reading; a timeout throws and reaches
                // onError.
                conn.setConnectTimeout(10_000);
                conn.setReadTimeout(10_000);

                int responseCode = conn.getResponseCode();
                // Any status other than 200, e.g. 404, becomes onError with "Server returned HTTP
                // 404", and no body is read.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new Exception("Server returned HTTP " + responseCode);
                }

                StringBuilder sb = new StringBuilder();
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()))) {
                    // readLine strips line breaks, which is harmless for JSON because they can
                    // appear only as whitespace between tokens.
                    String line;
                    while ((line = br.readLine()) != null) sb.append(line);
                } finally {
                    conn.disconnect();
                }

                List<AttendanceRecord> records = parseJson(sb.toString());
                mainHandler.post(() -> callback.onSuccess(records));

            } catch (Exception e) {
                // Network, HTTP and JSON failures all land here; the message can be null for
                // exceptions created without one.
                mainHandler.post(() -> callback.onError(e.getMessage()));
            }
        });
    }

    // ==================== JSON Parser ====================

    private List<AttendanceRecord> parseJson(String json) throws Exception {
        List<AttendanceRecord> list = new ArrayList<>();
        JSONObject root = new JSONObject(json);
        // A missing or non-array result key throws, so the whole call reports an error rather than
        // an empty list.
        JSONArray arr = root.getJSONArray("GetCommunityAttendanceResult");

        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            AttendanceRecord r = new AttendanceRecord();

            r.setId(obj.optString("Id", "–"));
            r.setCommunityId(obj.optString("CommunityId", ""));
            r.setCommunityName(obj.optString("CommunityName", "–"));
            r.setCommunityType(obj.optString("CommunityType", "–"));
            r.setMacAddress(obj.optString("MacAddress", "–"));
            // optString falls back only when the key is absent; a key present with JSON null
            // yields the text "null" instead.
            r.setStartTime(obj.optString("StartTime", ""));
            r.setEndTime(obj.optString("EndTime", ""));
            r.setCreatedDate(obj.optString("CreatedDate", ""));
            r.setTimeInterval(obj.optString("TimeInterval", "–"));
            r.setCreatedBy(obj.optString("CreatedBy", "–"));
            r.setChildName(obj.optString("ChildName", "–"));

            // These fields may be null in the JSON — treat null as null, not "null"
            r.setError(obj.isNull("Error") ? null : obj.optString("Error"));
            // isNull is also true for a missing key, so an absent key and a JSON null both become
            // Java null.
            r.setNoData(obj.isNull("NoData") ? null : obj.optString("NoData"));

            list.add(r);
        }
        return list;
    }

    public void shutdown() {
        // Queued requests still finish, but any later getAttendance call throws
        // RejectedExecutionException.
        executor.shutdown();
    }
}
