/*
 * Talks to a deferred deep link backend over OkHttp. checkDeferredDeepLink looks up a link by
 * device fingerprint, and storeDeferredLink posts link data to be matched later. Both requests
 * carry the same API key header and are enqueued asynchronously, so their callbacks run on an
 * OkHttp background thread, not the main thread. The shared Gson instance handles JSON in both
 * directions.
 */
package com.lanrano.alerto_sos.login;

import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.bean.DeferredLinkData;
import com.lanrano.alerto_sos.bean.DeferredLinkRequest;
import com.lanrano.alerto_sos.bean.DeferredLinkResponse;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DeepLinkService {

    private final String baseUrl = "https://deeplink.example";
    private final String apiKey = "YOUR_API_KEY";
    /**
     * A single client serves both calls, so they share its connection pool.
     */
    private final OkHttpClient client;
    private final Gson gson;
    private final Context context;

    public DeepLinkService(Context context) {
        this.client = new OkHttpClient();
        this.gson = new Gson();
        this.context = context;
    }

    public void checkDeferredDeepLink(DeferredLinkCallback callback) {
        FingerprintGenerator generator = new FingerprintGenerator(context);
        // The fingerprint is appended as the last path segment of the GET lookup URL.
        String fingerprint = generator.generateFingerprint();
        Log.d("DeferredDeepLink", "Generated Fingerprint: " + fingerprint);

        Request request = new Request.Builder()
                .url(baseUrl + "/api/deferred/" + fingerprint)
                .addHeader("X-API-Key", apiKey)
                .get()
                .build();

        Log.d("DeferredDeepLink", "Request URL: " + request.url());

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DeferredDeepLink", "API Call Failed", e);
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the body fully and closes it, so this branch needs no
                    // explicit close; the body can be read only once.
                    String responseBody = response.body().string();
                    Log.d("DeferredDeepLink", "Response Body: " + responseBody);
                    try {
                        // Any parse problem, including a null result from an empty body reaching
                        // toString, falls into the catch and reports failure.
                        DeferredLinkResponse result = gson.fromJson(responseBody, DeferredLinkResponse.class);
                        Log.d("DeferredDeepLink", "Parsed Response: " + result.toString());

                        // A successful reply with found false means the server had no link for
                        // this fingerprint.
                        if (result.getFound()) {
                            DeferredLinkData data = new DeferredLinkData(
                                    result.getAppId(),
                                    result.getIntendedDestination(),
                                    result.getUtmParameters()
                            );

                            Log.d("DeferredDeepLink", "DeferredLinkData: " + data.toString());
                            callback.onSuccess(data);
                        } else {
                            Log.d("DeferredDeepLink", "Deferred link not found.");
                            callback.onFailure();
                        }
                    } catch (Exception e) {
                        Log.e("DeferredDeepLink", "Exception while parsing response", e);
                        callback.onFailure();
                    }
                } else {
                    Log.e("DeferredDeepLink", "API Call Unsuccessful: " + response.code());
                    // Closed here because this branch never reads the body with string().
                    response.close();
                    callback.onFailure();
                }
            }
        });
    }

    public void storeDeferredLink(DeferredLinkRequest requestBodyData, StoreLinkCallback callback) {
        // Convert request body to JSON string
        String jsonBody = gson.toJson(requestBodyData);
        // The request object is serialized to JSON and sent as the POST body.
        RequestBody requestBody = RequestBody.create(jsonBody, MediaType.parse("application/json"));

        // Build request
        Request request = new Request.Builder()
                .url(baseUrl + "/api/deferred")
                .addHeader("X-API-Key", apiKey)
                .post(requestBody)
                .build();

        // Execute async
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors report false, the same as a non-2xx status.
                callback.onComplete(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is only closed, never read, so success depends on the HTTP status
                // alone: 201 gives true and 400 gives false.
                response.close();
                callback.onComplete(response.isSuccessful());
            }
        });
    }

    /**
     * onSuccess fires only for a parsed, found record; every other outcome calls onFailure with no
     * detail.
     */
    public interface DeferredLinkCallback {
        void onSuccess(DeferredLinkData data);

        void onFailure();
    }

    public interface StoreLinkCallback {
        void onComplete(boolean success);
    }
}
