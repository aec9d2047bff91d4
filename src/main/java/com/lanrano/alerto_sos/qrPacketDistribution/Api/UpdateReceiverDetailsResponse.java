/*
 * Reads the list of QRPacketDistributorRecord rows found under the key
 * UpdateReceiverDetailsResult; it is null if that key is missing.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateReceiverDetailsResponse {

    @SerializedName("UpdateReceiverDetailsResult")
    public List<QRPacketDistributorRecord> result;
}
