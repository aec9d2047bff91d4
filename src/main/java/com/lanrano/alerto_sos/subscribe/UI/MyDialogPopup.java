package com.lanrano.alerto_sos.subscribe.UI;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;

/**
 * A titled message dialog. Without a listener it only informs (Ok closes it); with one it asks,
 * and Yes closes it and calls the listener's OnClick(0, 0), while No only closes it.
 */
public class MyDialogPopup {

    private final Activity activity;
    private final String title;
    private final String message;
    private final OnItemClickListener onItemClickListener;

    public MyDialogPopup(Activity activity, String title, String message) {
        this(activity, title, message, null);
    }

    public MyDialogPopup(Activity activity, String title, String message, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.onItemClickListener = onItemClickListener;
    }

    public void showPopUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message);
        if (onItemClickListener == null) {
            builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
        } else {
            builder.setPositiveButton("Yes", (dialog, which) -> {
                dialog.dismiss();
                onItemClickListener.OnClick(0, 0);
            });
            builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }
}
