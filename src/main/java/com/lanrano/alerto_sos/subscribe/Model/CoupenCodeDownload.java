/*
 * Gson wrapper that reads the list under GetCouponCodePurchaseTypeResult into GetCouponCodeResult
 * items; the list stays null when the response lacks that key.
 */
package com.lanrano.alerto_sos.subscribe.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoupenCodeDownload {
    @SerializedName("GetCouponCodePurchaseTypeResult")
    @Expose
    private List<GetCouponCodeResult> getCouponCodeResult = null;

    public List<GetCouponCodeResult> getGetCouponCodeResult() {
        return getCouponCodeResult;
    }

    public void setGetCouponCodeResult(List<GetCouponCodeResult> getCouponCodeResult) {
        this.getCouponCodeResult = getCouponCodeResult;
    }
}
