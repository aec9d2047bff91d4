/*
 * Shows a full-screen system overlay window, drawn above other apps, with four controls that each
 * remove the overlay and then report the user's choice to an optional BlockingCallback. The view
 * is inflated once in the constructor and reused: show adds it to the WindowManager and hide
 * removes it. isShowing and the view's parent together guard against adding or removing it twice.
 * destroy hides the overlay and then drops the view, window manager, context and callback, so show
 * and hide must not be called after it.
 */
package com.lanrano.alerto_sos.childSafety;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.SettingActivity;

public class YouTubeShortsBlockingOverlay extends BaseActivity {
    private Context context;
    private WindowManager windowManager;
    private View overlayView;
    /**
     * True only between a successful addView in show and a successful removeView in hide; a failed
     * add or remove leaves it unchanged.
     */
    private boolean isShowing = false;
    /**
     * Null when built with the one-argument constructor; each click handler checks for that before
     * calling it.
     */
    private BlockingCallback callback;

    public interface BlockingCallback {
        void onDismiss();
        void onCloseYouTube();
        void onDisableBlocking();
    }

    public YouTubeShortsBlockingOverlay(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        createOverlayView();
    }
    public YouTubeShortsBlockingOverlay(Context context, BlockingCallback callback) {
        this.context = context;
        this.callback = callback;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        createOverlayView();
    }
    /**
     * Each control hides the overlay before notifying the callback, so the callback runs with the
     * overlay already gone.
     */
    private void createOverlayView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        overlayView = inflater.inflate(R.layout.youtube_shorts_blocking_overlay, null);

        Button dismissBtn = overlayView.findViewById(R.id.dismissBtn);
        Button closeYouTubeBtn = overlayView.findViewById(R.id.closeYouTubeBtn);
         Button disableBtn = overlayView.findViewById(R.id.disableBtn);
         ImageView img_setting = overlayView.findViewById(R.id.img_setting);



        dismissBtn.setOnClickListener(v -> {
            hide();
            if (callback != null) {
                callback.onDismiss();
            }
        });

        closeYouTubeBtn.setOnClickListener(v -> {
            hide();
            if (callback != null) {
                callback.onCloseYouTube();
            }
        });

        disableBtn.setOnClickListener(v -> {
            hide();
            if (callback != null) {
                callback.onDisableBlocking();
            }
        });
        // The settings icon reports the same onCloseYouTube event as the close button, then opens
        // SettingActivity. FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an
        // Activity. FLAG_ACTIVITY_CLEAR_TOP reuses a SettingActivity already in the task by
        // clearing the activities above it.
        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (callback != null) {
                    callback.onCloseYouTube();
                }
                Intent intent = new Intent(context, SettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
    }

public void show(boolean  reelsDetected){
    // Returns early when already shown, since adding a view that already has a parent makes
    // addView throw.
    if (isShowing || overlayView.getParent() != null) {
        return;
    }

    // Covers the whole screen. TYPE_APPLICATION_OVERLAY is the overlay window type from Android O
    // on, and earlier versions use TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key focus away from this
    // window, so key events such as back reach the window beneath.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                    WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
    );

    params.gravity = Gravity.CENTER;

    // addView throws when the window cannot be added, for example without permission to draw over
    // other apps. The exception is only printed and isShowing stays false, so a later show tries
    // again.
    try {
        windowManager.addView(overlayView, params);
        // Reels cannot be dismissed, only closed
        if (reelsDetected) {
            Button dismissBtn = overlayView.findViewById(R.id.dismissBtn);
            dismissBtn.setVisibility(View.GONE);
        } else{
            Button dismissBtn = overlayView.findViewById(R.id.dismissBtn);
            dismissBtn.setVisibility(View.VISIBLE);
        }
        isShowing = true;
    } catch (Exception e) {
        e.printStackTrace();
    }
}
    public void hide() {
        // Does nothing when nothing is shown, so the click handlers and destroy can call it in any
        // state.
        if (!isShowing || overlayView.getParent() == null) {
            return;
        }

        try {
            windowManager.removeView(overlayView);
            isShowing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        hide();
        overlayView = null;
        windowManager = null;
        context = null;
        callback = null;
    }
}
