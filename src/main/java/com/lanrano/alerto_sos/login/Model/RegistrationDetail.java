/*
 * Carries one registration record between the app and a JSON web service. Gson maps each JSON key
 * named in a @SerializedName annotation onto a String field, and uses the same keys if the object
 * is serialized. Every field is public and also has a plain getter and setter over the same
 * storage, so a write through either path is seen by the other. No method validates, trims or
 * converts anything: coordinates, times, amounts and yes/no flags all stay text.
 * RegistrationResponse holds lists of these records, one list per service result key.
 */
package com.lanrano.alerto_sos.login.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-arg constructor. Gson can build an instance and fill its fields by
 * reflection, so any key missing from the JSON leaves its field null. Callers should null-check
 * any value before using it.
 */
public class RegistrationDetail {

/**
 * Gson matches keys case-sensitively and by the annotation value, not the field name. A reply
 * carrying "id" instead of "Id" leaves this field null. "Id", "ServerId" and "LocalId" are three
 * separate keys, each with its own field.
 */
@SerializedName("Id")
public String id;

@SerializedName("UserId")
public String userId;

@SerializedName("MobileSecurity")
public String mobileSecurity;

@SerializedName("DOB")
public String dob;

@SerializedName("Gender")
public String gender;

@SerializedName("Qualification")
public String qualification;

@SerializedName("Spatialization")
public String spatialization;

@SerializedName("ShopType")
public String shopType;

@SerializedName("AboutShop")
public String aboutShop;

@SerializedName("ShopImage")
public String shopImage;

/**
 * The JSON key keeps the underscore while the field name drops it, so only the annotation ties
 * them together. Renaming the field is harmless, but editing the annotation string breaks the
 * mapping.
 */
@SerializedName("ShopImage_Wide")
public String shopImageWide;

@SerializedName("Services_Provided")
public String servicesProvided;

@SerializedName("Pan_No")
public String panNo;

@SerializedName("Aadhar_No")
public String aadharNo;

@SerializedName("GSTIN_No")
public String gstinNo;

@SerializedName("UdiseCode")
public String udiseCode;

@SerializedName("AddressLine1")
public String addressLine1;

@SerializedName("AddressLine2")
public String addressLine2;

@SerializedName("Landmark")
public String landmark;

@SerializedName("Village")
public String village;

@SerializedName("Taluka")
public String taluka;

@SerializedName("District")
public String district;

@SerializedName("State")
public String state;

/**
 * "PostalPincode" and the lowercase "pincode" further down are two separate keys with two separate
 * fields. A reply that sends only one of them leaves the other null, and nothing copies one into
 * the other.
 */
@SerializedName("PostalPincode")
public String postalPincode;

/**
 * The key is read exactly as written here, so the server must send this spelling for the field to
 * be filled.
 */
@SerializedName("LadlineNo")
public String ladlineNo;

@SerializedName("AlternateMobile")
public String alternateMobile;

/**
 * "ProfilePic" and "ProfilePhoto" are distinct keys with distinct fields. Setting one through its
 * setter does not change the other.
 */
@SerializedName("ProfilePic")
public String profilePic;

/**
 * The key starts with a lowercase "e"; a reply using "EMailId" or "EmailId" would not match and
 * the field stays null.
 */
@SerializedName("eMailId")
public String emailId;

@SerializedName("ProfilePhoto")
public String profilePhoto;

@SerializedName("Area")
public String area;

@SerializedName("Average")
public String average;

/**
 * "FromTime"/"ToTime" and the later "from_time_second"/"to_time_second" are four independent keys.
 * No code here relates or converts between them, and all four are kept as raw strings.
 */
@SerializedName("FromTime")
public String fromTime;

@SerializedName("ToTime")
public String toTime;

@SerializedName("HomeDeliveryCharges")
public String homeDeliveryCharges;

@SerializedName("MinOrderAmount")
public String minOrderAmount;

@SerializedName("AssociatedNames")
public String associatedNames;

@SerializedName("BillFirmName")
public String billFirmName;

@SerializedName("BatchNo")
public String batchNo;

@SerializedName("EntryDate")
public String entryDate;

@SerializedName("RoleID")
public String roleID;

@SerializedName("Favorite")
public String favorite;

@SerializedName("DealerMobNo")
public String dealerMobNo;

@SerializedName("CountryCode")
public String countryCode;

/**
 * The key contains an underscore and uppercase letters that the field name does not, so copy it
 * exactly when sending or mapping.
 */
@SerializedName("GCM_Regid")
public String gcmRegid;

@SerializedName("CreatedBy")
public String createdBy;

@SerializedName("ModifyBy")
public String modifyBy;

@SerializedName("NoData")
public String noData;

@SerializedName("IsAssociated")
public String isAssociated;

@SerializedName("CreatedDate")
public String createdDate;

@SerializedName("ServerId")
public String serverId;

@SerializedName("LocalId")
public String localId;

/**
 * This key is camelCase while most keys above are PascalCase. The class mixes styles, so each new
 * key must be copied from the service contract rather than inferred from its neighbours.
 */
@SerializedName("mobileNo")
public String mobileNo;

@SerializedName("OTP")
public String otp;

@SerializedName("DynamicURL")
public String dynamicURL;

@SerializedName("RegisterVia")
public String registerVia;

@SerializedName("WhatsappMsg")
public String whatsappMsg;

@SerializedName("WifiRouter")
public String wifiRouter;

/**
 * Kept as a plain String, like every other field. Gson's String adapter reads a JSON number or
 * boolean here as its text, but a JSON object or array under this or any other key makes parsing
 * throw.
 */
@SerializedName("Error")
public String error;

