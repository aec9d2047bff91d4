/*
 * Holds one coupon record as public string fields and lets it travel between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor write and read the same 25 fields in the
 * same order, and CREATOR lets the framework rebuild instances, for example from intent extras.
 */
package com.lanrano.alerto_sos.activateQR;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBean implements Parcelable {

    /**
     * Every field is a String, amounts and flags included, so nothing here parses or checks
     * values.
     */
    public String id;
    public String scratchCode;
    public String expiryDate;
    public String status;
    public String rechargeAmount;
    public String rechargeType;
    public String paymentMode;
    public String qrCode;

    // Dates
    public String createdDate;



    // People
    public String dealerName;
    public String dealerNumber;

    public String distributorName;
    public String distributorNumber;

    public String retailerName;
    public String retailerNumber;

    public String endUserName;

    // Payment related
    public String receivedAmountFromDealer;
    public String receivedAmountFromRetailer;
    public String transactionId;


    public String mobileNo;
    public String isCurrent;
    public String activationDate;
    public String createdBy;

    public String purposeName;
    public String purposeDesc;

    /**
     * Leaves every field null; writeString and readString carry nulls through a Parcel unchanged.
     */
    public CouponBean() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from declaration
     * order; a field added to one method must go in the same position in the other, or later
     * values shift into the wrong fields.
     */
    protected CouponBean(Parcel in) {
        id = in.readString();
        activationDate = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        dealerName = in.readString();
        dealerNumber = in.readString();
        distributorName = in.readString();
        distributorNumber = in.readString();
        endUserName = in.readString();
        expiryDate = in.readString();
        isCurrent = in.readString();
        mobileNo = in.readString();
        paymentMode = in.readString();
        qrCode = in.readString();
        receivedAmountFromDealer = in.readString();
        receivedAmountFromRetailer = in.readString();
        rechargeAmount = in.readString();
        rechargeType = in.readString();
        retailerName = in.readString();
        retailerNumber = in.readString();
        scratchCode = in.readString();
        status = in.readString();
        transactionId = in.readString();
        purposeName = in.readString();
        purposeDesc = in.readString();
    }

    /**
     * The order here must match the Parcel constructor one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(activationDate);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(dealerName);
        dest.writeString(dealerNumber);
        dest.writeString(distributorName);
        dest.writeString(distributorNumber);
        dest.writeString(endUserName);
        dest.writeString(expiryDate);
        dest.writeString(isCurrent);
        dest.writeString(mobileNo);
        dest.writeString(paymentMode);
        dest.writeString(qrCode);
        dest.writeString(receivedAmountFromDealer);
        dest.writeString(receivedAmountFromRetailer);
        dest.writeString(rechargeAmount);
        dest.writeString(rechargeType);
        dest.writeString(retailerName);
        dest.writeString(retailerNumber);
        dest.writeString(scratchCode);
        dest.writeString(status);
        dest.writeString(transactionId);
        dest.writeString(purposeName);
        dest.writeString(purposeDesc);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable classes need this static CREATOR so the framework can rebuild single objects and
     * arrays.
     */
    public static final Creator<CouponBean> CREATOR =
            new Creator<CouponBean>() {

                @Override
                public CouponBean createFromParcel(Parcel in) {
                    return new CouponBean(in);
                }

                @Override
                public CouponBean[] newArray(int size) {
                    return new CouponBean[size];
                }
            };
}
