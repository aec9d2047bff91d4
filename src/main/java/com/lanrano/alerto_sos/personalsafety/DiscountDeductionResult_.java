package com.lanrano.alerto_sos.personalsafety;

import com.google.gson.annotations.SerializedName;

/**
 * A first-time discount used on a recharge. Uploaded as a Gson row (localId names the local row);
 * the reply rows carry LocalId and ServerId, or Error "105" / NoData "107".
 */
public class DiscountDeductionResult_ {
    @SerializedName("Id")
    private String id;
    @SerializedName("LocalId")
    private String localId;
    @SerializedName("ServerId")
    private String serverId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("UserMobileNo")
    private String userMobileNo;
    @SerializedName("PaymentId")
    private String paymentId;
    @SerializedName("DiscountAmount")
    private String discountAmount;
    @SerializedName("IMEI")
    private String IMEI;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("UploadStatus")
    private String uploadStatus;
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

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