    /**
     * Coordinates are strings, not doubles. A JSON value of 18.52 arrives as "18.52", so callers
     * must parse it themselves, and Double.parseDouble on a null value throws.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    /**
     * The utm_* keys are snake_case. utm_term belongs with them but is declared further down, next
     * to UserRole; field order in the class has no effect on Gson mapping.
     */
    @SerializedName("utm_campaign")
    public String utmCampaign;

    @SerializedName("utm_content")
    public String utmContent;
    @SerializedName("utm_ad_set")
    public String utmAdSet;
    @SerializedName("utm_ad_name")
    public String utmAdName;

    /**
     * The key mixes camelCase and an underscore ("typeOfUse_Id"), while the field name has no
     * underscore.
     */
    @SerializedName("typeOfUse_Id")
    public String typeOfUseId;

    @SerializedName("status")
    public String status;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("address")
    public String address;

    @SerializedName("interest")
    public String interest;

    @SerializedName("Language")
    public String language;

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("height")
    public String height;

    /**
     * The key here is "waight" while the field is weight. For example, {"waight":"70"} sets weight
     * to "70", and getWeight() then returns "70". Changing the annotation to match the field name
     * would stop the server value from being read.
     */
    @SerializedName("waight")
    public String weight;

    /**
     * As with weight, the key is "cheast" but the field and its accessors use chest.
     */
    @SerializedName("cheast")
    public String chest;

    @SerializedName("needlylink")
    public String needlyLink;

    /**
     * Stored as a String, not a boolean. A JSON true becomes "true", so a comparison against
     * something like "1" or "Y" depends on what the server actually sends.
     */
    @SerializedName("ismarried")
    public String isMarried;

    @SerializedName("dom")
    public String dom;

    @SerializedName("from_time_second")
    public String fromTimeSecond;

    @SerializedName("to_time_second")
    public String toTimeSecond;

    @SerializedName("strDevId")
    public String strDevId;

    @SerializedName("strSimSerialNo")
    public String strSimSerialNo;

    @SerializedName("telegram_token")
    public String telegramToken;

    @SerializedName("firmName")
    public String firmName;

    @SerializedName("joincompain")
    public String joinCompain;

    @SerializedName("platform")
    public String platform;

    @SerializedName("passcode")
    public String passcode;

    @SerializedName("passcodelimit")
    public String passcodeLimit;

    /**
     * "usertype" and "UserRole" further down are two different keys backing two different fields.
     */
    @SerializedName("usertype")
    public String userType;

    @SerializedName("vehicleFor")
    public String vehicleFor;

    @SerializedName("DrivingLicenceNo")
    public String drivingLicenceNo;

    @SerializedName("IsCustomerName")
    public String isCustomerName;




    /**
     * Each getter and setter simply reads or writes the public field without checks. Passing null
     * through a setter stores null, and Gson omits null fields by default when serializing.
     */
    public String getPostalPincode() {
        return postalPincode;
    }

