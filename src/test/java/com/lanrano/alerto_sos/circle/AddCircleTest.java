package com.lanrano.alerto_sos.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.CommunityFixture;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Create a close circle (the hub of circles opens ActivityAddCircle). */
public class AddCircleTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewCircleIsUploadedWithItsOwnerAsJoinedAdminAndItsTopicSubscribed() throws Exception {
        CommunityFixture.login(app, "9200000001", "Kiran", "Shah");
        ActivityAddCircle screen = Robolectric.buildActivity(ActivityAddCircle.class, new Intent(app, ActivityAddCircle.class))
                .setup().get();
        ((EditText) screen.findViewById(R.id.circle_name_edit_text)).setText("Shah Family");
        CommunityFixture.pick(screen.findViewById(R.id.circle_size_autocomplete), 2);
        screen.findViewById(R.id.create_circle_button).performClick();
        waitFor(() -> Store.first("CommunityMember", "memberPhone", "9200000001") != null);

        JsonObject circle = Store.first("Community", "name", "Shah Family");
        assertEquals("1", Store.text(circle, "Criteria"));
        assertEquals("10", Store.text(circle, "community_size"));
        String serverId = Store.text(circle, "ServerId");
        JsonObject owner = Store.first("CommunityMember", "memberPhone", "9200000001");
        assertEquals(serverId, Store.text(owner, "communityId"));
        assertEquals("1", Store.text(owner, "role"));
        assertTrue(screen.isFinishing());
        assertTrue(app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .getStringSet("topics", java.util.Set.of()).contains("community_" + serverId));
        waitFor(() -> new DatabaseHelper(app).getCommunityMembersByServerId(Integer.parseInt(serverId)).get(0).getServerId() > 0);
        assertEquals(1, new DatabaseHelper(app).getCommunityMembersByServerId(Integer.parseInt(serverId)).size());
    }

    @Test
    public void aCircleNeedsAName() {
        CommunityFixture.login(app, "9200000002", "Kiran", "Shah");
        ActivityAddCircle screen = Robolectric.buildActivity(ActivityAddCircle.class, new Intent(app, ActivityAddCircle.class))
                .setup().get();
        screen.findViewById(R.id.create_circle_button).performClick();
        assertEquals("Please enter circle name", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
