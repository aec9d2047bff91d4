package com.lanrano.alerto_sos.RechargeHistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.childSafety.activity.ActivityChildSafety;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** A child's YouTube history, opened by the parent from the child-safety home's grid. */
public class YoutubeHistoryTest extends ChildSafetyBase {

    @Test
    public void aParentSeesTheYoutubeVideosTheirChildWatchedOnceDownloaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean("9000000141", true));
        new ParentDetailsManager(context).insertParentDetails(new ParentBean("1", "11", "9000000141", "Sunil", "9000000142",
                "Aarav", "1", "1", "", "9000000141", "", "", "", "1", "1", ""), 0);
        for (String url : new String[]{"https://www.youtube.com/watch?v=a1", "https://www.youtube.com/watch?v=b2"}) {
            JsonObject watched = new JsonObject();
            watched.addProperty("ChildNumber", "9000000142");
            watched.addProperty("ParentNumber", "9000000141");
            watched.addProperty("URL", url);
            watched.addProperty("Type", "4");
            watched.addProperty("DateTime", "2026-01-12 18:30:00");
            Store.insert("BrowserHistory", watched);
        }

        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        row(hub.findViewById(R.id.galleryGridView), 9).performClick();
        Intent opened = started(hub);
        assertEquals(YoutubeHistoryActivity.class.getName(), opened.getComponent().getClassName());
        YoutubeHistoryActivity history = Robolectric.buildActivity(YoutubeHistoryActivity.class, opened).setup().get();
        Spinner children = history.findViewById(R.id.spinnerChildren);
        assertEquals(2, children.getCount());
        children.setSelection(1);
        // nothing is kept on the phone yet
        waitFor(() -> history.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);

        history.findViewById(R.id.btnRefresh).performClick();
        RecyclerView list = history.findViewById(R.id.recyclerYoutubeHistory);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Total: 2 videos", ((TextView) history.findViewById(R.id.tvTotalCount)).getText().toString());
        assertEquals(View.GONE, history.findViewById(R.id.layoutEmpty).getVisibility());
    }
}
