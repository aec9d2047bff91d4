package com.lanrano.alerto_sos.sos.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.RechargeHistory.YoutubeHistoryActivity;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.childSafety.activity.AppLockedActivity;
import com.lanrano.alerto_sos.childSafety.apis.UploadBrowsedHistory;
import com.lanrano.alerto_sos.childSafety.beans.BrowserHistory;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Store;

/**
 * On the child's phone the browser monitor fetches the sites its parent blocked and covers a
 * blocked page with the website notice, whose OK goes to the home screen; it keeps the YouTube
 * addresses browsers show (not typed, not in a chat) for the parent's YouTube History, whose Block
 * locks that address on the child's phone.
 */
public class UrlInterceptorServiceTest extends ChildSafetyBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private static AccessibilityEvent page(String address) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName("com.android.chrome");
        event.getText().add(address);
        return event;
    }

    @Test
    public void aBlockedSiteIsCoveredByTheWebsiteNotice() throws Exception {
        // the parent's phone blocks a site for the child
        BrowserHistory blocked = new BrowserHistory();
        blocked.setServer_id("0");
        blocked.setParent_number("9930000001");
        blocked.setChild_number("9930000002");
        blocked.setUrl("www.games.example");
        blocked.setType("2");
        blocked.setDate_time("2026-12-16 10:00:00");
        new ParentDetailsManager(app).insertBrowserHistory(List.of(blocked), "0");
        AtomicBoolean uploaded = new AtomicBoolean();
        new UploadBrowsedHistory(app, new UploadBrowsedHistory.OnUploadBH() {
            @Override
            public void uploadBHCompleted() {
                uploaded.set(true);
            }

            @Override
            public void uploadBHFailed() {
            }

            @Override
            public void uploadBHNoData() {
            }
        }).execute();
        waitFor(uploaded::get);

        // the child's phone
        app.deleteDatabase("sos.db");
        new SharedPrefManager(app).saveUserLogin(new UserLoginBean("9930000002", "Asha", "", "", "", true, true, "", "", "1", "1", "1", "1"));
        UrlInterceptorService monitor = Robolectric.buildService(UrlInterceptorService.class).create().get();
        monitor.onServiceConnected();
        waitFor(() -> new ParentDetailsManager(app).getBrowserHistory("9930000002", 3).size() == 1);

        monitor.onAccessibilityEvent(page("news.example/today"));
        assertNull(shadowOf(app).getNextStartedActivity());
        monitor.onAccessibilityEvent(page("https://games.example/play"));
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLockedActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("website", notice.getStringExtra(AppLockedActivity.EXTRA_REASON));

        Robolectric.buildActivity(AppLockedActivity.class, notice).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("This website has been blocked"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aYoutubeAddressReadOnTheChildsPhoneReachesTheParentsYoutubeHistoryWhoseBlockLocksIt() throws Exception {
        // the child's phone, joined to its parent
        signIn("9320004002", "Kiran");
        storeLink("9320004001", "Meena", "9320004002", "Kiran", "1");
        UrlInterceptorService monitor = Robolectric.buildService(UrlInterceptorService.class).create().get();
        AccessibilityEvent typed = page("youtube.com/f");
        typed.setEventType(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED);
        monitor.onAccessibilityEvent(typed);
        monitor.onAccessibilityEvent(page("Omar: watch this youtu.be/Ch4tL1nk"));
        monitor.onAccessibilityEvent(page("news.example/search?q=is+youtube.com+down"));
        monitor.onAccessibilityEvent(page("m.youtube.com/watch?v=yt4002"));
        waitFor(() -> Store.first("BrowserHistory", "ChildNumber", "9320004002") != null
                && new ParentDetailsManager(app).getUnBrowserHistory().isEmpty());
        List<BrowserHistory> kept = new ParentDetailsManager(app).getBrowserHistory("9320004002", 4);
        assertEquals("[https://m.youtube.com/watch?v=yt4002]", kept.stream().map(BrowserHistory::getUrl).toList().toString());

        // the parent's phone
        app.deleteDatabase("sos.db");
        signIn("9320004001", "Meena");
        storeLink("9320004001", "Meena", "9320004002", "Kiran", "1");
        YoutubeHistoryActivity history = Robolectric.buildActivity(YoutubeHistoryActivity.class,
                new Intent(app, YoutubeHistoryActivity.class)).setup().get();
        ((Spinner) history.findViewById(R.id.spinnerChildren)).setSelection(1);
        waitFor(() -> history.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        history.findViewById(R.id.btnRefresh).performClick();
        RecyclerView list = history.findViewById(R.id.recyclerYoutubeHistory);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("https://m.youtube.com/watch?v=yt4002", ((TextView) row.findViewById(R.id.tvUrl)).getText().toString());
        assertTrue(row.findViewById(R.id.btnOpenUrl).isShown() && row.findViewById(R.id.btnBlockUrl).isShown());
        row.findViewById(R.id.btnBlockUrl).performClick();
        waitFor(() -> new ParentDetailsManager(app).getUnBrowserHistory().isEmpty()
                && new ParentDetailsManager(app).getBrowserHistory("9320004002", 3).size() == 1);

        // the child's phone fetches the blocked sites and locks the video
        app.deleteDatabase("sos.db");
        signIn("9320004002", "Kiran");
        UrlInterceptorService locker = Robolectric.buildService(UrlInterceptorService.class).create().get();
        locker.onServiceConnected();
        waitFor(() -> new ParentDetailsManager(app).getBrowserHistory("9320004002", 3).size() == 1);
        locker.onAccessibilityEvent(page("m.youtube.com/watch?v=yt4002"));
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLockedActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("m.youtube.com/watch?v=yt4002", notice.getStringExtra(AppLockedActivity.EXTRA_APP_NAME));
    }
}
