/*
 * Wraps the JSON reply of the community calls for Gson, with one list of Community per reply key.
 * Only the list whose key is present is filled, and the rest stay null. Several getter names
 * differ from their fields: the "data" and "details" download getters read the ByCriteria and
 * byCriteria fields. Both upload getter/setter pairs share the field filled from
 * UploadCommunityInfoCriteriatype_v1Result.
 */
package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityResponse {
    private List<Community> DownloadCommunityResult;


    /**
     * Read through getDownloadCommunitydataResult; the JSON key is this field name.
     */
    private List<Community> DownloadCommunitydataByCriteriaResult;


    private List<Community> DownloadCommunitydataOnIdResult;

    /**
     * Note the lowercase "by" in this key, read through getDownloadCommunitydetailsResult.
     */
    private List<Community> DownloadCommunitydetailsbyCriteriaResult;

    public List<Community> getInsertPhotopathInCommunityResult() {
        return insertPhotopathInCommunityResult;
    }

    public void setInsertPhotopathInCommunityResult(List<Community> insertPhotopathInCommunityResult) {
        this.insertPhotopathInCommunityResult = insertPhotopathInCommunityResult;
    }

    /**
     * The photo-path reply arrives under a _v2Result key.
     */
    @SerializedName("InsertPhotopathInCommunity_v2Result")
    private List<Community> insertPhotopathInCommunityResult;


    /**
     * Backs both getUploadCommunitydataResult and getUploadCommunitydetailsResult.
     */
    @SerializedName("UploadCommunityInfoCriteriatype_v1Result")
    private List<Community> uploadCommunityInfoCriteriatypeV1Result;

    public List<Community> getUploadCommunitydataResult() {
        return uploadCommunityInfoCriteriatypeV1Result;
    }

    public void setUploadCommunitydataResult(List<Community> uploadCommunitydataResult) {
        this.uploadCommunityInfoCriteriatypeV1Result = uploadCommunitydataResult;
    }

    public List<Community> getDownloadCommunityResult() {
        return DownloadCommunityResult;
    }

    public void setDownloadCommunityResult(List<Community> downloadCommunityResult) {
        DownloadCommunityResult = downloadCommunityResult;
    }

    public List<Community> getDownloadCommunitydataOnIdResult() {
        return DownloadCommunitydataOnIdResult;
    }

    public void setDownloadCommunitydataOnIdResult(List<Community> downloadCommunitydataOnIdResult) {
        DownloadCommunitydataOnIdResult = downloadCommunitydataOnIdResult;
    }

    /**
     * The getter name omits "ByCriteria", which the field and key keep.
     */
    public List<Community> getDownloadCommunitydataResult() {
        return DownloadCommunitydataByCriteriaResult;
    }

    public void setDownloadCommunitydataResult(List<Community> downloadCommunitydataResult) {
        DownloadCommunitydataByCriteriaResult = downloadCommunitydataResult;
    }

    /**
     * Same list as getUploadCommunitydataResult.
     */
    public List<Community> getUploadCommunitydetailsResult() {
        return uploadCommunityInfoCriteriatypeV1Result;
    }

    public void setUploadCommunitydetailsResult(List<Community> uploadCommunitydetailsResult) {
        uploadCommunityInfoCriteriatypeV1Result = uploadCommunitydetailsResult;
    }

    public List<Community> getDownloadCommunitydetailsResult() {
        return DownloadCommunitydetailsbyCriteriaResult;
    }

    public void setDownloadCommunitydetailsResult(List<Community> downloadCommunitydetailsResult) {
        DownloadCommunitydetailsbyCriteriaResult = downloadCommunitydetailsResult;
    }
}
