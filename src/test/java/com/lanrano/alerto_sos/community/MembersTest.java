package com.lanrano.alerto_sos.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.ui.ActivityMemberList;
import com.lanrano.alerto_sos.community.ui.AddMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import backend.Store;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The members of a community: listed, added, edited, approved, removed and invited (shared). */
public class MembersTest extends WithBackend {
    private static int next = 10;
    private final Application app = RuntimeEnvironment.getApplication();
    private String owner;
    private int communityId;

    @Before
    public void ownerWithCommunity() throws Exception {
        owner = "91000001" + next++;
        CommunityFixture.login(app, owner, "Meera", "Joshi");
        communityId = CommunityFixture.community("Sunrise School", owner, 0, 0, "");
        CommunityFixture.download(app, owner, 0);
    }

    /** The hub's "members" button. */
    private ActivityMemberList openList() {
        return openedList().get();
    }

    private ActivityController<ActivityMemberList> openedList() {
        Intent intent = new Intent(app, ActivityMemberList.class)
                .putExtra("COMMUNITY_ID", communityId)
                .putExtra("COMMUNITY_NAME", "Sunrise School")
                .putExtra("COMMUNITY_OWNER", owner)
                .putExtra("C_TYPE", "2")
                .putExtra("ADD", true);
        return Robolectric.buildActivity(ActivityMemberList.class, intent).setup();
    }

    private static View row(ActivityMemberList list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private AddMemberActivity startedAddMember(ActivityMemberList list) {
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AddMemberActivity.class, started).setup().get();
    }

