package com.lanrano.alerto_sos.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.ui.AddCommunityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Create and edit a community (the hub's "add" and "edit" open AddCommunityActivity). */
public class AddCommunityTest extends WithBackend {

    private AddCommunityActivity open(int serverId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommunityActivity.class);
        if (serverId != 0) intent.putExtra("server_id", serverId);
        return Robolectric.buildActivity(AddCommunityActivity.class, intent).setup().get();
    }

    private static void fill(AddCommunityActivity screen, String name) {
        ((EditText) screen.findViewById(R.id.etCommunityName)).setText(name);
        CommunityFixture.pick(screen.findViewById(R.id.community_group_type_autocomplete), 2);
        CommunityFixture.pick(screen.findViewById(R.id.community_type_autocomplete), 1);
        CommunityFixture.pick(screen.findViewById(R.id.community_size_autocomplete), 1);
    }

    @Test
    public void aNewCommunityIsStoredAndUploadedThenEdited() throws Exception {
        CommunityFixture.login(RuntimeEnvironment.getApplication(), "9100000001", "Asha", "Rao");
        AddCommunityActivity screen = open(0);
        fill(screen, "Green Park Society");
        screen.findViewById(R.id.btnSubmit).performClick();
        waitFor(screen::isFinishing);

        JsonObject row = Store.first("Community", "name", "Green Park Society");
        assertEquals("9100000001", Store.text(row, "ownerNo"));
        assertEquals("2", Store.text(row, "communityType"));
        assertEquals("2", Store.text(row, "C_Type"));
        int serverId = Integer.parseInt(Store.text(row, "ServerId"));
        DatabaseHelper db = new DatabaseHelper(screen);
        assertEquals("Green Park Society", db.getCommunity(serverId).getName());
        assertEquals(0, db.getUnSyncCommunities("9100000001").size());

        // edit: the same server row changes
        AddCommunityActivity edit = open(serverId);
        ((EditText) edit.findViewById(R.id.etCommunityName)).setText("Green Park Residents");
        edit.findViewById(R.id.btnSubmit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("Green Park Residents", Store.text(Store.first("Community", "ServerId", String.valueOf(serverId)), "name"));
        assertEquals("Green Park Residents", db.getCommunity(serverId).getName());
    }

    @Test
    public void withoutANameOrGroupTypeNothingIsSaved() {
        CommunityFixture.login(RuntimeEnvironment.getApplication(), "9100000002", "Asha", "Rao");
        AddCommunityActivity screen = open(0);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter community name", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etCommunityName)).setText("Lake View");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select community group type", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(Store.first("Community", "name", "Lake View"));
    }

    @Test
    public void aRefusedUploadKeepsTheFormOpen() throws Exception {
        CommunityFixture.login(RuntimeEnvironment.getApplication(), "9100000003", "Asha", "Rao");
        // a community the server does not know (deleted there) cannot be updated
        Community gone = new Community("Old Society", "", "Asha Rao", "9100000003", "1", 0, 0, "", "", 0,
                "", "", "", 0, 1, "1");
        gone.setServerId(987654);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addOrUpdateCommunity(gone);
        AddCommunityActivity screen = open(987654);
        fill(screen, "Old Society Renamed");
        screen.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Error saving community".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aClassNamedWithALongNumberIsAdded() {
        CommunityFixture.login(RuntimeEnvironment.getApplication(), "9100000004", "Asha", "Rao");
        AddCommunityActivity screen = open(0);
        screen.findViewById(R.id.img_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("add")).requireView();
        ((EditText) dialog.findViewById(R.id.edit_refer_mobile)).setText("Bus 9876543210");
        dialog.findViewById(R.id.btn_add).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("#1*Bus 9876543210#", ((TextView) screen.findViewById(R.id.etclassification)).getText().toString());
    }
}
