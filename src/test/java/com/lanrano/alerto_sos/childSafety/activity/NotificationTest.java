package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.bean.NotificationBean;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notifications kept on the phone, from the child-safety home's bell: a number in a message
 * offers a call, any other link opens as a website.
 */
public class NotificationTest extends ChildSafetyBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushedMessageIsListedFromTheBell() throws Exception {
        signIn("9910000002", "Ravi");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class,
                new RemoteMessage.Builder("device").addData("title", "New plan").addData("body", "Family plan is here")
                        .build().toIntent()).create().startCommand(0, 1).get();
        waitFor(() -> org.robolectric.Shadows.shadowOf(service).isStoppedBySelf());

        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        hub.findViewById(R.id.btn_notifications).performClick();
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class, started(hub)).setup().get();
        assertTrue(texts(row(inbox.findViewById(R.id.recycler_notification), 0)).contains("Family plan is here"));
    }

    @Test
    public void aNumberInANotificationCanBeCalledAndALinkOpened() {
        signIn("9910000001", "Ravi");
        NotificationBean stored = new NotificationBean();
        stored.setTitle("Asha");
        stored.setMobile("9876543210");
        stored.setMessage("Asha left School, call 9876543210");
        new SOSManager(app).insertNotificationDetails(stored);

        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        hub.findViewById(R.id.btn_notifications).performClick();
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class, started(hub)).setup().get();
        RecyclerView list = inbox.findViewById(R.id.recycler_notification);
        assertTrue(texts(row(list, 0)).contains("Asha left School, call 9876543210|9876543210|"));

        inbox.sendMessages("tel:9876543210");
        ShadowLooper.idleMainLooper();
        DialogFragment actions = (DialogFragment) inbox.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET");
        actions.getView().findViewById(R.id.layout_call).performClick();
        Intent dial = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876543210", dial.getDataString());

        inbox.sendMessages("www.school.example");
        Intent web = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.school.example", web.getDataString());
    }
}
