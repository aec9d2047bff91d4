/*
 * Persists the signed-in user's profile, login state and many app settings as key/value pairs in
 * one private SharedPreferences file named user_prefs. Each instance opens that file in its
 * constructor and keeps one Editor that most setters reuse, calling apply() after each put so
 * writes happen asynchronously; a few setters open a fresh editor on the same file instead.
 * saveUserLogin and getUserLogin map a UserLoginBean to and from individual keys, and the login
 * checks read back the phone, OTP and registration entries. The emergency press count and the
 * shorts-blocking flag are also mirrored into a ContentProvider through content URIs.
 */
package com.lanrano.alerto_sos.login.Model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.lanrano.alerto_sos.Utility.Constants;

public class SharedPrefManager {
    /**
     * Log tag for the errors caught while mirroring values to the ContentProvider.
     */
    private String TAG = SharedPrefManager.class.getSimpleName();
    private SharedPreferences sharedPreferences;
    /**
     * Created once in the constructor and reused by most setters, each of which follows its put
     * with apply() in the same method.
     */
    private SharedPreferences.Editor editor;
    /**
     * Kept only to obtain the ContentResolver used by the two mirroring methods.
     */
    private Context context;
    private static final String PREF_NAME = "user_prefs";
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_F_NAME = "f_name";
    private static final String KEY_L_NAME = "l_name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_SHARE_LINK = "link";
    private static final String KEY_NEEDLY_SHARE_LINK = "needly_link";

    private static final String KEY_STATE = "user_state";
    private static final String KEY_DISTRICT = "user_district";
    private static final String KEY_TALUKA = "user_taluka";
    private static final String KEY_POSTAL_PINCODE = "postal_pincode";
    private static final String KEY_VEHICLE_FOR="vehicle_for";
    private static final String KEY_DRIVING_LICENCE_NO ="driving_licence_no";
    private static final String KEY_BATCH_NO="batch_no";
    private static final String KEY_BILL_FIRM_NAME="bill_firm_name";
    private static final String KEY_PROFILE_PHOTO="profile_photo";
    private static final String KEY_WHATSAPP_MSG="whatsapp_msg";
    private static final String KEY_IS_CUSTOMER_NAME="is_customer_name";
    private static final String KEY_MARKETING_MEMBER_ACCESS = "marketing_member_access";
    private static final String KEY_REGISTERED = "registered";
    private static final String KEY_OTP_VERIFIED = "otp_verified";
    private static final String KEY_LANGUAGE = "app_language";
    private static final String KEY_ROLE = "user_role";
    private static final String KEY_YOUTUBE_URL = "youtube_url";
    private static final String KEY_LAUNCH_COUNT = "launch_count";


    private static final String KEY_PERMISSION_SETUP_COMPLETE = "permission_setup_complete";
    private static final String KEY_ADMIN_PROTECTED = "admin_protect";

    // Constants for the QR packet feature
    private static final String KEY_QR_PACKET_ACCESS = "qr_packet_access";
    private static final String KEY_LAST_ORDER_ID = "last_order_id";
    private static final String KEY_MARKETING_PERSON_CATEGORY = "marketing_person_category";


    private static final String AUTHORITY = "com.lanrano.alerto_sos.providers.SharedPrefsProvider";
    private static final String PREFS_PATH = "prefs";
    /**
     * Public key name under which the emergency press count is mirrored to the provider; the local
     * SharedPreferences copy uses the separate key Emergencypower.
     */
    public static final String PREF_EMERGENCY_COUNT = "emergency_press_count";

    private static final String KEY_PLAN_TYPE = "plan_type";
    private static final String KEY_PLAN_NAME = "plan_name";
    private static final String KEY_IS_SOCIAL_CONTRIBUTOR = "is_social_contributor";

    public void savePlanType(String planType) {
        editor.putString(KEY_PLAN_TYPE, planType);
        editor.apply();
    }

    /**
     * Returns "" when no plan type has been saved; getPlanName behaves the same way.
     */
    public String getPlanType() {
        return sharedPreferences.getString(KEY_PLAN_TYPE, "");
    }

    public void savePlanName(String planName) {
        editor.putString(KEY_PLAN_NAME, planName);
        editor.apply();
    }

    public String getPlanName() {
        return sharedPreferences.getString(KEY_PLAN_NAME, "");
    }



