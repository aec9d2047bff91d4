/*
 * Persists and loads the single signed-in user profile as the row with _id 1 in the user_profile
 * table opened through SOSDBHelper. saveUserLogin updates that row, or inserts it when it does not
 * exist yet, inside one transaction. getUserLogin reads it back into a UserLoginBean, and returns
 * the bean as constructed with ("", false) when no row exists. Booleans are stored as 1 or 0, and
 * the database handle is deliberately left open by both methods.
 */
package com.lanrano.alerto_sos.login.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrano.alerto_sos.community.database.SOSDBHelper;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

public class UserProfileManager {

    /**
     * The helper serves both methods; the databases it opens are never closed here.
     */
    private final SOSDBHelper dbHelper;

    public UserProfileManager(Context context) {
        dbHelper = new SOSDBHelper(context);
    }

    public void saveUserLogin(UserLoginBean user) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("phone_number", user.getPhoneNumber());
        cv.put("f_name", user.getF_name());
        cv.put("l_name", user.getL_name());
        cv.put("email", user.getEmail());
        cv.put("address", user.getAddress());
        // Stored as 1 or 0; getUserLogin reads a flag back as true only when the value is exactly
        // 1.
        cv.put("otp_verified", user.isOtpVerified() ? 1 : 0);
        cv.put("registered", user.isRegistered() ? 1 : 0);
        cv.put("share_link", user.getShareLink());
        cv.put("needly_share_link", user.getNeedlyShareLink());
        cv.put("role", user.getUserRole());
        cv.put("state", user.getState());
        cv.put("district", user.getDistrict());
        cv.put("taluka", user.getTaluka());
        cv.put("postal_pincode", user.getPostalPincode());
        cv.put("vehicle_for", user.getVehicleFor());
        cv.put("driving_licence_no", user.getDrivingLicenceNo());
        cv.put("batch_no", user.getBatchNo());
        cv.put("bill_firm_name", user.getBillFirmName());
        cv.put("profile_photo_path", user.getProfilePhoto());
        cv.put("whatsapp_msg", user.getWhatsappMsg());
        cv.put("is_customer_name", user.getIsCustomerName());

        // Wraps the update and the fallback insert in one transaction; if an exception skips
        // setTransactionSuccessful, endTransaction in the finally block rolls both back.
        db.beginTransaction();
        try {
            // Returns 0 when no row with _id 1 exists yet, for example on the first save after
            // install.
            int rows = db.update("user_profile", cv, "_id = 1", null);
            if (rows == 0) {
                // The fixed id is added only for the insert; CONFLICT_REPLACE makes a clashing row
                // with that id get replaced instead of failing.
                cv.put("_id", 1);
                db.insertWithOnConflict("user_profile", null, cv,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // DO NOT CLOSE DB HERE
        }
    }

    /**
     * Always returns a bean, never null; missing data shows up as the constructor defaults or as
     * empty strings and false flags.
     */
    public UserLoginBean getUserLogin() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.query(
                "user_profile",
                null,
                "_id = 1",
                null, null, null, null
        );

        // When the query finds no row, this bean is returned exactly as constructed.
        UserLoginBean user = new UserLoginBean("", false);

        if (c != null) {
            if (c.moveToFirst()) {
                user.setPhoneNumber(getStr(c, "phone_number"));
                user.setF_name(getStr(c, "f_name"));
                user.setL_name(getStr(c, "l_name"));
                user.setEmail(getStr(c, "email"));
                user.setAddress(getStr(c, "address"));
                user.setOtpVerified(getInt(c, "otp_verified") == 1);
                user.setRegistered(getInt(c, "registered") == 1);
                user.setShareLink(getStr(c, "share_link"));
                user.setNeedlyShareLink(getStr(c, "needly_share_link"));
                user.setUserRole(getStr(c, "role"));
                user.setState(getStr(c, "state"));
                user.setDistrict(getStr(c, "district"));
                user.setTaluka(getStr(c, "taluka"));
                user.setPostalPincode(getStr(c, "postal_pincode"));
                user.setVehicleFor(getStr(c, "vehicle_for"));
                user.setDrivingLicenceNo(getStr(c, "driving_licence_no"));
                user.setBatchNo(getStr(c, "batch_no"));
                user.setBillFirmName(getStr(c, "bill_firm_name"));
                user.setProfilePhoto(getStr(c, "profile_photo_path"));
                user.setWhatsappMsg(getStr(c, "whatsapp_msg"));
                user.setIsCustomerName(getStr(c, "is_customer_name"));
            }
            c.close();
        }

        // DO NOT CLOSE DB
        return user;
    }

    /**
     * Returns "" only when the column is absent from the result set; a column that is present but
     * NULL is passed through getString unchanged.
     */
    private String getStr(Cursor c, String col) {
        int idx = c.getColumnIndex(col);
        return idx >= 0 ? c.getString(idx) : "";
    }

    /**
     * Returns 0 for an absent column, so a missing flag column reads back as false.
     */
    private int getInt(Cursor c, String col) {
        int idx = c.getColumnIndex(col);
        return idx >= 0 ? c.getInt(idx) : 0;
    }
}
