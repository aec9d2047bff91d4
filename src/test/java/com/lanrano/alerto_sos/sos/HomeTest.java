package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.addUnreadableContact;
import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.lastSms;
import static com.lanrano.alerto_sos.sos.SosFixtures.placePhoneAt;
import static com.lanrano.alerto_sos.sos.SosFixtures.saveContacts;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static com.lanrano.alerto_sos.sos.SosFixtures.startProviders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.material.navigation.NavigationView;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.secondsos.SosActivity;
import com.lanrano.alerto_sos.sos.activity.ActivityMobileSecurity;
import com.lanrano.alerto_sos.sos.activity.ActivityPromotionalImages;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;
import com.lanrano.alerto_sos.sos.fragments.SosPermissionsDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends WithBackend {

    @Before
    public void startApp() {
        startProviders();
        signIn("9100000141");
    }

    private static void grantSosPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
    }

    private static boolean alertInProgress() {
        return app().getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE).getBoolean("alert_in_progress", false);
    }

    /** Slides a slider to its end, as a finger lifting there does. */
    private static void slideToEnd(SeekBar slider) {
        slider.setProgress(100);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    private static SosActivity pressSos(ActivitySOSAlert home) {
        home.findViewById(R.id.img_send_alert).performClick();
        Intent countdown = shadowOf(home).getNextStartedActivity();
        assertEquals(SosActivity.class.getName(), countdown.getComponent().getClassName());
        return Robolectric.buildActivity(SosActivity.class, countdown).setup().get();
    }

    /**
     * The SOS button counts down ten seconds and texts the contacts; back home the button stays off
     * while the alert is on, until the slider ends it.
     */
    @Test
    public void theSosButtonAlertsTheContactsAndTheSliderEndsTheAlert() throws Exception {
        saveContacts("Ravi", "9100000142");
        placePhoneAt(18.52, 73.85);
        grantSosPermissions();
        ActivityController<ActivitySOSAlert> controller = Robolectric.buildActivity(ActivitySOSAlert.class).setup();
        ActivitySOSAlert home = controller.get();

        SosActivity countdown = pressSos(home);
        assertTrue(alertInProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("9100000142: Emergency! I'm in trouble, please help me. Location: http://maps.google.com/?q=18.52,73.85",
                lastSms());
        waitFor(() -> new SOSManager(app()).getUnSyncLocationBeans().isEmpty());
        assertTrue(countdown.isFinishing());

        controller.pause().resume();
        assertFalse(home.findViewById(R.id.img_send_alert).isEnabled());
        slideToEnd(home.findViewById(R.id.cancel_slider));
        assertFalse(alertInProgress());
        assertTrue(home.findViewById(R.id.img_send_alert).isEnabled());
        assertEquals(View.GONE, home.findViewById(R.id.slide_to_cancel_container).getVisibility());
    }

    @Test
    public void aCancelledCountdownSendsNothingAndEndsTheAlert() {
        saveContacts("Ravi", "9100000143");
        placePhoneAt(18.52, 73.85);
        grantSosPermissions();
        SosActivity countdown = pressSos(Robolectric.buildActivity(ActivitySOSAlert.class).setup().get());

        slideToEnd(countdown.findViewById(R.id.cancel_slider));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(lastSms());
        assertFalse(alertInProgress());
    }

    /** Sending at once closes the screen at once; the contacts are still texted once it is gone. */
    @Test
    public void sendingAtOnceAlertsTheContactsAfterTheScreenIsGone() {
        saveContacts("Ravi", "9100000146");
        placePhoneAt(18.52, 73.85);
        grantSosPermissions();
        ActivitySOSAlert home = Robolectric.buildActivity(ActivitySOSAlert.class).setup().get();
        home.findViewById(R.id.img_send_alert).performClick();
        ActivityController<SosActivity> sos = Robolectric.buildActivity(SosActivity.class, shadowOf(home).getNextStartedActivity()).setup();

        sos.get().findViewById(R.id.btn_Send_immediately).performClick();
        sos.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9100000146: Emergency! I'm in trouble, please help me. Location: http://maps.google.com/?q=18.52,73.85",
                lastSms());
    }

    /** A stored contact that can't be read is skipped; the others are still alerted. */
    @Test
    public void anUnreadableContactDoesNotStopTheAlert() {
        saveContacts("Ravi", "9100000147");
        addUnreadableContact();
        placePhoneAt(18.52, 73.85);
        grantSosPermissions();
        ActivitySOSAlert home = Robolectric.buildActivity(ActivitySOSAlert.class).setup().get();
        home.findViewById(R.id.img_send_alert).performClick();
        Robolectric.buildActivity(SosActivity.class, shadowOf(home).getNextStartedActivity()).setup()
                .get().findViewById(R.id.btn_Send_immediately).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9100000147: Emergency! I'm in trouble, please help me. Location: http://maps.google.com/?q=18.52,73.85",
                lastSms());
    }

    /** The voice trigger before SMS is allowed waits for the prompt's answer and sends once it is allowed. */
    @Test
    public void theVoiceTriggerSendsOnceSmsIsAllowed() {
        saveContacts("Ravi", "9100000145");
        SosActivity sos = Robolectric.buildActivity(SosActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("alerto://sos"))).setup().get();
        assertFalse(sos.isFinishing());

        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS);
        ShadowActivity.PermissionsRequest asked = shadowOf(sos).getLastRequestedPermission();
        sos.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("9100000145: Emergency! I'm in trouble, please help me. ", lastSms());
        assertTrue(sos.isFinishing());
    }

    @Test
    public void withoutThePermissionsTheSosButtonAsksForThem() {
        saveContacts("Ravi", "9100000144");
        ActivitySOSAlert home = Robolectric.buildActivity(ActivitySOSAlert.class).setup().get();
        home.findViewById(R.id.img_send_alert).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SosPermissionsDialog permissions = (SosPermissionsDialog) home.getSupportFragmentManager().findFragmentByTag("sos_permissions");
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(alertInProgress());

        // once everything is allowed, "Allow all" reports back and the countdown opens
        grantSosPermissions();
        permissions.getDialog().findViewById(R.id.btn_allow_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SosActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(alertInProgress());
    }

    /** The home-page choice is kept and opens the chosen screen. */
    @Test
    public void mobileSecurityCanBecomeTheHomePage() {
        ActivitySOSAlert home = Robolectric.buildActivity(ActivitySOSAlert.class).setup().get();
        home.findViewById(R.id.btn_swap_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_set_mobile_security).performClick();

        assertEquals(2, new SharedPrefManager(app()).getHomePageSetting());
        assertEquals(ActivityMobileSecurity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The promotion screen is for paying users: the others get the recharge reminder. */
    @Test
    public void thePromotionMenuRowIsBehindThePaidCheck() {
        ActivitySOSAlert home = Robolectric.buildActivity(ActivitySOSAlert.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_promotional_link, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        SosFixtures.storePaidPlan("9100000141", "14");
        drawer.getMenu().performIdentifierAction(R.id.nav_promotional_link, 0);
        assertEquals(ActivityPromotionalImages.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
