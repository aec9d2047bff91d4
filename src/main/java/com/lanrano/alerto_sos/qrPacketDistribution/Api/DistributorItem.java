/*
 * Gson model for one distributor, with id, name, mobile and category mapped from capitalised JSON
 * keys.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class DistributorItem {

    @SerializedName("Id")
    public String id;
    @SerializedName("Name")
    public String name;
    @SerializedName("MobileNo")
    public String mobileNo;
    @SerializedName("Category")
    public String category;

    @Override
    public String toString() {
        // Builds the text label; for example, name "A" with mobile "123" yields "A (123)".
        return name + " (" + mobileNo + ")";
    }
}
