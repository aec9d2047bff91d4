/*
 * Builds and shows a rounded, card-style permission prompt entirely in code, with no layout XML: a
 * large centred icon, a bold title, a message, an Allow button and a "Not now" button. The three
 * public entry points differ only in how they pick the icon and which listener type they pass.
 * Java overload resolution on that listener type sends show and showOverlay to the allow-only
 * builder, and sends showBattery to the builder that also reports "Not now". Each call creates a
 * new Dialog and views, so calls share no state; only the dp helper and the icon mapper are
 * reused.
 */
package com.lanrano.alerto_sos.subscribe.UI;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.R;

/**
 * Permission explanation dialog with an icon, title, message and Allow / Not now buttons.
 */
public class PermissionInfoDialog {

    /**
     * Looks up the icon from the permission string and the texts from string resources before
     * building. The permission must not be null, because getIconRes switches on it. onAllow may be
     * null, in which case Allow only closes the dialog.
     */
    public static void show(Context ctx, int titleRes, int messageRes,
                            String permission, OnAllowListener onAllow) {
        buildAndShow(ctx, getIconRes(permission), ctx.getString(titleRes), ctx.getString(messageRes), onAllow);
    }

    /**
     * Uses the fixed overlay-window icon and does no permission lookup.
     */
    public static void showOverlay(Context ctx, int titleRes, int messageRes,
                                   OnAllowListener onAllow) {
        buildAndShow(ctx, R.drawable.ic_overlay_window,
                ctx.getString(titleRes), ctx.getString(messageRes), onAllow);
    }

    /**
     * Because onAllow is an OnAllowORNotListener, the overload taking that type is chosen, so both
     * buttons report back. The icon is the same overlay-window drawable that showOverlay uses.
     */
    public static void showBattery(Context ctx, int titleRes, int messageRes,
                                   OnAllowORNotListener onAllow) {
        buildAndShow(ctx, R.drawable.ic_overlay_window,
                ctx.getString(titleRes), ctx.getString(messageRes), onAllow);
    }

    // ================= MAIN BUILD FUNCTION =================
    private static void buildAndShow(Context ctx,
                                     int iconRes,
                                     String title,
                                     String message,
                                     OnAllowListener onAllow) {

        Dialog dialog = new Dialog(ctx);
        // The platform requires requestWindowFeature before setContentView, so this must stay
        // ahead of the content being set further down.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A back press or an outside tap closes the dialog without calling any listener.
        dialog.setCancelable(true);

        // Card corner radius in pixels; for example, at density 2.75, dp gives round(20 * 2.75) =
        // 55 px.
        int r20 = dp(ctx, 20);

        // ── Outer card ────────────────────────────────────────
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable rootBg = new GradientDrawable();
        rootBg.setColor(Color.WHITE);
        rootBg.setCornerRadius(r20);
        root.setBackground(rootBg);

        // Clip children to the rounded card corners
        root.setClipToOutline(true);

        // ── Header: icon centred ──────────────────────────────
        FrameLayout header = new FrameLayout(ctx);
        // The fixed 200dp header holds a 140dp icon centred in it, which leaves 30dp of empty
        // space above and below the icon.
        LinearLayout.LayoutParams headerLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(ctx, 200));
        header.setLayoutParams(headerLp);

        ImageView icon = new ImageView(ctx);
        int iconSize = dp(ctx, 140);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(iconSize, iconSize);
        iconLp.gravity = Gravity.CENTER;
        icon.setLayoutParams(iconLp);
        icon.setImageResource(iconRes);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Clear any color filter so the icon keeps its own colors
        icon.setColorFilter(null);

        header.addView(icon);
        root.addView(header);

