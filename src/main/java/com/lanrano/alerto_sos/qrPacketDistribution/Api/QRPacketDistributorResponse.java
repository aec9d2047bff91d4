package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson maps a response of the form
 *   { "DownloadQRPocketDistributorByMobResult": [ ... ] }
 */
public class QRPacketDistributorResponse {

    /**
     * The key must match the server's spelling exactly. If it is absent, result stays null.
     */
    @SerializedName("DownloadQRPocketDistributorByMobResult")
    public List<QRPacketDistributorRecord> result;
}
