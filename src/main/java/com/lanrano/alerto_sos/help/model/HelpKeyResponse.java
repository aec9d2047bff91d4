/*
 * Gson-mapped response holding two HelpBean lists, one for each result key the server may send;
 * each field is filled from the JSON name in its @SerializedName annotation.
 */
package com.lanrano.alerto_sos.help.model;

import com.lanrano.alerto_sos.personalsafety.HelpBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpKeyResponse {
    @SerializedName("DownloadhelpkeyResult")
    private List<HelpBean> downloadhelpkeyResult;

    /**
     * A key absent from the JSON leaves its list null, so callers must check before iterating.
     */
    @SerializedName("DownloadhelpkeyDetailsResult")
    private List<HelpBean> downloadhelpkeyDetailsResult;

    public List<HelpBean> getDownloadhelpkeyResult() {
        return downloadhelpkeyResult;
    }

    public void setDownloadhelpkeyResult(List<HelpBean> downloadhelpkeyResult) {
        this.downloadhelpkeyResult = downloadhelpkeyResult;
    }

    public List<HelpBean> getDownloadhelpkeyDetailsResult() {
        return downloadhelpkeyDetailsResult;
    }

    public void setDownloadhelpkeyDetailsResult(List<HelpBean> downloadhelpkeyDetailsResult) {
        this.downloadhelpkeyDetailsResult = downloadhelpkeyDetailsResult;
    }
}
