/*
 * Holds one attendance entry for a member of a community, as mapped by Gson. Each annotated field
 * reads the JSON key in its annotation, so several Java names differ from the wire names. For
 * example, attendanceId comes from "Id", communityServerId from "CommunityId", and latitude and
 * longitude from "Lat" and "Long". Times, date and coordinates stay unparsed strings, and an
 * absent key leaves 0 in int fields and null in String fields.
 */
package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

public class CommunityAttendanceRecord {
    @SerializedName("Id")
    private int attendanceId;

    @SerializedName("ServerId")
    private int serverId;

    @SerializedName("MemberServerId")
    private int memberServerId;

    /**
     * Holds the community's id under the name communityServerId, while serverId comes from the
     * separate "ServerId" key.
     */
    @SerializedName("CommunityId")
    private int communityServerId;

    @SerializedName("MemberName")
    private String memberName;

    @SerializedName("MacAddress")
    private String macAddress;

    /**
     * InTime and OutTime are kept exactly as sent; no format is checked here.
     */
    @SerializedName("InTime")
    private String inTime;

    @SerializedName("OutTime")
    private String outTime;

    @SerializedName("Date")
    private String date;

    /**
     * Coordinates are text, so callers must parse them before any numeric use.
     */
    @SerializedName("Lat")
    private String latitude;

    @SerializedName("Long")
    private String longitude;

    @SerializedName("Rssi")
    private int rssi;

    @SerializedName("CreatedBy")
    private String createdBy;

    private int uploadStatus; // Local only, not part of the JSON

    // Getters
    public int getAttendanceId() { return attendanceId; }
    /**
     * Plain accessors with no conversion; values stay exactly as Gson or the setters left them.
     */
    public int getServerId() { return serverId; }
    public int getMemberServerId() { return memberServerId; }
    public int getCommunityServerId() { return communityServerId; }
    public String getMemberName() { return memberName; }
    public String getMacAddress() { return macAddress; }
    public String getInTime() { return inTime; }
    public String getOutTime() { return outTime; }
    public String getDate() { return date; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public int getRssi() { return rssi; }
    public String getCreatedBy() { return createdBy; }
    public int getUploadStatus() { return uploadStatus; }

    // Setters
    public void setAttendanceId(int attendanceId) { this.attendanceId = attendanceId; }
    public void setServerId(int serverId) { this.serverId = serverId; }
    public void setMemberServerId(int memberServerId) { this.memberServerId = memberServerId; }
    public void setCommunityServerId(int communityServerId) { this.communityServerId = communityServerId; }
    public void setMemberName(String memberName) { this.memberName = memberName; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public void setInTime(String inTime) { this.inTime = inTime; }
    public void setOutTime(String outTime) { this.outTime = outTime; }
    public void setDate(String date) { this.date = date; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public void setRssi(int rssi) { this.rssi = rssi; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
    public void setUploadStatus(int uploadStatus) { this.uploadStatus = uploadStatus; }
}
