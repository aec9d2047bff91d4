package com.lanrano.alerto_sos.help.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Help (help/ui/ActivityHelp), opened from the menu's help row: sections, then an item's description and video. */
public class HelpTest extends WithBackend {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityHelp open(Intent intent) throws Exception {
        ActivityHelp activity = Robolectric.buildActivity(ActivityHelp.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        RecyclerView list = activity.findViewById(R.id.recv_helpList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    private static JsonObject row(String... keysAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) row.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    @Test
    public void aSectionOpensItsDescriptionAndVideo() throws Exception {
        Store.insert("Help", row("Desc_server_id", "H701", "Parent_id", "-1", "HelpTitle", "Raise an SOS",
                "Video_url", "https://www.youtube.com/watch?v=abc123XYZ_0", "Keyword", "safety", "Lang_type", "2"));
        Store.insert("HelpDescription", row("Desc_server_id", "H701", "Description", "Press the volume button three times", "Images", ""));

        ActivityHelp help = open(new Intent(context, ActivityHelp.class).putExtra("keyword", "safety").putExtra("parent_id", "-1"));
        RecyclerView sections = help.findViewById(R.id.recv_helpList);
        TextView title = sections.getChildAt(0).findViewById(R.id.txtv_title);
        assertEquals("Raise an SOS", title.getText().toString());

        title.performClick();
        Intent item = shadowOf(help).getNextStartedActivity();
        assertEquals("H701", item.getStringExtra("parent_id"));
        ActivityHelp details = open(item);
        RecyclerView descriptions = details.findViewById(R.id.recv_helpList);
        assertEquals("Press the volume button three times\n",
                ((TextView) descriptions.getChildAt(0).findViewById(R.id.txtv_desc)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.rdgrp_lang).getVisibility());

        details.findViewById(R.id.video_thumbnail).performClick();
        Intent video = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("abc123XYZ_0", video.getStringExtra("video"));
    }

    /** Without a parent id the screen opens at the top sections, as from the menu. */
    @Test
    public void withoutAParentIdTheTopSectionsShow() throws Exception {
        Store.insert("Help", row("Desc_server_id", "H702", "Parent_id", "-1", "HelpTitle", "Share your location",
                "Video_url", "", "Keyword", "safety", "Lang_type", "2"));

        ActivityHelp help = open(new Intent(context, ActivityHelp.class).putExtra("keyword", "safety"));
        RecyclerView sections = help.findViewById(R.id.recv_helpList);
        boolean shown = false;
        for (int i = 0; i < sections.getChildCount(); i++) {
            shown |= "Share your location".equals(((TextView) sections.getChildAt(i).findViewById(R.id.txtv_title)).getText().toString());
        }
        assertTrue(shown);
    }

    @Test
    public void anItemWithoutSectionsOrDescriptionSaysSo() throws Exception {
        ActivityHelp details = open(new Intent(context, ActivityHelp.class).putExtra("parent_id", "H799").putExtra("TITLE", "Nothing here"));
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        RecyclerView list = details.findViewById(R.id.recv_helpList);
        assertEquals(null, list.getAdapter());
    }
}
