/*
 * Gson model of one scratch-code bill record, mapping capitalized JSON keys to public fields, with
 * a helper that turns the text amount into a number.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class QRScratchBillResponse {
    @SerializedName("Id")
    public String Id;
    @SerializedName("Error")
    public String Error;
    @SerializedName("ScratchCode")
    public String ScratchCode;
    @SerializedName("QrLink")
    public String QrLink;
    /**
     * A primitive long, so a response without this key leaves it at 0 rather than null.
     */
    @SerializedName("UniqueSrno")
    public long UniqueSrno;
    @SerializedName("CreatedDate")
    public String CreatedDate;
    /**
     * Kept as text; getAmountAsDouble is the parsed view.
     */
    @SerializedName("Amount")
    public String Amount;
    @SerializedName("MobileNo")
    public String MobileNo;
    @SerializedName("FirstName")
    public String FirstName;
    @SerializedName("LastName")
    public String LastName;
    @SerializedName("PurposeName")
    public String PurposeName;
    @SerializedName("PurposeDesc")
    public String PurposeDesc;
    @SerializedName("AssignTo")
    public String AssignTo;
    @SerializedName("CustomerName")
    public String CustomerName;
    @SerializedName("CustomerMobile")
    public String CustomerMobile;
    @SerializedName("FromLocation")
    public String FromLocation;
    @SerializedName("ToLocation")
    public String ToLocation;
    @SerializedName("VehicleFor")
    public String VehicleFor;
    @SerializedName("VehicleType")
    public String VehicleType;

    /** Parse Amount string to double, or null if empty/invalid. */
    public Double getAmountAsDouble() {
        // Whitespace is trimmed before parsing, e.g. " 12.50 " gives 12.5, while blank or "abc"
        // gives null.
        if (Amount == null || Amount.trim().isEmpty()) return null;
        try {
            return Double.parseDouble(Amount.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
