/*
 * Gson model for one record of the state FIR-links download, with every JSON key mapped to a
 * String field with the same meaning. Flags such as isApproved and ispublic, and ids such as Id
 * and State_Id, are kept as raw text, so callers have to compare or parse them themselves.
 */
package com.lanrano.alerto_sos.bean;

import com.google.gson.annotations.SerializedName;

public class DownloadStateFIRLinksResult {
    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("Error")
    private String error;

    @SerializedName("Id")
    private String id;

    @SerializedName("List_Contact_PS")
    private String listContactPS;

    @SerializedName("LocalId")
    private String localId;

    /**
     * This is kept as text exactly as received and is not turned into a boolean here.
     */
    @SerializedName("NoData")
    private String noData;

    @SerializedName("Official_Website")
    private String officialWebsite;

    @SerializedName("State")
    private String state;

    @SerializedName("State_Id")
    private String stateId;

    @SerializedName("Stolen_Mobile_Report_FIR_Link")
    private String stolenMobileReportFIRLink;

    @SerializedName("communitytype")
    private String communitytype;

    /**
     * Approval and visibility arrive as strings, not booleans, so any test on them is a string
     * comparison in the calling code.
     */
    @SerializedName("isApproved")
    private String isApproved;

    @SerializedName("ispublic")
    private String ispublic;

    @SerializedName("role")
    private String role;

    @SerializedName("type")
    private String type;

    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getListContactPS() { return listContactPS; }
    public void setListContactPS(String listContactPS) { this.listContactPS = listContactPS; }
    public String getLocalId() { return localId; }
    public void setLocalId(String localId) { this.localId = localId; }
    public String getNoData() { return noData; }
    public void setNoData(String noData) { this.noData = noData; }

    public String getOfficialWebsite() { return officialWebsite; }
    public void setOfficialWebsite(String officialWebsite) { this.officialWebsite = officialWebsite; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getStateId() { return stateId; }
    public void setStateId(String stateId) { this.stateId = stateId; }
    public String getStolenMobileReportFIRLink() { return stolenMobileReportFIRLink; }
    public void setStolenMobileReportFIRLink(String v) { this.stolenMobileReportFIRLink = v; }
    public String getCommunitytype() { return communitytype; }
    public void setCommunitytype(String communitytype) { this.communitytype = communitytype; }

    public String getIsApproved() { return isApproved; }
    public void setIsApproved(String isApproved) { this.isApproved = isApproved; }

    public String getIspublic() { return ispublic; }
    public void setIspublic(String ispublic) { this.ispublic = ispublic; }

    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
