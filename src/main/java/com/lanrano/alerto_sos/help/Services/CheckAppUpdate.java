/*
 * Asks the server whether an update exists for this app and reports the answer through an
 * OnUpdateChecked callback. checkForUpdate builds a one-element JSON array describing the app and
 * posts it asynchronously through the Retrofit-created SOSAPIService. The Retrofit callback then
 * turns each outcome into one or more listener calls. The listener given to the constructor is the
 * only channel for results.
 */
package com.lanrano.alerto_sos.help.Services;

import android.app.Activity;

import com.lanrano.alerto_sos.help.model.UploadAppUpdateResponse;
import com.lanrano.alerto_sos.help.model.UploadAppUpdateResult;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckAppUpdate {


    private Activity activity;
    OnUpdateChecked listener;

    /**
     * Callers implement this to receive the outcome. onUpdateChecked gets the status string from a
     * result entry. onUpdateCheckedFailed covers transport errors, HTTP errors, empty replies and
     * entries carrying an error.
     */
    public interface OnUpdateChecked {

        void onUpdateChecked(String status);

        void onUpdateCheckedFailed();

    }


    public CheckAppUpdate(Activity activity, OnUpdateChecked listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Returns immediately. Results arrive later through the listener, possibly more than once for
     * a single call.
     */
    public void checkForUpdate() {


        // The request body is an array even though it holds only one app descriptor. The name,
        // version and build number are fixed literals here and are not read from the installed
        // package.
        JsonArray JArray = new JsonArray();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AppName", "safety");
        jsonObject.addProperty("AppVersion", "1.73");
        jsonObject.addProperty("buildNo", 0);

        JArray.add(jsonObject);

        SOSAPIService apiInterface = RetrofitClient.getClient().create(SOSAPIService.class);

        apiInterface.UploadAppUpdate(JArray).enqueue(new Callback<UploadAppUpdateResponse>() {
            @Override
            public void onResponse(Call<UploadAppUpdateResponse> call, Response<UploadAppUpdateResponse> response) {


                // An HTTP error code and an empty body both count as failure, and no status is
                // reported.
                if (!response.isSuccessful() || response.body() == null) {

                    listener.onUpdateCheckedFailed();

                    return;
                }

                else {

                    UploadAppUpdateResponse responses = response.body();

                    List<UploadAppUpdateResult> array = responses.getUploadAppUpdateDetailsResult();

                    // A reply whose result list is missing or empty is treated the same as a
                    // failed request.
                    if (array == null || array.isEmpty())
                    {
                        listener.onUpdateCheckedFailed();
                        return;
                    }

                    else {

                        // Each non-null entry without an error calls onUpdateChecked, so a list of
                        // several results calls the listener once per entry. Any error calls
                        // onUpdateCheckedFailed.
                        for (UploadAppUpdateResult response2 : array) {

                            // Null entries are skipped with no listener call, so a list holding
                            // only nulls produces no callback at all.
                            if (response2 != null) {

                                String error = response2.getError();

                                if (error == null)
                                {
                                    response2.getLocalId();

                                    response2.getServerId();

                                    String status = response2.getStatus();
                                    // The status field is what reaches the listener as its status
                                    // argument.
                                    listener.onUpdateChecked(status);
                                }

                               else {
                                    listener.onUpdateCheckedFailed();

                                }


                            }
                        }

                    }


                }

            }

            // Network and conversion failures land here, and the listener is told before the stack
            // trace is printed.
            @Override
            public void onFailure(Call<UploadAppUpdateResponse> call, Throwable t) {
                listener.onUpdateCheckedFailed();

                t.printStackTrace();
            }
        });
    }

}