        // ── Body ──────────────────────────────────────────────
        LinearLayout content = new LinearLayout(ctx);
        content.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is zero because each button carries its own bottom margin (8dp and
        // 10dp) that spaces the card's end.
        content.setPadding(dp(ctx, 22), dp(ctx, 18), dp(ctx, 22), dp(ctx, 0));

        TextView tvTitle = new TextView(ctx);
        tvTitle.setText(title);
        tvTitle.setTextSize(19f);
        tvTitle.setTextColor(ContextCompat.getColor(ctx, R.color.black));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.bottomMargin = dp(ctx, 8);
        tvTitle.setLayoutParams(titleLp);
        content.addView(tvTitle);

        TextView tvMsg = new TextView(ctx);
        tvMsg.setText(message);
        tvMsg.setTextSize(13.5f);
        tvMsg.setTextColor(ContextCompat.getColor(ctx, R.color.dark_gray));
        tvMsg.setGravity(Gravity.CENTER);
        // Adds about 2dp of extra pixels between lines; the multiplier 1f keeps the normal line
        // height.
        tvMsg.setLineSpacing(dp(ctx, 2), 1f);
        LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        msgLp.bottomMargin = dp(ctx, 22);
        tvMsg.setLayoutParams(msgLp);
        content.addView(tvMsg);

        // Allow button
        TextView btnAllow = new TextView(ctx);
        // The buttons are plain TextViews whose look comes only from the settings here, such as
        // the rounded primary-colour background set below.
        btnAllow.setText(R.string.allow);
        btnAllow.setTextSize(15f);
        btnAllow.setTextColor(Color.WHITE);
        btnAllow.setTypeface(Typeface.DEFAULT_BOLD);
        btnAllow.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams allowLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(ctx, 50));
        allowLp.bottomMargin = dp(ctx, 8);
        btnAllow.setLayoutParams(allowLp);
        GradientDrawable allowBg = new GradientDrawable();
        allowBg.setColor(ContextCompat.getColor(ctx, R.color.primary));
        allowBg.setCornerRadius(dp(ctx, 14));
        btnAllow.setBackground(allowBg);
        content.addView(btnAllow);

