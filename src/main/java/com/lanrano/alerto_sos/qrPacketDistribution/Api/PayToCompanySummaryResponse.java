/*
 * Wraps the summary list under the service's versioned Result key; PayToCompanyWebAPI reads only
 * the first element.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayToCompanySummaryResponse {
    @SerializedName("GetPayToCompanySummaryByMob_v1Result")
    public List<PayToCompanySummary> result;
}
