/*
 * Builds and shows a non-cancelable consent dialog describing four accessibility-based features,
 * and lets the user go on only after ticking an agreement box. show inflates the layout, styles
 * the window, passes the views to bindViews for texts and listeners, then displays it. The enable
 * button saves consent in shared preferences and opens the system accessibility settings, through
 * the supplied launcher when there is one. The static shouldShow and isServiceEnabled let a caller
 * decide beforehand whether the dialog is needed, reading the same preference key that saveConsent
 * writes.
 */
package com.lanrano.alerto_sos.Utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.R;

public class AccessibilityDisclosureDialog {

    private final Context context;
    /**
     * May be null; the enable button then falls back to context.startActivity, and no result is
     * returned to the caller.
     */
    private final ActivityResultLauncher<Intent> launcher;

    public AccessibilityDisclosureDialog(Context context,
                                         ActivityResultLauncher<Intent> launcher) {
        this.context  = context;
        this.launcher = launcher;
    }

    /**
     * Each call builds a fresh dialog; nothing is kept between calls.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context, R.style.TransparentDialog);

        // Inflated with no parent because the AlertDialog supplies the container; the window size
        // is therefore set explicitly below.
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_accessibility_disclosure, null);

        builder.setView(dialogView);
        // Back press and outside taps do nothing, so only the enable or skip button can close the
        // dialog.
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        // getWindow can return null, so all window styling is skipped in that case.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Full screen width, with height following the content.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Centre the dialog on screen
            dialog.getWindow().setGravity(android.view.Gravity.CENTER);
            // Resize the window when the soft keyboard is shown
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        bindViews(dialogView, dialog);
        dialog.show();
    }

    /**
     * The four cards reuse the same child ids, so each lookup runs on its card view; looking up
     * from v would return the first card's views every time.
     */
    private void bindViews(View v, AlertDialog dialog) {

        View cardSos     = v.findViewById(R.id.card_sos);
        View cardRec     = v.findViewById(R.id.card_rec);
        View cardReels   = v.findViewById(R.id.card_reels);
        View cardYt      = v.findViewById(R.id.card_yt);

        ImageView ivSosIcon    = cardSos.findViewById(R.id.iv_perm_icon);
        TextView  tvSosTitle   = cardSos.findViewById(R.id.tv_perm_title);
        TextView  tvSosBadge   = cardSos.findViewById(R.id.tv_perm_badge);
        TextView  tvSosDesc    = cardSos.findViewById(R.id.tv_perm_desc);
        TextView  tvSosOpt     = cardSos.findViewById(R.id.tv_perm_opt);

        ImageView ivRecIcon    = cardRec.findViewById(R.id.iv_perm_icon);
        TextView  tvRecTitle   = cardRec.findViewById(R.id.tv_perm_title);
        TextView  tvRecBadge   = cardRec.findViewById(R.id.tv_perm_badge);
        TextView  tvRecDesc    = cardRec.findViewById(R.id.tv_perm_desc);
        TextView  tvRecOpt     = cardRec.findViewById(R.id.tv_perm_opt);

        ImageView ivReelsIcon  = cardReels.findViewById(R.id.iv_perm_icon);
        TextView  tvReelsTitle = cardReels.findViewById(R.id.tv_perm_title);
        TextView  tvReelsBadge = cardReels.findViewById(R.id.tv_perm_badge);
        TextView  tvReelsDesc  = cardReels.findViewById(R.id.tv_perm_desc);
        TextView  tvReelsOpt   = cardReels.findViewById(R.id.tv_perm_opt);

        ImageView ivYtIcon     = cardYt.findViewById(R.id.iv_perm_icon);
        TextView  tvYtTitle    = cardYt.findViewById(R.id.tv_perm_title);
        TextView  tvYtBadge    = cardYt.findViewById(R.id.tv_perm_badge);
        TextView  tvYtDesc     = cardYt.findViewById(R.id.tv_perm_desc);
        TextView  tvYtOpt      = cardYt.findViewById(R.id.tv_perm_opt);

        // Data, privacy and consent views
        TextView  tvDataPoints   = v.findViewById(R.id.tv_data_points);
        TextView  tvPrivacy      = v.findViewById(R.id.tv_privacy_points);
        TextView  tvPrivacyLink  = v.findViewById(R.id.tvPrivacyLink);
        CheckBox  cbAgree        = v.findViewById(R.id.cb_agree);
        TextView  tvAgreeLabel   = v.findViewById(R.id.tv_agree_label);
        Button    btnEnable      = v.findViewById(R.id.btn_enable);
        Button    btnSkip        = v.findViewById(R.id.btn_skip);

        // ── Icons ──────────────────────────────────────────────────
        ivSosIcon.setImageResource(R.drawable.ic_sos);
        ivSosIcon.setBackgroundResource(R.drawable.bg_icon_red);

        ivRecIcon.setImageResource(R.drawable.ic_record);
        ivRecIcon.setBackgroundResource(R.drawable.bg_icon_red);

        ivReelsIcon.setImageResource(R.drawable.ic_block);
        ivReelsIcon.setBackgroundResource(R.drawable.bg_icon_blue);

        ivYtIcon.setImageResource(R.drawable.ic_youtube);
        ivYtIcon.setBackgroundResource(R.drawable.bg_icon_amber);

        tvSosTitle.setText("Volume button SOS");
        tvRecTitle.setText("Background recording");
        tvReelsTitle.setText("Shorts & reels blocking");
        tvYtTitle.setText("YouTube activity monitoring");

        // ── Badges ─────────────────────────────────────────────────
        tvSosBadge.setVisibility(View.VISIBLE);
        tvSosBadge.setText("Emergency");
        tvSosBadge.setBackgroundResource(R.drawable.bg_badge_red);
        tvSosBadge.setTextColor(Color.parseColor("#A32D2D"));

        tvRecBadge.setVisibility(View.VISIBLE);
        tvRecBadge.setText("SOS only");
        tvRecBadge.setBackgroundResource(R.drawable.bg_badge_red);
        tvRecBadge.setTextColor(Color.parseColor("#A32D2D"));

        // The reels card is the only one shown without a badge.
        tvReelsBadge.setVisibility(View.GONE);

        tvYtBadge.setVisibility(View.VISIBLE);
        tvYtBadge.setText("Sends to server");
        tvYtBadge.setBackgroundResource(R.drawable.bg_badge_amber);
        tvYtBadge.setTextColor(Color.parseColor("#854F0B"));

        // ── Descriptions ───────────────────────────────────────────
        tvSosDesc.setText(
                "Monitors volume button presses to detect 4 quick presses " +
                        "and trigger emergency alerts with live location — even on lock screen.");

        tvRecDesc.setText(
                "Records video silently only during an active SOS emergency session. " +
                        "Never records at any other time.");

        tvReelsDesc.setText(
                "Reads on-screen UI elements to detect and close YouTube Shorts, " +
                        "Instagram Reels, TikTok and Facebook Reels per parental settings.");

        tvYtDesc.setText(
                "Reads visible YouTube video titles and transmits them securely to " +
                        "Alerto SOS servers solely to generate parental activity reports. " +
                        "No account data, watch history or personal content is accessed.");

        // ── Options ────────────────────────────────────────────────
        tvSosOpt.setText("Cannot be disabled — core safety feature");
        tvRecOpt.setText("Activates only when SOS is triggered");
        tvReelsOpt.setText("Can be disabled in Settings → Focus Enhancement -> Youtube Shorts and Instagram Reel Blocker");
        tvYtOpt.setText("Can be disabled in Settings → Parental controls → YouTube monitoring");

        // ── Data collected ─────────────────────────────────────────
        tvDataPoints.setText(
                "• YouTube video titles — parental activity reports only\n" +
                        "• Emergency location — only during active SOS alert\n" +
                        "• Transmitted over secure HTTPS — never sold or shared"
        );

        tvPrivacy.setText(
                "✓  No passwords, messages or personal content accessed\n" +
                        "✓  No data shared with or sold to third parties"
        );

        // fullText and the "Privacy Policy" phrase must stay in sync: the phrase begins at index
        // 30 and ends at 44, the end of the string, and if it were missing start would be -1 and
        // setSpan would reject the range.
        String fullText    = "By enabling, you agree to our Privacy Policy";
        SpannableString ss = new SpannableString(fullText);
        int start          = fullText.indexOf("Privacy Policy");
        int end            = start + "Privacy Policy".length();

        ss.setSpan(
                new ForegroundColorSpan(Color.parseColor("#185FA5")),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new UnderlineSpan(),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Makes only the phrase tappable; tapping opens the policy page in a browser through
        // ACTION_VIEW.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent browser = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://app.example//Privacy-Policy"));
                context.startActivity(browser);
            }
            // Redraws the link in the same blue and underline as the spans above instead of the
            // theme's link colour.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#185FA5"));
                ds.setUnderlineText(true);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrivacyLink.setText(ss);
        // ClickableSpan receives taps only when the TextView has LinkMovementMethod; the
        // transparent highlight removes the tap flash.
        tvPrivacyLink.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyLink.setHighlightColor(Color.TRANSPARENT);

        tvAgreeLabel.setText(
                "I understand that Alerto SOS uses the AccessibilityService API to monitor " +
                        "volume buttons, detect short-form video content, read YouTube video " +
                        "titles (transmitted to Alerto SOS servers), and record video during " +
                        "active SOS emergencies. I consent to these data practices."
        );

        // ── Button state ───────────────────────────────────────────
        btnEnable.setEnabled(false);
        // The enable button starts disabled and dimmed to 0.4 alpha until the checkbox is ticked.
        btnEnable.setAlpha(0.4f);

        // The enabled state changes immediately, while the alpha fades between 0.4 and 1.0 over
        // 180 ms.
        CompoundButton.OnCheckedChangeListener listener = (btn, isChecked) -> {
            btnEnable.setEnabled(isChecked);
            btnEnable.animate()
                    .alpha(isChecked ? 1.0f : 0.4f)
                    .setDuration(180)
                    .start();
        };
        cbAgree.setOnCheckedChangeListener(listener);

        // Tapping the long label flips the checkbox, which runs the same listener, so label and
        // box behave as one control.
        tvAgreeLabel.setOnClickListener(vv ->
                cbAgree.setChecked(!cbAgree.isChecked()));

        // ── Enable button action ───────────────────────────────────
        btnEnable.setOnClickListener(vv -> {
            // Consent is saved before the settings screen opens, so it is recorded even if the
            // user then leaves the service off; shouldShow still returns true in that case.
            saveConsent();
            dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // Using the launcher lets the caller's result callback run when the user returns from
            // settings.
            if (launcher != null) launcher.launch(intent);
            else context.startActivity(intent);
        });

        // ── Skip button action ─────────────────────────────────────
        btnSkip.setOnClickListener(vv -> dialog.dismiss());
    }

    /**
     * Stores the flag and the current time in epoch milliseconds; apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    private void saveConsent() {
        context.getSharedPreferences("alerto_prefs", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("accessibility_consent_given", true)
                .putLong("accessibility_consent_timestamp", System.currentTimeMillis())
                .apply();
    }

    /**
     * Returns true unless both consent was saved and the service is on, e.g. a user who consented
     * but later turned the service off sees the dialog again.
     */
    public static boolean shouldShow(Context context) {
        boolean consented = context
                .getSharedPreferences("alerto_prefs", Context.MODE_PRIVATE)
                .getBoolean("accessibility_consent_given", false);
        boolean serviceOn = isServiceEnabled(context);
        return !consented || !serviceOn;
    }

    /**
     * Checks whether any enabled accessibility service entry contains this app's package name as a
     * substring.
     */
    public static boolean isServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A null setting, meaning no service list is stored, counts as not enabled.
        return enabled != null && enabled.contains(context.getPackageName());
    }
}
