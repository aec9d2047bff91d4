package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.view.accessibility.AccessibilityEvent;

import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.sos.services.UrlInterceptorService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

/**
 * On a child's phone joined to a parent, the monitor reports today's app usage, fetches the app
 * limits the parent set, and covers an app whose limit is used up with the app-blocked notice.
 */
public class AppLimitTest extends ChildSafetyBase {

    private static AccessibilityEvent opened(String pkg) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        return event;
    }

    @Test
    public void anAppPastItsLimitIsBlocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the parent's phone set 30 minutes a day for the game
        JsonObject limit = new JsonObject();
        limit.addProperty("ChildNumber", "9710000002");
        limit.addProperty("ParentNumber", "9710000001");
        limit.addProperty("AppPackageName", "com.example.game");
        limit.addProperty("AppName", "Game");
        limit.addProperty("TimeInMin", 30);
        Store.insert("ChildControl", limit);

        // the child's phone, joined to the parent, played 31 minutes today
        signIn("9710000002", "Asha");
        storeLink("9710000001", "Ravi", "9710000002", "Asha", "1");
        long now = System.currentTimeMillis();
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName("com.example.game").setFirstTimeStamp(now - 1000)
                        .setLastTimeStamp(now).setTotalTimeInForeground(31 * 60_000).build());

        UrlInterceptorService monitor = Robolectric.buildService(UrlInterceptorService.class).create().get();
        ReflectionHelpers.callInstanceMethod(monitor, "onServiceConnected"); // as the system does once it is on
        waitFor(() -> new ParentDetailsManager(app).getAppTime("com.example.game", "9710000002") == 30 * 60_000
                && Store.first("UsageStat", "CreatedBy", "9710000002") != null);
        JsonObject reported = Store.first("UsageStat", "CreatedBy", "9710000002");
        assertEquals("com.example.game", Store.text(reported, "AppPackageName"));
        assertEquals(String.valueOf(31 * 60_000), Store.text(reported, "ForegroundTimeMillisec"));

        monitor.onAccessibilityEvent(opened("com.example.notes"));
        assertNull(shadowOf(app).getNextStartedActivity());
        monitor.onAccessibilityEvent(opened("com.example.game"));
        assertEquals(AppBlockedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
