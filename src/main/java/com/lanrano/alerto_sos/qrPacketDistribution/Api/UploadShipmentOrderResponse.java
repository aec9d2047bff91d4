/*
 * Holds the list of ShipmentOrderUploadRecord rows that fromRecord can turn into display items; it
 * is null if the key is absent.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Root response for UploadShipmentOrder
public class UploadShipmentOrderResponse {

    @SerializedName("UploadShipmentOrderResult")
    public List<ShipmentOrderUploadRecord> result;
}
