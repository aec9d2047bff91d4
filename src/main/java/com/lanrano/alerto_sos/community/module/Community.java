/*
 * Holds one community's data, filled either by Gson or by the two constructors. Annotated fields
 * read the JSON key in their annotation; the others are read under their exact Java names. type,
 * ClassifiedMember and approvedStatus are stored as text and parsed on read. Because of that, int
 * and String setters exist side by side for these values, and the getters decide what empty or bad
 * text turns into.
 */
package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

public class Community {

    @SerializedName("PhotoPath")
    private String photoPath;

    @SerializedName("ChildSafetyRecharge")
    private String childSafetyRecharge;

    @SerializedName("RechargeDisplayText")
    private String rechargeDisplayText;
    /**
     * "ServerId" and "Id" fill separate fields; the first constructor sets id, and neither
     * constructor sets serverId.
     */
    @SerializedName("ServerId")
    private int serverId; // Server-returned ID
    @SerializedName("Id")
    private int id;
    private String name;
    private String description;
    private String ownerName;
    private String ownerNo;
    private String communityType;
    private String type;
    /**
     * Read as "joinedstatus"; it comes from the first constructor's argument and is fixed at 1 by
     * the second.
     */
    private int joinedstatus;
    @SerializedName("community_size")
    private int communitySize=0;

    @SerializedName("ispublic")
    private int isPublic = 0;
    /**
     * Held as text and parsed by getApprovedStatus; setApprovedStatus accepts either an int or raw
     * text.
     */
    @SerializedName("isApproved")
    private  String approvedStatus="1";
    @SerializedName("ClassifiedMember")
    private String ClassifiedMember;
    @SerializedName("ClassifiedName")
    private String ClassifiedName;
    @SerializedName("ClassifiedAreas")
    private String ClassifiedAreas;

    @SerializedName("Group_Name")
    private String group_name;
    @SerializedName("Group_Link")
    private String group_link;
    private String Group_Description;
    @SerializedName("Criteria")
    private int criteria;
    private String role;
    private String LocalId;
    /**
     * Not annotated, so Gson also reads and writes it under "isSelected".
     */
    private boolean isSelected;
    private int status = 0;
    /**
     * Read from "active_status"; of the two constructors, only the second assigns it.
     */
    @SerializedName("active_status")
    private int activeStatus;

    private String CreatedBy;
    private String  NoData;private String  Error;
    /**
     * Read from "C_Type" and separate from both communityType and type; only the second
     * constructor sets it.
     */
    @SerializedName("C_Type")
    private String C_Type;

