/*
 * Gson root for the FIR-links download, which unwraps the "DownloadStateFIRLinksResult" array into
 * DownloadStateFIRLinksResult objects.
 */
package com.lanrano.alerto_sos.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FIRRoot {
    /**
     * If the key is missing from the reply, this list stays null rather than empty.
     */
    @SerializedName("DownloadStateFIRLinksResult")
    private List<DownloadStateFIRLinksResult> downloadStateFIRLinksResult;
    public List<DownloadStateFIRLinksResult> getDownloadStateFIRLinksResult() { return downloadStateFIRLinksResult; }
    public void setDownloadStateFIRLinksResult(List<DownloadStateFIRLinksResult> downloadStateFIRLinksResult) { this.downloadStateFIRLinksResult = downloadStateFIRLinksResult; }
}
