/*
 * Downloads the description entries for one help item and replaces its stored copy in the local
 * database. downloadHelpDescription shows a progress dialog and enqueues a Retrofit call. On a
 * non-empty reply it deletes the item's existing description rows before saving the new ones, and
 * the listener is called only after that save. Empty replies, HTTP errors, caught exceptions and
 * transport failures each show a toast instead.
 */
package com.lanrano.alerto_sos.help.Services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.model.HelpDescriptionResponse;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.personalsafety.HelpDescription;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadHelpDescription {
    private final Activity activity;
    private final SOSManager db;
    private final OnDescriptionDownloadComplete listener;

    public DownloadHelpDescription(Activity activity, OnDescriptionDownloadComplete listener) {
        this.activity = activity;
        this.db = new SOSManager(activity);
        this.listener = listener;
    }

    public void downloadHelpDescription(String helpIdServer) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading Description...");
        progressDialog.show();

        SOSAPIService apiService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<HelpDescriptionResponse> call = apiService.downloadHelpDescription(helpIdServer);
        call.enqueue(new Callback<HelpDescriptionResponse>() {
            @Override
            public void onResponse(Call<HelpDescriptionResponse> call, Response<HelpDescriptionResponse> response) {
                // The finally block dismisses the dialog on every response path, including when
                // parsing or saving throws.
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        List<HelpDescription> helpDescriptions = response.body().getDownloadhelpImageResult();
                        if (helpDescriptions.isEmpty()) {
                            showToast("No data found");
                        } else {
                            // Rows are cleared only for this help id and only when new rows
                            // arrived, so an empty reply keeps the old description.
                            db.deleteHelpDescriptionDetailsFor(helpIdServer);
                            saveToLocalDb(helpDescriptions);
                        }
                    } else {
                        showToast("Error: " + response.message());
                    }
                } catch (Exception e) {
                    // Any exception in reading the body or saving, such as a missing result list
                    // or a database error, ends here as a generic toast.
                    e.printStackTrace();
                    showToast("An error occurred");
                } finally {
                    progressDialog.dismiss();
                }
            }

            // A transport failure shows a toast and makes no listener call.
            @Override
            public void onFailure(Call<HelpDescriptionResponse> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
                showToast("Failed: " + t.getMessage());
            }
        });
    }

    /**
     * Saves the entries in list order and then notifies the listener once, after the last insert.
     */
    private void saveToLocalDb(List<HelpDescription> helpDetails) {
        for (HelpDescription helpDesc : helpDetails) {
            db.saveHelpDescriptionDetails(helpDesc);
        }
        listener.downloadDescriptionComplete();
    }

    private void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public interface OnDescriptionDownloadComplete {
        void downloadDescriptionComplete();
    }
}
