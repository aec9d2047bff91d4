/*
 * Per-user pay-to-company summary: level, total assigned as a string, and two- and four-wheeler
 * breakdowns. It also carries an error text that PayToCompanyWebAPI treats as failure when
 * non-null.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class PayToCompanySummary {
    @SerializedName("MyLevel")
    public String myLevel;

    @SerializedName("TotalAssigned")
    public String totalAssigned;

    @SerializedName("TwoWheeler")
    public VehicleSummary twoWheeler;

    @SerializedName("FourWheeler")
    public VehicleSummary fourWheeler;
    @SerializedName("Error")
    public String error;
}
