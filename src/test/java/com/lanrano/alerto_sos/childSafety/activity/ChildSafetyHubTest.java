package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The child-safety home names the parent the user joined and lists the user's children; a child's
 * card shows that child's app usage of today.
 */
public class ChildSafetyHubTest extends ChildSafetyBase {

    private static void usage(String child, String app, long millis, String date) {
        UsageStatBean bean = new UsageStatBean();
        bean.setCreated_by(child);
        bean.setApp_name(app);
        bean.setApp_pkg_name("com.example." + app.toLowerCase(Locale.ROOT));
        bean.setForeground_time_millisec(String.valueOf(millis));
        bean.setDate(date);
        new ParentDetailsManager(RuntimeEnvironment.getApplication()).insertUsageStat(bean, 0);
    }

    @Test
    public void aChildsCardShowsItsUsageOfToday() {
        signIn("9940000001", "Ravi");
        storeLink("9940000009", "Grandpa", "9940000001", "Ravi", "1");
        storeLink("9940000001", "Ravi", "9940000002", "Asha", "1");
        storeLink("9940000001", "Ravi", "9940000003", "Dev", "1");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        usage("9940000003", "Game", 3_725_000, today);
        usage("9940000003", "Maps", 60_000, "2020-01-01");

        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        assertEquals("Joined under Grandpa", ((TextView) hub.findViewById(R.id.ixtjoinedparent)).getText().toString());
        RecyclerView children = hub.findViewById(R.id.recycler_child_selector);
        assertEquals(2, children.getAdapter().getItemCount());
        RecyclerView apps = hub.findViewById(R.id.recycler_app_usage);
        assertEquals(0, apps.getAdapter().getItemCount());

        row(children, 1).performClick();
        assertEquals("Dev - today", ((TextView) hub.findViewById(R.id.txtv_insights_title)).getText().toString());
        assertEquals(1, apps.getAdapter().getItemCount());
        assertTrue(texts(row(apps, 0)).contains("Game|01:02:05|"));
    }
}
