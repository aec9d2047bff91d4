/*
 * Gson target for a business QR summary. It holds total, available, alloted, printed and requested
 * quantities, a shortfall figure, scratch-code fields, an error text and the list of order
 * entries, all as strings.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BussinessQRSummaryResponse {
    @SerializedName("Error")
    public String error;

    @SerializedName("TotalQuantity")
    public String totalQuantity;

    @SerializedName("AvailableQuantity")
    public String availableQuantity;

    @SerializedName("AllotedQuantity")
    public String allotedQuantity;

    @SerializedName("PrintedQuantity")
    public String printedQuantity;

    @SerializedName("RequestedQuantity")
    public String requestedQuantity;

    @SerializedName("ShortfallAssigned")
    public String shortfallAssigned;

    /**
     * Each element is one order entry. Gson leaves this list null when the Data key is absent from
     * the JSON, so check for null before iterating.
     */
    @SerializedName("Data")
    public List<BussinessQROrderModel> data;

    @SerializedName("AvailableScratchCodes")
    public String availableScratchCodes;

    @SerializedName("AllotedScratchCodes")
    public String allotedScratchCodes;

    @SerializedName("PrintedScratchCodes")
    public String printedScratchCodes;
}
