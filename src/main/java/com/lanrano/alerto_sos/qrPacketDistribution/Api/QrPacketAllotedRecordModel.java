/*
 * Row model for an allotted QR packet record. All fields are set once in the constructor and read
 * only through getters. It keeps two similar fields: qrForSafety is only returned by its getter,
 * while safetyQrFor is the value isBusinessQr tests.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class QrPacketAllotedRecordModel {

    private String mobileNumber;
    private String endUserName;
    private String scratchCode;
    private String qrForSafety;
    private String createdOn;
    private String planExpiryDate;
    private String status;
    private String safetyQrFor;        // numeric, used for logic

    /**
     * Argument order matters: qrForSafety and safetyQrFor are both strings, in fourth and eighth
     * place, so swapping them still compiles but changes what isBusinessQr returns.
     */
    public QrPacketAllotedRecordModel(String mobileNumber, String endUserName, String scratchCode,
                                       String qrForSafety, String createdOn, String planExpiryDate,
                                       String status, String safetyQrFor) {
        this.mobileNumber = mobileNumber;
        this.endUserName = endUserName;
        this.scratchCode = scratchCode;
        this.qrForSafety = qrForSafety;
        this.createdOn = createdOn;
        this.planExpiryDate = planExpiryDate;
        this.status = status;
        this.safetyQrFor = safetyQrFor;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public String getScratchCode() {
        return scratchCode;
    }

    public String getQrForSafety() {
        return qrForSafety;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getPlanExpiryDate() {
        return planExpiryDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSafetyQrFor() {
        return safetyQrFor;
    }

    // Business QR = SafetyQRFor value 8
    public boolean isBusinessQr() {
        // An exact string match, so "08", " 8" or null all give false; a null field returns false
        // rather than throwing, because equals is called on the literal.
        return "8".equals(safetyQrFor);
    }

}
