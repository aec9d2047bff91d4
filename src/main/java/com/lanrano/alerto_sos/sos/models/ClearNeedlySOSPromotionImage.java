/*
 * Wraps the PromotionData list under the "ClearNeedlySOSPromotionImageResult" key. There is no
 * setter, so only Gson's reflection fills the list, and it stays null when the key is absent.
 */
package com.lanrano.alerto_sos.sos.models;

import com.lanrano.alerto_sos.login.Model.PromotionData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClearNeedlySOSPromotionImage {
    @SerializedName("ClearNeedlySOSPromotionImageResult")
    private List<PromotionData> clearNeedlySOSPromotionImageResult;

    public List<PromotionData> getClearNeedlySOSPromotionImageResult() {
        return clearNeedlySOSPromotionImageResult;
    }
}
