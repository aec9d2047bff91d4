/*
 * Gson wrapper for the RechargeWalletImage list under the DownloadRechargeWalletImageResult key.
 * The getter returns null when the key is absent, so callers must check before iterating.
 */
package com.lanrano.alerto_sos.subscribe.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadRechargeWalletImageResult {
    @SerializedName("DownloadRechargeWalletImageResult")
    @Expose
    private List<RechargeWalletImage> downloadRechargeWalletImageResult = null;

    public List<RechargeWalletImage> getDownloadRechargeWalletImageResult() {
        return downloadRechargeWalletImageResult;
    }

    public void setDownloadRechargeWalletImageResult(List<RechargeWalletImage> downloadRechargeWalletImageResult) {
        this.downloadRechargeWalletImageResult = downloadRechargeWalletImageResult;
    }
}
