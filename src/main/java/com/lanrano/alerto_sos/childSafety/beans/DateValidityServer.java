/*
 * Wraps two Gson-mapped lists of usage-statistic entries, one per response key, so a single class
 * can read the reply to either call. Gson fills only a list whose key is present in the JSON; the
 * other stays at its null initializer, so callers should check the list they read for null.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DateValidityServer {

    @SerializedName("UploadUsageStatisticsDateResult")
    @Expose
    private List<UsageStatistic> uploadDiscountDeductionResult = null;

    @SerializedName("DownloadUsageStatisticseDateFromEzeeTestResult")
    @Expose
    private List<UsageStatistic> dowmloadDiscountDeductionResult = null;

    public List<UsageStatistic> getUploadDiscountDeductionResult() {
        return uploadDiscountDeductionResult;
    }

    public void setUploadDiscountDeductionResult(List<UsageStatistic> uploadDiscountDeductionResult) {
        this.uploadDiscountDeductionResult = uploadDiscountDeductionResult;
    }

    public List<UsageStatistic> getDowmloadDiscountDeductionResult() {
        return dowmloadDiscountDeductionResult;
    }

    public void setDowmloadDiscountDeductionResult(List<UsageStatistic> dowmloadDiscountDeductionResult) {
        this.dowmloadDiscountDeductionResult = dowmloadDiscountDeductionResult;
    }

}
