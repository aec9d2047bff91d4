/*
 * Gson model for the discount-deduction reply, holding two lists of DiscountDeductionResult_ read
 * from the JSON keys named in @SerializedName. Either list stays null when its key is missing.
 * UploadDiscountDeductionResult reads only the upload list.
 */
package com.lanrano.alerto_sos.pay;

import com.lanrano.alerto_sos.personalsafety.DiscountDeductionResult_;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadDiscountDeductionResult {
    @SerializedName("UploadDiscountDeductionResult")
    @Expose
    private List<DiscountDeductionResult_> uploadDiscountDeductionResult = null;
    /**
     * The key must match the server's JSON letter for letter, including "Dowmload"; changing it
     * leaves this list null.
     */
    @SerializedName("DowmloadDiscountDeductionResult")
    @Expose
    private List<DiscountDeductionResult_> dowmloadDiscountDeductionResult = null;

    public List<DiscountDeductionResult_> getUploadDiscountDeductionResult() {
        return uploadDiscountDeductionResult;
    }

    public void setUploadDiscountDeductionResult(List<DiscountDeductionResult_> uploadDiscountDeductionResult) {
        this.uploadDiscountDeductionResult = uploadDiscountDeductionResult;
    }

    public List<DiscountDeductionResult_> getDowmloadDiscountDeductionResult() {
        return dowmloadDiscountDeductionResult;
    }

    public void setDowmloadDiscountDeductionResult(List<DiscountDeductionResult_> dowmloadDiscountDeductionResult) {
        this.dowmloadDiscountDeductionResult = dowmloadDiscountDeductionResult;
    }

}
