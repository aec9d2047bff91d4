package com.lanrano.alerto_sos.community.module;

/**
 * One row of GetCommunityAttendance: a child's beacon attendance in a community, with the
 * community's settings of that day.
 */
public class AttendanceRecord {
    private String id;
    private String communityId;
    private String communityName;
    private String communityType;
    private String macAddress;
    private String startTime;
    private String endTime;
    private String createdDate;
    private String timeInterval;
    private String createdBy;
    private String childName;
    private String error;
    private String noData;

    public void setId(String id) { this.id = id; }
    public void setCommunityId(String communityId) { this.communityId = communityId; }
    public void setCommunityName(String communityName) { this.communityName = communityName; }
    public void setCommunityType(String communityType) { this.communityType = communityType; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }

    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }

    public String getCreatedDate() { return createdDate; }
    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }

    public void setTimeInterval(String timeInterval) { this.timeInterval = timeInterval; }

    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    public String getChildName() { return childName; }
    public void setChildName(String childName) { this.childName = childName; }

    public void setError(String error) { this.error = error; }
    public void setNoData(String noData) { this.noData = noData; }
}
