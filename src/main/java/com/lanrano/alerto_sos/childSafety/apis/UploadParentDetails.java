package com.lanrano.alerto_sos.childSafety.apis;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.google.gson.JsonArray;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadParentDetails {

    private Activity context;
    private OnParentDetailsUpload listener;

    private ParentDetailsManager db;

    ProgressDialog progressDialog;

    /**
     * The dialog is shown as soon as the object is built, before uploadParentDetails runs, and the
     * user cannot cancel it.
     */
    public UploadParentDetails(Activity context,OnParentDetailsUpload listener)
    {
        this.context = context;
        this.listener = listener;
        db = new ParentDetailsManager(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Uploading data");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Posts through CommonAsync and parses the raw JSON reply by hand. The result rows are read
     * from the array "UploadParentDetailInfo_v2Result".
     */
    public void uploadParentDetails(JsonArray jsonArray)
    {
        String URL = URLUtil.URL_UPLOAD_PARENT_DATA_NEW;
        System.out.println("Uploading Parent Details=> "+URL);
        CommonAsync commonAsync = new CommonAsync(URL,jsonArray,new CommonAsync.AsyncResponse() {
            @Override
            public void processFinish(String output) {
                try
                {
                    if (output!=null)
                    {
                        JSONObject jsonObject = new JSONObject(output);
                        // This local array hides the method's jsonArray parameter inside the
                        // callback.
                        JSONArray jsonArray = jsonObject.getJSONArray("UploadParentDetailInfo_v2Result");
                        if (jsonArray.length()>0)
                        {
                            for (int k = 0;k<jsonArray.length();k++)
                            {
                                JSONObject obj = jsonArray.getJSONObject(k);
                                // getString throws when "Error" is absent, which lands in the
                                // catch below and is reported as a failure.
                                String error = obj.getString("Error");
                                if (error.equals("105")){
                                    listener.onParentDetailsUploadFailed();
                                    progressDialog.dismiss();
                                }else {
                                    String LocalId = obj.getString("LocalId");
                                    String ServerId = obj.getString("ServerId");

                                    // A ServerId that is not numeric throws NumberFormatException,
                                    // which is also caught below and reported as a failure.
                                    int s_id=Integer.parseInt(ServerId);

                                    // A row is stored only when its server id is positive. Success
                                    // is reported only when the update changed a row, so the
                                    // listener can hear success once per updated row.
                                    if (s_id>0){
                                        long update = db.updateParentDetailsBy(LocalId,ServerId);
                                        if (update>0)
                                        {
                                            listener.onParentDetailsUploaded();
                                        }
                                    }
                                    progressDialog.dismiss();

                                }
                            }
                        }else {
                            // An empty result array closes the dialog without calling the
                            // listener.
                            progressDialog.dismiss();
                        }

                    }else {
                        progressDialog.dismiss();
                        listener.onParentDetailsUploadFailed();
                    }

                }catch (Exception e)
                {
                    progressDialog.dismiss();
                    listener.onParentDetailsUploadFailed();
                    e.printStackTrace();
                    System.out.println("PARSE EXCEPTION=> "+e);
                }
            }
        });
        commonAsync.execute();
    }

    public interface OnParentDetailsUpload
    {
        void onParentDetailsUploaded();
        void onParentDetailsUploadFailed();
    }
}
