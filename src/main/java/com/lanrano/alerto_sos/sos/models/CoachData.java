package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

/**
 * A parenting coach of DownloadCoachDetailsResult; Id is the server's id, copied to serverId when
 * stored locally.
 */
public class CoachData {
    @SerializedName("Id")
    private int id;
    @SerializedName("ServerId")
    private int serverId;
    @SerializedName("CoachName")
    private String coachName;
    @SerializedName("CoachNo")
    private String coachNo;
    @SerializedName("Description")
    private String description;
    @SerializedName("WebsiteLink")
    private String websiteLink;
    @SerializedName("ProfileUrl")
    private String profileUrl;
    @SerializedName("DisplaySequence")
    private int displaySequence;
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachNo() {
        return coachNo;
    }

    public void setCoachNo(String coachNo) {
        this.coachNo = coachNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public void setWebsiteLink(String websiteLink) {
        this.websiteLink = websiteLink;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public int getDisplaySequence() {
        return displaySequence;
    }

    public void setDisplaySequence(int displaySequence) {
        this.displaySequence = displaySequence;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }

    public boolean hasError() {
        return error != null && !error.trim().isEmpty();
    }
}
