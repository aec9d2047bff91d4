/*
 * Top-level reply for the promotion call: a list of PromotionData under the key
 * DownloadNeedlySOSPromotionDataNewResult. DownloadPromotionData reads only its first entry, and
 * the list is null when the key is missing.
 */
package com.lanrano.alerto_sos.login.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionResponse {
    @SerializedName("DownloadNeedlySOSPromotionDataNewResult")
    private List<PromotionData> downloadNeedlySOSPromotionDataNewResult;

    public List<PromotionData> getDownloadNeedlySOSPromotionDataNewResult() {
        return downloadNeedlySOSPromotionDataNewResult;
    }

    public void setDownloadNeedlySOSPromotionDataNewResult(List<PromotionData> downloadNeedlySOSPromotionDataNewResult) {
        this.downloadNeedlySOSPromotionDataNewResult = downloadNeedlySOSPromotionDataNewResult;
    }
}
