/*
 * Sends emergency message data to the server, either as a JSON string with raw audio bytes, as the
 * JSON string alone, or as a multipart form with a text part and an audio file part. The first two
 * paths share handleResponse, which turns the HTTP result into exactly one callback on the
 * AudioUploadComplete listener. The multipart path has its own handler. All requests are enqueued
 * asynchronously, and the listener is the only way results are reported.
 */
package com.lanrano.alerto_sos.community.apis;

import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.community.module.EmergencyAudioUpload;
import com.lanrano.alerto_sos.community.module.EmergencyMessageResult;
import com.lanrano.alerto_sos.community.module.EmergencyMessageUploadResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadAudioFile {

    private static final String TAG = "UploadAudioFile";

    private final Context mContext;
    private final AudioUploadComplete onMsgUpload;

    public UploadAudioFile(Context context, AudioUploadComplete listener) {
        this.mContext = context;
        this.onMsgUpload = listener;
    }

    // ─── Post metadata + audio file ───────────────────────────────────────────

    public void postData(String json, File audioFile) {
        Log.d(TAG, "postData(file) JSON: " + json);

        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        byte[] bytes = readFileAsBytes(audioFile);

        if (bytes == null) {
            Log.e(TAG, "postData(file): failed to read file bytes — " + audioFile.getAbsolutePath());
            onMsgUpload.onAudioUploadFailed();
            return;
        }

        // The body is always labelled audio/3gpp, whatever the file actually contains.
        RequestBody audioRequestBody = RequestBody.create(
                MediaType.parse("audio/3gpp"), bytes);

        apiServices.uploadEmergencyAudio(json, audioRequestBody)
                .enqueue(new Callback<EmergencyMessageUploadResponse>() {
                    @Override
                    public void onResponse(Call<EmergencyMessageUploadResponse> call,
                                           Response<EmergencyMessageUploadResponse> response) {
                        handleResponse(response, "postData(file)");
                    }

                    @Override
                    public void onFailure(Call<EmergencyMessageUploadResponse> call, Throwable t) {
                        Log.e(TAG, "postData(file) network failure: " + t.getMessage(), t);
                        onMsgUpload.onAudioUploadFailed();
                    }
                });
    }

    // ─── Post metadata only (no audio file attached) ──────────────────────────

    public void postData(String json) {
        Log.d(TAG, "postData(json only): " + json);

        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);

        apiServices.uploadEmergencyAudio(json)
                .enqueue(new Callback<EmergencyMessageUploadResponse>() {
                    @Override
                    public void onResponse(Call<EmergencyMessageUploadResponse> call,
                                           Response<EmergencyMessageUploadResponse> response) {
                        handleResponse(response, "postData(json)");
                    }

                    @Override
                    public void onFailure(Call<EmergencyMessageUploadResponse> call, Throwable t) {
                        Log.e(TAG, "postData(json) network failure: " + t.getMessage(), t);
                        onMsgUpload.onAudioUploadFailed();
                    }
                });
    }

    // ─── Shared response handler — null-safe ──────────────────────────────────

    private void handleResponse(Response<EmergencyMessageUploadResponse> response,
                                String caller) {
        try {
            if (response == null) {
                Log.e(TAG, caller + ": response is null");
                onMsgUpload.onAudioUploadFailed();
                return;
            }

            if (!response.isSuccessful()) {
                // Log the HTTP error body for debugging
                String errorMsg = "";
                try {
                    if (response.errorBody() != null)
                        errorMsg = response.errorBody().string();
                } catch (Exception ignored) {}
                Log.e(TAG, caller + ": HTTP " + response.code() + " — " + errorMsg);
                onMsgUpload.onAudioUploadFailed();
                return;
            }

            EmergencyMessageUploadResponse body = response.body();
            if (body == null) {
                Log.e(TAG, caller + ": response body is null");
                // A missing body is still reported as uploaded
                onMsgUpload.onAudioUploaded();
                return;
            }

            List<EmergencyMessageResult> results = body.getUploadEmergencyMessagesAudioResult();

            // An empty or missing result list counts as success, just as a missing body does.
            if (results == null || results.isEmpty()) {
                Log.w(TAG, caller + ": result list is null/empty — treating as success");
                onMsgUpload.onAudioUploaded();
                return;
            }

            // Only the first result is inspected, and any later entries are ignored.
            EmergencyMessageResult result = results.get(0);

            if (result.getError() != null) {
                Log.e(TAG, caller + ": server error — " + result.getError());
                onMsgUpload.onAudioUploadFailed();
            } else {
                Log.d(TAG, caller + ": success");
                onMsgUpload.onAudioUploaded();
            }

        } catch (Exception e) {
            Log.e(TAG, caller + ": unexpected exception — " + e.getMessage(), e);
            onMsgUpload.onAudioUploadFailed();
        }
    }

    // ─── Multipart alternative ───────────────────────────────────────────────

    public void postMultipartData(String json, File audioFile) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);

        RequestBody messageText = RequestBody.create(
                MediaType.parse("text/plain"), json);
        RequestBody audioRequestBody = RequestBody.create(
                MediaType.parse("audio/3gpp"), audioFile);
        MultipartBody.Part audioPart = MultipartBody.Part.createFormData(
                "audiofile", audioFile.getName(), audioRequestBody);

        apiServices.postUploadAudioFile(messageText, audioPart)
                .enqueue(new Callback<List<EmergencyAudioUpload>>() {
                    @Override
                    public void onResponse(Call<List<EmergencyAudioUpload>> call,
                                           Response<List<EmergencyAudioUpload>> response) {
                        try {
                            if (response == null || response.body() == null) {
                                Log.e(TAG, "postMultipartData: null response/body");
                                onMsgUpload.onAudioUploadFailed();
                                return;
                            }
                            ArrayList<EmergencyAudioUpload> results = (ArrayList<EmergencyAudioUpload>) response.body();
                            if (results.isEmpty()) {
                                Log.w(TAG, "postMultipartData: empty result list");
                                onMsgUpload.onAudioUploaded();
                                return;
                            }
                            // A server error in the first result is only logged. The code then
                            // still calls onAudioUploaded.
                            if (results.get(0).getError() != null) {
                                Log.e(TAG, "postMultipartData: server error — " + results.get(0).getError());
                            }
                            onMsgUpload.onAudioUploaded();
                        } catch (Exception e) {
                            Log.e(TAG, "postMultipartData: exception — " + e.getMessage(), e);
                            onMsgUpload.onAudioUploadFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<EmergencyAudioUpload>> call, Throwable t) {
                        Log.e(TAG, "postMultipartData: network failure — " + t.getMessage(), t);
                        onMsgUpload.onAudioUploadFailed();
                    }
                });
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────

    private byte[] readFileAsBytes(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            int totalRead = 0;
            int bytesRead;
            while (totalRead < buffer.length
                    && (bytesRead = fis.read(buffer, totalRead, buffer.length - totalRead)) != -1) {
                totalRead += bytesRead;
            }
            return buffer;
        } catch (IOException e) {
            Log.e(TAG, "readFileAsBytes: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Listener for upload results. Apart from postData(file) failing to read its file, each method
     * reports only from its asynchronous callbacks.
     */
    public interface AudioUploadComplete {
        void onAudioUploaded();
        void onAudioUploadFailed();
    }
}
