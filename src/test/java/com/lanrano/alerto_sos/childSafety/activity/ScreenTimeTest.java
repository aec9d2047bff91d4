package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.childSafety.ScreenTimeMonitoringService;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.sos.BackgroundTask.PhoneUnlockedService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.concurrent.TimeUnit;

/**
 * On a phone under a parent, the owner adds a user with a PIN and a daily limit from the
 * child-safety home; the lock screen lets that user in with the PIN, the session is counted down
 * and recorded, and once the limit is used up the lock screen refuses.
 */
public class ScreenTimeTest extends ChildSafetyBase {

    private ParentDetailsManager db;

    @Before
    public void setUp() {
        signIn("9300000001", "Meera");
        storeLink("9300000002", "Dad", "9300000001", "Meera", "1");
        ShadowSettings.setCanDrawOverlays(true);
        db = new ParentDetailsManager(RuntimeEnvironment.getApplication());
    }

    /** Users, from the hub's grid; adds "Kid" with PIN 1234 and a one-minute limit. */
    private ActivitySelectYourParent addUserFromHub() {
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        row(hub.findViewById(R.id.galleryGridView), 0).performClick();
        Intent users = started(hub);
        assertEquals(1, users.getIntExtra("type", 0));
        ActivitySelectYourParent activity = Robolectric.buildActivity(ActivitySelectYourParent.class, users).setup().get();

        activity.findViewById(R.id.btnAddParent).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("User 1", ((EditText) add.findViewById(R.id.edt_parentMobile)).getText().toString());
        ((EditText) add.findViewById(R.id.edt_parentName)).setText("Kid");
        add.findViewById(R.id.btn_submit).performClick();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.btn_set_pin).performClick();
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.et_pin)).setText("1234");
        ((EditText) pin.findViewById(R.id.et_screen_time)).setText("1");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ScreenLockActivity lockScreenFor(int position) {
        ScreenLockActivity lock = Robolectric.buildActivity(ScreenLockActivity.class).setup().get();
        ((Spinner) lock.findViewById(R.id.spinner_child)).setSelection(position);
        ShadowLooper.idleMainLooper();
        return lock;
    }

    @Test
    public void aUserWithTheRightPinGetsASessionThatIsRecorded() {
        addUserFromHub();
        String userId = db.getParentChildsExceptSelf("9300000001", "9300000001").get(0).getId();
        assertEquals("1234", db.getParentChildsExceptSelf("9300000001", "9300000001").get(0).getPin());

        ScreenLockActivity lock = lockScreenFor(1);
        ((EditText) lock.findViewById(R.id.et_pin)).setText("0000");
        lock.findViewById(R.id.btn_unlock).performClick();
        assertEquals("Incorrect PIN!", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());

        ((EditText) lock.findViewById(R.id.et_pin)).setText("1234");
        lock.findViewById(R.id.btn_unlock).performClick();
        assertTrue(lock.isFinishing());
        Intent session = startedService(ScreenTimeMonitoringService.class);
        assertEquals(TimeUnit.MINUTES.toMillis(1), session.getLongExtra("MONITORING_DURATION_MS", 0));

        ScreenTimeMonitoringService service = Robolectric.buildService(ScreenTimeMonitoringService.class, session).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(TimeUnit.MINUTES.toMillis(1), db.getTodaysUsage(userId));
        assertEquals(ScreenLockActivity.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The Users screen starts the unlock watch; with users on the phone each unlock brings up the
     * lock screen, while the phone is joined to a parent.
     */
    @Test
    public void anUnlockOpensTheLockScreenWhileThePhoneHasUsers() {
        addUserFromHub();
        Intent watch = startedService(PhoneUnlockedService.class);
        PhoneUnlockedService service = Robolectric.buildService(PhoneUnlockedService.class, watch).create().startCommand(0, 1).get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();

        assertFalse(shadowOf(service).isStoppedBySelf());
        assertEquals(ScreenLockActivity.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());

        // users and no parent: the lock screen would close at once, so it does not open
        db.deleteParentDetails("9300000001", "9300000002");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void aUsedUpLimitKeepsTheLockScreenShut() {
        addUserFromHub();
        String userId = db.getParentChildsExceptSelf("9300000001", "9300000001").get(0).getId();
        db.addScreenTime(userId, TimeUnit.MINUTES.toMillis(1), 0, TimeUnit.MINUTES.toMillis(1));

        ScreenLockActivity lock = lockScreenFor(1);
        assertFalse(lock.findViewById(R.id.btn_unlock).isEnabled());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tv_limit_message).getVisibility());
    }

    @Test
    public void shortSessionsAreCountedOnceTowardsTheLimit() {
        addUserFromHub();
        String userId = db.getParentChildsExceptSelf("9300000001", "9300000001").get(0).getId();
        for (int i = 0; i < 3; i++) db.addScreenTime(userId, 15_000, 0, 15_000);

        assertEquals(45_000, db.getTodaysUsage(userId));
        ScreenLockActivity lock = lockScreenFor(1);
        assertTrue(lock.findViewById(R.id.btn_unlock).isEnabled());
    }

    @Test
    public void aUsersCardOpensTodaysSessions() throws Exception {
        ActivitySelectYourParent users = addUserFromHub();
        String userId = db.getParentChildsExceptSelf("9300000001", "9300000001").get(0).getId();
        db.addScreenTime(userId, 30_000, 1000, 31_000);
        shadowOf(users.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName("com.example.game").setFirstTimeStamp(1000)
                        .setLastTimeStamp(31_000).setTotalTimeInForeground(30_000).build());

        row(users.findViewById(R.id.recyclerView), 0).findViewById(R.id.cardview_parent).performClick();
        Intent stats = started(users);
        ActivityUserUsageStat activity = Robolectric.buildActivity(ActivityUserUsageStat.class, stats).setup().get();
        assertEquals("Kid", activity.getTitle().toString());
        assertEquals("Daily limit: 1 min\nSessions today: 1", ((TextView) activity.findViewById(R.id.txtv_title)).getText().toString());
        RecyclerView sessions = activity.findViewById(R.id.recyclerview);
        assertEquals(1, sessions.getAdapter().getItemCount());
        RecyclerView apps = row(sessions, 0).findViewById(R.id.recyclerview);
        waitFor(() -> apps.getAdapter().getItemCount() == 1);
    }
}
