package com.lanrano.alerto_sos.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.ui.AttendanceListActivity;
import com.lanrano.alerto_sos.community.ui.ChildAttendanceActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Class attendance: the history of a community, taking a period's attendance and its upload. */
public class AttendanceTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anUpdateFromAVersionBefore34RebuildsTheTablesBesideTheAttendanceIndexes() {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.onUpgrade(helper.getWritableDatabase(), 33, 42);
        assertTrue(helper.getAllCommunities(1).isEmpty());
    }

    @Test
    public void aTeacherTakesAPeriodsAttendanceWhichIsUploadedAndListed() throws Exception {
        String owner = "9400000001";
        CommunityFixture.login(app, owner, "Lata", "Desai");
        int school = CommunityFixture.community("Vidya School", owner, 0, 1, "1*Class 1#2*Class 2");
        for (String[] child : new String[][]{{"Amit", "9400000011", "1"}, {"Bela", "9400000012", "1"}, {"Chetan", "9400000013", "2"}}) {
            int id = CommunityFixture.member(school, child[0], child[1], "1", "1", Integer.parseInt(child[2]));
            Store.first("CommunityMember", "ServerId", String.valueOf(id)).addProperty("CreatedBy", owner);
        }
        CommunityFixture.download(app, owner, 0);

        // the hub's "attendance list" button: nothing taken yet
        Intent hub = new Intent(app, AttendanceListActivity.class).putExtra("COMMUNITY_ID", school)
                .putExtra("COMMUNITY_NAME", "Vidya School").putExtra("COMMUNITY_OWNER", owner)
                .putExtra("COMMUNITY_CLASSIFIED_AREA", "1*Class 1#2*Class 2").putExtra("COMMUNITY_CLASSIFIED_MEMBER", 1);
        ActivityController<AttendanceListActivity> history = Robolectric.buildActivity(AttendanceListActivity.class, hub).setup();
        TextView noData = history.get().findViewById(R.id.tv_no_data);
        waitFor(() -> "No attendance found".contentEquals(noData.getText()));
        assertEquals(View.VISIBLE, noData.getVisibility());

        history.get().findViewById(R.id.btn_take_attendance).performClick();
        Intent take = shadowOf(history.get()).getNextStartedActivity();
        ChildAttendanceActivity screen = Robolectric.buildActivity(ChildAttendanceActivity.class, take).setup().get();
        RecyclerView students = screen.findViewById(R.id.rv_students);
        waitFor(() -> items(students) == 3);

        ((Spinner) screen.findViewById(R.id.spinner_class)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, items(students));
        screen.findViewById(R.id.btn_save_attendance).performClick();
        assertEquals("Please select a period", ShadowToast.getTextOfLatestToast());

        ((Spinner) screen.findViewById(R.id.spinner_period)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        row(students, 1).findViewById(R.id.layout_attendance_toggle).performClick();
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_absent_count)).getText().toString());
        screen.findViewById(R.id.btn_save_attendance).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Attendance saved & uploaded"));

        List<JsonObject> marks = Store.find("Attendance", "CommunityId", String.valueOf(school));
        assertEquals(2, marks.size());
        assertEquals("1", Store.text(marks.get(0), "ClassName"));
        assertEquals("3", Store.text(marks.get(0), "Period"));
        assertEquals(owner, Store.text(marks.get(0), "TeacherMobNo"));
        assertEquals("1", Store.text(marks.get(0), "Status"));
        assertEquals("2", Store.text(marks.get(1), "Status"));

        // back on the history: both marks are listed, present and absent
        history.pause().resume();
        RecyclerView list = history.get().findViewById(R.id.rv_attendance);
        waitFor(() -> items(list) == 2);
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_record_status)).getText().length() > 0);
    }
}