    public void setSocialContributor(boolean isContributor) {
        editor.putBoolean(KEY_IS_SOCIAL_CONTRIBUTOR, isContributor);
        editor.apply();
    }

    public boolean isSocialContributor() {
        return sharedPreferences.getBoolean(KEY_IS_SOCIAL_CONTRIBUTOR, false);
    }

    public int getLaunchCount() {
        return sharedPreferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    /**
     * Read-modify-write with its own editor: a stored count of 2 becomes 3, and with nothing
     * stored the default 0 is read and 1 is written.
     */
    public void incrementLaunchCount() {
        int currentCount = getLaunchCount();
        sharedPreferences.edit().putInt(KEY_LAUNCH_COUNT, currentCount + 1).apply();
    }

    /**
     * Opens user_prefs in MODE_PRIVATE and creates the shared editor; every other method relies on
     * both fields being set here.
     */
    public SharedPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        this.context = context;
    }

    /**
     * The chained apply() commits the access flag right after the put.
     */
    public void setMarketingMemberAccess(boolean hasAccess) {
        editor.putBoolean(KEY_MARKETING_MEMBER_ACCESS, hasAccess).apply();
    }

    // Marketing member access status
    public boolean getMarketingMemberAccess() {
        return sharedPreferences.getBoolean(KEY_MARKETING_MEMBER_ACCESS, false);
    }

    /**
     * Writes every bean field to its own key in a single apply(). A null String from the bean
     * removes its key, since putString with null acts as a remove, so a null phone number makes
     * isHasMobile and all three login checks return false afterwards.
     */
    public void saveUserLogin(UserLoginBean userLoginBean) {
        editor.putString(KEY_PHONE_NUMBER, userLoginBean.getPhoneNumber());
        editor.putString(KEY_F_NAME, userLoginBean.getF_name());
        editor.putString(KEY_L_NAME, userLoginBean.getL_name());
        editor.putString(KEY_EMAIL, userLoginBean.getEmail());
        editor.putString(KEY_ADDRESS, userLoginBean.getAddress());
        editor.putBoolean(KEY_OTP_VERIFIED, userLoginBean.isOtpVerified());
        editor.putBoolean(KEY_REGISTERED, userLoginBean.isRegistered());
        editor.putString(KEY_SHARE_LINK, userLoginBean.getShareLink());
        editor.putString(KEY_NEEDLY_SHARE_LINK, userLoginBean.getNeedlyShareLink());
        editor.putString(KEY_ROLE, userLoginBean.getUserRole());
        editor.putString(KEY_STATE, userLoginBean.getState());
        editor.putString(KEY_DISTRICT, userLoginBean.getDistrict());
        editor.putString(KEY_TALUKA, userLoginBean.getTaluka());
        editor.putString(KEY_POSTAL_PINCODE, userLoginBean.getPostalPincode());
        editor.putString(KEY_VEHICLE_FOR,userLoginBean.getVehicleFor());
        editor.putString(KEY_DRIVING_LICENCE_NO,userLoginBean.getDrivingLicenceNo());
        editor.putString(KEY_BATCH_NO,userLoginBean.getBatchNo());
        editor.putString(KEY_BILL_FIRM_NAME, userLoginBean.getBillFirmName());
        editor.putString(KEY_PROFILE_PHOTO,userLoginBean.getProfilePhoto());
        editor.putString(KEY_WHATSAPP_MSG,userLoginBean.getWhatsappMsg());
        editor.putString(KEY_IS_CUSTOMER_NAME,userLoginBean.getIsCustomerName());
        editor.apply();
    }

    public void setRefDisplayCode(String value){
        editor.putString("RefDisplayCode",value).apply();
    }

    /**
     * Falls back to the stored RefNo when no display code is present or it is empty. For example,
     * with RefDisplayCode unset and RefNo "A1" this returns "A1", and with neither set it returns
     * "".
     */
    public String getRefDisplayCode(){
        String display = sharedPreferences.getString("RefDisplayCode","");
        if(display.isEmpty()){
            display = getRefNo();
        }
        return display;
    }

    public void saveOTPVerified(boolean otpverified) {
        editor.putBoolean(KEY_OTP_VERIFIED, otpverified);
        editor.apply();
    }

