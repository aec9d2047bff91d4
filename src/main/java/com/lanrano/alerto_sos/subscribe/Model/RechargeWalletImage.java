package com.lanrano.alerto_sos.subscribe.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The offer picture of a purchase type (Base64) with the offer's amount, from
 * DownloadRechargeWalletImage.
 */
public class RechargeWalletImage {
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
