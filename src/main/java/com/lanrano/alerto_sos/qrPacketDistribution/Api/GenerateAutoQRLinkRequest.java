/*
 * Request body for generating a vehicle QR link. The public fields are named exactly as the JSON
 * keys the serializer writes, and the constructor fills them once.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class GenerateAutoQRLinkRequest {

    public String MobileNo;
    public String Type;
    public String VehicleNo;
    public String VehicleDesc;

    public GenerateAutoQRLinkRequest(String MobileNo, String Type, String VehicleNo, String VehicleDesc) {
        this.MobileNo = MobileNo;
        this.Type = Type;
        this.VehicleNo = VehicleNo;
        this.VehicleDesc = VehicleDesc;
    }
}
