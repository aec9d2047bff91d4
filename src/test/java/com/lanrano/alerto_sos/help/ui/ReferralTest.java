package com.lanrano.alerto_sos.help.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * The referral tree: my referrals (help/ui/ActivityReferal, the menu's my-referral row), then a
 * referral's own referrals (ActivityReferalDetails) with the trail back.
 */
public class ReferralTest extends WithBackend {

    private static void registration(String mobile, String name, String referrer) {
        JsonObject row = new JsonObject();
        row.addProperty("mobileNo", mobile);
        row.addProperty("firstName", name);
        row.addProperty("lastName", "Rao");
        row.addProperty("keyword", "SAFETY");
        row.addProperty("RefMobileNo", referrer);
        row.addProperty("EntryDate", "01-02-2025 10:00:00");
        Store.insert("Registration", row);
    }

    private static RecyclerView listOf(Activity activity) throws Exception {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txtv_userName)).getText().toString();
    }

    @Test
    public void myReferralsLeadToTheirReferrals() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String me = String.format("96%08d", System.nanoTime() % 100_000_000L);
        String ravi = String.format("97%08d", System.nanoTime() % 100_000_000L);
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean(me, "Asha", "Rao", "asha@example.org",
                "Pune", true, true, "", "", "1", "27", "1", "1"));
        registration(ravi, "Ravi", me);
        registration("9800000001", "Meera", ravi);

        ActivityReferal mine = Robolectric.buildActivity(ActivityReferal.class, new Intent(context, ActivityReferal.class)).setup().get();
        RecyclerView myList = listOf(mine);
        assertEquals(1, myList.getAdapter().getItemCount());
        assertEquals("Ravi Rao", name(myList, 0));

        myList.getChildAt(0).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        ActivityReferalDetails his = Robolectric.buildActivity(ActivityReferalDetails.class, next).setup().get();
        RecyclerView hisList = listOf(his);
        assertEquals("Meera Rao", name(hisList, 0));
        assertEquals(ravi, ((TextView) his.findViewById(R.id.txtv_mobileNo)).getText().toString());

        LinearLayout trail = his.findViewById(R.id.breadcrumb_container);
        assertEquals("Asha Rao", ((TextView) trail.getChildAt(0)).getText().toString());
        trail.getChildAt(0).performClick();
        assertEquals(ActivityReferal.class.getName(), shadowOf(his).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutReferralsTheCountIsNought() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean("9800000099", "Asha", "Rao", "asha@example.org",
                "Pune", true, true, "", "", "1", "27", "1", "1"));
        ActivityReferal mine = Robolectric.buildActivity(ActivityReferal.class, new Intent(context, ActivityReferal.class)).setup().get();
        assertEquals(0, listOf(mine).getAdapter().getItemCount());
        assertEquals("Count: 0", ((TextView) mine.findViewById(R.id.txtv_count)).getText().toString());
    }
}
