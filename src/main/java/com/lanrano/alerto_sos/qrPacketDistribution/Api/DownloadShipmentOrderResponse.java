/*
 * Shipment order download reply, carrying the same record type as the list variant under its own
 * Result key.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadShipmentOrderResponse {
    @SerializedName("DownloadShipmentOrderResult")
    public List<ShipmentOrderUploadRecord> result;
}
