/*
 * Unwraps the distributor list from its Result-named JSON key; the list is null when the key is
 * absent.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadAllDistributorsResponse {
    @SerializedName("DownloadAllDistributorsResult")
    public List<DistributorItem> result;
}
