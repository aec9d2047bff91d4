/*
 * Builds an amount update for the record chosen by Id, carrying customer name and mobile, with the
 * JSON keys fixed by @SerializedName.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class UpdateCustomerAmountRequest {
    @SerializedName("Id")
    public long Id;

    @SerializedName("CustomerName")
    public String CustomerName;

    @SerializedName("CustomerMobile")
    public String CustomerMobile;

    /**
     * Amount is a boxed Double, so it can be null, and Gson then leaves the key out by default;
     * the primitive Id is always written.
     */
    @SerializedName("Amount")
    public Double Amount;

    public UpdateCustomerAmountRequest(long id, String customerName, String customerMobile, Double amount) {
        this.Id = id;
        this.CustomerName = customerName;
        this.CustomerMobile = customerMobile;
        this.Amount = amount;
    }
}
