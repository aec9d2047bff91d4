/*
 * Scratch-code list reply. Data is mapped explicitly, and the status fields are mapped by their
 * own names.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetScratchCodeDownloadListResponse {

    @SerializedName("Data")
    public List<ScratchCodeItem> Data;

    public String StatusCode;
    public String Message;
}
