package com.lanrano.alerto_sos.childSafety.apis;

import android.app.ProgressDialog;
import android.content.Context;

import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.personalsafety.ReferalBean;
import com.lanrano.alerto_sos.sos.models.ReferaltableResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields keep values from the last result row so the success callback can pass them on.
 */
public class UploadRefaral {

    Context mContext;
    ReferalUploadComplete listener;
    boolean success = false;
    ProgressDialog progressDialog;
    String shop_name = "", status = "";
    String IsInstalled = "";
    String type;
    String vehicle_status = "";
    String cust_name = "";

    public interface ReferalUploadComplete {
        void onReferalUploaded(String omsg, String shopCode, String IsIntsall, String msgtype, String vstatus, String cust_name);

        void onReferalUploadFailed();
    }

    /**
     * The dialog is shown at construction, before postData is called.
     */
    public UploadRefaral(Context mContext, ReferalUploadComplete listener) {
        this.mContext = mContext;
        this.listener = listener;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();


    }

    /**
     * type is not sent to the server. It is handed back unchanged in the success callback as
     * msgtype.
     */
    public void postData(JsonArray jsArray, String type) {

        SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);
        mAPIService.postReferalDetails(jsArray).enqueue(new Callback<ReferaltableResponse>() {
            @Override
            public void onResponse(Call<ReferaltableResponse> call, Response<ReferaltableResponse> response) {
                // The dialog is dismissed before the body is read, so it closes on every response.
                progressDialog.dismiss();
                ArrayList<ReferalBean> rows = response.body() == null ? null : response.body().getUploadReferalDetailsWithVehicleInfoResult();
                if (rows == null || rows.isEmpty()) {
                    listener.onReferalUploadFailed();
                    return;
                }
                if (rows.get(0).getError() == null) {
                    // Each row overwrites the fields. With rows A and B, the callback reports B's
                    // values. success becomes true once any row has been read.
                    for (int k = 0; k < rows.size(); k++) {

                        ReferalBean obj = rows.get(k);

                        String server_id = obj.getServer_id();
                        shop_name = obj.getShop_name();
                        status = obj.getStatus();
                        IsInstalled = obj.getIs_install();
                        vehicle_status = obj.getVehicleStatus();
                        cust_name = obj.getCustName();
                        success = true;

                    }

                    if (success) {
                        // status goes out as omsg and shop_name as shopCode.
                        listener.onReferalUploaded(status, shop_name, IsInstalled, type, vehicle_status, cust_name);
                    } else {
                        listener.onReferalUploadFailed();
                    }


                } else if (rows.get(0).getError() != null) {
                    listener.onReferalUploadFailed();
                }

            }

            @Override
            public void onFailure(Call<ReferaltableResponse> call, Throwable t) {
                progressDialog.dismiss();
                listener.onReferalUploadFailed();
            }
        });
    }


}