    /**
     * Takes type and ClassifiedMember as ints and stores their decimal text, e.g. type 3 becomes
     * "3"; activeStatus and C_Type keep their defaults.
     */
    public Community(int id, String name, String description, String ownerName, String ownerNo, int joinedstatus, String communityType, int type, int ClassifiedMember,String ClassifiedName, String ClassifiedAreas, int communitySize, String group_name, String  group_link, String Group_Description, int criteria) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.ownerName = ownerName;
        this.ownerNo = ownerNo;
        this.communityType = communityType;
        this.joinedstatus = joinedstatus;
        this.type = String.valueOf(type);
        this.ClassifiedMember = String.valueOf(ClassifiedMember);
        this.ClassifiedName = ClassifiedName;
        this.ClassifiedAreas = ClassifiedAreas;
        this.communitySize = communitySize;
        this.group_name = group_name;
        this.group_link = group_link;
        this.Group_Description = Group_Description;
        this.criteria = criteria;
    }

    /**
     * Leaves id at 0 and always sets joinedstatus to 1, unlike the first constructor, which takes
     * both as arguments.
     */
    public Community(String name, String description, String ownerName, String ownerNo, String communityType, int type, int ClassifiedMember,String ClassifiedName, String ClassifiedAreas, int communitySize, String group_name, String  group_link, String Group_Description, int criteria,int active_status,String C_Type) {
        this.name = name;
        this.description = description;
        this.ownerName = ownerName;
        this.ownerNo = ownerNo;
        this.communityType = communityType;
        this.type = String.valueOf(type);
        this.joinedstatus = 1;
        this.ClassifiedMember = String.valueOf(ClassifiedMember);
        this.ClassifiedName = ClassifiedName;
        this.ClassifiedAreas = ClassifiedAreas;
        this.communitySize = communitySize;
        this.group_name = group_name;
        this.group_link = group_link;
        this.Group_Description = Group_Description;
        this.criteria = criteria;
        this.activeStatus=active_status;
        this.C_Type=C_Type;
    }

    /**
     * Gson instantiates through this constructor, so the field initializers (communitySize 0,
     * isPublic 0, approvedStatus "1", status 0) stay in place for keys the JSON lacks.
     */
    public Community() {


    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getChildSafetyRecharge() {
        return childSafetyRecharge;
    }

    public void setChildSafetyRecharge(String childSafetyRecharge) {
        this.childSafetyRecharge = childSafetyRecharge;
    }

    public String getRechargeDisplayText() {
        return rechargeDisplayText;
    }

    public void setRechargeDisplayText(String rechargeDisplayText) {
        this.rechargeDisplayText = rechargeDisplayText;
    }

    public int getApprovedStatus() {
        try {
            // Empty text gives 1, null or non-numeric text such as "yes" throws inside the try and
            // also gives 1, and "0" gives 0.
            return !approvedStatus.equals("") ? Integer.parseInt(approvedStatus) : 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public int getCriteria() {
        return criteria;
    }
    public void setCriteria(int criteria) {
        this.criteria = criteria;
    }
    public String getGroup_Description() {
        return Group_Description;
    }

    public void setGroup_Description(String group_Description) {
        Group_Description = group_Description;
    }

    public void setClassifiedMember(String classifiedMember) {
        ClassifiedMember = classifiedMember;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_link() {
        return group_link;
    }

    public void setGroup_link(String group_link) {
        this.group_link = group_link;
    }

    /**
     * Stores the int as text so getApprovedStatus can parse it back; the String overload below
     * stores its text without conversion.
     */
    public void setApprovedStatus(int approvedStatus) {
        this.approvedStatus = String.valueOf(approvedStatus);
    }

    public int getCommunitySize() {
        return communitySize;
    }

    public void setCommunitySize(int communitySize) {
        this.communitySize = communitySize;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getType() {
        // Null or empty text reads as 0; other non-numeric text, reachable through setType(String)
        // or Gson, throws NumberFormatException to the caller.
        return Integer.parseInt(type!=null && !type.isEmpty() ? type: "0");
    }

    public void setType(int type) {
        this.type = String.valueOf(type);
    }

    public String getCommunityType() {
        return communityType;
    }

    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    // Getters and Setters
    public int getJoinedstatus() {
        return joinedstatus;
    }

    public void setJoinedstatus(int joinedstatus) {
        this.joinedstatus = joinedstatus;
    }

    // Getters and Setters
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    public void setOwnerNo(String ownerNo) {
        this.ownerNo = ownerNo;
    }

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }
    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String localId) {
        LocalId = localId;
    }

    /**
     * Stores the text unchecked; it is parsed only when getType is called.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setApprovedStatus(String approvedStatus) {
        this.approvedStatus = approvedStatus;
    }

    public int getClassifiedMember() {
        // Same rule as getType: null or "" reads as 0, "12" reads as 12, and non-numeric text
        // throws NumberFormatException.
        return ClassifiedMember != null && !ClassifiedMember.equals("") ?  Integer.parseInt(ClassifiedMember) : 0;
    }

    public void setClassifiedMember(int classifiedMember) {
        ClassifiedMember = String.valueOf(classifiedMember);
    }

    public String getClassifiedName() {
        return ClassifiedName;
    }

    public void setClassifiedName(String classifiedName) {
        ClassifiedName = classifiedName;
    }

    public String getClassifiedAreas() {
        return ClassifiedAreas;
    }

    public void setClassifiedAreas(String classifiedAreas) {
        ClassifiedAreas = classifiedAreas;
    }

    public String getC_Type() {
        return C_Type;
    }

    public void setC_Type(String c_Type) {
        C_Type = c_Type;
    }
}
