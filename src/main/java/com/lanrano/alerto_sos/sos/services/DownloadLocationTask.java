/*
 * Fetches location-tracking rows for a user from the server through Retrofit and hands the result
 * to a caller-supplied callback. download asks for the locations of one event on the current
 * system date, and setEventDownload asks for the user's location details on that date. Both read
 * the first row of the result as a status marker, and both turn every outcome (data, error marker,
 * no-data marker, empty list, bad HTTP reply or network failure) into exactly one call on their
 * callback. The two callback interfaces differ only in their method names.
 */
package com.lanrano.alerto_sos.sos.services;

import androidx.annotation.NonNull;

import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.sos.models.LocationTracking;
import com.lanrano.alerto_sos.sos.models.LocationTrackingResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadLocationTask {

    public void download(String UserNumber, String eventno, final OnDownloadEventWiseLocation onEVentDownload) {
        SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);
       // The date sent is the device's current date from DateUtils, so only today's locations for
       // this event are requested.
       Call<LocationTrackingResponse> call = mAPIService.getLocations(UserNumber, DateUtils.getSysCurrentDate(), eventno);
      call.enqueue(new Callback<LocationTrackingResponse>() {
            @Override
            public void onResponse(@NonNull Call<LocationTrackingResponse> call, @NonNull Response<LocationTrackingResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    List<LocationTracking> locationList = response.body().getDownloadLocationsResult();
                    if (locationList != null && !locationList.isEmpty()) {
                        // The first row doubles as a status row. If it carries an error or no-data
                        // marker, the whole list is rejected.
                        LocationTracking locationBean = locationList.get(0);
                        if (locationBean.getError() == null && locationBean.getNoData() == null) {
                            onEVentDownload.onEventLocationDownload(locationList);
                        } else if (locationBean.getError() != null) {
                            onEVentDownload.onEventLocationDownloadFailed("Error loading data");
                        } else if (locationBean.getNoData() != null)
                        {
                            // The event number is appended to the message, for example "No data
                            // found for 42".
                            onEVentDownload.onEventLocationDownloadFailed("No data found for " + eventno);
                        }
                    } else {
                        onEVentDownload.onEventLocationDownloadFailed("No data available");
                    }
                } else {
                    onEVentDownload.onEventLocationDownloadFailed("Error in server response");
                }
            }

            @Override
            public void onFailure(@NonNull Call<LocationTrackingResponse> call, @NonNull Throwable t) {
                onEVentDownload.onEventLocationDownloadFailed("Network error: " + t.getLocalizedMessage());
            }
        });
    }

    public void setEventDownload(String UserNumber,  final OnEventWiseLocation onEventWiseLocation) {
        SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);
        // This variant sends no event number and reads a different result field of the same
        // response type.
        Call<LocationTrackingResponse> call = mAPIService.getLocationsEvent(UserNumber,
                DateUtils.getSysCurrentDate());
         call.enqueue(new Callback<LocationTrackingResponse>() {
            @Override
            public void onResponse(@NonNull Call<LocationTrackingResponse> call, @NonNull Response<LocationTrackingResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<LocationTracking> locationList = response.body().getDownloadLocationDetailsResult();
                    if (locationList != null && !locationList.isEmpty()) {
                        LocationTracking locationBean = locationList.get(0);
                        // The checks mirror download: a clean first row passes the entire list
                        // through, and the error marker is tested before the no-data marker.
                        if (locationBean.getError() == null && locationBean.getNoData() == null) {
                            onEventWiseLocation.onLocationDownload(locationList);
                        } else if (locationBean.getError() != null) {
                            onEventWiseLocation.onLocationDownloadFailed("Error loading data");
                        } else if (locationBean.getNoData() != null)
                        {
                            onEventWiseLocation.onLocationDownloadFailed("No data found ");
                        }
                    } else {
                        onEventWiseLocation.onLocationDownloadFailed("No data available");
                    }
                } else {
                    onEventWiseLocation.onLocationDownloadFailed("Error in server response");
                }
            }

            @Override
            public void onFailure(@NonNull Call<LocationTrackingResponse> call, @NonNull Throwable t) {
                onEventWiseLocation.onLocationDownloadFailed("Network error: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * This callback is used by setEventDownload.
     */
    public interface OnEventWiseLocation {
        public void onLocationDownload(List<LocationTracking> LocationTrackingList);

        public void onLocationDownloadFailed(String error);
    }

    /**
     * This callback is used by download.
     */
    public interface OnDownloadEventWiseLocation {
        public void onEventLocationDownload(List<LocationTracking> LocationTrackingList);

        public void onEventLocationDownloadFailed(String error);
    }

}
