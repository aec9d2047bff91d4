/*
 * Downloads helpline contacts for a state, district and taluka with Volley and stores them in the
 * local SOSManager database, replacing the rows held before. A progress dialog is shown while the
 * request runs. The JSON reply is parsed row by row; marker rows fire the failed or no-data
 * callback, and real rows become WomenHelpBean objects. If any real rows were found,
 * saveDetailsToLocalDB clears the table, inserts them and fires onWhDownloaded.
 */
package com.lanrano.alerto_sos.sos.services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;

import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.personalsafety.WomenHelpBean;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadWomenHelp {
    private Activity activity;
    ProgressDialog progressBar;
    private OnWomenHelpDownloaded listener;
    private SOSManager db;

    // Callback
    public interface OnWomenHelpDownloaded {
        void onWhDownloaded();
        void onWHNoData();

        void onwhDownloadFailed();
    }

    /**
     * The listener is required: every response path calls it without a null check.
     */
    public DownloadWomenHelp(final Activity activity, final OnWomenHelpDownloaded listener) {
        db = new SOSManager(activity);
        this.activity = activity;
        this.listener = listener;
        progressBar = new ProgressDialog(activity);
        progressBar.setTitle("Please wait");
    }

    public void downloadHelplines(String state, String district, String taluka) {
        // Each location value is URL-encoded so that spaces or ampersands in names don't break the
        // query string.
        String url = "https://api.helpline.example/web_Services/NeedlyService.svc/DownloadLadiesSafetyHelplineNew?State="
                + Uri.encode(state) + "&District=" + Uri.encode(district) + "&Taluka=" + Uri.encode(taluka);
        System.out.println("Downloading appoint details=> " + url);
        progressBar.show();

        // Each call builds a fresh Volley queue, stopped once its reply arrives. Volley delivers
        // responses on the main thread, which the dialog and listener rely on.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                if (response != null) {
                    ArrayList<WomenHelpBean> helplines = new ArrayList<>();
                    helplines.clear();
                    boolean reported = false;
                    try {
                        // A reply without the expected result array throws here, and the catch
                        // reports onwhDownloadFailed.
                        JSONArray array = new JSONObject(response).getJSONArray(
                                "DownloadLadiesSafetyHelplineNewResult");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);

                            // getString throws if a row lacks this field, which aborts the whole
                            // parse into the catch block. No partial list is saved in that case.
                            String Error = object.getString("Error");
                            String NoData = object.getString("NoData");

                            // Marker rows are checked per row, so one reply can fire a marker
                            // callback and still save real rows from the same array. For example,
                            // a marker row followed by two contact rows gives onwhDownloadFailed
                            // and then onWhDownloaded.
                            if (Error.equals("105")) {
                                listener.onwhDownloadFailed();
                                reported = true;
                            } else if (NoData.equals("107")) {
                                listener.onWHNoData();
                                reported = true;
                            } else {
                                // Only non-marker rows reach here, and all seven fields must be
                                // present or the parse fails.
                                WomenHelpBean helpBean = new WomenHelpBean();
                                helpBean.setNumber(object.getString("ContactNumber"));
                                helpBean.setName(object.getString("Name"));
                                helpBean.setAddress(object.getString("Address"));
                                helpBean.setServer_id(object.getString("Id"));
                                helpBean.setState(object.getString("State"));
                                helpBean.setDistrict(object.getString("District"));
                                helpBean.setTaluka(object.getString("Taluka"));
                                helplines.add(helpBean);
                            }
                        }
                        // Zero usable rows is reported as a failure, unless a marker callback
                        // already fired.
                        if (helplines.size() > 0) {
                            saveDetailsToLocalDB(helplines);
                            progressBar.dismiss();
                        } else if (!reported) {

                            listener.onwhDownloadFailed();
                            progressBar.dismiss();
                        }
                        // This final dismiss covers the branch where a marker callback already
                        // fired and no rows were saved.
                        progressBar.dismiss();
                    } catch (Exception e) {
                        listener.onwhDownloadFailed();
                        progressBar.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                progressBar.dismiss();
                System.out.println("ERROR=>" + error);
                listener.onwhDownloadFailed();
            }
        });
        requestQueue.add(strReq);
    }

    /**
     * The table is emptied first, so the new list replaces the stored helplines and doesn't add to
     * them.
     */
    public void saveDetailsToLocalDB(ArrayList<WomenHelpBean> arrayList) {
        db.deleteWomenHelpDetails();
        long insert_id = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            insert_id = db.insertWomenHelp(arrayList.get(i), 0);
        }
        // Only the last insert's id is checked. With three rows, a positive id from the third
        // insert fires onWhDownloaded.
        if (insert_id > 0) {
            listener.onWhDownloaded();
        }
    }
}
