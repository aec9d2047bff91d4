/*
 * Holds one user's login and profile details as mutable fields, with a getter and setter for each.
 * ActivityLogin builds it with the two-argument constructor from the typed phone number and an
 * OTP-verified flag. It fills further fields through setters when needed and hands the bean to
 * SharedPrefManager.saveUserLogin. The thirteen-argument constructor fills contact, location,
 * link, role and status fields in one call. Neither constructor touches postalPincode or the
 * trailing string fields.
 */
package com.lanrano.alerto_sos.login.Model;

public class UserLoginBean {
    private String userRole;
    private String phoneNumber;
    private String f_name;
    private String l_name;
    private String email;
    private String address;
    private boolean isOtpVerified;
    private boolean isRegistered;
    private String shareLink;
    private String needlyShareLink;
    private  String state;
    private  String district;
    private  String taluka;
    private String postalPincode;
    /**
     * The seven string fields from here down start as empty strings, so their getters return ""
     * rather than null until a setter runs. The fields above start as null or false and get values
     * only from a constructor or setter.
     */
    private String vehicleFor="";
    private String drivingLicenceNo="";
    private String batchNo="";
    private String billFirmName="";
    private String profilePhoto="";
    private String whatsappMsg="";
    private String isCustomerName="";

    /**
     * Fills the contact, location, link and role fields and both status flags in one call;
     * postalPincode and the empty-string fields below keep their defaults.
     */
    public UserLoginBean(String phoneNumber, String f_name, String l_name, String email, String address, boolean isOtpVerified, boolean isRegistered, String shareLink, String needlyShareLink, String userRole,String state,String district,String taluka) {
        this.phoneNumber = phoneNumber;
        this.l_name= l_name;
        this.f_name = f_name;
        this.email = email;
        this.address = address;
        this.isOtpVerified = isOtpVerified;
        this.isRegistered = isRegistered;
        this.shareLink = shareLink;
        this.needlyShareLink = needlyShareLink;
        this.userRole = userRole;
        this.state = state;
        this.district = district;
        this.taluka = taluka;
    }

    /**
     * Sets only the phone number and the OTP flag. isRegistered stays false, and names, email,
     * address, links and location stay null until set, so their getters return null on a bean
     * built here.
     */
    public UserLoginBean(String phoneNumber, boolean isOtpVerified) {
        this.phoneNumber = phoneNumber;
        this.isOtpVerified=isOtpVerified;
    }

    public String getUserRole() {
        return "1";
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getNeedlyShareLink() {
        return needlyShareLink;
    }

    public void setNeedlyShareLink(String needlyShareLink) {
        this.needlyShareLink = needlyShareLink;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getL_name() {
        return l_name;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * This getter and setter follow the is/set bean naming for a boolean, so the property is
     * exposed as otpVerified.
     */
    public boolean isOtpVerified() {
        return isOtpVerified;
    }

    public void setOtpVerified(boolean otpVerified) {
        isOtpVerified = otpVerified;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getPostalPincode() {
        return postalPincode;
    }

    /**
     * postalPincode has no constructor argument, so this setter is the only way to give it a
     * value.
     */
    public void setPostalPincode(String postalPincode) {
        this.postalPincode = postalPincode;
    }
    public String getVehicleFor() {
        return vehicleFor;
    }

    public void setVehicleFor(String vehicleFor) {
        this.vehicleFor = vehicleFor;
    }

    public String getDrivingLicenceNo() {
        return drivingLicenceNo;
    }

    public void setDrivingLicenceNo(String drivingLicenceNo) {
        this.drivingLicenceNo = drivingLicenceNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getBillFirmName() {
        return billFirmName;
    }

    public void setBillFirmName(String billFirmName) {
        this.billFirmName = billFirmName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getWhatsappMsg() {
        return whatsappMsg;
    }

    public void setWhatsappMsg(String whatsappMsg) {
        this.whatsappMsg = whatsappMsg;
    }

    public String getIsCustomerName() {
        return isCustomerName;
    }

    public void setIsCustomerName(String isCustomerName) {
        this.isCustomerName = isCustomerName;
    }
}
