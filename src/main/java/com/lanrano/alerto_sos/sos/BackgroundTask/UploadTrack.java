package com.lanrano.alerto_sos.sos.BackgroundTask;

import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.personalsafety.LocationBean;
import com.lanrano.alerto_sos.sos.models.LocationTracking;
import com.lanrano.alerto_sos.sos.models.LocationTrackingResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs where an SOS was triggered as a point of the user's track. The point is stored with the
 * other fixes not yet sent, then every unsent fix goes up in one request, and the rows the server
 * acknowledges are deleted, so a failed upload is retried with the next one.
 */
public class UploadTrack {
    private static final String TAG = "UploadTrack";
    /**
     * A trigger point; the tracking service's fixes are type 1.
     */
    private static final int TYPE_TRIGGER = 2;

    private final Context context;
    private final UserLoginBean userLogin;

    public UploadTrack(Context context, UserLoginBean userLogin) {
        this.context = context.getApplicationContext();
        this.userLogin = userLogin;
    }

    public void addTrigger(double lat, double lng) {
        SOSManager db = new SOSManager(context);
        db.insertLocationDetails(new LocationBean(DateUtils.getSysCurrentDateTime(), lat, lng, 0,
                TYPE_TRIGGER, "SOS", DateUtils.getSysCurrentTime()));

        JsonArray locations = new JsonArray();
        for (LocationBean bean : db.getUnSyncLocationBeans()) {
            JsonObject location = new JsonObject();
            location.addProperty("Long", AES.Encrypt(String.valueOf(bean.getLng()), AES.KEY));
            location.addProperty("Lat", AES.Encrypt(String.valueOf(bean.getLat()), AES.KEY));
            location.addProperty("Id", bean.getId());
            location.addProperty("CreatedBy", userLogin.getPhoneNumber());
            location.addProperty("CreatedDate", bean.getDate());
            location.addProperty("Time", bean.getTime());
            location.addProperty("Date", bean.getDate());
            location.addProperty("ModifiedBy", userLogin.getPhoneNumber());
            location.addProperty("ModifiedDate", bean.getTime());
            location.addProperty("eventno", bean.getEvent_no());
            location.addProperty("type", bean.getType());
            location.addProperty("state", bean.getActivity_type());
            locations.add(location);
        }

        SOSAPIService api = RetrofitClient.getClient().create(SOSAPIService.class);
        api.postLocation(locations).enqueue(new Callback<LocationTrackingResponse>() {
            @Override
            public void onResponse(Call<LocationTrackingResponse> call, Response<LocationTrackingResponse> response) {
                if (!response.isSuccessful() || response.body() == null) return;
                List<LocationTracking> uploaded = response.body().getUploadLocationTrackingResult();
                if (uploaded != null && !uploaded.isEmpty() && uploaded.get(0).getError() == null
                        && uploaded.get(0).getNoData() == null) {
                    for (LocationTracking row : uploaded) {
                        db.deleteLocation(row.getLocalId());
                    }
                }
            }

            @Override
            public void onFailure(Call<LocationTrackingResponse> call, Throwable t) {
                Log.e(TAG, "Trigger upload failed: " + t.getMessage());
            }
        });
    }
}
