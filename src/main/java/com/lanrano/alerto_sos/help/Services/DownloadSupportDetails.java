/*
 * Fetches the list of support members' mobile numbers with a Volley GET request and hands it to an
 * OnDownloadSupportDetails listener. downloadSupport shows a non-cancelable progress dialog and
 * creates a fresh request queue. The success or error callback parses the reply, stops that queue,
 * calls the listener and dismisses the dialog.
 */
package com.lanrano.alerto_sos.help.Services;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanrano.alerto_sos.help.model.SupportMember;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadSupportDetails {


    Activity activity;
    private OnDownloadSupportDetails listener;

    public DownloadSupportDetails(Activity activity, OnDownloadSupportDetails listener) {

        this.activity = activity;
        this.listener = listener;

    }


    /**
     * Returns immediately, and the listener is called later from Volley's response callbacks,
     * which Volley delivers on the main thread by default.
     */
    public void downloadSupport() {

        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Downloading details...");
        pd.show();
        // Set after show, so back presses and outside touches cannot dismiss the dialog while the
        // request runs.
        pd.setCancelable(false);

        String url = "https://service.example/web_Services/AppService.svc/DownloadSupportMember";

        System.out.println("Downloading coupon details => " + url);

        RequestQueue requestQueue;
        // A new queue is created for each call and stopped in both callbacks, so no queue outlives
        // its single request.
        requestQueue = Volley.newRequestQueue(activity);
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();


                try {
                    // Expects an object whose DownloadSupportMemberResult array holds entries with
                    // Error, NoData and MobileNo strings. getString throws if any key is absent,
                    // which sends the whole reply to the catch as a failure.
                    JSONObject jObj = new JSONObject(response);
                    JSONArray jsonArray = jObj.getJSONArray("DownloadSupportMemberResult");
                    ArrayList<SupportMember> array = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {


                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String Error = jsonObject.getString("Error");
                        String NoData = jsonObject.getString("NoData");
                        // "105" or "107" stops reading and returns without calling
                        // OnDownloadSupportComplete, so the listener receives one call.
                        if (Error.equals("105")) {

                            listener.OnDownloadSupportFailed();

                            pd.dismiss();
                            return;
                        } else if (NoData.equals("107")) {

                            listener.OnDownloadSupportNoData();

                            pd.dismiss();
                            return;
                        }

                        String MobileNo = jsonObject.getString("MobileNo");


                        // Only the mobile number is copied into the member, and other fields of
                        // the entry are ignored.
                        SupportMember supportMember = new SupportMember();
                        supportMember.setMobileno(MobileNo);


                        array.add(supportMember);


                    }

                    // An empty result array reaches this line and is reported as complete with an
                    // empty list, not as no data.
                    listener.OnDownloadSupportComplete(array);

                    pd.dismiss();


                } catch (Exception e) {
                    e.printStackTrace();

                    listener.OnDownloadSupportFailed();
                    pd.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // HTTP errors, timeouts and network failures all arrive here and are reported as
                // failures.
                requestQueue.stop();

                error.printStackTrace();
                System.out.println("ERROR=>" + error);

                listener.OnDownloadSupportFailed();
                pd.dismiss();
            }
        });
        requestQueue.add(strReq);

    }

    /**
     * OnDownloadSupportComplete carries the parsed members in reply order, while the other two
     * methods carry no detail about the cause.
     */
    public interface OnDownloadSupportDetails {

        void OnDownloadSupportComplete(ArrayList<SupportMember> array);

        void OnDownloadSupportFailed();

        void OnDownloadSupportNoData();

    }

}
