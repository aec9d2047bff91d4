package com.lanrano.alerto_sos.childSafety.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanrano.alerto_sos.ChatHistoryActivity;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.bean.ChatHistoryBean;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.childSafety.activity.ActivityChildSafety;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Store;

/**
 * The child's chat monitor keeps WhatsApp's message notifications (not another app's) and uploads
 * them; the parent's Chat History, opened from the child-safety home, downloads them into the
 * child's tab.
 */
public class ChatMonitorTest extends ChildSafetyBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The system posts a message notification of an app to the monitor. */
    private void post(ChatMonitorService monitor, String pkg, int id, String sender, String text) {
        Notification message = new Notification.Builder(app, "chats").setContentTitle(sender).setContentText(text)
                .setCategory(Notification.CATEGORY_MESSAGE).build();
        String key = shadowOf(monitor).addActiveNotification(pkg, id, message);
        monitor.onNotificationPosted(monitor.getActiveNotifications(new String[]{key})[0]);
    }

    @Test
    public void whatsAppMessagesOnTheChildsPhoneReachTheParentsChatHistory() throws Exception {
        signIn("9720000002", "Asha");
        storeLink("9720000001", "Ravi", "9720000002", "Asha", "1");
        ChatMonitorService monitor = Robolectric.buildService(ChatMonitorService.class).create().get();
        post(monitor, "com.whatsapp", 1, "Meera", "Homework done?");
        post(monitor, "com.whatsapp", 2, "Kabir", "See you at 5");
        post(monitor, "com.snapchat.android", 3, "Stranger", "Hi there");
        waitFor(() -> {
            List<ChatHistoryBean> kept = new DatabaseHelper(app).getChatsByChildMobile("9720000002");
            return kept.size() == 2 && !kept.get(0).getServerId().equals("0") && !kept.get(1).getServerId().equals("0");
        });
        // the uploads run one after another: one more task in that line lands after them
        AtomicBoolean uploadsDone = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> uploadsDone.set(true));
        waitFor(uploadsDone::get);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Store.find("ChatHistory", "receiverChildNo", "9720000002").size());
        assertEquals("Ravi", Store.text(Store.first("ChatHistory", "receiverChildNo", "9720000002"), "joinedParentName"));

        // the parent's phone
        app.deleteDatabase("sos.db");
        app.deleteDatabase("community_db");
        signIn("9720000001", "Ravi");
        storeLink("9720000001", "Ravi", "9720000002", "Asha", "1");
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        row(hub.findViewById(R.id.galleryGridView), 10).performClick();
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, started(hub)).setup().get();
        ViewPager pager = history.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null && pager.findViewById(R.id.recyclerChat) != null);
        assertEquals("Asha", pager.getAdapter().getPageTitle(0));
        RecyclerView chats = pager.findViewById(R.id.recyclerChat);
        assertEquals(2, chats.getAdapter().getItemCount());
        String shown = texts(row(chats, 0)) + texts(row(chats, 1));
        assertTrue(shown, shown.contains("Meera|Homework done?|") && shown.contains("Kabir|See you at 5|"));
        assertEquals("2 messages", ((TextView) pager.findViewById(R.id.tvResultCount)).getText().toString());
    }
}
