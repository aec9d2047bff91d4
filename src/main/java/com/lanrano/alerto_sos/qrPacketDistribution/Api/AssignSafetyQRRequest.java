/*
 * Gson-serialized request body that carries a safety QR category, a quantity and a mobile number
 * under the JSON keys set by the SerializedName annotations.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class AssignSafetyQRRequest {
    @SerializedName("SafetyQRFor")
    public String safetyQRFor;

    @SerializedName("Quantity")
    public int quantity;

    @SerializedName("Mobile")
    public String mobile;

    public AssignSafetyQRRequest(String safetyQRFor, int quantity, String mobile) {
        this.safetyQRFor = safetyQRFor;
        this.quantity = quantity;
        this.mobile = mobile;
    }
}
