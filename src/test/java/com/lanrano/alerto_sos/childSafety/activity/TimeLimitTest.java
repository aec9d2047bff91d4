package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.childSafety.apis.UploadUsageStat;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.Store;

/**
 * The apps a child's phone reports come to the parent's time-limit screen, opened for the selected
 * child from the child-safety home; the limits set there are uploaded.
 */
public class TimeLimitTest extends ChildSafetyBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The child's phone reports the time spent in one app today. */
    private static void report(String child, String pkg, String name, long millis) throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("Id", "1");
        row.addProperty("CreatedBy", child);
        row.addProperty("Date", "2026-12-16");
        row.addProperty("AppPackageName", pkg);
        row.addProperty("AppName", name);
        row.addProperty("ForegroundTimeMillisec", String.valueOf(millis));
        JsonArray rows = new JsonArray();
        rows.add(row);
        AtomicBoolean done = new AtomicBoolean();
        new UploadUsageStat(RuntimeEnvironment.getApplication(), new UploadUsageStat.OnUsageStatUpload() {
            @Override
            public void onUsageStatUploaded() {
                done.set(true);
            }

            @Override
            public void onUsageStatUploadFailed() {
            }
        }).uploadUsageStatDetails(rows);
        waitFor(done::get);
    }

    private ChildTimeControlActivity openFromHub(String parent, String child) {
        signIn(parent, "Ravi");
        storeLink(parent, "Ravi", child, "Asha", "1");
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        row(hub.findViewById(R.id.galleryGridView), 4).performClick();
        return Robolectric.buildActivity(ChildTimeControlActivity.class, started(hub)).setup().get();
    }

    @Test
    public void aLimitSetForAReportedAppIsUploaded() throws Exception {
        report("9700000002", "com.example.golf", "Game", 3_600_000);
        report("9700000002", "com.example.video", "Video", 600_000);
        ChildTimeControlActivity limits = openFromHub("9700000001", "9700000002");
        LinearLayout apps = limits.findViewById(R.id.linear_app_list);
        waitFor(() -> apps.getChildCount() == 2);
        assertEquals("Game", ((TextView) apps.getChildAt(0).findViewById(R.id.txtv_app_name)).getText().toString());

        ((EditText) apps.getChildAt(0).findViewById(R.id.edit_wage_time)).setText("90");
        limits.findViewById(R.id.btn_control).performClick();
        waitFor(() -> "Upload success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1:30", Store.text(Store.first("ChildControl", "AppPackageName", "com.example.golf"), "TimeInHour"));
        assertTrue(new ParentDetailsManager(app).getNotUploadChildControls().isEmpty());
    }

    @Test
    public void aChildWithoutReportedAppsHasNothingToLimit() throws Exception {
        ChildTimeControlActivity limits = openFromHub("9700000011", "9700000012");
        waitFor(() -> "No data".equals(ShadowToast.getTextOfLatestToast()));
        limits.findViewById(R.id.btn_control).performClick();
        assertEquals("Enter atleast one time", ShadowToast.getTextOfLatestToast());
    }
}