    /**
     * Rebuilds the bean from stored keys. Strings passed to the constructor come back as null when
     * missing, fields set afterwards come back as "", and the two booleans default to false.
     */
    public UserLoginBean getUserLogin() {
        String phoneNumber = sharedPreferences.getString(KEY_PHONE_NUMBER, null);
        String f_name = sharedPreferences.getString(KEY_F_NAME, null);
        String l_name = sharedPreferences.getString(KEY_L_NAME, null);
        String email = sharedPreferences.getString(KEY_EMAIL, null);
        String address = sharedPreferences.getString(KEY_ADDRESS, null);
        String shareLink = sharedPreferences.getString(KEY_SHARE_LINK, null);
        String needlyShareLink = sharedPreferences.getString(KEY_NEEDLY_SHARE_LINK, null);
        String userRole = sharedPreferences.getString(KEY_ROLE, null);
        String state = sharedPreferences.getString(KEY_STATE, null);
        String district = sharedPreferences.getString(KEY_DISTRICT, null);
        String taluka = sharedPreferences.getString(KEY_TALUKA, null);
        String postalPincode = sharedPreferences.getString(KEY_POSTAL_PINCODE, null);

        boolean isOtpVerified = sharedPreferences.getBoolean((KEY_OTP_VERIFIED),false);
        boolean isRegistered = sharedPreferences.getBoolean(KEY_REGISTERED, false);

        UserLoginBean userLoginBean=new UserLoginBean(phoneNumber, f_name, l_name, email, address, isOtpVerified, isRegistered, shareLink, needlyShareLink,userRole,state,district,taluka);

        userLoginBean.setPostalPincode(postalPincode);
        // Overrides the value set on the previous line, so a missing pincode ends up as "" rather
        // than null.
        userLoginBean.setPostalPincode(sharedPreferences.getString(KEY_POSTAL_PINCODE,""));
        userLoginBean.setVehicleFor(sharedPreferences.getString(KEY_VEHICLE_FOR,""));
        userLoginBean.setDrivingLicenceNo(sharedPreferences.getString(KEY_DRIVING_LICENCE_NO,""));
        userLoginBean.setBatchNo(sharedPreferences.getString(KEY_BATCH_NO,""));
        userLoginBean.setBillFirmName(sharedPreferences.getString(KEY_BILL_FIRM_NAME,""));
        userLoginBean.setProfilePhoto(sharedPreferences.getString(KEY_PROFILE_PHOTO,""));
        userLoginBean.setWhatsappMsg(sharedPreferences.getString(KEY_WHATSAPP_MSG,""));
        userLoginBean.setIsCustomerName(sharedPreferences.getString(KEY_IS_CUSTOMER_NAME,""));

        return userLoginBean;
    }

    /**
     * Removes every key in user_prefs, not only the login fields, so launch count, alert toggles,
     * password, plan data and all other settings are cleared too.
     */
    public void clearUserData() {
        editor.clear();
        editor.apply();
    }

    /**
     * True only when a phone number is stored and both the OTP-verified and registered flags are
     * true; after clearUserData this check and the two below all return false.
     */
    public boolean isUserLoggedIn() {
        return sharedPreferences.contains(KEY_PHONE_NUMBER) && sharedPreferences.getBoolean(KEY_OTP_VERIFIED, false) && sharedPreferences.getBoolean(KEY_REGISTERED, false);
    }

    public boolean isOTPVerified() {
        return sharedPreferences.contains(KEY_PHONE_NUMBER) && sharedPreferences.getBoolean(KEY_OTP_VERIFIED, false);
    }

    public boolean isRegistered() {
        return sharedPreferences.contains(KEY_PHONE_NUMBER) && sharedPreferences.getBoolean(KEY_REGISTERED, false);
    }

    public boolean isHasMobile() {
        return sharedPreferences.contains(KEY_PHONE_NUMBER);
    }

    /**
     * Reports only whether a share-link key exists, not what it contains.
     */
    public boolean getShareLink() {
        return sharedPreferences.contains(KEY_SHARE_LINK);
    }


    public void setUnlockCount(int count) {
        editor.putInt("UnlockCount", count).apply();
    }

    public int getUnlockCount() {
        return sharedPreferences.getInt("UnlockCount", 0);
    }

    public void saveFailedPassWord(int value) {
                editor.putInt("FailedPassWord", value).apply();
    }

