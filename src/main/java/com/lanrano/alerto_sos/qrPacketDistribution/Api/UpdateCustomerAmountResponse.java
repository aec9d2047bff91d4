/*
 * Reads the result of a customer amount update: Success is false when its key is missing, Amount
 * stays null when absent, and Error is kept as text.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class UpdateCustomerAmountResponse {
    @SerializedName("Success")
    public boolean Success;

    @SerializedName("Id")
    public long Id;

    @SerializedName("CustomerName")
    public String CustomerName;

    @SerializedName("CustomerMobile")
    public String CustomerMobile;

    @SerializedName("Amount")
    public Double Amount;

    @SerializedName("Error")
    public String Error;
}
