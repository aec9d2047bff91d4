/*
 * Shipment order list reply. The key spells "Orderlist" with a lowercase l, and Gson's key
 * matching is case-sensitive.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadShipmentOrderListResponse {
    @SerializedName("DownloadShipmentOrderlistResult")
    public List<ShipmentOrderUploadRecord> result;
}
