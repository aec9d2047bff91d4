package com.lanrano.alerto_sos.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.sos.models.JoinCommunity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Join a community from a shared link (the start hands the link's CommunityId to JoinCommunity). */
public class JoinCommunityTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aLinkedPublicCommunityIsDownloadedAndJoinedAsANewMember() throws Exception {
        int id = CommunityFixture.community("Lotus Apartments", "9300000000", 0, 0, "");
        Store.first("Community", "ServerId", String.valueOf(id)).addProperty("type", "1");
        CommunityFixture.login(app, "9300000001", "Nisha", "Iyer");
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean finished = new AtomicBoolean();
        JoinCommunity join = new JoinCommunity(String.valueOf(id), screen, () -> finished.set(true));
        join.downloadData(id);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            JsonObject me = Store.first("CommunityMember", "memberPhone", "9300000001");
            return me != null && "1".equals(Store.text(me, "JoinStatus"));
        });
        waitFor(finished::get);

        assertEquals(String.valueOf(id), Store.text(Store.first("CommunityMember", "memberPhone", "9300000001"), "communityId"));
        assertTrue(new DatabaseHelper(app).isUserIsJoined(id, "9300000001"));
        assertTrue(app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .getStringSet("topics", java.util.Set.of()).contains("community_" + id));
    }

    /** A link to a community the server doesn't have still ends the flow, so the start moves on. */
    @Test
    public void aLinkToAnUnknownCommunityStillEndsTheFlow() throws Exception {
        CommunityFixture.login(app, "9300000002", "Nisha", "Iyer");
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean finished = new AtomicBoolean();
        new JoinCommunity("404", screen, () -> finished.set(true)).downloadData(404);
        waitFor(finished::get);
    }
}
