package com.lanrano.alerto_sos.childSafety.apis;

import android.content.Context;

import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.google.gson.JsonArray;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Upload Usage Stat To Server
 */

public class UploadUsageStat {

    private Context context;
    private OnUsageStatUpload listener;

    private ParentDetailsManager db;

    /**
     * This class shows no dialog, so any progress display is left to the caller.
     */
    public UploadUsageStat(Context context,OnUsageStatUpload listener)
    {
        this.context = context;
        this.listener = listener;
        db = new ParentDetailsManager(context);

    }

    public void uploadUsageStatDetails(JsonArray jsonArray)
    {
        String URL = URLUtil.URL_UPLOAD_USAGE_STAT;
        System.out.println("Uploading Usage stat Details=> "+URL);
        CommonAsync commonAsync = new CommonAsync(URL,jsonArray,new CommonAsync.AsyncResponse() {
            @Override
            public void processFinish(String output) {
                try
                {
                    // Keeps only the last parsed server id. Success depends on the last non-error
                    // row: ids "12" then "0" end in failure.
                    int s_id = 0;
                    if (output!=null)
                    {
                        JSONObject jsonObject = new JSONObject(output);
                        JSONArray jsonArray = jsonObject.getJSONArray("UploadUsageStatisticseDetailsResult");
                        if (jsonArray.length()>0)
                        {
                            for (int k = 0;k<jsonArray.length();k++)
                            {
                                JSONObject obj = jsonArray.getJSONObject(k);
                                String error = obj.getString("Error");
                                // The loop continues after a "105" row. Rows "105" then "7" call
                                // failure and then success.
                                if (error.equals("105")){
                                    listener.onUsageStatUploadFailed();
                                }else {
                                     // LocalId is read but no local row is updated here.
                                     String LocalId = obj.getString("LocalId");
                                     String ServerId = obj.getString("ServerId");
                                    s_id = Integer.parseInt(ServerId);
                                }
                            }

                        }

                        // An empty result array leaves s_id at 0, which is reported as a failure.
                        if (s_id>0){
                            listener.onUsageStatUploaded();
                        }else {
                            listener.onUsageStatUploadFailed();
                        }
                    }else {
                        listener.onUsageStatUploadFailed();
                    }

                }catch (Exception e)
                {
                    listener.onUsageStatUploadFailed();
                    e.printStackTrace();
                    System.out.println("PARSE EXCEPTION=> "+e);
                }
            }
        });
        commonAsync.execute();
    }

    public interface OnUsageStatUpload
    {
        void onUsageStatUploaded();
        void onUsageStatUploadFailed();
    }
}
