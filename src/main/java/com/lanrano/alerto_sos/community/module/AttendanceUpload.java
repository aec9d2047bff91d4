package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

/**
 * One class-attendance mark as UploadAttendanceNotification takes it and as
 * DownloadAttendanceNotification returns it. Status is "1" for present and "2" for absent.
 */
public class AttendanceUpload {
    @SerializedName("Id")
    private String id;
    @SerializedName("LocalId")
    private String localId;
    @SerializedName("ServerId")
    private String serverId;
    @SerializedName("CommunityId")
    private String communityId;
    @SerializedName("ChildName")
    private String childName;
    @SerializedName("ParentMob")
    private String parentMob;
    @SerializedName("AttendanceDate")
    private String attendanceDate;
    @SerializedName("ClassName")
    private String className;
    @SerializedName("Section")
    private String section;
    @SerializedName("Period")
    private String period;
    @SerializedName("Status")
    private String status;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("TeacherName")
    private String teacherName;
    @SerializedName("TeacherMobNo")
    private String teacherMobNo;
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;
    @SerializedName("Message")
    private String message;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getLocalId() { return localId; }

    public String getServerId() { return serverId; }

    public void setCommunityId(String communityId) { this.communityId = communityId; }

    public String getChildName() { return childName; }
    public void setChildName(String childName) { this.childName = childName; }

    public void setParentMob(String parentMob) { this.parentMob = parentMob; }

    public String getAttendanceDate() { return attendanceDate; }
    public void setAttendanceDate(String attendanceDate) { this.attendanceDate = attendanceDate; }

    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }

    public String getSection() { return section; }
    public void setSection(String section) { this.section = section; }

    public String getPeriod() { return period; }
    public void setPeriod(String period) { this.period = period; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    public String getTeacherName() { return teacherName; }
    public void setTeacherName(String teacherName) { this.teacherName = teacherName; }

    public void setTeacherMobNo(String teacherMobNo) { this.teacherMobNo = teacherMobNo; }

    public String getError() { return error; }

    public String getNoData() { return noData; }

    public String getMessage() { return message; }
}
