/*
 * Opens the phone dialer with a number already entered and shows a toast instead of crashing when
 * no dialer is installed.
 */
package com.lanrano.alerto_sos.sos;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class Utility {

    public static void call(Context con, String no) {

        String mobile = "tel:" + no;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(mobile));
        // NEW_TASK lets this start from any Context, including a non-activity one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            con.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException is thrown when no app handles ACTION_DIAL, for example on
            // devices without telephony.
            Toast.makeText(con, "No dialer application available", Toast.LENGTH_SHORT).show();
        }
    }

}
