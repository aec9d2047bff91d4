/*
 * Reads four text values bound from the keys Y6, Y1, M1 and Assigned; none of them is parsed or
 * checked here.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class VehicleSummary {

    @SerializedName("Y6")
    public String y6;

    @SerializedName("Y1")
    public String y1;

    @SerializedName("M1")
    public String m1;

    @SerializedName("Assigned")
    public String assigned;
}
