/*
 * Plain record of one recharge entry, with public mutable fields and no accessors. Because it is
 * Serializable and declares no serialVersionUID, the runtime computes one from the class shape, so
 * editing the fields changes that identifier.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import java.io.Serializable;

public class RechargeRecordBean implements Serializable {
    public int id;
    public String mobileNo;
    public String rechargeAmount;
    public String rechargeType;
    public String qrCode;
    public String paymentMode;
    public String transactionId;
    public String scratchCode;
    public String activationDate;
    public String expiryDate;
    public String status;
    public boolean isCurrent;
    public String distributorNumber;
    public String distributorName;
    public String dealerNumber;
    public String dealerName;
    public String retailerNumber;
    public String retailerName;
    public String endUserName;
    public String createdBy;
    public String createdDate;
    public String receivedAmountFromDealer;
    public String receivedAmountFromRetailer;
}
