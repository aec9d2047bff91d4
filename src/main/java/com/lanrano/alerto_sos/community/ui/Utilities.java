/*
 * Helpers for contacts picked from the phone: read a contact's display name or number from a
 * content Uri, and reduce a phone number to ten digits.
 */
package com.lanrano.alerto_sos.community.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

public class Utilities {

    /**
     * Keeps only digits, then takes the last ten. Example: "+91 98765-43210" becomes
     * "919876543210", which yields "9876543210". Fewer than ten digits shows a toast and returns
     * an empty string.
     */
    public static String removeCharInMobile(String mobile, Context context){
        String newMobileNo = mobile.replaceAll("[^0-9]", "");
        if (newMobileNo.length() == 10) {
            return newMobileNo;
        } else if (newMobileNo.length() > 10) {
            return newMobileNo.substring(newMobileNo.length() - 10);
        } else {
            Toast.makeText(context,"Not valid number",Toast.LENGTH_SHORT).show();
            return "";
        }
    }

    /**
     * Reads only the first row of the query; returns an empty string when the cursor is null or
     * has no rows, and closes the cursor in both cases.
     */
    public static String getSelectedContactName(Uri contactUri, Context context) {
        String selectedContactName = "";
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            selectedContactName = cursor.getString(nameIndex);
        }
        if (cursor != null) {
            cursor.close();
        }
        return selectedContactName;
    }


    /**
     * Works like getSelectedContactName, but reads the NUMBER column, so callers get the raw
     * number that removeCharInMobile can then reduce to ten digits.
     */
    public static String getSelectedContact(Uri contactUri, Context context) {
        String selectedNumber = "";
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            selectedNumber = cursor.getString(numberIndex);
        }
        if (cursor != null) {
            cursor.close();
        }
        return selectedNumber;

    }
}
