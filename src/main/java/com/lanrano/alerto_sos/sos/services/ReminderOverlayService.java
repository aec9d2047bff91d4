/*
 * Shows a recharge reminder as a system overlay window on top of other apps while the service
 * runs. onCreate inflates the layout, adds it to the WindowManager and wires three buttons. Each
 * button calls stopSelf, and onDestroy removes the view from the window. The recharge button also
 * opens the pricing screen in a new task first.
 */
package com.lanrano.alerto_sos.sos.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.pay.ActivityPricing;

public class ReminderOverlayService extends Service {
    private WindowManager windowManager;
    private View overlayView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The layout is inflated with no parent because the WindowManager, not a view group,
        // becomes its container.
        overlayView = LayoutInflater.from(this).inflate(R.layout.recharge_reminder_layout, null);

        int overlayType;
        // Android O and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps,
        // while older versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            overlayType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            overlayType = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // The window spans the full width and wraps its height. FLAG_NOT_TOUCH_MODAL lets touches
        // outside the window pass to the apps behind it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                overlayType,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        windowManager.addView(overlayView, params);

        // Set click listeners
        Button btnRecharge = overlayView.findViewById(R.id.btnRecharge);
        Button btnDismiss = overlayView.findViewById(R.id.btnDismiss);
        ImageView btnClose = overlayView.findViewById(R.id.btnClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the app's recharge screen
                Intent rechargeIntent = new Intent(ReminderOverlayService.this, ActivityPricing.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service context, not from an activity.
                rechargeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rechargeIntent);

                // Stop the service
                stopSelf();
            }
        });

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Just dismiss the overlay
                stopSelf();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view must be removed from the WindowManager here; otherwise it would stay on screen
        // after the service stops.
        if (overlayView != null) {
            windowManager.removeView(overlayView);
        }
    }
}
