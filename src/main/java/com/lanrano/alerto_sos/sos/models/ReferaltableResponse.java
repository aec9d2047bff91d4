package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;
import com.lanrano.alerto_sos.personalsafety.ReferalBean;
import java.util.ArrayList;

/**
 * Reply of the referral calls; only the key of the call made is filled.
 */
public class ReferaltableResponse {
    @SerializedName("DownloadReferaltableDetailsResult")
    private ArrayList<ReferalBean> receivedReplies;
    @SerializedName("DownloadReferaltableDetailsOfSAFETYResult")
    private ArrayList<ReferalBean> downloadReferaltableDetailsOfSAFETYResult;
    @SerializedName("UploadReferalDetailsWithVehicleInfoResult")
    private ArrayList<ReferalBean> uploadReferalDetailsWithVehicleInfoResult;

    public ArrayList<ReferalBean> getReceivedReplies() {
        return receivedReplies;
    }

    public ArrayList<ReferalBean> getDownloadReferaltableDetailsOfSAFETYResult() {
        return downloadReferaltableDetailsOfSAFETYResult;
    }

    public ArrayList<ReferalBean> getUploadReferalDetailsWithVehicleInfoResult() {
        return uploadReferalDetailsWithVehicleInfoResult;
    }
}
