/*
 * Reply for QR link generation. The boxed Boolean flags stay null, not false, when the server
 * omits them.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class GenerateAutoQRLinkResponse {

    public String QrLink;
    public Boolean Found;
    public String ScratchCode;
    public String VehicleNo;
    public String VehicleDesc;
    public Boolean AlreadyExists;
    public String Error;
}