        TextView btnNotNow = new TextView(ctx);
        btnNotNow.setText(R.string.not_now);
        btnNotNow.setTextSize(14f);
        btnNotNow.setTextColor(Color.parseColor("#9090A8"));
        btnNotNow.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams notNowLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(ctx, 44));
        notNowLp.bottomMargin = dp(ctx, 10);
        btnNotNow.setLayoutParams(notNowLp);
        content.addView(btnNotNow);

        root.addView(content);

        // ── Setup listeners ───────────────────────────────────
        btnAllow.setOnClickListener(v -> {
            // Dismissing before the callback means any screen or system prompt the callback opens
            // appears with this dialog already closing.
            dialog.dismiss();
            if (onAllow != null) {
                onAllow.onAllow();
            }
        });
        // "Not now" only closes the dialog; the caller is not told, which is the same result as
        // cancelling with back.
        btnNotNow.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(root);

        // ── Window size: 88 % screen width ───────────────────
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets only the rounded white card show; without it,
            // the window's default background would fill in around the corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 88% of the display width, truncated; for example, a 1080 px wide screen
            // gives (int) 950.4 = 950 px. The height wraps the card.
            lp.width  = (int)(ctx.getResources().getDisplayMetrics().widthPixels * 0.88f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

    // ================= DIALOG WITH NOT-NOW CALLBACK =================
    private static void buildAndShow(Context ctx,
                                     int iconRes,
                                     String title,
                                     String message,
                                     OnAllowORNotListener onAllow) {

        // Builds the same card as the allow-only overload; only the "Not now" handler differs.
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        int r20 = dp(ctx, 20);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable rootBg = new GradientDrawable();
        rootBg.setColor(Color.WHITE);
        rootBg.setCornerRadius(r20);
        root.setBackground(rootBg);
        root.setClipToOutline(true);

        FrameLayout header = new FrameLayout(ctx);
        LinearLayout.LayoutParams headerLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(ctx, 200));
        header.setLayoutParams(headerLp);

        ImageView icon = new ImageView(ctx);
        int iconSize = dp(ctx, 140);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(iconSize, iconSize);
        iconLp.gravity = Gravity.CENTER;
        icon.setLayoutParams(iconLp);
        icon.setImageResource(iconRes);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setColorFilter(null);

        header.addView(icon);
        root.addView(header);

        LinearLayout content = new LinearLayout(ctx);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(ctx, 22), dp(ctx, 18), dp(ctx, 22), dp(ctx, 0));

        TextView tvTitle = new TextView(ctx);
        tvTitle.setText(title);
        tvTitle.setTextSize(19f);
        tvTitle.setTextColor(ContextCompat.getColor(ctx, R.color.black));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.bottomMargin = dp(ctx, 8);
        tvTitle.setLayoutParams(titleLp);
        content.addView(tvTitle);

        TextView tvMsg = new TextView(ctx);
        tvMsg.setText(message);
        tvMsg.setTextSize(13.5f);
        tvMsg.setTextColor(ContextCompat.getColor(ctx, R.color.dark_gray));
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setLineSpacing(dp(ctx, 2), 1f);
        LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        msgLp.bottomMargin = dp(ctx, 22);
        tvMsg.setLayoutParams(msgLp);
        content.addView(tvMsg);

        TextView btnAllow = new TextView(ctx);
        btnAllow.setText(R.string.allow);
        btnAllow.setTextSize(15f);
        btnAllow.setTextColor(Color.WHITE);
        btnAllow.setTypeface(Typeface.DEFAULT_BOLD);
        btnAllow.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams allowLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(ctx, 50));
        allowLp.bottomMargin = dp(ctx, 8);
        btnAllow.setLayoutParams(allowLp);
        GradientDrawable allowBg = new GradientDrawable();
        allowBg.setColor(ContextCompat.getColor(ctx, R.color.primary));
        allowBg.setCornerRadius(dp(ctx, 14));
        btnAllow.setBackground(allowBg);
        content.addView(btnAllow);

        TextView btnNotNow = new TextView(ctx);
        btnNotNow.setText(R.string.not_now);
        btnNotNow.setTextSize(14f);
        btnNotNow.setTextColor(Color.parseColor("#9090A8"));
        btnNotNow.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams notNowLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(ctx, 44));
        notNowLp.bottomMargin = dp(ctx, 10);
        btnNotNow.setLayoutParams(notNowLp);
        content.addView(btnNotNow);

        root.addView(content);

        btnAllow.setOnClickListener(v -> {
            dialog.dismiss();
            // A null listener is tolerated, so either button then just closes the dialog.
            if (onAllow != null) onAllow.onAllow();
        });
        // "Not now" dismisses first and then reports onNotAllow. A back press or an outside tap
        // still reports neither callback.
        btnNotNow.setOnClickListener(v -> {
            dialog.dismiss();
            if (onAllow != null) onAllow.onNotAllow();
        });

        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width  = (int)(ctx.getResources().getDisplayMetrics().widthPixels * 0.88f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

    // ================= ICON MAPPER =================
    private static int getIconRes(String permission) {
        // A switch on a String compares with equals and throws NullPointerException for null. Fine
        // and coarse location share one icon, and any other permission falls through to the bell
        // icon.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return R.drawable.ic_location;
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return R.drawable.ic_location_background;
            case Manifest.permission.SEND_SMS:
                return R.drawable.comments;
            case Manifest.permission.RECORD_AUDIO:
                return R.drawable.ic_microphone;
            case Manifest.permission.READ_CONTACTS:
                return R.drawable.ic_emergency_contact;
            case Manifest.permission.CAMERA:
                return R.drawable.camera_per;
            default:
                return R.drawable.ic_notification_bell;
        }
    }

    // ================= HELPERS =================
    private static int dp(Context ctx, int dp) {
        // Converts dp to pixels by rounding; for example, 22dp at density 1.5 gives 33 px, and 2dp
        // at density 2.625 gives round(5.25) = 5 px.
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }

    // ================= CALLBACK =================
    public interface OnAllowListener {
        /**
         * Called once, after the dialog is dismissed, when Allow is tapped.
         */
        void onAllow();
    }

    /**
     * For one tap, exactly one of these two methods runs, chosen by the button; a cancel by back
     * or outside tap calls neither.
     */
    public interface OnAllowORNotListener {
        void onAllow();
        void onNotAllow();
    }
}
