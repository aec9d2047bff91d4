package com.lanrano.alerto_sos.activateQR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.Store;

/** J28: a community's attendance day view, its attendance window set and seen on the server. */
public class AttendanceSettingsTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    /** As the community list opens the attendance of a community. */
    private AttendanceActivity open(int communityId) {
        QrTestSupport.login(app, "9000000171");
        Intent intent = new Intent(app, AttendanceActivity.class)
                .putExtra("COMMUNITY_ID", communityId)
                .putExtra("COMMUNITY_NAME", "Green Valley School")
                .putExtra("COMMUNITY_TYPE", "School")
                .putExtra("SERVER_ID", String.valueOf(communityId));
        return Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
    }

    private static void pickTime(AttendenceSettingsActivity settings, int id, int hour, int minute) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private AttendenceSettingsActivity openSettings(AttendanceActivity attendance) {
        attendance.findViewById(R.id.btnSettings).performClick();
        return Robolectric.buildActivity(AttendenceSettingsActivity.class,
                shadowOf(attendance).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theWindowSetInSettingsIsWhatTheAdminPanelShows() throws Exception {
        AttendanceActivity attendance = open(771);
        assertEquals(View.VISIBLE, attendance.findViewById(R.id.tvEmptyState).getVisibility());

        AttendenceSettingsActivity settings = openSettings(attendance);
        pickTime(settings, R.id.etStartTime, 9, 0);
        pickTime(settings, R.id.etEndTime, 13, 30);
        ((RadioButton) settings.findViewById(R.id.rb30Min)).setChecked(true);
        settings.findViewById(R.id.btnSubmit).performClick();
        waitFor(settings::isFinishing);
        assertEquals("Uploaded successfully!", ShadowToast.getTextOfLatestToast());
        JsonObject stored = Store.first("CommunitySetting", "CommunityId", "771");
        assertTrue(Store.text(stored, "StartTime").endsWith(" 09:00:00"));
        assertEquals("30", Store.text(stored, "TimeInterval"));

        attendance.findViewById(R.id.btnAdminPanel).performClick();
        RecyclerView rows = attendance.findViewById(R.id.recyclerAttendance);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void onAThaiPhoneTheServerGetsTodaysGregorianDate() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("th", "TH"));
        try {
            AttendenceSettingsActivity settings = openSettings(open(773));
            pickTime(settings, R.id.etStartTime, 9, 0);
            pickTime(settings, R.id.etEndTime, 13, 30);
            settings.findViewById(R.id.btnSubmit).performClick();
            waitFor(settings::isFinishing);
        } finally {
            Locale.setDefault(before);
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today + " 09:00:00", Store.text(Store.first("CommunitySetting", "CommunityId", "773"), "StartTime"));
    }

    @Test
    public void anEndBeforeTheStartIsRefused() throws Exception {
        AttendenceSettingsActivity settings = openSettings(open(772));
        pickTime(settings, R.id.etStartTime, 14, 0);
        pickTime(settings, R.id.etEndTime, 9, 0);
        settings.findViewById(R.id.btnSubmit).performClick();
        assertEquals("End time must be after start time", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Store.first("CommunitySetting", "CommunityId", "772"));
    }
}
