/*
 * Stores the logged-in user's phone number, name, location fields, language, an SMS-sent flag and
 * a referral link in the private "user_prefs" SharedPreferences file. Each save writes with apply,
 * and each getter returns a fixed default when its key is absent.
 */
package com.lanrano.alerto_sos.community.apis;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {

    /**
     * These key names are the on-disk identifiers of the stored values. Renaming one makes values
     * saved earlier unreadable through the new key.
     */
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_STATE = "user_state";
    private static final String KEY_DISTRICT = "user_district";
    private static final String KEY_TALUKA = "user_taluka";
    private static final String KEY_LANGUAGE = "selected_language";
    private static final String KEY_NAME = "name";
    private static final String SMS_SENT_KEY = "sent_key";
    private static final String KEY_REF_LINK = "ref_link";
    private static final String PREF_NAME = "user_prefs";
    private SharedPreferences sharedPreferences;
    /**
     * A single editor is created once and reused by every save method. Each save calls apply,
     * which updates the in-memory values at once and writes to disk in the background.
     */
    private SharedPreferences.Editor editor;

    public SharePref(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void saveLanguage(String langCode) {
        editor.putString(KEY_LANGUAGE, langCode);
        editor.apply();
    }

    public String getLanguage() {
        // Returns "en" when no language has been saved.
        return sharedPreferences.getString(KEY_LANGUAGE, "en");
    }

    public boolean isSMSSent() {
        // Returns false until saveSMSSend(true) has been called.
        return sharedPreferences.getBoolean(SMS_SENT_KEY, false);
    }

    public void saveUserLogin(String phonenumber) {
        editor.putString(KEY_PHONE_NUMBER, phonenumber);
        editor.apply();
    }

    public void saveUserLoginName(String name) {
        editor.putString(KEY_NAME, name);
        editor.apply();
    }

    public void saveUserLoginState(String state) {
        editor.putString(KEY_STATE, state);
        editor.apply();
    }

    public void saveUserLoginDistrict(String district) {
        editor.putString(KEY_DISTRICT, district);
        editor.apply();
    }

    public void saveUserLoginTaluka(String taluka) {
        editor.putString(KEY_TALUKA, taluka);
        editor.apply();
    }



    public String getUserLoginName() {
        // This getter and the other string getters below, apart from getLanguage, return null when
        // nothing has been saved.
        return sharedPreferences.getString(KEY_NAME, null);
    }

    public String getUserLogin() {
        return sharedPreferences.getString(KEY_PHONE_NUMBER, null);
    }


    public String getState() {
        return sharedPreferences.getString(KEY_STATE, null);
    }

    public String getDistrict() {
        return sharedPreferences.getString(KEY_DISTRICT, null);
    }

    public String getTaluka() {
        return sharedPreferences.getString(KEY_TALUKA, null);
    }


    public void saveSMSSend(boolean b) {
        editor.putBoolean(SMS_SENT_KEY, b);
        editor.apply();
    }

    public String getRefLink() {
        return sharedPreferences.getString(KEY_REF_LINK, null);
    }

    public void saveRefLink(String link) {
        editor.putString(KEY_REF_LINK, link);
        editor.apply();
    }
}
