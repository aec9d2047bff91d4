/*
 * Holds one community member record that Gson reads from and writes to JSON. Fields with
 * @SerializedName use the server's key, and the rest use their exact field names. Role, ward
 * number, approval flag and server id are stored as strings. Int getters and setters convert them
 * both ways, so a record parsed from JSON text and one built in code read alike. getRoleAsString
 * and getStatusAsString turn the stored role and join-status codes into display labels.
 */
package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommunityMember {
    /**
     * Gson uses the key "Id" here; unannotated fields use their own names, so renaming one of
     * those changes its JSON key.
     */
    @SerializedName("Id")
    private int id;
    private int communityId;
    private String memberName;
    private String memberPhone;
    private String memberEmail;
    /**
     * Kept as text; getRole parses it and setRole(int) formats it, and getRoleAsString maps the
     * codes "1" to "4" to labels.
     */
    private String role;
    /**
     * Filled by the six-argument constructor as a yyyy-MM-dd string; the no-arg constructor leaves
     * it null.
     */
    private String joinDate;
    @SerializedName("sectionNo")
    private String sectionNo;
    /**
     * Numeric ward text; getWord_no parses it and setWord_no overwrites it.
     */
    private String wardno;
    private String mac_address;
    @SerializedName("address")
    private String memberAddress;
    /**
     * Starts as "1", so a member built by either constructor, or parsed from JSON with no
     * isApproved key, reads as approved (1).
     */
    private String isApproved="1";
    private String gender;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getSectionNo() {
        // Returns "" instead of null, so callers can append or compare without a null check.
        return sectionNo==null?"":sectionNo;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = sectionNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * Gson reads this under "VehicleNo", with a capital V.
     */
    @SerializedName("VehicleNo")
    private String vehicleNo;
    @SerializedName("ChildName")
    private String childName;
    private String CreatedBy;

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    private String dob;
    private String bloodgroup;


    public String getLocation_date() {
        return location_date;
    }

    public void setLocation_date(String location_date) {
        this.location_date = location_date;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String location_date;
    private String activity_type;
    private String state;

    public String getLocation_time() {
        return location_time;
    }

    public void setLocation_time(String location_time) {
        this.location_time = location_time;
    }

    private String location_time;


    /**
     * This String overload and the int overloads below all write the same isApproved text.
     */
    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    private String latitude;
    private String langitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLangitude() {
        return langitude;
    }

    public void setLangitude(String langitude) {
        this.langitude = langitude;
    }

    public String getProfilePic() {
        return ProfilePic;
    }

    public void setProfilePic(String profilePic) {
        ProfilePic = profilePic;
    }
    public int getIsApproved() {
        // Empty text gives 0 and "1" gives 1; null or non-numeric text makes this throw.
        return isApproved.isEmpty()?0:Integer.parseInt(isApproved);
    }

    public void setIsApproved(int isApproved) {
        this.isApproved =String.valueOf(isApproved);
    }

    /**
     * Gson maps the "photo_path" key onto ProfilePic.
     */
    @SerializedName("photo_path")
   private String ProfilePic;


    public void setRole(String role) {
        this.role = role;
    }

    public String getWardno() {
        return wardno;
    }

    public void setWardno(String wardno) {
        this.wardno = wardno;
    }

    /**
     * Join-status code read by getStatusAsString: "1", "2" and "0" have labels.
     */
    private String JoinStatus;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * Same parsing as getIsApproved; both return the int form of one field.
     */
    public int isApproved() {
        return isApproved.isEmpty()?0:Integer.parseInt(isApproved);
    }

    /**
     * Same effect as setIsApproved(int): stores 0 as "0".
     */
    public void setApproved(int approved) {
        isApproved = String.valueOf(approved);
    }

    public String getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(String memberAddress) {
        this.memberAddress = memberAddress;
    }

    public int getWord_no() {
        // Null or empty ward text gives 0; "12" gives 12; any other non-numeric text throws
        // NumberFormatException.
        return wardno==null||wardno.isEmpty()?0:Integer.parseInt(wardno);
    }

    public void setWord_no(int word_no) {
        // Writes the ward as text, so setWord_no(7) makes getWardno return "7".
        this.wardno =String.valueOf(word_no);
    }

    public String getJoinStatus() {
        return JoinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        JoinStatus = joinStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected;

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public int getRole() {
        try {
            // Integer.parseInt(null) also throws NumberFormatException, so both a null role and
            // text such as "admin" give 0 instead of an exception.
            return Integer.parseInt(role);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setRole(int role) {
        this.role =String.valueOf(role);
    }

    /**
     * Stored as text under "ServerId"; getServerId(int) parses it.
     */
    @SerializedName("ServerId")
    private String serverId;
    private int status;
    /**
     * NoData and Error keep their capitalised names, so those names are their JSON keys.
     */
    private String NoData;
    private String Error;

    public CommunityMember() {
    }

    /**
     * Leaves id, serverId, sectionNo and the other fields at their defaults; only isApproved gets
     * a non-null starting value.
     */
    public CommunityMember(int communityId, String memberName, String memberPhone,
                           String memberEmail, int role,int word_no) {
        this.communityId = communityId;
        this.memberName = memberName;
        this.memberPhone = memberPhone;
        this.memberEmail = memberEmail;
        // For example, role 2 becomes "2", which getRole returns as 2 and getRoleAsString shows as
        // "Staff".
        this.role = String.valueOf(role);
        this.wardno = String.valueOf(word_no);
        // Set join date to today's date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat uses the device's default time zone, so this is the local calendar
        // date.
        this.joinDate = sdf.format(new Date());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public int getServerId() {
        // Throws NumberFormatException when serverId is null or not numeric, as it is right after
        // the six-argument constructor.
        return Integer.parseInt(serverId);
    }

    public void setServerId(int serverId) {
        // For example, 42 is stored as "42", and getServerId later parses it back to 42.
        this.serverId = String.valueOf(serverId);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    private String LocalId;

    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String localId) {
        LocalId = localId;
    }


    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }
    // Helper methods
    public String getRoleAsString() {
        // A null role is switched on as "", so it falls through to "Member" like any code outside
        // "1" to "4".
        switch (role == null ? "" : role) {
            case "1": return "Admin";
            case "2": return "Staff";
            case "3": return "Worker/Made";

            case "4": return "Moderator";
            default: return "Member";  // default to member
        }
    }

    public String getStatusAsString() {
        // Null is handled before the switch, because switching on a null String throws; null reads
        // the same as "0".
        if (JoinStatus == null) {
            return "Inactive";
        }
        switch (JoinStatus) {
            case "1": return "Joined";
            case "2": return "Pending";
            case "0": return "Inactive";
            // Unlike getRoleAsString, an unrecognised code here gets its own label instead of a
            // default role.
            default: return "Unknown";
        }
    }

}
