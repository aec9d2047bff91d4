/*
 * Downloads every parent record linked to a child number and writes each one straight into the
 * local parent-details table. downloadParentDetails shows a progress dialog and sends one GET
 * through a queue made for that call. It inserts each JSON row as soon as it is parsed, then
 * reports through an OnParentDetailsDownload callback and closes the dialog.
 */
package com.lanrano.alerto_sos.childSafety.apis;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadParentDetails {

    ParentDetailsManager db;
    Activity activity;
    private OnParentDetailsDownload listener;


    public interface OnParentDetailsDownload {
        public void downloadParentDetailsComplete();

        public void downloadParentDetailsFailed();

        public void downloadParentDetailsNoData();

    }

    /**
     * The Activity gives the progress dialog its window context and is also used to open the
     * database helper.
     */
    public DownloadParentDetails(Activity activity, OnParentDetailsDownload onParentDetailsDownload) {
        this.db = new ParentDetailsManager(activity);
        this.activity = activity;
        this.listener = onParentDetailsDownload;
    }

    public void downloadParentDetails(String child_mobNo){
        // The dialog is shown without condition, and each path through the two listeners dismisses
        // it.
        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Downloading Parent details...");
        pd.show();

        String url = URLUtil.URL_DOWNLOAD_PARENT_DATA + child_mobNo;
        System.out.println("Downloading Parent details => "+url);
        // A new queue is made per call and stopped as soon as either listener runs, since it
        // serves only this one request.
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);

        // Request a string response from the provided URL.
        StringRequest strReq =  new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                // Holds the id of the last insert only. Completion is reported when that id is
                // positive and no error or no-data row was met.
                long insert_id = 0;
                boolean reported = false;
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray array = json.getJSONArray("DownloadChildMobileResult");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String Error = obj.getString("Error");
                        String NoData = obj.getString("NoData");
                        // Error "105" is tested before NoData "107". Either one ends the loop, but
                        // rows inserted on earlier passes stay in the database.
                        if (Error.equals("105")) {
                            listener.downloadParentDetailsFailed();
                            reported = true;
                            break;
                        }
                        else if (NoData.equals("107")) {
                            listener.downloadParentDetailsNoData();
                            reported = true;
                            break;
                        }
                        else {
                            // getString throws when any key is missing, which jumps to the catch
                            // and reports failure even though earlier rows are already stored.
                            // Each stored row gets is_updated "done" and insert flag 0.
                            ParentBean parentBean = new ParentBean();
                            parentBean.setApp_version(obj.getString("AppVersion"));
                            parentBean.setChild_mobNo(obj.getString("ChildMob"));
                            parentBean.setCreated_by(obj.getString("CreatedBy"));
                            parentBean.setCreated_date(obj.getString("CreatedDate"));
                            parentBean.setImei(obj.getString("IMEI"));
                            parentBean.setServer_id(obj.getString("Id"));
                            parentBean.setModify_by(obj.getString("ModifyBy"));
                            parentBean.setModify_date(obj.getString("ModifyDate"));
                            parentBean.setParent_mobNo(obj.getString("ParentMobNo"));
                            parentBean.setParent_name(obj.getString("ParentName"));
                            parentBean.setRelation(obj.getString("Relation"));
                            parentBean.setActive_status(obj.getString("ChildAdded"));
                            parentBean.setJoiningdate(obj.getString("ChildJoinDate"));
                            parentBean.setIs_updated("done");

                            insert_id = db.insertParentDetails(parentBean, 0);
                        }
                    }
                    if(insert_id>0 && !reported){
                        listener.downloadParentDetailsComplete();
                    } else if (array.length() == 0) {
                        listener.downloadParentDetailsNoData();
                    }
                    pd.dismiss();
                } catch (Exception e) {
                    // Reached for malformed JSON, a missing result array or a missing field, and
                    // in each case failure is reported.
                    listener.downloadParentDetailsFailed();
                    pd.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                error.printStackTrace();
                System.out.println("ERROR=>" + error);
                listener.downloadParentDetailsFailed();
                pd.dismiss();
            }
        });

        // Add the request to the RequestQueue.
        requestQueue.add(strReq);

    }
}
