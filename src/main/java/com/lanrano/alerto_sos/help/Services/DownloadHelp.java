/*
 * Downloads help content and news entries from the server, stores them in the local SOSManager
 * database, and reports the outcome to one of two listeners. Each public download shows a progress
 * dialog, enqueues an asynchronous Retrofit call and dismisses the dialog first in every callback.
 * It then scans the returned list for the error code "105" and the no-data code "107" before
 * anything is saved. Keyword help goes to helpListener, while server-id help and news go to
 * videoHelpListener. Either listener may be null, and every call site checks for that.
 */
package com.lanrano.alerto_sos.help.Services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.model.HelpKeyResponse;
import com.lanrano.alerto_sos.help.model.NewsAndTestimonial;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.personalsafety.DownloadNewsDetailsResult;
import com.lanrano.alerto_sos.personalsafety.HelpBean;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadHelp {

    /**
     * Receives the outcomes of downloadHelp(id, keyword) only, and may be null.
     */
    private final OnHelpDownloadComplete helpListener;
    /**
     * Receives the outcomes of downloadHelp(serverId) and downloadNewsHelp, and may be null.
     */
    private final OnVideoHelpDownloadComplete videoHelpListener;
    /**
     * Opened against the activity at construction and shared by every download made through this
     * instance.
     */
    private final SOSManager db;
    private final Activity activity;

    public DownloadHelp(Activity activity, OnHelpDownloadComplete helpListener, OnVideoHelpDownloadComplete videoHelpListener) {
        this.db = new SOSManager(activity);
        this.activity = activity;
        this.helpListener = helpListener;
        this.videoHelpListener = videoHelpListener;
    }

    /**
     * Creates and shows a dialog bound to the activity. The caller owns it and must dismiss it on
     * every callback path, which each download does as its first step.
     */
    private ProgressDialog showProgressDialog(String message) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage(message);
        pd.show();
        return pd;
    }

    /**
     * Fetches help items matching the id and keyword. An HTTP error or a transport failure shows a
     * toast only, with no listener call. An empty reply or a no-data entry calls
     * downloadHelpNoData. A clean list replaces the stored help and calls downloadHelpComplete.
     */
    public void downloadHelp(String id, String keyword) {
        ProgressDialog pd = showProgressDialog("Downloading Help...");

        SOSAPIService apiService = RetrofitClient.getClient().create(SOSAPIService.class);
        apiService.downloadHelp(id, keyword).enqueue(new Callback<HelpKeyResponse>() {
            @Override
            public void onResponse(Call<HelpKeyResponse> call, Response<HelpKeyResponse> response) {
                pd.dismiss();

                if (!response.isSuccessful()) {
                    Toast.makeText(activity, "Error: " + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }

                HelpKeyResponse helpResponse = response.body();
                if (helpResponse == null || helpResponse.getDownloadhelpkeyResult().isEmpty()) {
                    if (helpListener != null) {
                        helpListener.downloadHelpNoData();
                    }
                    return;
                }

                // Entries are collected first and saved only after the whole list passes the
                // checks, so a flagged entry anywhere discards the batch. For example, with three
                // entries where the third carries "105", none of them is saved.
                ArrayList<HelpBean> helpDetails = new ArrayList<>();
                for (HelpBean helpBean : helpResponse.getDownloadhelpkeyResult()) {
                    if ("105".equals(helpBean.getError())) {
                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                        return;
                    } else if ("107".equals(helpBean.getNoData())) {
                        if (helpListener != null) {
                            helpListener.downloadHelpNoData();
                        }
                        return;
                    }
                    // Each stored item is tagged with the keyword this request used.
                    helpBean.setKeyword(keyword);
                    helpDetails.add(helpBean);
                }

                // Saving first deletes every stored help row, including rows fetched earlier for
                // other keywords, and then writes this list.
                saveHelpDetailsToLocalDb(helpDetails);
                if (helpListener != null) {
                    helpListener.downloadHelpComplete();
                }
            }

            @Override
            public void onFailure(Call<HelpKeyResponse> call, Throwable t) {
                // A transport failure shows a toast and reports nothing to helpListener, unlike
                // the server-id variant below.
                pd.dismiss();
                Toast.makeText(activity, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches help details for one server id and reports to videoHelpListener. Unlike the keyword
     * variant, each failure branch shown here, including HTTP errors and transport failures, calls
     * downloadHelpNoData.
     */
    public void downloadHelp(String serverId) {
        ProgressDialog pd = showProgressDialog("Downloading Help...");

        SOSAPIService apiService = RetrofitClient.getClient().create(SOSAPIService.class);
        apiService.downloadHelp(serverId).enqueue(new Callback<HelpKeyResponse>() {
            @Override
            public void onResponse(Call<HelpKeyResponse> call, Response<HelpKeyResponse> response) {
                pd.dismiss();

                if (!response.isSuccessful()) {
                    Toast.makeText(activity, "Error: " + response.message(), Toast.LENGTH_SHORT).show();
                    if (videoHelpListener != null) {
                        videoHelpListener.downloadHelpNoData();
                    }
                    return;
                }

                HelpKeyResponse helpResponse = response.body();
                if (helpResponse == null || helpResponse.getDownloadhelpkeyDetailsResult().isEmpty()) {
                    if (videoHelpListener != null) {
                        videoHelpListener.downloadHelpNoData();
                    }
                    return;
                }

                ArrayList<HelpBean> helpDetails = new ArrayList<>();
                // Applies the same all-or-nothing screening as the keyword variant, but no keyword
                // is set on these items.
                for (HelpBean helpBean : helpResponse.getDownloadhelpkeyDetailsResult()) {
                    if ("105".equals(helpBean.getError())) {
                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                        if (videoHelpListener != null) {
                            videoHelpListener.downloadHelpNoData();
                        }
                        return;
                    } else if ("107".equals(helpBean.getNoData())) {
                        if (videoHelpListener != null) {
                            videoHelpListener.downloadHelpNoData();
                        }
                        return;
                    }
                    helpDetails.add(helpBean);
                }

                // This also goes through saveHelpDetailsToLocalDb, so it clears every stored help
                // row, including keyword results saved by the other overload.
                saveHelpDetailsToLocalDb(helpDetails);
                if (videoHelpListener != null) {
                    videoHelpListener.downloadHelpComplete();
                }
            }

            @Override
            public void onFailure(Call<HelpKeyResponse> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(activity, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                if (videoHelpListener != null) {
                    videoHelpListener.downloadHelpNoData();
                }
            }
        });
    }


    /**
     * Fetches news or testimonial details for a numeric server id and reports through
     * videoHelpListener. Success calls downloadNewsHelpComplete, and each failure branch calls
     * downloadHelpNoData.
     */
    public void downloadNewsHelp(int serverId) {
        ProgressDialog pd = showProgressDialog("Downloading Help...");

        SOSAPIService apiService = RetrofitClient.getClient().create(SOSAPIService.class);
        apiService.downloadVideoNewsDetailsResultCall(serverId).enqueue(new Callback<NewsAndTestimonial>() {
            @Override
            public void onResponse(Call<NewsAndTestimonial> call, Response<NewsAndTestimonial> response) {
                pd.dismiss();

                if (!response.isSuccessful()) {
                    Toast.makeText(activity, "Error: " + response.message(), Toast.LENGTH_SHORT).show();
                    if (videoHelpListener != null) {
                        videoHelpListener.downloadHelpNoData();
                    }
                    return;
                }

                NewsAndTestimonial helpResponse = response.body();
                if (helpResponse == null || helpResponse.getDownloadNewsDetailsOnServerIdResult().isEmpty()) {
                    if (videoHelpListener != null) {
                        videoHelpListener.downloadHelpNoData();
                    }
                    return;
                }

                ArrayList<DownloadNewsDetailsResult> helpDetails = new ArrayList<>();
                // Uses the same "105"/"107" screening as the help downloads, so a flagged entry
                // discards the whole batch.
                for (DownloadNewsDetailsResult newsBean : helpResponse.getDownloadNewsDetailsOnServerIdResult()) {
                    if ("105".equals(newsBean.getError())) {
                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                        if (videoHelpListener != null) {
                            videoHelpListener.downloadHelpNoData();
                        }
                        return;
                    } else if ("107".equals(newsBean.getNoData())) {
                        if (videoHelpListener != null) {
                            videoHelpListener.downloadHelpNoData();
                        }
                        return;
                    }
                    helpDetails.add(newsBean);
                }

                if (!helpDetails.isEmpty()) {
                    // Stored through insertNewsAndTestimonials with fixed extra arguments. Unlike
                    // the help path, no delete is issued here before inserting.
                    db.insertNewsAndTestimonials(helpDetails, "", "0", "");
                    if (videoHelpListener != null) {
                        videoHelpListener.downloadNewsHelpComplete();
                    }
                } else {
                    if (videoHelpListener != null) {
                        videoHelpListener.downloadHelpNoData();
                    }
                }


            }

            @Override
            public void onFailure(Call<NewsAndTestimonial> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(activity, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                if (videoHelpListener != null) {
                    videoHelpListener.downloadHelpNoData();
                }
            }
        });
    }


    /**
     * Replaces the stored help with the given list by deleting everything and then inserting each
     * item in order. A null or blank language type is stored as "0": an item with lang_type "" is
     * saved with "0", while one with "2" keeps "2".
     */
    private void saveHelpDetailsToLocalDb(ArrayList<HelpBean> helpDetails) {
        db.deleteAllHelpDetails();
        for (HelpBean helpBean : helpDetails) {
            if (helpBean.getLang_type() == null || helpBean.getLang_type().isEmpty()) {
                helpBean.setLang_type("0");
            }
            db.saveHelpDetails(helpBean);
        }
    }

    /**
     * Listener for the keyword download. It has the same three methods as
     * OnVideoHelpDownloadComplete but is a separate type, so a caller can handle the two paths
     * differently.
     */
    public interface OnHelpDownloadComplete {
        void downloadHelpComplete();

        void downloadHelpNoData();

        void downloadNewsHelpComplete();

    }

    /**
     * Listener for the server-id help and news downloads. downloadNewsHelpComplete signals the
     * news path, and downloadHelpComplete signals the help path.
     */
    public interface OnVideoHelpDownloadComplete {
        void downloadHelpComplete();

        void downloadHelpNoData();

        void downloadNewsHelpComplete();
    }
}
