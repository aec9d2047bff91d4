package com.lanrano.alerto_sos.sos.services;

import android.accessibilityservice.AccessibilityService;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.childSafety.OtherConstants;
import com.lanrano.alerto_sos.childSafety.activity.AppBlockedActivity;
import com.lanrano.alerto_sos.childSafety.activity.AppLockedActivity;
import com.lanrano.alerto_sos.childSafety.apis.DownloadBrowserHistory;
import com.lanrano.alerto_sos.childSafety.apis.DownloadChildControl;
import com.lanrano.alerto_sos.childSafety.apis.UploadBrowsedHistory;
import com.lanrano.alerto_sos.childSafety.apis.UploadUsageStat;
import com.lanrano.alerto_sos.childSafety.beans.BrowserHistory;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatBean;
import com.lanrano.alerto_sos.childSafety.utilities.AppUsageChecker;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The child's browser monitor: reads the address a browser shows and, when it is one of the sites
 * a parent blocked for this phone's number (browsed_history type 2), covers it with the "Time's
 * Up" notice for websites. The blocked list is fetched when the service starts. On a phone joined
 * to a parent it also reports today's app usage, fetches the app limits the parent set, covers
 * an app whose limit is used up with the app-blocked notice, and keeps and uploads each YouTube
 * address it reads (browsed_history type 4) for the parent's YouTube History.
 */
public class UrlInterceptorService extends AccessibilityService {

    /**
     * A YouTube address as a browser's address bar shows it: a youtube.com or youtu.be host and a
     * path, at the start of the text, scheme optional.
     */
    private static final Pattern YOUTUBE_ADDRESS = Pattern.compile("(https?://)?([\\w-]+\\.)*(youtube\\.com|youtu\\.be)/\\S+",
            Pattern.CASE_INSENSITIVE);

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
        if (new ParentDetailsManager(this).hasActiveParent(me)) {
            new UploadUsageStat(this, new UploadUsageStat.OnUsageStatUpload() {
                @Override
                public void onUsageStatUploaded() {
                }

                @Override
                public void onUsageStatUploadFailed() {
                }
            }).uploadUsageStatDetails(todaysUsage(me));
            new DownloadChildControl(this, new DownloadChildControl.OnChildControlDownload() {
                @Override
                public void downloadChildControlCompleted() {
                }

                @Override
                public void downloadChildControlFailed() {
                }

                @Override
                public void downloadChildControlNoData() {
                }
            }).downloadChildsData(me, true);
        }
    }

    /**
     * Today's foreground time of each app used today, as usage_stat rows; an app this phone may not
     * look up goes under its package name.
     */
    private JsonArray todaysUsage(String me) {
        JsonArray rows = new JsonArray();
        String today = DateUtils.getSysCurrentDateYYYYmmdd();
        PackageManager pm = getPackageManager();
        UsageStatsManager usm = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        for (UsageStats stats : usm.queryAndAggregateUsageStats(DateUtils.getDate1(today).getTime(), System.currentTimeMillis()).values()) {
            if (stats.getTotalTimeInForeground() > 0) {
                UsageStatBean row = new UsageStatBean();
                row.setId(String.valueOf(rows.size() + 1));
                row.setCreated_by(me);
                row.setDate(today);
                row.setApp_pkg_name(stats.getPackageName());
                row.setApp_name(stats.getPackageName());
                try {
                    row.setApp_name(pm.getApplicationLabel(pm.getApplicationInfo(stats.getPackageName(), 0)).toString());
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                row.setForeground_time_millisec(String.valueOf(stats.getTotalTimeInForeground()));
                rows.add(new Gson().toJsonTree(row));
            }
        }
        return rows;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String me = new SharedPrefManager(this).getUserLogin().getPhoneNumber();
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getPackageName() != null) {
            String app = event.getPackageName().toString();
            if (AppUsageChecker.isAppLimitExceeded(this, app, new ParentDetailsManager(this).getAppTime(app, me))) {
                startActivity(new Intent(this, AppBlockedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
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
        Matcher youtube = YOUTUBE_ADDRESS.matcher(shown.toString().trim());
        ParentBean parent = event.getEventType() != AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED && youtube.lookingAt()
                ? new ParentDetailsManager(this).getLinkedParent(me) : null;
        if (parent != null) {
            BrowserHistory video = new BrowserHistory();
            video.setServer_id("0");
            video.setParent_number(parent.getParent_mobNo());
            video.setChild_number(me);
            video.setUrl(youtube.group(1) == null ? "https://" + youtube.group() : youtube.group());
            video.setType(OtherConstants.YOUTUBE_URL);
            video.setDate_time(DateUtils.getSysCurrentDateTime());
            new ParentDetailsManager(this).insertBrowserHistory(List.of(video), "0");
            new UploadBrowsedHistory(this, new UploadBrowsedHistory.OnUploadBH() {
                @Override
                public void uploadBHCompleted() {
                }

                @Override
                public void uploadBHFailed() {
                }

                @Override
                public void uploadBHNoData() {
                }
            }).execute();
        }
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
