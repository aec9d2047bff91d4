package com.lanrano.alerto_sos.childSafety.services;

import com.lanrano.alerto_sos.childSafety.apis.CommonAsync;
import com.lanrano.alerto_sos.childSafety.apis.URLUtil;
import com.lanrano.alerto_sos.childSafety.beans.PasswordRequest;
import com.lanrano.alerto_sos.childSafety.beans.PasswordUploadResponse;
import com.lanrano.alerto_sos.childSafety.beans.UploadPasswordDetail;
import com.lanrano.alerto_sos.pay.UploadDiscountDeductionResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.Collections;
import java.util.List;

/**
 * Sends the settings password a parent sets for one child, so that the child's phone can fetch it.
 */
public class UploadChildPassword {

    private final UploadDiscountDeductionResult.OnUploadSuccess listener;

    public UploadChildPassword(UploadDiscountDeductionResult.OnUploadSuccess listener) {
        this.listener = listener;
    }

    public void upload(String password, String childMobile, String parentMobile) {
        Gson gson = new Gson();
        PasswordRequest request = new PasswordRequest("0", childMobile, parentMobile, password, parentMobile);
        JsonArray body = gson.toJsonTree(Collections.singletonList(request)).getAsJsonArray();
        new CommonAsync(URLUtil.BASE_URL + "NeedlyService.svc/uploadPasswordDetails", body, output -> {
            List<UploadPasswordDetail> rows = null;
            try {
                rows = gson.fromJson(output, PasswordUploadResponse.class).getUploadPasswordDetailsResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (rows != null && !rows.isEmpty() && rows.get(0).error == null) {
                listener.onUploadSuccessfully();
            } else {
                listener.onUploadFailed();
            }
        }).execute();
    }
}
