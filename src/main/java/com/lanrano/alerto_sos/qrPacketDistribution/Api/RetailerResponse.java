/*
 * Gson-mapped reply carrying a message, a status code, and a party's name and number, all as
 * strings.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class RetailerResponse {
    @SerializedName("Message") public String message;
    @SerializedName("StatusCode") public String statusCode;
    @SerializedName("Name") public String name;
    @SerializedName("Number") public String number;
}
