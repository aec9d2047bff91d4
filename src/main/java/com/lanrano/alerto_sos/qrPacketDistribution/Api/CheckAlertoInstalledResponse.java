/*
 * Gson model for an installed-check reply; it maps the server's capitalised JSON keys onto
 * lower-camel fields, and absent booleans stay false.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class CheckAlertoInstalledResponse {

    @SerializedName("ResponseCode")
    public String responseCode;

    @SerializedName("Message")
    public String message;

    @SerializedName("CanAddInfo")
    public boolean canAddInfo;

    @SerializedName("IsInstalled")
    public boolean isInstalled;
}
