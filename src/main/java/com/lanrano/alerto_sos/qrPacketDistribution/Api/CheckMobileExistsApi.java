/*
 * Checks by OkHttp GET whether a mobile number has QR packet access, saves the result with
 * setQrPacketAccess, then calls the listener. The flow matches the marketing-member check, except
 * that the number is a path segment and the answer is a bare result flag. Network, status and
 * parse failures call onFailure without writing a preference. Callbacks run on an OkHttp worker
 * thread.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CheckMobileExistsApi {

    private static final String BASE_URL =
            "https://service.example/web_Services/NeedlyService.svc/CheckMobileExists/";

    private static final String TAG = "CheckMobileExistsApi";

    private final OkHttpClient client = new OkHttpClient();
    private final Context context;

    public interface OnCheckMobileExistsListener {
        void onResult(boolean hasAccess);
        void onFailure();
    }

    public CheckMobileExistsApi(Context context) {
        this.context = context;
    }

    public void checkAccess(String mobileNo, OnCheckMobileExistsListener listener) {

        // Blank input is rejected before any request, and the listener is called on the caller's
        // thread.
        if (mobileNo == null || mobileNo.trim().isEmpty()) {
            listener.onFailure();
            return;
        }

        // The trimmed number becomes the last path segment; for example, " 12345 " gives
        // .../CheckMobileExists/12345.
        String url = BASE_URL + mobileNo.trim();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "CheckMobileExists API failed", e);
                if (listener != null) listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful() && response.body() != null) {

                    try {
                        String body = response.body().string();
                        Gson gson = new Gson();
                        CheckMobileExistsResponse res =
                                gson.fromJson(body, CheckMobileExistsResponse.class);

                        // A null parse result or a missing key yields false, so an empty reply
                        // reads as no access rather than as failure.
                        boolean access = res != null && res.checkMobileExistsResult;

                        // Store result in shared preferences
                        SharedPrefManager spm = new SharedPrefManager(context);
                        // Persisted before the listener runs, so the listener can read the stored
                        // value at once.
                        spm.setQrPacketAccess(access);

                        if (listener != null) listener.onResult(access);

                    } catch (Exception e) {
                        Log.e(TAG, "Parse error", e);
                        if (listener != null) listener.onFailure();
                    }

                } else {
                    // The unread response is closed to release its connection.
                    response.close();
                    if (listener != null) listener.onFailure();
                }
            }
        });
    }

    /* ===================== RESPONSE MODEL ===================== */

    public static class CheckMobileExistsResponse {

        @SerializedName("CheckMobileExistsResult")
        boolean checkMobileExistsResult;
    }
}
