/*
 * Holds one QR record for display as six strings. It can be built empty and filled through
 * setters, or copied in one step from a QR details response.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class AutorickshawQrBean {
    private String scratchCode;
    private String type;
    private String createdOn;
    private String qrLink;
    private String vehicleNo;
    private String vehicleDesc;

    public AutorickshawQrBean() {}

    /**
     * Copies fields across even where the names differ: VehicleType becomes type, CreateDate
     * becomes createdOn, and PurposeName and PurposeDesc become the vehicle number and
     * description.
     */
    public AutorickshawQrBean(QrCodeDetailsResponse qrResponse) {
        this.scratchCode = qrResponse.Scratchcode;
        this.type = qrResponse.VehicleType;
        this.createdOn = qrResponse.CreateDate;
        this.qrLink = qrResponse.QrLink;
        this.vehicleNo = qrResponse.PurposeName;
        this.vehicleDesc = qrResponse.PurposeDesc;
    }

    public String getScratchCode() { return scratchCode; }
    public void setScratchCode(String scratchCode) { this.scratchCode = scratchCode; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getCreatedOn() { return createdOn; }
    public void setCreatedOn(String createdOn) { this.createdOn = createdOn; }

    public String getQrLink() { return qrLink; }
    public void setQrLink(String qrLink) { this.qrLink = qrLink; }

    /**
     * Vehicle number and description have no setters, so this constructor is the only way they get
     * a value.
     */
    public String getVehicleNo() { return vehicleNo; }
    public String getVehicleDesc() { return vehicleDesc; }
}
