/*
 * Recharge download reply: a status code and message alongside the recharge records. The records
 * field is null if the key is absent.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadQrPacketRechargeResponse {
    @SerializedName("StatusCode")
    public String statusCode;
    @SerializedName("Message")
    public String message;
    @SerializedName("Records")
    public List<QrPacketRechargeRecord> records;
}
