/*
 * Wraps the reply of several service calls: each of four JSON result keys maps to a list of
 * RegistrationDetail records. Gson fills only the lists whose keys appear in the body and leaves
 * the rest null. Callers pick the getter matching their call and should check for null and empty
 * before indexing.
 */
package com.lanrano.alerto_sos.login.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationResponse {

    @SerializedName("UpdateNeedlySOSRegistrationDetails_v3Result")
    public List<RegistrationDetail> updateNeedlySOSRegistrationDetailsResult;

    @SerializedName("DownloadNeedlyRegistrationDetailOnKeywordResult")
    public List<RegistrationDetail> registrationDetailsDownload;

    @SerializedName("DownloadregistrationShareURLResult")
    @Expose
    private List<RegistrationDetail> downloadregistrationShareURLResult = null;

    /**
     * Pairs with getRegistrationDetails(); a reply keyed otherwise leaves this null.
     */
    @SerializedName("SOSRegistration_v1Result")
    public List<RegistrationDetail> registrationDetails;

    public List<RegistrationDetail> getUpdateNeedlySOSRegistrationDetailsResult() {
        return updateNeedlySOSRegistrationDetailsResult;
    }

    public void setUpdateNeedlySOSRegistrationDetailsResult(List<RegistrationDetail> updateNeedlySOSRegistrationDetailsResult) {
        this.updateNeedlySOSRegistrationDetailsResult = updateNeedlySOSRegistrationDetailsResult;
    }

    public List<RegistrationDetail> getRegistrationDetailsDownload() {
        return registrationDetailsDownload;
    }

    public void setRegistrationDetailsDownload(List<RegistrationDetail> registrationDetailsDownload) {
        this.registrationDetailsDownload = registrationDetailsDownload;
    }

    public List<RegistrationDetail> getRegistrationDetails() {
        return registrationDetails;
    }

    public void setRegistrationDetails(List<RegistrationDetail> registrationDetails) {
        this.registrationDetails = registrationDetails;
    }

    public List<RegistrationDetail> getDownloadregistrationShareURLResult() {
        return downloadregistrationShareURLResult;
    }

    public void setDownloadregistrationShareURLResult(List<RegistrationDetail> downloadregistrationShareURLResult) {
        this.downloadregistrationShareURLResult = downloadregistrationShareURLResult;
    }
}
