/*
 * Maps one element of the emergency-message upload reply from JSON through Gson, and every field
 * has an explicit key. CreatedBy and createdby are separate keys, held in createdBy and
 * createdByLowerCase. isSuccess and hasAudioFile derive yes/no checks from the parsed fields.
 * toString lists every field with its value.
 */
package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

/**
 * model for individual emergency message upload result
 */
public class EmergencyMessageResult {

    // common fields for all operations
    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("CreatedDate")
    private String createdDate;

    /**
     * Any non-null value here, even "", makes isSuccess false.
     */
    @SerializedName("Error")
    private String error;

    /**
     * LocalId, NoData and ServerId use the same key names as the matching CommunityMember fields.
     */
    @SerializedName("LocalId")
    private String localId;

    @SerializedName("NoData")
    private String noData;

    /**
     * Kept as text; isSuccess needs it present and non-empty.
     */
    @SerializedName("ServerId")
    private String serverId;

    // emergency message specific fields
    @SerializedName("audiofile")
    private String audioFile;

    @SerializedName("communityId")
    private String communityId;

    /**
     * Gson matches keys by exact case, so "createdby" and "CreatedBy" in one reply fill two
     * separate fields.
     */
    @SerializedName("createdby")
    private String createdByLowerCase;

    /**
     * The lowercase "id" key, kept as text, separate from ServerId.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("modified_by")
    private String modifiedBy;

    @SerializedName("mom_audio")
    private String momAudio;

    /**
     * The mom_* fields are parsed as plain strings with no date or path handling.
     */
    @SerializedName("mom_date")
    private String momDate;

    @SerializedName("mom_pdf")
    private String momPdf;

    @SerializedName("projectId")
    private String projectId;

    @SerializedName("shop_owner_no")
    private String shopOwnerNo;

    @SerializedName("shop_type")
    private String shopType;

    @SerializedName("task_category")
    private String taskCategory;

    /**
     * Like the other fields, stays null when the reply omits its key.
     */
    @SerializedName("task_type")
    private String taskType;

    // common getters and setters
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    public String getCreatedDate() { return createdDate; }
    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }

    public String getError() { return error; }
    public void setError(String error) { this.error = error; }

    public String getLocalId() { return localId; }
    public void setLocalId(String localId) { this.localId = localId; }

    public String getNoData() { return noData; }
    public void setNoData(String noData) { this.noData = noData; }

    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }

    // emergency message specific getters and setters
    public String getAudioFile() { return audioFile; }
    public void setAudioFile(String audioFile) { this.audioFile = audioFile; }

    public String getCommunityId() { return communityId; }
    public void setCommunityId(String communityId) { this.communityId = communityId; }

    public String getCreatedByLowerCase() { return createdByLowerCase; }
    public void setCreatedByLowerCase(String createdByLowerCase) { this.createdByLowerCase = createdByLowerCase; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getModifiedBy() { return modifiedBy; }
    public void setModifiedBy(String modifiedBy) { this.modifiedBy = modifiedBy; }

    public String getMomAudio() { return momAudio; }
    public void setMomAudio(String momAudio) { this.momAudio = momAudio; }

    public String getMomDate() { return momDate; }
    public void setMomDate(String momDate) { this.momDate = momDate; }

    public String getMomPdf() { return momPdf; }
    public void setMomPdf(String momPdf) { this.momPdf = momPdf; }

    public String getProjectId() { return projectId; }
    public void setProjectId(String projectId) { this.projectId = projectId; }

    public String getShopOwnerNo() { return shopOwnerNo; }
    public void setShopOwnerNo(String shopOwnerNo) { this.shopOwnerNo = shopOwnerNo; }

    public String getShopType() { return shopType; }
    public void setShopType(String shopType) { this.shopType = shopType; }

    public String getTaskCategory() { return taskCategory; }
    public void setTaskCategory(String taskCategory) { this.taskCategory = taskCategory; }

    public String getTaskType() { return taskType; }
    public void setTaskType(String taskType) { this.taskType = taskType; }

    // utility methods
    public boolean isSuccess() {
        // For example, ServerId "15" with no Error key gives true, while ServerId "" or any Error
        // value gives false; noData is not checked.
        return error == null && serverId != null && !serverId.isEmpty();
    }

    public boolean hasAudioFile() {
        // Null and "" both count as no file.
        return audioFile != null && !audioFile.isEmpty();
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example error='null'.
        return "EmergencyMessageResult{" +
                "createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", error='" + error + '\'' +
                ", localId='" + localId + '\'' +
                ", noData='" + noData + '\'' +
                ", serverId='" + serverId + '\'' +
                ", audioFile='" + audioFile + '\'' +
                ", communityId='" + communityId + '\'' +
                ", createdByLowerCase='" + createdByLowerCase + '\'' +
                ", id='" + id + '\'' +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", momAudio='" + momAudio + '\'' +
                ", momDate='" + momDate + '\'' +
                ", momPdf='" + momPdf + '\'' +
                ", projectId='" + projectId + '\'' +
                ", shopOwnerNo='" + shopOwnerNo + '\'' +
                ", shopType='" + shopType + '\'' +
                ", taskCategory='" + taskCategory + '\'' +
                ", taskType='" + taskType + '\'' +
                '}';
    }
}
