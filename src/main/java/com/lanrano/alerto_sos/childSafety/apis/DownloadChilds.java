/*
 * Downloads the child links stored under a parent number and merges them into the local
 * parent-details table. downloadChildsData can show a progress dialog and builds a fresh Volley
 * queue for a single GET. It parses each JSON row into a ParentBean and hands the list to
 * saveChildDetails. saveChildDetails inserts each row with a flag chosen by whether its server id
 * is already stored, then signals completion. Results reach the caller through the
 * OnChildsDownload callbacks.
 */
package com.lanrano.alerto_sos.childSafety.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadChilds {

    Context activity;
    OnChildsDownload listener;
    ParentDetailsManager db;

    public interface OnChildsDownload {
        public void downloadChildsCompleted();

        public void downloadChildsFailed();

        public void downloadChildsNoData();

    }

    public DownloadChilds(Context activity, OnChildsDownload listener) {
        this.activity = activity;
        this.listener = listener;
        db = new ParentDetailsManager(activity);
    }

    /**
     * The dialog is always created but shown only when flag is false, so the unguarded dismiss
     * calls below act on it in both modes.
     */
    public void downloadChildsData(String parent_no, final boolean flag) {

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading...");
        if (!flag) {
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(true);
        }

        final ArrayList<ParentBean> al_childs = new ArrayList<ParentBean>();
        al_childs.clear();
        final String URL = URLUtil.BASE_URL + "NeedlyService.svc/DownloadParentMobile?ParentMobileNo=" + parent_no;
        System.out.println("Downloading children list => " + URL);
        // A new queue is made for each call and is stopped in both listeners once its single
        // request finishes, so its worker threads do not outlive the download.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray array = json.getJSONArray("DownloadParentMobileResult");
                    boolean error_occured = false;
                    // The first row carrying Error "105" or NoData "107" ends the loop with the
                    // matching callback. error_occured then keeps the rows parsed before it from
                    // being saved.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String Error = obj.getString("Error");
                        String NoData = obj.getString("NoData");
                        if (Error.equals("105")) {
                            progressDialog.dismiss();
                            error_occured = true;
                            listener.downloadChildsFailed();
                            break;
                        } else if (NoData.equals("107")) {
                            progressDialog.dismiss();
                            error_occured = true;
                            listener.downloadChildsNoData();
                            break;
                        } else {
                            ParentBean parentBean = new ParentBean();
                            parentBean.setServer_id(obj.getString("Id"));
                            parentBean.setIs_updated("0");
                            parentBean.setRelation(obj.getString("Relation"));
                            parentBean.setParent_mobNo(obj.getString("ParentMobNo"));
                            parentBean.setParent_name(obj.getString("ParentName"));
                            parentBean.setChild_mobNo(obj.getString("ChildMob"));
                            parentBean.setApp_version(obj.getString("AppVersion"));
                            parentBean.setCreated_by(obj.getString("CreatedBy"));
                            parentBean.setCreated_date(obj.getString("CreatedDate"));
                            // The modify fields are blanked rather than read from the response,
                            // and is_updated starts at "0".
                            parentBean.setModify_by("");
                            parentBean.setModify_date("");
                            parentBean.setImei(obj.getString("IMEI"));
                            parentBean.setChild_name(obj.getString("ChildName"));
                            parentBean.setActive_status(obj.getString("ChildAdded"));
                            parentBean.setJoiningdate(obj.getString("ChildJoinDate"));

                            // A Relation of "3" overrides the ChildAdded value, so such rows are
                            // stored with active status "1" whatever the server sent.
                            if ("3".equals(obj.getString("Relation"))) {
                                parentBean.setActive_status("1");
                            }
                            al_childs.add(parentBean);
                        }
                    }
                    progressDialog.dismiss();
                    // Saving runs only when at least one row was parsed and no error or no-data
                    // row was met. An empty result array therefore just closes the dialog.
                    if (al_childs.size() > 0 && !error_occured) {
                        saveChildDetails(al_childs);
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    System.out.println("Error=>");
                    listener.downloadChildsFailed();
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                Log.e("Error", String.valueOf(error.getMessage()));
                progressDialog.dismiss();
                System.out.println("ERROR=>" + error);
                listener.downloadChildsFailed();
            }
        });

        // The first attempt gets 10000 ms and one retry is allowed. On the retry the timeout grows
        // by the default backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);


    }

    /**
     * isParentDetailsAvailable checks for an existing row with the same server id. Such rows are
     * passed to insertParentDetails with 1 and new ones with 0. Only the last insert id is kept,
     * so completion depends on the final row's insert returning a positive id.
     */
    public void saveChildDetails(ArrayList<ParentBean> al_parent) {

        long insert_id = 0;
        for (int i = 0; i < al_parent.size(); i++) {
            if (db.isParentDetailsAvailable(al_parent.get(i).getServer_id())) {
                insert_id = db.insertParentDetails(al_parent.get(i), 1);
            } else {
                insert_id = db.insertParentDetails(al_parent.get(i), 0);
            }
        }
        if (insert_id > 0) {
            listener.downloadChildsCompleted();
        }

    }
}
