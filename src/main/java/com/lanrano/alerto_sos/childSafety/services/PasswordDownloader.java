package com.lanrano.alerto_sos.childSafety.services;

import android.content.Context;

import com.lanrano.alerto_sos.childSafety.apis.URLUtil;
import com.lanrano.alerto_sos.childSafety.beans.ChildNoResponse;
import com.lanrano.alerto_sos.childSafety.beans.ParentNoResponse;
import com.lanrano.alerto_sos.childSafety.beans.PasswordRecord;
import com.lanrano.alerto_sos.childSafety.utilities.PrefHelper;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.List;

/**
 * Fetches the settings passwords that parents set. On the child's phone the password its parent
 * set becomes the app's settings password; on the parent's phone each child's password is kept
 * under that child's number. Failures leave the stored values as they are.
 */
public class PasswordDownloader {

    private static RequestQueue requestQueue;

    private final Context context;

    public PasswordDownloader(Context context) {
        this.context = context;
    }

    public void downloadByChild(String childMobile, String parentMobile) {
        String url = URLUtil.BASE_URL + "NeedlyService.svc/DownloadUserPassword?ChildNo=" + childMobile + "&ParentNo=" + parentMobile;
        get(url, response -> {
            List<PasswordRecord> records = new Gson().fromJson(response, ChildNoResponse.class).result;
            if (isValid(records)) {
                new SharedPrefManager(context).setPassword(records.get(0).password);
            }
        });
    }

    public void downloadByParent(String parentMobile) {
        String url = URLUtil.BASE_URL + "NeedlyService.svc/DownloadUserPasswordonparentno?ParentNo=" + parentMobile;
        get(url, response -> {
            List<PasswordRecord> records = new Gson().fromJson(response, ParentNoResponse.class).result;
            if (isValid(records)) {
                PrefHelper prefHelper = new PrefHelper(context);
                for (PasswordRecord record : records) {
                    prefHelper.savePin(record.childNo, record.password);
                }
            }
        });
    }

    private boolean isValid(List<PasswordRecord> records) {
        return records != null && !records.isEmpty() && records.get(0).error == null && records.get(0).noData == null;
    }

    private void get(String url, com.android.volley.Response.Listener<String> onReply) {
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                onReply.onResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> error.printStackTrace());
        queue(context).add(request);
    }

    private static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
