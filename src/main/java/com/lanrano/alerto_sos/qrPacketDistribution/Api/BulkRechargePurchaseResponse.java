package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of a scratch-code bulk recharge purchase.
 * JSON keys: {@code ResponseCode}, {@code Message} and {@code Items} array.
 */
public class BulkRechargePurchaseResponse {
    /**
     * Kept as a string, so any success check has to compare text rather than numbers.
     */
    @SerializedName("ResponseCode")
    public String responseCode;

    @SerializedName("Message")
    public String message;

    @SerializedName("Items")
    public List<BulkRechargeItem> items;
}