    public void setPostalPincode(String postalPincode) {
        this.postalPincode = postalPincode;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getAadharNo() {
        return aadharNo;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public String getAboutShop() {
        return aboutShop;
    }

    public void setAboutShop(String aboutShop) {
        this.aboutShop = aboutShop;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAlternateMobile() {
        return alternateMobile;
    }

    public void setAlternateMobile(String alternateMobile) {
        this.alternateMobile = alternateMobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAssociatedNames() {
        return associatedNames;
    }

    public void setAssociatedNames(String associatedNames) {
        this.associatedNames = associatedNames;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDealerMobNo() {
        return dealerMobNo;
    }

    public void setDealerMobNo(String dealerMobNo) {
        this.dealerMobNo = dealerMobNo;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDynamicURL() {
        return dynamicURL;
    }

    public void setDynamicURL(String dynamicURL) {
        this.dynamicURL = dynamicURL;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getGcmRegid() {
        return gcmRegid;
    }

    public void setGcmRegid(String gcmRegid) {
        this.gcmRegid = gcmRegid;
    }

    public String getGstinNo() {
        return gstinNo;
    }

    public void setGstinNo(String gstinNo) {
        this.gstinNo = gstinNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHomeDeliveryCharges() {
        return homeDeliveryCharges;
    }

    public void setHomeDeliveryCharges(String homeDeliveryCharges) {
        this.homeDeliveryCharges = homeDeliveryCharges;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAssociated() {
        return isAssociated;
    }

    public void setIsAssociated(String isAssociated) {
        this.isAssociated = isAssociated;
    }

    public String getLadlineNo() {
        return ladlineNo;
    }

    public void setLadlineNo(String ladlineNo) {
        this.ladlineNo = ladlineNo;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * middleName is declared near the end of the class; methods may use a field declared later in
     * the body, so this compiles.
     */
    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMinOrderAmount() {
        return minOrderAmount;
    }

    public void setMinOrderAmount(String minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public String getMobileSecurity() {
        return mobileSecurity;
    }

    public void setMobileSecurity(String mobileSecurity) {
        this.mobileSecurity = mobileSecurity;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    /**
     * Reads the field bound to the "RefMobileNo" key, declared near the end of the class.
     */
    public String getRefMobileNo() {
        return refMobileNo;
    }

    public void setRefMobileNo(String refMobileNo) {
        this.refMobileNo = refMobileNo;
    }

    public String getRegisterVia() {
        return registerVia;
    }

    public void setRegisterVia(String registerVia) {
        this.registerVia = registerVia;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServicesProvided() {
        return servicesProvided;
    }

    public void setServicesProvided(String servicesProvided) {
        this.servicesProvided = servicesProvided;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getShopImageWide() {
        return shopImageWide;
    }

    public void setShopImageWide(String shopImageWide) {
        this.shopImageWide = shopImageWide;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getSpatialization() {
        return spatialization;
    }

    public void setSpatialization(String spatialization) {
        this.spatialization = spatialization;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the value of the "UserRole" key, not the "usertype" key read by getUserType().
     */
    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getWifiRouter() {
        return wifiRouter;
    }

    public void setWifiRouter(String wifiRouter) {
        this.wifiRouter = wifiRouter;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getChest() {
        return chest;
    }

    public void setChest(String chest) {
        this.chest = chest;
    }

    public String getDom() {
        return dom;
    }

    public void setDom(String dom) {
        this.dom = dom;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFromTimeSecond() {
        return fromTimeSecond;
    }

    public void setFromTimeSecond(String fromTimeSecond) {
        this.fromTimeSecond = fromTimeSecond;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getIsMarried() {
        return isMarried;
    }

    public void setIsMarried(String isMarried) {
        this.isMarried = isMarried;
    }

    public String getJoinCompain() {
        return joinCompain;
    }

    public void setJoinCompain(String joinCompain) {
        this.joinCompain = joinCompain;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getNeedlyLink() {
        return needlyLink;
    }

    public void setNeedlyLink(String needlyLink) {
        this.needlyLink = needlyLink;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getPasscodeLimit() {
        return passcodeLimit;
    }

    public void setPasscodeLimit(String passcodeLimit) {
        this.passcodeLimit = passcodeLimit;
    }

    /**
     * Returns the value of the lowercase "pincode" key. For {"PostalPincode":"411001"},
     * getPostalPincode() returns "411001" but this returns null.
     */
    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStrDevId() {
        return strDevId;
    }

    public void setStrDevId(String strDevId) {
        this.strDevId = strDevId;
    }

    public String getStrSimSerialNo() {
        return strSimSerialNo;
    }

    public void setStrSimSerialNo(String strSimSerialNo) {
        this.strSimSerialNo = strSimSerialNo;
    }

    public String getTelegramToken() {
        return telegramToken;
    }

    public void setTelegramToken(String telegramToken) {
        this.telegramToken = telegramToken;
    }

    public String getToTimeSecond() {
        return toTimeSecond;
    }

    public void setToTimeSecond(String toTimeSecond) {
        this.toTimeSecond = toTimeSecond;
    }

    public String getTypeOfUseId() {
        return typeOfUseId;
    }

    public void setTypeOfUseId(String typeOfUseId) {
        this.typeOfUseId = typeOfUseId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUtmAdName() {
        return utmAdName;
    }

    public void setUtmAdName(String utmAdName) {
        this.utmAdName = utmAdName;
    }

    public String getUtmAdSet() {
        return utmAdSet;
    }

    public void setUtmAdSet(String utmAdSet) {
        this.utmAdSet = utmAdSet;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    /**
     * Backed by the "utm_term" key, whose field is declared just below this method.
     */
    public String getUtmTerm() {
        return utmTerm;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    @SerializedName("utm_term")
    public String utmTerm;

    @SerializedName("UserRole")
    public String userRole;

    @SerializedName("Middle_Name")
    public String middleName;

    /**
     * This lowercase key is distinct from "PostalPincode", and the two fields are filled
     * independently.
     */
    @SerializedName("pincode")
    public String pincode;
    @SerializedName("RefMobileNo")
    public String refMobileNo;

    /**
     * Returns whatever Gson read from the "waight" key, or null if that key was absent.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVehicleFor() {
        return vehicleFor;
    }

    public void setVehicleFor(String vehicleFor) {
        this.vehicleFor = vehicleFor;
    }

    /**
     * The licence number is held as raw text; no format or length check is made here or in the
     * setter.
     */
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

    /**
     * Despite the boolean-sounding name this is a String. Its content is whatever the
     * "IsCustomerName" key carried, including null when the key is missing.
     */
    public String getIsCustomerName() {
        return isCustomerName;
    }

    public void setIsCustomerName(String isCustomerName) {
        this.isCustomerName = isCustomerName;
    }
}
