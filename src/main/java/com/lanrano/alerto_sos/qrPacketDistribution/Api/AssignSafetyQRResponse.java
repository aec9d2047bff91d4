/*
 * Gson target for the reply to a safety QR assignment. It holds an entry serial number, an error
 * text, an updated count and the list of assigned scratch codes, each paired with its unique
 * serial number.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignSafetyQRResponse {

    @SerializedName("EntrySrNo")
    public String entrySrNo;

    @SerializedName("Error")
    public String error;

    @SerializedName("ScratchCodes")
    public List<AssignedScratchCode> scratchCodes;

    @SerializedName("UpdatedCount")
    public String updatedCount;

    public static class AssignedScratchCode {
        @SerializedName("Scratchcode")
        public String scratchCode;
        @SerializedName("UniqueSrno")
        public String uniqueSrNo;

    }
}
