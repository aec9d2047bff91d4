/*
 * Gson model for a recharge-existence check: found and duplicate flags, the scratch code and an
 * error text.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class CheckRechargeExistsResponse {

    @SerializedName("Found")
    public boolean Found;

    @SerializedName("AlreadyExists")
    public boolean AlreadyExists;

    @SerializedName("ScratchCode")
    public String ScratchCode;

    @SerializedName("Error")
    public String Error;
}
