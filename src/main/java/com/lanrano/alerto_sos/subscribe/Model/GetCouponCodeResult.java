/*
 * Holds one coupon entry that Gson parses from the list wrapped in CoupenCodeDownload, with plain
 * getters and setters and no logic. Several fields take JSON keys that differ from their names:
 * Amount fills discount, NumberOfCode fills freecoupencode, ToDate fills coupenCodeExpire and
 * Image fills coupenCodeImg.
 */
package com.lanrano.alerto_sos.subscribe.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCouponCodeResult {
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;

    /**
     * Kept as a string, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("Amount")
    @Expose
    private String discount;

    @SerializedName("CouponCode")
    @Expose
    private String couponCode;

    /**
     * Typed Object, so Gson stores whatever JSON shape arrives, such as a string, number, map or
     * null. Callers must check the type before use.
     */
    @SerializedName("Error")
    @Expose
    private Object error;

    @SerializedName("NoData")
    @Expose
    private Object noData;


    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("WaterMarkStatus")
    @Expose

    private String WaterMarkStatus;

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * The count arrives as a string, not a number.
     */
    @SerializedName("NumberOfCode")
    @Expose
    private String freecoupencode;

    private int coupencodetype;


    /**
     * The server's date string is kept raw; no parsing happens here.
     */
    @SerializedName("ToDate")
    @Expose
    private String coupenCodeExpire;


    @SerializedName("Image")
    @Expose
    private String coupenCodeImg;


    @SerializedName("SubType")
    @Expose
    private String subtype;


    /**
     * Unannotated like coupencodetype, so it stays null until it is set through setDisc_amt_perc
     * or by JSON under the same name.
     */
    private String disc_amt_perc;

    public String getDisc_amt_perc() {
        return disc_amt_perc;
    }

    public void setDisc_amt_perc(String disc_amt_perc) {
        this.disc_amt_perc = disc_amt_perc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFreecoupencode() {
        return freecoupencode;
    }

    public void setFreecoupencode(String freecoupencode) {
        this.freecoupencode = freecoupencode;
    }

    public int getCoupencodetype() {
        return coupencodetype;
    }

    public void setCoupencodetype(int coupencodetype) {
        this.coupencodetype = coupencodetype;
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

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Object getNoData() {
        return noData;
    }

    public void setNoData(Object noData) {
        this.noData = noData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWaterMarkStatus() {
        return WaterMarkStatus;
    }

    public void setWaterMarkStatus(String waterMarkStatus) {
        WaterMarkStatus = waterMarkStatus;
    }
}
