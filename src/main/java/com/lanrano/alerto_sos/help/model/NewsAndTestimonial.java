/*
 * Gson-mapped response carrying news detail records under either of two JSON keys, each filling
 * its own DownloadNewsDetailsResult list through a getter and setter pair.
 */
package com.lanrano.alerto_sos.help.model;

import com.lanrano.alerto_sos.personalsafety.DownloadNewsDetailsResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsAndTestimonial {
    @SerializedName("DownloadNewsDetailsNewResult")
    @Expose
    private List<DownloadNewsDetailsResult> downloadNewsDetailsResult = null;

    @SerializedName("DownloadNewsDetailsOnServerIdResult")
    private List<DownloadNewsDetailsResult> downloadNewsDetailsOnServerIdResult = null;

    public List<DownloadNewsDetailsResult> getDownloadNewsDetailsResult() {
        return downloadNewsDetailsResult;
    }

    public void setDownloadNewsDetailsResult(List<DownloadNewsDetailsResult> downloadNewsDetailsResult) {
        this.downloadNewsDetailsResult = downloadNewsDetailsResult;
    }

    public List<DownloadNewsDetailsResult> getDownloadNewsDetailsOnServerIdResult() {
        return downloadNewsDetailsOnServerIdResult;
    }

    public void setDownloadNewsDetailsOnServerIdResult(List<DownloadNewsDetailsResult> downloadNewsDetailsOnServerIdResult) {
        this.downloadNewsDetailsOnServerIdResult = downloadNewsDetailsOnServerIdResult;
    }
}
