/*
 * Gson model for a company check: whether the company exists, whether it can be added, and its
 * stored purpose and site type, keyed by capitalised JSON names.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class CheckCompanyExistsResponse {
    @SerializedName("ResponseCode")
    public String responseCode;



    @SerializedName("Message")
    public String message;

    @SerializedName("CanAdd")
    public boolean canAdd;

    @SerializedName("IsExists")
    public boolean isExists;

    @SerializedName("BusinessPurpose")
    public String businessPurpose;

    @SerializedName("WebSiteFor")
    public String webSiteFor;

}
