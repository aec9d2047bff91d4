/*
 * Builds the body for recording a recharge on a QR packet: code values, end user, dealer and
 * retailer numbers, recharge and payment details, and unit place fields, all as text. Apart from
 * writing the public fields afterwards, the constructor is the only way to fill it.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class UploadQrPacketRechargeRequest {
    public String QRCode;
    public String ScratchCode;
    public String EndUserName;
    public String MobileNo;
    public String DealerNumber;
    public String RetailerNumber;
    public String RechargeType;
    public String RechargeAmount;
    public String PaymentMode;
    public String CreatedBy;
    public String TransactionId;
    public String SafetyQRFor;
    public String UnitPurposeFor;
    public String UnitHousePlace;
    public String UnitAddress;

    /**
     * Takes fifteen Strings in a fixed order and copies each one to the matching field; because
     * they all share one type, two arguments passed in the wrong order still compile and quietly
     * send wrong values. RechargeAmount is text, so the caller must format any number first.
     */
    public UploadQrPacketRechargeRequest(String qrCode, String scratchCode, String endUserName, String mobileNo,
                                         String dealerNumber, String retailerNumber, String rechargeType,
                                         String rechargeAmount, String paymentMode, String createdBy,
                                         String transactionId, String safetyQrFor,
                                         String unitPurposeFor, String unitHousePlace,
                                         String unitAddress) {
        this.QRCode = qrCode;
        this.ScratchCode = scratchCode;
        this.EndUserName = endUserName;
        this.MobileNo = mobileNo;
        this.DealerNumber = dealerNumber;
        this.RetailerNumber = retailerNumber;
        this.RechargeType = rechargeType;
        this.RechargeAmount = rechargeAmount;
        this.PaymentMode = paymentMode;
        this.CreatedBy = createdBy;
        this.TransactionId = transactionId;
        this.SafetyQRFor = safetyQrFor;
        this.UnitPurposeFor = unitPurposeFor;
        this.UnitHousePlace = unitHousePlace;
        this.UnitAddress = unitAddress;
    }
}
