/*
 * Fetches the per-app time limits set for one child from the web service and replaces the locally
 * stored child controls with them. The constructor opens the database helper and preferences.
 * downloadChildsData looks up a parent number, can show a progress dialog, and sends one GET
 * through a request queue shared by all instances. Its response listener turns each JSON row into
 * a ChildControlBean, and saveChildDetails then clears the old rows and inserts the new ones.
 * Results reach the caller through the OnChildControlDownload callbacks.
 */
package com.lanrano.alerto_sos.childSafety.apis;

import android.app.ProgressDialog;
import android.content.Context;

import com.lanrano.alerto_sos.childSafety.beans.ChildControlBean;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadChildControl {

    Context activity;
    OnChildControlDownload listener;
    ParentDetailsManager db;
    ProgressDialog progressDialog;
    /**
     * Static, so one Volley queue built from the application context is reused by every instance
     * and every call, instead of a new queue per download.
     */
    private static RequestQueue sharedQueue;
    SharedPrefManager sharedPrefManager;


    /**
     * The listeners call these callbacks. A queue made by Volley.newRequestQueue delivers
     * responses on the main thread, so implementations may update views directly.
     */
    public interface OnChildControlDownload {
        public void downloadChildControlCompleted();

        public void downloadChildControlFailed();

        public void downloadChildControlNoData();

    }

    public DownloadChildControl(Context activity, OnChildControlDownload listener) {
        this.activity = activity;
        this.listener = listener;
        db = new ParentDetailsManager(activity);
        sharedPrefManager = new SharedPrefManager(activity);
    }

    /**
     * When flag is true the download runs silently and no dialog is created here. That is why
     * every dismiss below is guarded by the same test.
     */
    public void downloadChildsData(String child_no, final boolean flag) {

        if (!flag) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Downloading...");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(true);
        }

        // The parent number for the request comes from the first parent row stored for the
        // logged-in user's number. If there are no rows, no request is sent and failure is reported.
        ArrayList<ParentBean> al_parent_details = db.getChildsParentNew(sharedPrefManager.getUserLogin().getPhoneNumber(), "0");
        // The list is final so the anonymous response listener can add parsed rows to it. It is
        // only handed on to saveChildDetails when the whole response parses cleanly.
        final ArrayList<ChildControlBean> al_child_controls = new ArrayList<ChildControlBean>();
        al_child_controls.clear();

        if (!al_parent_details.isEmpty()) {

            // child_no and the stored parent number are put into the query string as they are,
            // without URL encoding.
            final String URL = URLUtil.BASE_URL + "NeedlyService.svc/DownloadStudentAppWiseTimeControl_v2?ChildMobile=" + child_no + "&ParentMobile=" + al_parent_details.get(0).getParent_mobNo();
            System.out.println("Downloading child control => " + URL);
            if (sharedQueue == null) {
                sharedQueue = Volley.newRequestQueue(activity.getApplicationContext());
            }
            RequestQueue requestQueue = sharedQueue;

            // Request a string response from the provided URL.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONArray array = json.getJSONArray("DownloadStudentAppWiseTimeControl_v2Result");
                        boolean error_occured = false;
                        // Rows are read in order. The first row whose Error is "105" reports
                        // failure, and the first whose NoData is "107" reports no data. Error is
                        // tested before NoData. Either case stops the loop and sets error_occured,
                        // so rows parsed before it are not saved.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String Error = obj.getString("Error");
                            String NoData = obj.getString("NoData");
                            if (Error.equals("105")) {
                                if (!flag) {
                                    progressDialog.dismiss();
                                }
                                error_occured = true;
                                listener.downloadChildControlFailed();
                                break;
                            } else if (NoData.equals("107")) {
                                if (!flag) {
                                    progressDialog.dismiss();
                                }
                                error_occured = true;
                                listener.downloadChildControlNoData();
                                break;
                            } else {
                                // getString and getInt throw JSONException when a key is missing
                                // or TimeInMin is not numeric, and that sends the whole response
                                // to the catch below. Every downloaded row gets a blank IMEI and
                                // starts with is_updated "0".
                                ChildControlBean childControlBean = new ChildControlBean();
                                childControlBean.setParent_mobNo(obj.getString("ParentNumber"));
                                childControlBean.setParent_name(obj.getString("ParentName"));
                                childControlBean.setChild_mobNo(obj.getString("ChildNumber"));
                                childControlBean.setChild_name(obj.getString("ChildName"));
                                childControlBean.setApp_pkg_name(obj.getString("AppPackageName"));
                                childControlBean.setApp_name(obj.getString("AppName"));
                                childControlBean.setTime_in_min(obj.getInt("TimeInMin"));
                                childControlBean.setTime_in_hour(obj.getString("TimeInHour"));
                                childControlBean.setCreated_by(obj.getString("CreatedBy"));
                                childControlBean.setCreated_date(obj.getString("CreatedDate"));
                                childControlBean.setModify_by(obj.getString("ModifyBy"));
                                childControlBean.setModify_date(obj.getString("ModifyDate"));
                                childControlBean.setImei("");
                                childControlBean.setServer_id(obj.getString("Id"));
                                childControlBean.setIs_updated("0");
                                al_child_controls.add(childControlBean);
                            }
                        }
                        if (!flag) {
                            progressDialog.dismiss();
                        }
                        // Rows are saved only when at least one row was parsed and no error or
                        // no-data row was met. saveChildDetails then decides whether completion is
                        // reported.
                        if (al_child_controls.size() > 0 && !error_occured) {
                            saveChildDetails(al_child_controls);
                            if (!flag) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        if (!flag) {
                            progressDialog.dismiss();
                        }
                        System.out.println("Error=>");
                        listener.downloadChildControlFailed();
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!flag) {
                        progressDialog.dismiss();
                    }
                    System.out.println("ERROR=>" + error);
                    listener.downloadChildControlFailed();
                }
            });

            // Each attempt times out after 50000 ms. retry rethrows the error it gets, so a
            // timed-out attempt is never retried, whatever count getCurrentRetryCount returns.
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });

            // Add the request to the RequestQueue.
            requestQueue.add(stringRequest);
        } else {
            // Without a stored parent row there is no parent number to send, so failure is
            // reported at once and no network call is made.
            if (!flag) {
                progressDialog.dismiss();
            }
            listener.downloadChildControlFailed();
        }
    }

    /**
     * Deletes every stored child control before inserting, so the table ends up holding only this
     * download's rows. insert_id keeps only the id of the last insert, and completion is reported
     * only when that id is positive. For example, three inserts returning 5, 6 and 0 produce no
     * callback.
     */
    public void saveChildDetails(ArrayList<ChildControlBean> al_child) {

        long insert_id = 0;
        db.deleteOldChildControls();
        for (int i = 0; i < al_child.size(); i++) {
            insert_id = db.insertChildControlDetails(al_child.get(i), 0);
        }
        if (insert_id > 0) {
            listener.downloadChildControlCompleted();
        }

    }
}