    /**
     * Returns 0 until saveFailedPassWord stores a value; getUnlockCount above uses the same
     * default.
     */
    public int getFailedPassWord() {
        return sharedPreferences.getInt("FailedPassWord", 0);
    }

    public void saveFCMToken(String FCMToken) {
        editor.putString("FCMToken", FCMToken).apply();
    }

    public String getFCMToken() {
        return sharedPreferences.getString("FCMToken", "");
    }

    public void setRefNo(String value) {
        editor.putString("RefNo", value).apply();
    }

    public String getRefNo() {
        return sharedPreferences.getString("RefNo", "");
    }

    public void setEnableDeviceSucurity(boolean value) {
        editor.putBoolean("EnableDeviceSucurity", value).apply();
    }

    public boolean isEnableDeviceSucurity() {
        return sharedPreferences.getBoolean("EnableDeviceSucurity", false);
    }

    /**
     * Stores the count locally under Emergencypower, then mirrors it to the provider under
     * emergency_press_count. If the provider insert fails, only the local copy is updated.
     */
    public void setEmergencypower(int pressCount) {
        editor.putInt("Emergencypower", pressCount).apply();

        // Also store in the ContentProvider as an integer
        saveIntPreference(PREF_EMERGENCY_COUNT, pressCount);
    }


