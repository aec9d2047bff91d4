package com.lanrano.alerto_sos.personalsafety;

import com.google.gson.annotations.SerializedName;

/**
 * One recharge (subscription purchase) of the wallet: a row of the local wallet table, uploaded as a
 * Gson row (localId names the local row) and downloaded from DownloadRechargeWallet1Result, where Id
 * is the server's row id. status is "1" once the row is on the server.
 */
public class RechargeWallet {
    @SerializedName("Id")
    private String id;
    @SerializedName("LocalId")
    private String localId;
    @SerializedName("Server_id")
    private String server_id;
    @SerializedName("Transaction_date")
    private String transaction_date;
    @SerializedName("Total_amount")
    private String total_amount;
    @SerializedName("Recharge_amount")
    private String recharge_amount;
    @SerializedName("Billing_amount")
    private String billing_amount;
    @SerializedName("Used_amount")
    private String used_amount;
    @SerializedName("GSTAmount")
    private String GSTAmount;
    @SerializedName("Discount")
    private String discount;
    @SerializedName("Period")
    private String period;
    @SerializedName("PurchaseType")
    private String purchaseType;
    @SerializedName("RechargeType")
    private String rechargeType;
    @SerializedName("Paidmentstatus")
    private String paidmentstatus;
    @SerializedName("PaymentMode")
    private String paymentMode;
    @SerializedName("Orderid")
    private String orderid;
    @SerializedName("Transactionid")
    private String transactionid;
    @SerializedName("Signature")
    private String signature;
    @SerializedName("TxMsg")
    private String txMsg;
    @SerializedName("TxTime")
    private String txTime;
    @SerializedName("CoupenCodeExpire")
    private String coupenCodeExpire;
    @SerializedName("CoupenCodeImg")
    private String coupenCodeImg;
    @SerializedName("C_code")
    private String c_code;
    @SerializedName("Ref_code")
    private String ref_code;
    @SerializedName("Device")
    private String device;
    @SerializedName("Parents")
    private String parents;
    @SerializedName("Noofgroups")
    private String noofgroups;
    @SerializedName("Nooffreecodes")
    private int nooffreecodes;
    @SerializedName("Gstno")
    private String gstno;
    @SerializedName("Bussinessname")
    private String bussinessname;
    @SerializedName("Other_mobile_number")
    private String other_mobile_number;
    @SerializedName("Usermobilenuber")
    private String usermobilenuber;
    @SerializedName("WaterMarkStatus")
    private String waterMarkStatus;
    @SerializedName("Status")
    private String status;
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getBilling_amount() {
        return billing_amount;
    }

    public void setBilling_amount(String billing_amount) {
        this.billing_amount = billing_amount;
    }

    public String getUsed_amount() {
        return used_amount;
    }

    public void setUsed_amount(String used_amount) {
        this.used_amount = used_amount;
    }

    public String getGSTAmount() {
        return GSTAmount;
    }

    public void setGSTAmount(String GSTAmount) {
        this.GSTAmount = GSTAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getPaidmentstatus() {
        return paidmentstatus;
    }

    public void setPaidmentstatus(String paidmentstatus) {
        this.paidmentstatus = paidmentstatus;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTxMsg() {
        return txMsg;
    }

    public void setTxMsg(String txMsg) {
        this.txMsg = txMsg;
    }

    public String getTxTime() {
        return txTime;
    }

    public void setTxTime(String txTime) {
        this.txTime = txTime;
    }

    public String getCoupenCodeExpire() {
        return coupenCodeExpire;
    }

    public void setCoupenCodeExpire(String coupenCodeExpire) {
        this.coupenCodeExpire = coupenCodeExpire;
    }

    public String getCoupenCodeImg() {
        return coupenCodeImg;
    }

    public void setCoupenCodeImg(String coupenCodeImg) {
        this.coupenCodeImg = coupenCodeImg;
    }

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getParents() {
        return parents;
    }

    public void setParents(String parents) {
        this.parents = parents;
    }

    public String getNoofgroups() {
        return noofgroups;
    }

    public void setNoofgroups(String noofgroups) {
        this.noofgroups = noofgroups;
    }

    public int getNooffreecodes() {
        return nooffreecodes;
    }

    public void setNooffreecodes(int nooffreecodes) {
        this.nooffreecodes = nooffreecodes;
    }

    public String getGstno() {
        return gstno;
    }

    public void setGstno(String gstno) {
        this.gstno = gstno;
    }

    public String getBussinessname() {
        return bussinessname;
    }

    public void setBussinessname(String bussinessname) {
        this.bussinessname = bussinessname;
    }

    public String getOther_mobile_number() {
        return other_mobile_number;
    }

    public void setOther_mobile_number(String other_mobile_number) {
        this.other_mobile_number = other_mobile_number;
    }

    public String getUsermobilenuber() {
        return usermobilenuber;
    }

    public void setUsermobilenuber(String usermobilenuber) {
        this.usermobilenuber = usermobilenuber;
    }

    public String getWaterMarkStatus() {
        return waterMarkStatus;
    }

    public void setWaterMarkStatus(String waterMarkStatus) {
        this.waterMarkStatus = waterMarkStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
