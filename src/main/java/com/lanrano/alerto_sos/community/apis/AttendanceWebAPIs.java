/*
 * Uploads the logged-in user's unsynced attendance rows from the local database to a server and
 * downloads a community's attendance list, both through asynchronous Retrofit calls. Upload stamps
 * each row with the teacher name and mobile number, posts the list as JSON, then writes each
 * returned server id back against its local row and reports through OnResponse. Download keeps
 * records that carry a child name and otherwise passes on a server message. Both paths share
 * parseResult, which accepts a bare array or an object wrapping one. uploadAttendance needs the
 * two-argument constructor, because it calls onUpload directly.
 */
package com.lanrano.alerto_sos.community.apis;

import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.AttendanceUpload;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceWebAPIs {

    private static final String TAG = "ATTENDANCE_UPLOAD";
    Context context;
    SharePref sharePref;
    DatabaseHelper databaseHelper;
    OnResponse onUpload;
    /**
     * Stamped onto every uploaded record; setTeacherName turns null into an empty string, so this
     * is never null.
     */
    private String teacherName = "";

    public interface OnResponse {
        void OnSuccess();
        void OnFailed();
    }

    public interface OnDownloadResponse {
        void onSuccess(List<AttendanceUpload> records);
        void onNoData(String message);
        void onFailed();
    }

    public AttendanceWebAPIs(Context context) {
        // Leaves onUpload null, which suits download-only use because downloadAttendance takes its
        // own callback.
        this(context, null);
    }

    public AttendanceWebAPIs(Context context, OnResponse onUpload) {
        this.context = context;
        this.onUpload = onUpload;
        this.databaseHelper = new DatabaseHelper(context);
        this.sharePref = new SharePref(context);
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName != null ? teacherName : "";
    }

    public void uploadAttendance() {
        // The login value both selects which unsynced rows to send and becomes each record's
        // teacher mobile number.
        String userMobNo = sharePref.getUserLogin();
        List<AttendanceUpload> unSyncList = databaseHelper.getUnSyncAttendance(userMobNo);
        Log.d(TAG, "Unsynced records: " + unSyncList.size());
        // An empty queue is reported as success, so callers handle "nothing to send" the same as a
        // completed sync.
        if (unSyncList.isEmpty()) {
            onUpload.OnSuccess();
            return;
        }
        // Records are changed in place before serialisation, so the stamped values go into the
        // JSON body.
        for (AttendanceUpload record : unSyncList) {
            record.setTeacherName(teacherName);
            record.setTeacherMobNo(userMobNo);
        }
        String listJson = new Gson().toJson(unSyncList);
        // The JSON array is sent with a text/plain content type, not application/json.
        RequestBody body = RequestBody.create(
                MediaType.parse("text/plain; charset=utf-8"), listJson
        );
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<ResponseBody> call = apiServices.uploadAttendanceNotification(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx status fails the whole batch, and no local rows get a server id.
                    if (!response.isSuccessful()) {
                        String error = response.errorBody() != null ? response.errorBody().string() : "";
                        Log.e(TAG, "HTTP " + response.code() + " : " + error);
                        onUpload.OnFailed();
                        return;
                    }
                    String responseString = response.body() != null ? response.body().string() : "";
                    Log.d(TAG, "Response: " + responseString);
                    List<AttendanceUpload> result = parseResult(responseString);
                    // parseResult returns null for a blank body or a JSON value with no array in
                    // it.
                    if (result == null || result.isEmpty()) {
                        Log.e(TAG, "Empty/unparseable response");
                        onUpload.OnFailed();
                        return;
                    }
                    // Good rows are still written even when others fail, but one failure makes the
                    // overall result OnFailed. For example, with three rows where one has an
                    // error, two rows are updated and OnFailed fires.
                    int failCount = 0;
                    for (AttendanceUpload item : result) {
                        boolean hasError = item.getError() != null && !item.getError().trim().isEmpty();
                        boolean hasNoData = item.getNoData() != null && !item.getNoData().trim().isEmpty();
                        int serverId = parseInt(item.getServerId());
                        // Server echoes the local row id as localId, falling back to id
                        int localId = parseInt(item.getLocalId() != null && !item.getLocalId().isEmpty() ? item.getLocalId() : item.getId());
                        // parseInt maps missing or non-numeric ids to 0, so a row without a usable
                        // id on either side counts as failed.
                        if (hasError || hasNoData || serverId <= 0 || localId <= 0) {
                            failCount++;
                            Log.e(TAG, "Row failed: localId=" + localId + " serverId=" + serverId + " error=" + item.getError());
                            continue;
                        }
                        // This is the only local write in the upload path. It records the server
                        // id against the echoed local row id.
                        databaseHelper.updateAttendanceServerId(localId, serverId);
                    }
                    if (failCount == 0) {
                        onUpload.OnSuccess();
                    } else {
                        onUpload.OnFailed();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Response handling error", e);
                    onUpload.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Network error", t);
                onUpload.OnFailed();
            }
        });
    }

    public void downloadAttendance(String communityId, OnDownloadResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<ResponseBody> call = apiServices.downloadAttendanceNotification(communityId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful()) {
                        String error = response.errorBody() != null ? response.errorBody().string() : "";
                        Log.e("ATTENDANCE_DOWNLOAD", "HTTP " + response.code() + " : " + error);
                        callback.onFailed();
                        return;
                    }
                    String responseString = response.body() != null ? response.body().string() : "";
                    Log.d("ATTENDANCE_DOWNLOAD", "Response: " + responseString);
                    List<AttendanceUpload> result = parseResult(responseString);
                    if (result == null || result.isEmpty()) {
                        callback.onFailed();
                        return;
                    }
                    // Records with a non-blank child name are kept. Among the others, the last
                    // non-blank message wins.
                    List<AttendanceUpload> valid = new ArrayList<>();
                    String message = null;
                    for (AttendanceUpload item : result) {
                        if (item.getChildName() != null && !item.getChildName().trim().isEmpty()) {
                            valid.add(item);
                        } else if (item.getMessage() != null && !item.getMessage().trim().isEmpty()) {
                            message = item.getMessage();
                        }
                    }
                    if (valid.isEmpty()) {
                        // For example, a response of [{"message":"No records"}] gives onNoData("No
                        // records"), and an array of blank items gives the default text.
                        callback.onNoData(message != null ? message : "No attendance found");
                        return;
                    }
                    callback.onSuccess(valid);
                } catch (Exception e) {
                    Log.e("ATTENDANCE_DOWNLOAD", "Response handling error", e);
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ATTENDANCE_DOWNLOAD", "Network error", t);
                callback.onFailed();
            }
        });
    }

    // Accepts either a bare JSON array or an object whose first array-valued field holds the list
    private List<AttendanceUpload> parseResult(String responseString) {
        // Blank input returns null rather than an empty list, and both callers treat the two the
        // same.
        if (responseString == null || responseString.trim().isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<AttendanceUpload>>() {}.getType();
        JsonParser parser = new JsonParser();
        // Invalid JSON throws here. The exception passes to the callers, whose catch blocks report
        // failure.
        JsonElement root = parser.parse(responseString.trim());
        if (root.isJsonArray()) {
            return gson.fromJson(root, listType);
        }
        if (root.isJsonObject()) {
            // Gson keeps object fields in insertion order, so the first array-valued field as
            // written in the response is used. Any later arrays are ignored.
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonArray()) {
                    return gson.fromJson(value, listType);
                }
            }
        }
        // Reached for a primitive or JSON null root, or for an object with no array field.
        return null;
    }

    /**
     * Converts text to a number, for example "12" gives 12, while null, "" or "abc" give 0. A
     * result of 0 makes the upload loop treat the id as missing.
     */
    private int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
