package com.lanrano.alerto_sos.pay.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment request whose token the server computes (GenerateHashFromJson). Gson writes each
 * field under its key; a null field is left out of the body.
 */
public class HashRequest {
    @SerializedName("MerchantId")
    @Expose
    private String merchantId;
    @SerializedName("TxnId")
    @Expose
    private String txnId;
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("ConsumerId")
    @Expose
    private String consumerId;
    @SerializedName("ConsumerMobileNo")
    @Expose
    private String consumerMobileNo;
    @SerializedName("ConsumerEmailId")
    @Expose
    private String consumerEmailId;
    @SerializedName("DebitStartDate")
    @Expose
    private String debitStartDate;
    @SerializedName("DebitEndDate")
    @Expose
    private String debitEndDate;
    @SerializedName("MaxAmount")
    @Expose
    private String maxAmount;
    @SerializedName("AmountType")
    @Expose
    private String amountType;
    @SerializedName("Frequency")
    @Expose
    private String frequency;
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("ExpMonth")
    @Expose
    private String expMonth;
    @SerializedName("ExpYear")
    @Expose
    private String expYear;
    @SerializedName("CVVCode")
    @Expose
    private String cvvCode;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("OrderCurrency")
    @Expose
    private String orderCurrency;
    @SerializedName("Type")
    @Expose
    private int type;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setConsumerMobileNo(String consumerMobileNo) {
        this.consumerMobileNo = consumerMobileNo;
    }

    public void setConsumerEmailId(String consumerEmailId) {
        this.consumerEmailId = consumerEmailId;
    }

    public void setDebitStartDate(String debitStartDate) {
        this.debitStartDate = debitStartDate;
    }

    public void setDebitEndDate(String debitEndDate) {
        this.debitEndDate = debitEndDate;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public void setCVVCode(String cvvCode) {
        this.cvvCode = cvvCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public void setType(int type) {
        this.type = type;
    }
}
