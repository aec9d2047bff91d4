/*
 * Holds the promotion list returned for an upload call, exposed through a getter and setter.
 */
package com.lanrano.alerto_sos.sos.models;

import com.lanrano.alerto_sos.login.Model.PromotionData;

import java.util.List;

public class UploadNeedlySOSPromotion {


    /**
     * This field has no annotation, so any name-based JSON mapping must match this exact field
     * name, capital letter included. The field is package-private.
     */
    List<PromotionData> UploadNeedlySOSPromotionDataResult;

    public List<PromotionData> getUploadNeedlySOSPromotionDataResult() {
        return UploadNeedlySOSPromotionDataResult;
    }

    public void setUploadNeedlySOSPromotionDataResult(List<PromotionData> uploadNeedlySOSPromotionDataResult) {
        UploadNeedlySOSPromotionDataResult = uploadNeedlySOSPromotionDataResult;
    }
}