    // Method to store integer preferences in ContentProvider
    private void saveIntPreference(String key, int value) {
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse("content://" + AUTHORITY + "/" + PREFS_PATH + "/" + key);

            ContentValues values = new ContentValues();
            values.put("value", value);
            values.put("type", "integer");

            resolver.insert(uri, values);
        } catch (Exception e) {
            Log.e(TAG, "Error saving int preference: " + e.getMessage());
        }
    }


    /**
     * Returns 4 when nothing has been stored.
     */
    public int getEmergencypower() {
        return sharedPreferences.getInt("Emergencypower", 4);
    }


    public void setTime(int hour) {
        editor.putInt("TimerHour", hour).apply();
    }

    public int getTime() {
        // Returns 1 when no timer hour has been stored.
        return sharedPreferences.getInt("TimerHour", 1);
    }


    public void saveCamera(int Camera) {
        editor.putInt("camera", Camera).apply();
    }

    /**
     * Defaults to 3 when saveHomePageSetting has never been called.
     */
    public int getHomePageSetting() {
        return sharedPreferences.getInt("home_page_setting", 3);
    }

    public void saveHomePageLayoutStyle(int value) {
        // Uses a fresh editor instead of the shared one; both write to the same file.
        sharedPreferences.edit().putInt("home_page_layout_style", value).apply();
    }

    public int getHomePageLayoutStyle() {
        return sharedPreferences.getInt("home_page_layout_style", 1);
    }

    public void saveHomePageSetting(int setting) {
        editor.putInt("home_page_setting", setting).apply();
    }

    /**
     * Defaults to 3 when saveCamera has never been called.
     */
    public int getCamera() {
        return sharedPreferences.getInt("camera", 3);
    }


    public void SaveFolderId(String id) {
        // The key name comes from Constants.FOLDER rather than a literal in this class, so any
        // change to that constant moves where the folder ID is stored.
        editor.putString(Constants.FOLDER, id).apply();
    }

    public String getFolderId() {
        return sharedPreferences.getString(Constants.FOLDER, "");
    }


    public void saveHelpLang(String newLang) {
        editor.putString("language", newLang).apply();
    }

    public String getHelpLang() {
        // Stored as a string under the key "language" with default "2". This is separate from the
        // app language kept under app_language by saveLanguage.
        return sharedPreferences.getString("language", "2");
    }


    public void saveSim(int sim) {
        editor.putInt("sim", sim).apply();
    }

     public int getSim() {
        // Returns 0 when no SIM selection has been stored; getSimDetectCount uses the same
        // default.
        return sharedPreferences.getInt("sim", 0);
    }


    public void saveSimDetectCount(int count) {
        editor.putInt("SimDetectCount", count).apply();
    }

    public void saveDateSc(String date) {
        editor.putString("date_sc", date).apply();
    }

    public String getDateSc() {
        return sharedPreferences.getString("date_sc", "");
    }


    public int getSimDetectCount() {
        return sharedPreferences.getInt("SimDetectCount", 0);
    }


    public int getSirenSound() {
        return sharedPreferences.getInt("siren", 1);
    }

    public void setSirenSound(int type) {
        editor.putInt("siren", type).apply();
    }


    public void saveEvent(int event) {
        // The key comes from Constants.Event, and getEvent returns 0 when nothing is stored under
        // it.
        editor.putInt(Constants.Event, event).apply();
    }

    public int getEvent() {
        return sharedPreferences.getInt(Constants.Event, 0);
    }

    public void setUploadStat(String date, boolean isUpload) {
        // The date string itself is the key, so each distinct date gets its own boolean entry,
        // which getActiveStat reads back with the same string. For example, setUploadStat(d, true)
        // followed by getActiveStat(d) returns true, while any string never saved returns false.
        editor.putBoolean(date, isUpload).apply();
    }

    public boolean getActiveStat(String date) {
        return sharedPreferences.getBoolean(date, false);
    }

    public boolean getShortsBlockingEnabled() {
        return sharedPreferences.getBoolean("shorts_blocking_enabled", false);

    }

    /**
     * Writes locally first, then mirrors the flag to the provider with type boolean; a provider
     * failure is logged and does not undo the local write.
     */
    public void setShortsBlockingEnabled(boolean enabled) {
        editor.putBoolean("shorts_blocking_enabled", enabled);
        editor.apply();

        // Also store in the ContentProvider
         savBooleanPreference("shorts_blocking_enabled", enabled);
    }

    private void savBooleanPreference(String key, boolean value) {
        // Uses the same URI scheme as saveIntPreference but tags the value as boolean, and
        // likewise logs and swallows any exception.
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse("content://" + AUTHORITY + "/" + PREFS_PATH + "/" + key);

            ContentValues values = new ContentValues();
            values.put("value", value);
            values.put("type", "boolean");

            resolver.insert(uri, values);
        } catch (Exception e) {
            Log.e(TAG, "Error saving int preference: " + e.getMessage());
        }
    }

    /**
     * Always returns true. Because apply() writes asynchronously, the result says nothing about
     * whether the value reached storage.
     */
    public boolean setPassword( String newPassword) {
        editor.putString("newPassword", newPassword);
        editor.apply();
        return true;
    }

    public String getPassword() {
        return sharedPreferences.getString("newPassword", "");
    }

    public void saveFirstUseDate(String date) {
        editor.putString("FirstUseDate", date);
        editor.apply();
    }

    public String getFirstUseDate() {
        return sharedPreferences.getString("FirstUseDate", "");
    }

    public void saveRegistrationEndPoint(String endPoint){
        editor.putString("RegistrationEndPoint", endPoint);
        editor.apply();
    }

    public String getCommunityId() {
        return sharedPreferences.getString("CommunityId","");
    }
    public void saveCommunityId(String communityId){
        editor.putString("CommunityId", communityId);
        editor.apply();
    }

    /**
     * Returns "" when saveRegistrationEndPoint has never been called.
     */
    public String getRegistrationEndPoint() {
        return sharedPreferences.getString("RegistrationEndPoint", "");
    }

    public void setUserLatitute(String childNumber,String lat) {
        // The key is built from the child number, so childNumber 123 writes to 123_lat; the
        // longitude setter below uses the suffix _long in the same way.
        editor.putString(childNumber + "_lat",lat);
        editor.apply();
    }

    public void setUserLongitute(String childNumber, String longi) {
        editor.putString(childNumber + "_long",longi);
        editor.apply();
    }

    public void saveGeoFenceCreated(boolean flag) {
        editor.putBoolean("geo_fence_created",flag);
        editor.apply();
    }

    // Shaking alert preference
    public boolean getShakingAlert() {
        return sharedPreferences.getBoolean("shaking_alert", false);
    }

    public void setShakingAlert(boolean enabled) {
        editor.putBoolean("shaking_alert", enabled);
        editor.apply();
    }

    // Volume alert preference
    public boolean getVolumeAlert() {
        // Volume and power alerts default to on, while shaking and Bluetooth-volume alerts default
        // to off.
        return sharedPreferences.getBoolean("volume_alert", true);
    }

    public void setVolumeAlert(boolean enabled) {
        editor.putBoolean("volume_alert", enabled);
        editor.apply();
    }

    // Power alert preference
    public boolean getPowerAlert() {
        return sharedPreferences.getBoolean("power_alert", true);
    }

    public void setPowerAlert(boolean enabled) {
        editor.putBoolean("power_alert", enabled);
        editor.apply();
    }

    public boolean getBTVolumeAlert() {
        return sharedPreferences.getBoolean("BTVolume", false);
    }

    public void setBTVolumeAlert(boolean enabled) {
        editor.putBoolean("BTVolume", enabled);
        editor.apply();
    }

    public boolean getParentControl() {
        // Parent control and unlock alert also default to true when unset.
        return sharedPreferences.getBoolean("ParentControl", true);
    }

    public void setParentControl(boolean enabled) {
        editor.putBoolean("ParentControl", enabled);
        editor.apply();
    }

    public boolean getUnlockAlert() {
        return sharedPreferences.getBoolean("UnlockAlert", true);
    }

    /**
     * Writes the UnlockAlert key, which getUnlockAlert reads back.
     */
    public void setUnlockAAlert(boolean enabled) {
        editor.putBoolean("UnlockAlert", enabled);
        editor.apply();
    }

    /**
     * Stores under the UserId key, which getUserId reads back and which defaults to "".
     */
    public void setChildId(String serverId) {
        editor.putString("UserId",serverId);
        editor.apply();
    }

    public String getUserId() {
        return sharedPreferences.getString("UserId","");
    }

    public void setStartTime(long startTimeMs){
        editor.putLong("startTimeMs",startTimeMs);
        editor.apply();
    }

    public long getStartTime(){
        // A result of 0 means no start time has been saved.
        return sharedPreferences.getLong("startTimeMs",0L);
    }

    public void setPermissionSetupComplete(boolean isComplete) {
        // This local editor shadows the shared one and is used for this write only.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_PERMISSION_SETUP_COMPLETE, isComplete);
        editor.apply();
    }

    public boolean isPermissionSetupComplete() {
        return sharedPreferences.getBoolean(KEY_PERMISSION_SETUP_COMPLETE, false);
    }
    /**
     * Has the same effect as setPermissionSetupComplete(false).
     */
    public void resetPermissionSetup() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_PERMISSION_SETUP_COMPLETE, false);
        editor.apply();
    }

    public void saveLanguage(String langCode) {
        editor.putString(KEY_LANGUAGE, langCode);
        editor.apply();
    }
    public void saveYoutubeUrl(String url) {
        editor.putString(KEY_YOUTUBE_URL, url);
        editor.apply();
    }

    public String getLanguage() {
        // The language code defaults to en when none has been saved.
        return sharedPreferences.getString(KEY_LANGUAGE, "en");
    }
    public String getYoutubeUrl() {
        // Falls back to a fixed default URL when no YouTube URL has been saved.
        return sharedPreferences.getString(KEY_YOUTUBE_URL, "https://www.youtube.com/watch?v=YOUR_YOUTUBE_VIDEO_ID");
    }

    public void setAdminProtected(boolean b){
        editor.putBoolean(KEY_ADMIN_PROTECTED, b);
        editor.apply();
    }


    public void setQrPacketAccess(boolean hasAccess) {
        editor.putBoolean(KEY_QR_PACKET_ACCESS, hasAccess).apply();
    }

    public boolean getQrPacketAccess() {
        return sharedPreferences.getBoolean(KEY_QR_PACKET_ACCESS, false);
    }

    public void setSosActive(boolean active) {
        editor.putBoolean("sos_active", active).apply();
    }

    public boolean isSosActive() {
        // Defaults to false, so an empty or cleared store reports no active SOS.
        return sharedPreferences.getBoolean("sos_active", false);
    }

    public void saveLastOrderId(int orderId) {
        sharedPreferences.edit().putInt(KEY_LAST_ORDER_ID, orderId).apply();
    }

    public int getLastOrderId() {
        // Returns -1 when no order ID has been saved, which keeps it distinct from a real ID of 0.
        return sharedPreferences.getInt(KEY_LAST_ORDER_ID, -1);
    }

    public void setSelectedMarketingPersonCategory(String category) {
        // Uses a fresh editor, as saveLastOrderId does; the getter returns "" when nothing is
        // stored.
        sharedPreferences.edit().putString(KEY_MARKETING_PERSON_CATEGORY, category).apply();
    }

    public String getSelectedMarketingPersonCategory() {
        return sharedPreferences.getString(KEY_MARKETING_PERSON_CATEGORY, "");
    }




}
