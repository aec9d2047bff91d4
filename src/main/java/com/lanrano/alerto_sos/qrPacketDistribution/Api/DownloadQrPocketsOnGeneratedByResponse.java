/*
 * Wraps the list of pocket records under the single JSON key the service returns, deserialised by
 * Gson.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadQrPocketsOnGeneratedByResponse {
    @SerializedName("DownloadQrPocketsOnGeneratedByResult")
    public List<QrPocketOnGeneratedByRecord> result;
}
