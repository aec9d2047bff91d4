/*
 * Reads the reply to a QR packet recharge, with the status fields first and then the recharge
 * values.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class UploadQrPacketRechargeResponse {

    public String Status;
    public String StatusCode;
    public String Message;

    public String QRCode;
    public String ScratchCode;
    public String ReceivedAmountfromDealer;
    public String ReceivedAmountfromRetailer;
    public boolean IsCurrent;
    public String RechargeType;
    /**
     * RechargeAmount is a double here but a String in UploadQrPacketRechargeRequest, so code that
     * compares the two must convert one side.
     */
    public double RechargeAmount;
    public String DealerName;
    public String DealerNumber;
    public String RetailerName;
    public String RetailerNumber;
    public String EndUserName;
    public String MobileNo;
    public String CreatedBy;
    public String DistributorNumber;
    public String DistributorName;
    /**
     * NewId and IsCurrent are primitives, so absent values read as 0 and false.
     */
    public int NewId;
    public String TransactionId;
    public String ExpiryDate;
    public String PaymentMode;
}
