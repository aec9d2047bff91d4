/*
 * Wraps the JSON reply of the community-member calls for Gson. Each list is filled only when the
 * reply carries a key that matches the field name or its annotation, and the other lists stay
 * null. The caller reads the getter that matches the call it made. The two upload getter/setter
 * pairs, "data" and "details", share one field, which Gson fills from the
 * UploadCommunitymembergendernew_v2Result key.
 */
package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityMemberResponse {
    /**
     * The approve and delete replies hold Member elements, while the download and update lists
     * hold CommunityMember.
     */
    private List<Member> ApproveMemberResult;


    private List<Member> DeleteJoinStatusDetailsResult;

    /**
     * Unannotated, so the JSON key must spell DownloadCommunityMembersResult exactly, including
     * case.
     */
    private List<CommunityMember> DownloadCommunityMembersResult;

    private List<CommunityMember> DownloadCommunityMemberdataResult;

    private List<CommunityMember> DownloadCommunityMemberdetailsResult;


    private List<CommunityMember> UpdateJoinStatusDateResult;

    /**
     * The field name differs from the key, so only the annotation ties it to the JSON.
     */
    @SerializedName("UploadCommunitymembergendernew_v2Result")
    private List<CommunityMember> UploadCommunitymemberResult;



    // Getters and Setters
    public List<Member> getApproveMemberResult() {
        return ApproveMemberResult;
    }

    public void setApproveMemberResult(List<Member> approveMemberResult) {
        ApproveMemberResult = approveMemberResult;
    }

    public List<Member> getDeleteJoinStatusDetailsResult() {
        return DeleteJoinStatusDetailsResult;
    }

    public void setDeleteJoinStatusDetailsResult(List<Member> deleteJoinStatusDetailsResult) {
        DeleteJoinStatusDetailsResult = deleteJoinStatusDetailsResult;
    }

    public List<CommunityMember> getDownloadCommunityMembersResult() {
        return DownloadCommunityMembersResult;
    }

    public void setDownloadCommunityMembersResult(List<CommunityMember> downloadCommunityMembersResult) {
        DownloadCommunityMembersResult = downloadCommunityMembersResult;
    }

    /**
     * Returns the same list as getUploadCommunitymemberdetailsResult.
     */
    public List<CommunityMember> getUploadCommunitymemberdataResult() {
        return UploadCommunitymemberResult;
    }

    public void setUploadCommunitymemberdataResult(List<CommunityMember> uploadCommunitymemberdataResult) {
        UploadCommunitymemberResult = uploadCommunitymemberdataResult;
    }

    public List<CommunityMember> getDownloadCommunityMemberdataResult() {
        return DownloadCommunityMemberdataResult;
    }

    public void setDownloadCommunityMemberdataResult(List<CommunityMember> downloadCommunityMemberdataResult) {
        DownloadCommunityMemberdataResult = downloadCommunityMemberdataResult;
    }

    public List<CommunityMember> getUploadCommunitymemberdetailsResult() {
        return UploadCommunitymemberResult;
    }

    /**
     * Writing through this setter also changes what getUploadCommunitymemberdataResult returns.
     */
    public void setUploadCommunitymemberdetailsResult(List<CommunityMember> uploadCommunitymemberdetailsResult) {
        UploadCommunitymemberResult = uploadCommunitymemberdetailsResult;
    }

    public List<CommunityMember> getDownloadCommunityMemberdetailsResult() {
        return DownloadCommunityMemberdetailsResult;
    }

    public void setDownloadCommunityMemberdetailsResult(List<CommunityMember> downloadCommunityMemberdetailsResult) {
        DownloadCommunityMemberdetailsResult = downloadCommunityMemberdetailsResult;
    }

    public List<CommunityMember> getUpdateJoinStatusDateResult() {
        return UpdateJoinStatusDateResult;
    }

    public void setUpdateJoinStatusDateResult(List<CommunityMember> updateJoinStatusDateResult) {
        UpdateJoinStatusDateResult = updateJoinStatusDateResult;
    }
}
