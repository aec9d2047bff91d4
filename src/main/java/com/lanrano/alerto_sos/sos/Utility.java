package com.lanrano.alerto_sos.sos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utility {

    public static void call(Context con, String no) {

        String mobile = "tel:" + no;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(mobile));
        // NEW_TASK is required because con may be a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }

}
