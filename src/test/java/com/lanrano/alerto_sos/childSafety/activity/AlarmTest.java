package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/**
 * A parent sets an alarm for a child from the child-safety home; the child's phone downloads it
 * into its alarm list and schedules it.
 */
public class AlarmTest extends ChildSafetyBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private ActivityAlarmList openFromHub() {
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        row(hub.findViewById(R.id.galleryGridView), 1).performClick();
        return Robolectric.buildActivity(ActivityAlarmList.class, started(hub)).setup().get();
    }

    @Test
    public void anAlarmSetForAChildRingsOnTheChildsPhone() throws Exception {
        signIn("9500000001", "Ravi");
        storeLink("9500000001", "Ravi", "9500000002", "Asha", "1");
        ActivityAlarmList list = openFromHub();
        list.findViewById(R.id.fragment_listalarms_addAlarm).performClick();
        ActivitySetAlarm set = Robolectric.buildActivity(ActivitySetAlarm.class, started(list)).setup().get();
        ((Spinner) set.findViewById(R.id.spinner_child)).setSelection(1);
        TimePicker time = set.findViewById(R.id.fragment_createalarm_timePicker);
        time.setHour(6);
        time.setMinute(45);
        ((EditText) set.findViewById(R.id.fragment_createalarm_title)).setText("School");
        set.findViewById(R.id.fragment_createalarm_scheduleAlarm).performClick();
        waitFor(set::isFinishing);
        assertEquals("School", Store.text(Store.first("ChildAlarm", "ChildNumber", "9500000002"), "Title"));
        // a child's alarm is not scheduled on the parent's phone, and it is marked uploaded
        assertEquals(null, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertTrue(new ParentDetailsManager(app).getUnSyncAlarms().isEmpty());

        // the child's phone
        app.deleteDatabase("sos.db");
        signIn("9500000002", "Asha");
        ActivityAlarmList childList = openFromHub();
        RecyclerView alarms = childList.findViewById(R.id.fragment_listalarms_recylerView);
        waitFor(() -> alarms.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(alarms, 0)).contains("06:45|School|"));
        List<Alarm> stored = new ParentDetailsManager(app).getAlarms("9500000002");
        assertTrue(stored.get(0).isStarted());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void aDeletedAlarmNoLongerRings() throws Exception {
        signIn("9500000021", "Asha");
        JsonObject row = new JsonObject();
        row.addProperty("ChildNumber", "9500000021");
        String serverId = Store.text(Store.insert("ChildAlarm", row), "ServerId");
        Alarm alarm = new Alarm(21, 6, 45, "School", 0, true, false, false, false, false, false, false, false, false, null, 1);
        alarm.setChildnumber("9500000021");
        alarm.setServerid(serverId);
        alarm.schedule(app);
        new ParentDetailsManager(app).insertAlarm(alarm);
        ActivityAlarmList list = openFromHub();
        RecyclerView alarms = list.findViewById(R.id.fragment_listalarms_recylerView);
        row(alarms, 0).findViewById(R.id.item_deleted).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> new ParentDetailsManager(app).getAlarms("9500000021").isEmpty());
        assertEquals(null, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void anAlarmTheServerDoesNotKnowIsNotDeleted() throws Exception {
        signIn("9500000011", "Ravi");
        Alarm alarm = new Alarm(7, 7, 0, "Old", 0, false, false, false, false, false, false, false, false, false, null, 1);
        alarm.setChildnumber("9500000011");
        alarm.setServerid("424242");
        new ParentDetailsManager(app).insertAlarm(alarm);
        ActivityAlarmList list = openFromHub();
        RecyclerView alarms = list.findViewById(R.id.fragment_listalarms_recylerView);
        row(alarms, 0).findViewById(R.id.item_deleted).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Deleting Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, new ParentDetailsManager(app).getAlarms("9500000011").size());
    }
}