    @Test
    public void theOwnerAddsAMemberWhoIsUploadedThenInvited() throws Exception {
        ActivityMemberList list = openList();
        list.findViewById(R.id.btn_add_member).performClick();
        AddMemberActivity form = startedAddMember(list);
        ((EditText) form.findViewById(R.id.et_member_name)).setText("Ravi Kumar");
        ((EditText) form.findViewById(R.id.et_member_phone)).setText("9876500001");
        ((EditText) form.findViewById(R.id.et_school_name)).setText("Arjun Kumar");
        CommunityFixture.pick(form.findViewById(R.id.dropdown_member_role), 0);
        CommunityFixture.pick(form.findViewById(R.id.dropdown_word_no), 3);
        form.findViewById(R.id.btn_add_member).performClick();
        waitFor(() -> form.getSupportFragmentManager().getFragments().size() > 0);

        JsonObject sent = Store.first("CommunityMember", "memberPhone", "9876500001");
        assertEquals("Ravi Kumar", Store.text(sent, "memberName"));
        assertEquals("Arjun Kumar", Store.text(sent, "ChildName"));
        assertEquals(owner, Store.text(sent, "CreatedBy"));
        assertEquals("3", Store.text(sent, "wardno"));
        CommunityMember stored = new DatabaseHelper(app).getCommunityMember(Integer.parseInt(Store.text(sent, "ServerId")));
        assertEquals("Ravi Kumar", stored.getMemberName());

        // the share sheet opens on the new member: WhatsApp gets the invitation with the owner's code
        DialogFragment share = (DialogFragment) form.getSupportFragmentManager().getFragments().get(0);
        ((RadioButton) share.requireView().findViewById(R.id.rdb_english)).setChecked(true);
        share.requireView().findViewById(R.id.whatsapp_share).performClick();
        Intent whatsapp = shadowOf(form).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getData().toString().contains("phone=919876500001"));
        assertTrue(whatsapp.getData().getQueryParameter("text").contains("CommunityId=" + communityId));
    }

    @Test
    public void aDuplicatePhoneOrAnEmptyFieldIsRefused() throws Exception {
        CommunityFixture.member(communityId, "Ravi Kumar", "9876500002", "1", "1", 0);
        openList();
        Intent intent = new Intent(app, AddMemberActivity.class).putExtra("COMMUNITY_ID", communityId)
                .putExtra("COMMUNITY_NAME", "Sunrise School").putExtra("COMMUNITY_OWNER", owner).putExtra("C_TYPE", "2");
        AddMemberActivity form = Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
        form.findViewById(R.id.btn_add_member).performClick();
        assertEquals("Member name is required", ((EditText) form.findViewById(R.id.et_member_name)).getError().toString());

        ((EditText) form.findViewById(R.id.et_member_name)).setText("Ravi K");
        ((EditText) form.findViewById(R.id.et_member_phone)).setText("9876500002");
        CommunityFixture.pick(form.findViewById(R.id.dropdown_member_role), 0);
        CommunityFixture.pick(form.findViewById(R.id.dropdown_word_no), 1);
        form.findViewById(R.id.btn_add_member).performClick();
        assertEquals("Member with this phone already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.find("CommunityMember", "memberPhone", "9876500002").size());
    }

    @Test
    public void aMemberWhoseUploadFailedIsUploadedWhenSavedAgain() throws Exception {
        Intent intent = new Intent(app, AddMemberActivity.class).putExtra("COMMUNITY_ID", communityId)
                .putExtra("COMMUNITY_NAME", "Sunrise School").putExtra("COMMUNITY_OWNER", owner).putExtra("C_TYPE", "2");
        AddMemberActivity form = Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_member_name)).setText("Nita Shah");
        ((EditText) form.findViewById(R.id.et_member_phone)).setText("9876500009");
        CommunityFixture.pick(form.findViewById(R.id.dropdown_member_role), 0);
        CommunityFixture.pick(form.findViewById(R.id.dropdown_word_no), 1);
        ReflectionHelpers.setStaticField(RetrofitClient.class, "retrofit", new Retrofit.Builder().baseUrl("https://api.service.example/")
                .addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient.Builder()
                        .addInterceptor(chain -> { throw new IOException("offline"); }).build()).build());
        try {
            form.findViewById(R.id.btn_add_member).performClick();
            waitFor(() -> "Failed to add member".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ReflectionHelpers.setStaticField(RetrofitClient.class, "retrofit", null);
        }
        form.findViewById(R.id.btn_add_member).performClick();
        waitFor(() -> Store.first("CommunityMember", "memberPhone", "9876500009") != null);
    }

    @Test
    public void aMemberOfAClassifiedCommunityGetsTheWardNumberPicked() throws Exception {
        communityId = CommunityFixture.community("Green Valley", owner, 0, 1, "#2*North Gate#5*Lake Side#");
        CommunityFixture.download(app, owner, 0);
        Intent intent = new Intent(app, AddMemberActivity.class).putExtra("COMMUNITY_ID", communityId)
                .putExtra("COMMUNITY_NAME", "Green Valley").putExtra("COMMUNITY_OWNER", owner).putExtra("C_TYPE", "2");
        AddMemberActivity form = Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_member_name)).setText("Asha Patil");
        ((EditText) form.findViewById(R.id.et_member_phone)).setText("9876500007");
        CommunityFixture.pick(form.findViewById(R.id.dropdown_member_role), 0);
        CommunityFixture.pick(form.findViewById(R.id.dropdown_word_no), 2);
        form.findViewById(R.id.btn_add_member).performClick();
        waitFor(() -> Store.first("CommunityMember", "memberPhone", "9876500007") != null);
        assertEquals("5", Store.text(Store.first("CommunityMember", "memberPhone", "9876500007"), "wardno"));
    }

    @Test
    public void theOwnerApprovesEditsAndRemovesMembers() throws Exception {
        int waiting = CommunityFixture.member(communityId, "Sita Devi", "9876500003", "1", "0", 0);
        int other = CommunityFixture.member(communityId, "Gopal Rao", "9876500004", "1", "1", 0);
        ActivityMemberList list = openList();
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);

        View sita = row(list, 0);
        assertEquals(View.VISIBLE, sita.findViewById(R.id.button_approve).getVisibility());
        sita.findViewById(R.id.button_approve).performClick();
        waitFor(() -> new DatabaseHelper(app).getCommunityMember(waiting) != null
                && "1".equals(Store.text(Store.first("CommunityMember", "ServerId", String.valueOf(waiting)), "isApproved"))
                && row(list, 0).findViewById(R.id.button_approve).getVisibility() == View.GONE);

        row(list, 1).findViewById(R.id.button_edit).performClick();
        AddMemberActivity form = startedAddMember(list);
        assertEquals("Gopal Rao", ((EditText) form.findViewById(R.id.et_member_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_member_name)).setText("Gopal Rao Patil");
        form.findViewById(R.id.btn_add_member).performClick();
        waitFor(() -> "Gopal Rao Patil".equals(Store.text(Store.first("CommunityMember", "ServerId", String.valueOf(other)), "memberName")));

        row(list, 0).findViewById(R.id.button_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> new DatabaseHelper(app).getCommunityMember(waiting) == null);
        assertNull(Store.first("CommunityMember", "ServerId", String.valueOf(waiting)));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aRowsShareOpensTheShareSheetOnThatMember() throws Exception {
        CommunityFixture.member(communityId, "Gopal Rao", "9876500006", "1", "1", 0);
        ActivityMemberList list = openList();
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.button_share).performClick();
        waitFor(() -> list.getSupportFragmentManager().getFragments().size() > 0);
        DialogFragment share = (DialogFragment) list.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Gopal Rao", ((TextView) share.requireView().findViewById(R.id.tvName)).getText().toString());
        assertFalse(share.requireView().findViewById(R.id.progressReferralQR).isShown());
    }

    @Test
    public void theShareSheetOutlivesARotationAndSendsACodeWithPNWhole() throws Exception {
        new SharePref(app).saveRefLink("https://referral.example/ALPNA" + owner);
        CommunityFixture.member(communityId, "Gopal Rao", "9876500008", "1", "1", 0);
        ActivityController<ActivityMemberList> list = openedList();
        waitFor(() -> ((RecyclerView) list.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        row(list.get(), 0).findViewById(R.id.button_share).performClick();
        waitFor(() -> list.get().getSupportFragmentManager().getFragments().size() > 0);
        list.recreate();
        DialogFragment share = (DialogFragment) list.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("Gopal Rao", ((TextView) share.requireView().findViewById(R.id.tvName)).getText().toString());
        ((RadioButton) share.requireView().findViewById(R.id.rdb_english)).setChecked(true);
        share.requireView().findViewById(R.id.whatsapp_share).performClick();
        Intent whatsapp = shadowOf(list.get()).getNextStartedActivity();
        assertTrue(whatsapp.getData().toString().contains("phone=919876500008"));
        String text = whatsapp.getData().getQueryParameter("text");
        assertTrue(text, text.contains("referral_code=ALPNA" + owner + "%26CommunityId=" + communityId));
    }

    @Test
    public void approvingAMemberTheServerNoLongerHasFails() throws Exception {
        int gone = CommunityFixture.member(communityId, "Old Member", "9876500005", "1", "0", 0);
        ActivityMemberList list = openList();
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        Store.rows("CommunityMember").remove(Store.first("CommunityMember", "ServerId", String.valueOf(gone)));
        row(list, 0).findViewById(R.id.button_approve).performClick();
        waitFor(() -> "Request failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(new DatabaseHelper(app).getCommunityMember(gone));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.button_approve).getVisibility());
        assertFalse(list.isFinishing());
    }
}
