/*
 * Asks a web service by plain OkHttp GET whether a mobile number belongs to a marketing member,
 * stores the answer in SharedPrefManager, then notifies the listener. Network errors, non-2xx
 * replies and unparseable bodies report onFailure without writing the flag. OkHttp runs the
 * callback on its own worker thread, so listener code that touches views must switch to the main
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

public class CheckMarketingMemberApi {

    private static final String BASE_URL =
            "https://service.example/web_Services/NeedlyService.svc/CheckMarketingMemberByMobile?mobileNo=";

    private static final String TAG = "CheckMarketingMemberApi";
    private final OkHttpClient client = new OkHttpClient();
    private final Context context;

    public interface OnCheckMarketingMemberListener {
        void onResult(boolean isMarketingMember);
        void onFailure();
    }

    public CheckMarketingMemberApi(Context context) {
        this.context = context;
    }

    public void checkAccess(String mobileNo, OnCheckMarketingMemberListener listener) {

        // A null or whitespace-only number fails synchronously, so the listener may run before
        // checkAccess returns.
        if (mobileNo == null || mobileNo.trim().isEmpty()) {
            listener.onFailure();
            return;
        }

        String url = BASE_URL + mobileNo.trim();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "CheckMarketingMember API failed", e);
                if (listener != null) listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful() && response.body() != null) {

                    try {
                        // string() reads the whole body and closes it, so this branch needs no
                        // explicit close.
                        String body = response.body().string();
                        Gson gson = new Gson();
                        CheckMarketingMemberResponse res =
                                gson.fromJson(body, CheckMarketingMemberResponse.class);

                        // An empty body parses to null and a missing Found key stays false; both
                        // count as no access, not as failure.
                        boolean access = res != null && res.found;

                        /* Store result in shared preferences */
                        SharedPrefManager spm = new SharedPrefManager(context);
                        // Saved before notifying, so a listener that reads the preference sees the
                        // new value.
                        spm.setMarketingMemberAccess(access);

                        if (listener != null) listener.onResult(access);

                    } catch (Exception e) {
                        Log.e(TAG, "Parse error", e);
                        if (listener != null) listener.onFailure();
                    }

                } else {
                    // Closed here because this branch never consumes the body.
                    response.close();
                    if (listener != null) listener.onFailure();
                }
            }
        });
    }

    /* ===================== RESPONSE MODEL ===================== */

    public static class CheckMarketingMemberResponse {

        /**
         * Gson fills these package-private fields by reflection; only found is read.
         */
        @SerializedName("Found")
        boolean found;

        @SerializedName("Message")
        String message;

        @SerializedName("StatusCode")
        String statusCode;
    }
}
