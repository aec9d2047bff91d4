package com.lanrano.alerto_sos.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.ui.ActivityAudioBroadCast;
import com.lanrano.alerto_sos.community.ui.CommunityListActivity;
import com.lanrano.alerto_sos.fcm.BroadcastForegroundService;
import com.lanrano.alerto_sos.fcm.MyFirebaseMessagingService;
import com.lanrano.alerto_sos.sos.EmergencyAlertActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * The community hub as the feature menu opens it: own communities downloaded, public ones found,
 * joined (at most two while unpaid), deleted, and a flash message or voice clip broadcast to one.
 */
public class CommunityHubTest extends WithBackend {
    private static int next = 10;
    private final Application app = RuntimeEnvironment.getApplication();
    private String me;

    @Before
    public void user() {
        me = "93100000" + next++;
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The menu's "community" row. */
    private CommunityListActivity openHub() {
        return openedHub().get();
    }

    private ActivityController<CommunityListActivity> openedHub() {
        Intent intent = new Intent(app, CommunityListActivity.class).putExtra("UserMobileNo", me)
                .putExtra("UserNAME", "Usha Pillai").putExtra("ShareLink", "https://referral.example/R" + me)
                .putExtra("STATE", "27").putExtra("DISTRICT", "1").putExtra("TALUKA", "1")
                .putExtra("isPaid", false).putExtra("type", 0);
        CommunityFixture.login(app, me, "Usha", "Pillai");
        return Robolectric.buildActivity(CommunityListActivity.class, intent).setup();
    }

    private static RecyclerView list(CommunityListActivity hub) {
        RecyclerView list = hub.findViewById(R.id.rvCommunities);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static int count(CommunityListActivity hub) {
        RecyclerView list = list(hub);
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(CommunityListActivity hub, String name) {
        RecyclerView list = list(hub);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list = list(hub);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tvCommunityName)).getText().toString().contains(name)) return row;
        }
        return null;
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void downloadPublic(CommunityListActivity hub) {
        hub.findViewById(R.id.refreshButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("community");
        options.requireView().findViewById(R.id.btnDownloadPublic).performClick();
    }

    private void join(CommunityListActivity hub, String name) {
        row(hub, name).performClick();
        latest().findViewById(R.id.layout_join).performClick();
        confirm();
    }

    @Test
    public void ownCommunitiesComeDownPublicOnesAreJoinedAtMostTwoWhileUnpaid() throws Exception {
        CommunityFixture.community("Pillai Residents", me, 0, 0, "");
        for (String name : new String[]{"Open Library", "Open Garden", "Open Temple"}) {
            int id = CommunityFixture.community(name, "9319999999", 0, 0, "");
            Store.first("Community", "ServerId", String.valueOf(id)).addProperty("ispublic", 1);
        }
        CommunityListActivity hub = openHub();
        waitFor(() -> count(hub) == 1);
        assertEquals(View.GONE, hub.findViewById(R.id.btnAddNew).getVisibility());

        downloadPublic(hub);
        waitFor(() -> count(hub) >= 4 && row(hub, "Open Temple") != null);
        join(hub, "Open Library");
        waitFor(() -> new DatabaseHelper(app).getJoinedCommunities().size() == 1);
        join(hub, "Open Garden");
        waitFor(() -> new DatabaseHelper(app).getJoinedCommunities().size() == 2);
        JsonObject member = Store.first("CommunityMember", "memberPhone", me);
        assertEquals("1", Store.text(member, "JoinStatus"));

        // a free user has joined two: the third asks to pay
        row(hub, "Open Temple").performClick();
        latest().findViewById(R.id.layout_join).performClick();
        assertEquals("Pay Now", ((TextView) latest().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(2, Store.find("CommunityMember", "memberPhone", me).size());
    }

    @Test
    public void theCommunityTypePickerOutlivesARotation() throws Exception {
        int id = CommunityFixture.community("Open Park", "9319999998", 0, 0, "");
        Store.first("Community", "ServerId", String.valueOf(id)).addProperty("ispublic", 1);
        ActivityController<CommunityListActivity> hub = openedHub();
        hub.get().findViewById(R.id.refreshButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        hub.recreate();
        DialogFragment options = (DialogFragment) hub.get().getSupportFragmentManager().findFragmentByTag("community");
        assertEquals(View.VISIBLE, options.requireView().findViewById(R.id.cardPublicCommunity).getVisibility());
        options.requireView().findViewById(R.id.btnDownloadPublic).performClick();
        waitFor(() -> count(hub.get()) > 0 && row(hub.get(), "Open Park") != null);
    }

    @Test
    public void anOwnerDeletesACommunity() throws Exception {
        CommunityFixture.community("Short Lived", me, 0, 0, "");
        CommunityListActivity hub = openHub();
        waitFor(() -> count(hub) == 1);
        row(hub, "Short Lived").findViewById(R.id.img_delete).performClick();
        confirm();
        waitFor(() -> "Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Store.text(Store.first("Community", "name", "Short Lived"), "active_status"));
        assertEquals(0, count(hub));
    }

    /** The broadcast screen, as a community's "community call" opens it from the hub. */
    private ActivityAudioBroadCast broadcastScreen(String name) throws Exception {
        return broadcast(name).get();
    }

    private ActivityController<ActivityAudioBroadCast> broadcast(String name) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        CommunityListActivity hub = openHub();
        waitFor(() -> count(hub) == 1);
        row(hub, name).performClick();
        latest().findViewById(R.id.layout_community_call).performClick();
        Intent call = shadowOf(hub).getNextStartedActivity();
        assertEquals(ActivityAudioBroadCast.class.getName(), call.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityAudioBroadCast.class, call).setup();
    }

    @Test
    public void aFlashMessageIsBroadcastToTheCommunitysTopic() throws Exception {
        int id = CommunityFixture.community("Alert Street", me, 0, 0, "");
        ActivityAudioBroadCast broadcast = broadcastScreen("Alert Street");

        broadcast.findViewById(R.id.button_flash_message).performClick();
        assertEquals("Enter Flash Message", ShadowToast.getTextOfLatestToast());

        ((EditText) broadcast.findViewById(R.id.etMessage)).setText("Water supply cut from 2 pm");
        broadcast.findViewById(R.id.button_flash_message).performClick();
        BooleanSupplier pushed = () -> Store.pushes().stream()
                .anyMatch(p -> Store.text(p, "to").equals("/topics/community_" + id));
        waitFor(pushed);
        List<JsonObject> sent = Store.find("EmergencyMessage", "communityId", String.valueOf(id));
        assertEquals("Water supply cut from 2 pm", Store.text(sent.get(0), "message"));
        assertTrue(Store.text(sent.get(0), "createdby").startsWith(me));
        waitFor(() -> "Send".equals(ShadowToast.getTextOfLatestToast()));
        // a flash message carries no clip
        assertEquals("", Store.text(Store.pushes().get(Store.pushes().size() - 1).getAsJsonObject("data"), "Key_3"));
    }

    @Test
    public void aFlashMessageIsSentFromTheCommunityDialogAfterTheScreenTurns() throws Exception {
        int id = CommunityFixture.community("Ward Street", me, 0, 1, "#1*North#");
        ActivityController<ActivityAudioBroadCast> screen = broadcast("Ward Street");
        ((EditText) screen.get().findViewById(R.id.etMessage)).setText("Gate closed tonight");
        screen.get().findViewById(R.id.button_flash_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("emergency_call_dialog");
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler_communities);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text1).performClick();
        dialog.getDialog().findViewById(R.id.button_send_emergency_call).performClick();
        waitFor(() -> !Store.find("EmergencyMessage", "communityId", String.valueOf(id)).isEmpty());
        JsonObject sent = Store.find("EmergencyMessage", "communityId", String.valueOf(id)).get(0);
        assertEquals("Gate closed tonight", Store.text(sent, "message"));
        assertEquals("1", Store.text(sent, "type"));
    }

    @Test
    public void aFlashMessageSentToTwoCommunitiesReachesBoth() throws Exception {
        int[] ids = {CommunityFixture.community("East Block", me, 0, 0, ""), CommunityFixture.community("West Block", me, 0, 0, "")};
        CommunityListActivity hub = openHub();
        waitFor(() -> count(hub) == 2);
        ActivityAudioBroadCast screen = Robolectric.buildActivity(ActivityAudioBroadCast.class,
                new Intent(app, ActivityAudioBroadCast.class).putExtra("UserMobileNo", me).putExtra("UserNAME", "Usha")).setup().get();
        ((EditText) screen.findViewById(R.id.etMessage)).setText("Road flooded");
        screen.findViewById(R.id.button_flash_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("emergency_call_dialog");
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler_communities);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < 2; i++) list.findViewHolderForAdapterPosition(i).itemView.findViewById(android.R.id.text1).performClick();
        dialog.getDialog().findViewById(R.id.button_send_emergency_call).performClick();
        waitFor(() -> "Send".equals(ShadowToast.getTextOfLatestToast()));
        for (int id : ids) assertEquals(1, Store.find("EmergencyMessage", "communityId", String.valueOf(id)).size());
    }

    @Test
    public void aVoiceClipOpensTheEmergencyAlertOnAMembersPhoneThatCanPlayIt() throws Exception {
        int id = CommunityFixture.community("River Lane", me, 0, 0, "");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityAudioBroadCast broadcast = broadcastScreen("River Lane");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        broadcast.findViewById(R.id.button_record).performClick();
        broadcast.findViewById(R.id.button_record).performClick();
        // the microphone's part: the host's recorder writes nothing into the file it was given
        byte[] clip = new byte[256];
        for (int i = 0; i < clip.length; i++) clip[i] = (byte) i;
        Files.write(Paths.get(ShadowToast.getTextOfLatestToast().replace("Recording saved to: ", "")), clip);
        broadcast.findViewById(R.id.button_emergency_call).performClick();
        waitFor(() -> "Send".equals(ShadowToast.getTextOfLatestToast()));

        // the push to the community's topic, delivered to a member's phone
        JsonObject push = Store.pushes().get(Store.pushes().size() - 1);
        assertEquals("/topics/community_" + id, Store.text(push, "to"));
        RemoteMessage.Builder message = new RemoteMessage.Builder(Store.text(push, "to"));
        for (Map.Entry<String, JsonElement> data : push.getAsJsonObject("data").entrySet()) {
            message.addData(data.getKey(), data.getValue().getAsString());
        }
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class,
                message.build().toIntent()).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BroadcastForegroundService.class.getName(), start.getComponent().getClassName());
        BroadcastForegroundService alert = Robolectric.buildService(BroadcastForegroundService.class, start)
                .create().startCommand(0, 1).get();
        Intent screen = shadowOf(shadowOf(alert).getLastForegroundNotification().fullScreenIntent).getSavedIntent();
        // the alert comes full screen to the member's locked phone
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        EmergencyAlertActivity shown = Robolectric.buildActivity(EmergencyAlertActivity.class, screen).setup().get();
        assertEquals("River Lane", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.cardLocation).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.btn_replay).getVisibility());
        // its player streams the clip from the URL that the push carried
        try (InputStream played = new URL(screen.getStringExtra("AUDIO_URL")).openStream()) {
            assertArrayEquals(clip, played.readAllBytes());
        }
    }
}
