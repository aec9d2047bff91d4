/*
 * Shows a modal AlertDialog that describes a paid monitoring feature and offers Cancel and
 * Recharge Now. Each button first dismisses the dialog and then calls the matching caller-supplied
 * listener. Either listener may be null, in which case the button only closes the dialog. The
 * dialog is not cancelable and ignores outside touches, so one of the two buttons is the only way
 * to close it. Button colours are set after show(), because AlertDialog builds its buttons only
 * when it is shown, and getButton can return null before that.
 */
package com.lanrano.alerto_sos.sos;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Utility class to show the Mobile Security / Monitoring dialog.
 */
public class MobileSecurityDialog {

    /* ==========================
       Listener Interfaces
       ========================== */
    public interface OnCancelListener {
        /**
         * Called after the dialog has already been dismissed, from the Cancel button only, not
         * from back presses.
         */
        void onCancel();
    }

    public interface OnRechargeListener {
        void onRecharge();
    }

    /* ==========================
       Public API
       ========================== */

    public static void show(
            Context context,
            OnCancelListener cancelListener,
            OnRechargeListener rechargeListener
    ) {

        // The body is written as escaped Unicode literals. Single newlines separate the lines
        // inside a section, and a blank line ("\n\n") separates the sections.
        String message =
                "\ud83d\udcf1 Screen Activity Monitoring\n" +
                        "\u2022 \u092e\u094b\u092c\u093e\u0908\u0932 \u0938\u094d\u0915\u094d\u0930\u0940\u0928 On \u0939\u094b\u0924\u093e\u091a \u092b\u094b\u091f\u094b \u0906\u092a\u094b\u0906\u092a \u0915\u0945\u092a\u094d\u091a\u0930 \u0939\u094b\u0924\u094b\n\n" +
                        "\u2601\ufe0f Automatic Sync\n" +
                        "\u2022 Google \u0928\u0947 \u0932\u0949\u0917\u093f\u0928 \u0915\u0947\u0932\u094d\u092f\u093e\u0938 \u0938\u0930\u094d\u0935 media Google Drive \u0935\u0930 upload \u0939\u094b\u0924\u0947\n" +
                        "\u2022 Emergency contacts \u091a\u094d\u092f\u093e email ID \u0935\u0930 access \u0906\u092a\u094b\u0906\u092a share \u0939\u094b\u0924\u094b\n\n" +
                        "\ud83d\udcb3 Paid Feature\n" +
                        "\u2022 \u0939\u0940 \u0938\u0941\u0935\u093f\u0927\u093e \u092b\u0915\u094d\u0924 paid users \u0938\u093e\u0920\u0940 \u0909\u092a\u0932\u092c\u094d\u0927 \u0906\u0939\u0947\n\n" +
                        "\u26a0\ufe0f Important Note\n" +
                        "\u2022 Trial period \u0905\u0938\u0932\u094d\u092f\u093e\u0938 \u0915\u093f\u0902\u0935\u093e recharge expired \u091d\u093e\u0932\u094d\u092f\u093e\u0935\u0930\n" +
                        "  \ud83d\udc49 \u092b\u094b\u091f\u094b / \u0935\u094d\u0939\u093f\u0921\u093f\u0913 \u0915\u0945\u092a\u094d\u091a\u0930 \u0939\u094b\u0923\u093e\u0930 \u0928\u093e\u0939\u0940\u0924";

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("\ud83d\udd10 Mobile Security Feature")
                .setMessage(message)
                .setNegativeButton("Cancel", (d, which) -> {
                    // Dismissing before the callback means any screen or dialog the listener opens
                    // appears over a dialog that is already closed.
                    d.dismiss();
                    if (cancelListener != null) cancelListener.onCancel();
                })
                .setPositiveButton("Recharge Now", (d, which) -> {
                    d.dismiss();
                    if (rechargeListener != null) rechargeListener.onRecharge();
                })
                .setCancelable(false)
                .create();

        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Custom button colors
        Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        // Null checks guard against getButton returning null, for example if show() failed to
        // build the button layout.
        if (positiveBtn != null)
            positiveBtn.setTextColor(Color.parseColor("#1976D2"));
        if (negativeBtn != null)
            negativeBtn.setTextColor(Color.parseColor("#757575"));
    }
}
