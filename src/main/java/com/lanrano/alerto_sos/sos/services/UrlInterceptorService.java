package com.lanrano.alerto_sos.sos.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lanrano.alerto_sos.childSafety.activity.AppLockedActivity;
import com.lanrano.alerto_sos.childSafety.apis.DownloadBrowserHistory;
import com.lanrano.alerto_sos.childSafety.beans.BrowserHistory;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.util.List;
import java.util.Locale;

/**
 * The child's browser monitor: reads the address a browser shows and, when it is one of the sites
 * a parent blocked for this phone's number (browsed_history type 2), covers it with the "Time's
 * Up" notice for websites. The blocked list is fetched when the service starts.
 */
public class UrlInterceptorService extends AccessibilityService {

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        String me = new SharedPrefManager(this).getUserLogin().getPhoneNumber();
        new DownloadBrowserHistory(this, new DownloadBrowserHistory.OnDownloadBH() {
            @Override
            public void downloadBHCompleted(List<BrowserHistory> list) {
            }

            @Override
            public void downloadBHFailed() {
            }

            @Override
            public void downloadBHNoData() {
            }
        }, me, "2", "1").execute();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        StringBuilder shown = new StringBuilder();
        for (CharSequence text : event.getText()) {
            shown.append(text).append(' ');
        }
        AccessibilityNodeInfo source = event.getSource();
        if (source != null && source.getText() != null) {
            shown.append(source.getText());
        }
        String page = normalize(shown.toString());
        if (page.isEmpty()) {
            return;
        }
        String me = new SharedPrefManager(this).getUserLogin().getPhoneNumber();
        for (BrowserHistory blocked : new ParentDetailsManager(this).getBrowserHistory(me, 3)) {
            String site = normalize(blocked.getUrl());
            if (!site.isEmpty() && page.contains(site)) {
                startActivity(new Intent(this, AppLockedActivity.class)
                        .putExtra(AppLockedActivity.EXTRA_APP_NAME, site)
                        .putExtra(AppLockedActivity.EXTRA_REASON, "website")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
    }

    /**
     * Lower case without scheme, "www." or a trailing slash, so "https://www.Site.example/" and
     * "site.example" match.
     */
    private static String normalize(String url) {
        String text = url == null ? "" : url.trim().toLowerCase(Locale.ROOT);
        text = text.replaceAll("(https?://)?(www\\.)?", "");
        return text.endsWith("/") ? text.substring(0, text.length() - 1) : text;
    }

    @Override
    public void onInterrupt() {
    }
}
