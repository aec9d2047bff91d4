package com.lanrano.alerto_sos.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.IncomingSms;
import com.google.android.gms.auth.api.phone.SmsUserConsentActivity;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.fcm.MyFirebaseMessagingService;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.UI.ActivityLogin;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.login.UI.ActivityVerifyOTP;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;
import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class LoginScreensTest extends WithBackend {

    private static Intent next(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        // the app's own screens; a permission request the screen makes on the way is passed over
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    private static String lastCode(String mobile) {
        List<String> texts = Store.smsTo(mobile);
        Matcher code = Pattern.compile("\\d{4}").matcher(texts.get(texts.size() - 1));
        assertTrue(code.find());
        return code.group();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The login screen sends the code; returns the code screen it opens. */
    private static ActivityVerifyOTP logIn(String mobile) throws InterruptedException {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.phone_number_edit_text, mobile);
        login.findViewById(R.id.send_otp_button).performClick();
        Intent otp = next(login);
        assertEquals(ActivityVerifyOTP.class.getName(), otp.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityVerifyOTP.class, otp).setup().get();
    }

    @Test
    public void theCodeSmsFillsItselfInAndVerifiesTheNumber() throws Exception {
        ActivityVerifyOTP verify = logIn("9000000081");
        // the SMS arrives; the user allows the app to read it
        assertTrue(IncomingSms.deliver(verify, "AD-ALERTO", Store.smsTo("9000000081").get(0)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent consent = shadowOf(verify).getNextStartedActivity();
        Activity prompt = Robolectric.buildActivity(SmsUserConsentActivity.class, consent).setup().get();
        prompt.findViewById(android.R.id.button1).performClick();
        shadowOf(verify).receiveResult(consent, shadowOf(prompt).getResultCode(), shadowOf(prompt).getResultIntent());
        assertEquals(lastCode("9000000081"), ((EditText) verify.findViewById(R.id.otp_edit_text)).getText().toString());

        verify.findViewById(R.id.verify_otp_button).performClick();
        Intent profile = next(verify);
        assertEquals(ActivityProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("Registeres_as"));
        assertTrue(new SharedPrefManager(verify).isOTPVerified());
    }

    @Test
    public void aWrongCodeIsRefusedAndAResentCodeReplacesTheFirst() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.phone_number_edit_text, "90000");
        login.findViewById(R.id.send_otp_button).performClick();
        assertEquals(login.getString(R.string.please_enter_a_valid_10_digit_phone_number),
                ((TextView) login.findViewById(R.id.status_message)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        ActivityVerifyOTP verify = logIn("9000000082");
        String first = lastCode("9000000082");
        type(verify, R.id.otp_edit_text, String.format("%04d", (Integer.parseInt(first) + 1) % 10000));
        verify.findViewById(R.id.verify_otp_button).performClick();
        waitFor(() -> "Incorrect OTP, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new SharedPrefManager(verify).isOTPVerified());

        // resend unlocks after its minute
        assertFalse(verify.findViewById(R.id.resend_otp_button).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        verify.findViewById(R.id.resend_otp_button).performClick();
        waitFor(() -> Store.smsTo("9000000082").size() == 2);
        type(verify, R.id.otp_edit_text, first);
        verify.findViewById(R.id.verify_otp_button).performClick();
        waitFor(() -> "Incorrect OTP, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        type(verify, R.id.otp_edit_text, lastCode("9000000082"));
        verify.findViewById(R.id.verify_otp_button).performClick();
        assertEquals(ActivityProfile.class.getName(), next(verify).getComponent().getClassName());
    }

    @Test
    public void onAFreshInstallTheTokenMadeAsTheAppStartsGoesUpWithTheProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the process starts: a device creates the manifest's providers, Robolectric when asked
        context.getContentResolver().acquireContentProviderClient("com.lanrano.alerto_sos.firebaseinitprovider").close();
        Intent token = shadowOf((android.app.Application) context).getNextStartedService();
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        ActivityVerifyOTP verify = logIn("9000000084");
        type(verify, R.id.otp_edit_text, lastCode("9000000084"));
        verify.findViewById(R.id.verify_otp_button).performClick();
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class, next(verify)).setup().get();
        type(profile, R.id.first_name_edit_text, "Kavya");
        type(profile, R.id.last_name_edit_text, "Patil");
        type(profile, R.id.address_edit_text, "Baner, Pune");
        type(profile, R.id.email_id_edit_text, "kavya.patil@gmail.com");
        pick(profile, R.id.state_autocomplete, "Maharashtra");
        pick(profile, R.id.district_autocomplete, "Pune");
        pick(profile, R.id.taluka_autocomplete, "Mulshi");
        profile.findViewById(R.id.save_profile_button).performClick();

        waitFor(() -> Store.first("FcmRegistration", "MobileNo", "9000000084") != null);
        next(profile);
        assertEquals(context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getString("token", null),
                Store.text(Store.first("FcmRegistration", "MobileNo", "9000000084"), "FcmId"));
    }

    /** Picks an entry of the place picker the field opens. */
    private static void pick(Activity screen, int field, String name) {
        screen.findViewById(field).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    @Test
    public void aNewUserRegistersWithTheirPlaceAndDeviceAndReachesTheHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityVerifyOTP verify = logIn("9000000083");
        type(verify, R.id.otp_edit_text, lastCode("9000000083"));
        verify.findViewById(R.id.verify_otp_button).performClick();
        Intent toProfile = next(verify);
        // the messaging service keeps the device's token as FCM hands it over
        FirebaseMessaging.getInstance();
        Intent token = shadowOf((android.app.Application) context).getNextStartedService();
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        waitFor(() -> !new SharedPrefManager(context).getFCMToken().isEmpty());

        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class, toProfile).setup().get();
        type(profile, R.id.first_name_edit_text, "Meera");
        type(profile, R.id.last_name_edit_text, "Joshi");
        type(profile, R.id.address_edit_text, "Kothrud, Pune");
        type(profile, R.id.email_id_edit_text, "meera@yahoo.com");
        profile.findViewById(R.id.save_profile_button).performClick();
        assertEquals("Enter Valid GMail Id", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.email_id_edit_text, "meera.joshi@gmail.com");
        pick(profile, R.id.state_autocomplete, "Maharashtra");
        pick(profile, R.id.district_autocomplete, "Pune");
        pick(profile, R.id.taluka_autocomplete, "Mulshi");
        assertEquals("Mulshi", ((TextView) profile.findViewById(R.id.taluka_autocomplete)).getText().toString());
        profile.findViewById(R.id.save_profile_button).performClick();

        Intent home = next(profile);
        assertEquals(ActivitySOSAlert.class.getName(), home.getComponent().getClassName());
        JsonObject registered = Store.first("Registration", "mobileNo", "9000000083");
        assertEquals("Meera", Store.text(registered, "firstName"));
        assertEquals("27", Store.text(registered, "State"));
        assertEquals("1", Store.text(registered, "District"));
        assertEquals("2", Store.text(registered, "Taluka"));
        assertEquals(new SharedPrefManager(context).getFCMToken(),
                Store.text(Store.first("FcmRegistration", "MobileNo", "9000000083"), "FcmId"));
        assertTrue(new SharedPrefManager(context).isUserLoggedIn());
    }
}
