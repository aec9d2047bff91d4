/*
 * Represents one child record as it is sent and received as JSON, with @SerializedName binding
 * each field to the server's key, such as "Caoch_id" to coachId and "MoDifiedDate" to
 * modifiedDate. isUploaded has no annotation, so under default naming Gson matches it by its own
 * field name. The helper methods turn the raw strings into states: hasError and isSuccessful read
 * error and serverId, while isPending and isUploaded read the upload flag. The class implements
 * Serializable, so a whole record can be written with Java serialization.
 */
package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildRequestData implements Serializable {
    /**
     * id is an int, so a reply without an "Id" key leaves it 0 rather than null.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("ServerId")
    private String serverId;

    @SerializedName("Caoch_id")
    private String coachId;

    @SerializedName("Child_Name")
    private String childName;

    @SerializedName("Child_std")
    private String childStandard;

    @SerializedName("child_Problem")
    private String childProblem;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("LocalId")
    private String localId;

    @SerializedName("MoDifiedDate")
    private String modifiedDate;

    @SerializedName("ModifiedBy")
    private String modifiedBy;

    @SerializedName("Error")
    private String error;

    @SerializedName("NoData")
    private String noData;

    @SerializedName("Webinar_Ids")
    private String webinarId;

    // Getters and Setters
    public String getWebinarId() {
        return webinarId;
    }

    public void setWebinarId(String webinarId) {
        this.webinarId = webinarId;
    }

    /**
     * Text flag read by isPending and isUploaded, where "0" or null means pending and "1" means
     * uploaded.
     */
    private String isUploaded;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildStandard() {
        return childStandard;
    }

    public void setChildStandard(String childStandard) {
        this.childStandard = childStandard;
    }

    public String getChildProblem() {
        return childProblem;
    }

    public void setChildProblem(String childProblem) {
        this.childProblem = childProblem;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(String isUploaded) {
        this.isUploaded = isUploaded;
    }

    // Utility methods
    public boolean hasError() {
        return error != null && !error.trim().isEmpty();
    }

    /**
     * Needs a non-blank serverId and no error. serverId "15" with error "x" gives false, and
     * serverId "15" with a null error gives true.
     */
    public boolean isSuccessful() {
        return serverId != null && !serverId.trim().isEmpty() && !hasError();
    }

    /**
     * A value other than "0", "1" or null, for example "2", makes both isPending and isUploaded
     * return false.
     */
    public boolean isPending() {
        return "0".equals(isUploaded) || isUploaded == null;
    }

    public boolean isUploaded() {
        return "1".equals(isUploaded);
    }

    @Override
    public String toString() {
        // Leaves out modifiedDate, modifiedBy, error, noData and webinarId, so logged output never
        // shows those fields.
        return "ChildRequestData{" +
                "id=" + id +
                ", serverId='" + serverId + '\'' +
                ", coachId='" + coachId + '\'' +
                ", childName='" + childName + '\'' +
                ", childStandard='" + childStandard + '\'' +
                ", childProblem='" + childProblem + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", localId='" + localId + '\'' +
                ", isUploaded='" + isUploaded + '\'' +
                '}';
    }
}
