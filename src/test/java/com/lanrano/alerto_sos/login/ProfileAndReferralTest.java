package com.lanrano.alerto_sos.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.RealTimeLocationTrack.ActivityMenuList;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.CopySDTFile;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.login.database.UserProfileManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import okhttp3.OkHttpClient;

public class ProfileAndReferralTest extends WithBackend {
    private static final String USER = "9000000131";
    private final Context context = RuntimeEnvironment.getApplication();

    /** A registered user, on the phone and on the server. */
    @Before
    public void registeredUser() {
        new CopySDTFile(context).copyFile();
        UserLoginBean user = new UserLoginBean(USER, "Nisha", "Rane", "nisha@gmail.com", "Aundh, Pune", true, true,
                "https://sharelink.example/N1", "", "1", "27", "1", "3");
        new SharedPrefManager(context).saveUserLogin(user);
        new UserProfileManager(context).saveUserLogin(user);
        JsonObject row = new JsonObject();
        row.addProperty("mobileNo", USER);
        row.addProperty("keyword", "SAFETY");
        row.addProperty("firstName", "Nisha");
        Store.insert("Registration", row);
    }

    /** Taps the menu row with this title. */
    public static void tapRow(ActivityMenuList menu, String title) {
        RecyclerView list = menu.findViewById(R.id.recyclerViewMenu);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100_000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tvMenuTitle)).getText().toString())) {
                row.findViewById(R.id.cardMenuItem).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(title + " not in the menu");
    }

    /** Confirms the referrer the app shows. */
    private static void clickYes() throws InterruptedException {
        AlertDialog[] confirm = new AlertDialog[1];
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && (confirm[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing()
                && confirm[0].getButton(DialogInterface.BUTTON_POSITIVE) != null
                && "Yes".contentEquals(confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editingTheProfileFromTheMenuUpdatesTheServer() throws Exception {
        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        tapRow(menu, menu.getString(R.string.profile));
        Intent edit = shadowOf(menu).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("edit", false));
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class, edit).setup().get();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_sdt).getVisibility());
        assertEquals("Maharashtra", ((TextView) profile.findViewById(R.id.state_autocomplete)).getText().toString());
        assertEquals("Maval", ((TextView) profile.findViewById(R.id.taluka_autocomplete)).getText().toString());

        ((EditText) profile.findViewById(R.id.last_name_edit_text)).setText("Rane-Patil");
        ((EditText) profile.findViewById(R.id.pincode_edit_text)).setText("4110");
        profile.findViewById(R.id.save_profile_button).performClick();
        assertEquals("Enter valid 6-digit Pincode", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.pincode_edit_text)).setText("411007");
        profile.findViewById(R.id.save_profile_button).performClick();
        waitFor(profile::isFinishing);

        JsonObject updated = Store.first("Registration", "mobileNo", USER);
        assertEquals("Rane-Patil", Store.text(updated, "lastName"));
        assertEquals("411007", Store.text(updated, "PostalPincode"));
        assertEquals("3", Store.text(updated, "Taluka"));
    }

    /** A referral code confirmed on the profile keeps the referrer's number, not the code, once saved. */
    @Test
    public void aReferralCodeConfirmedOnTheProfileKeepsTheReferrersNumber() throws Exception {
        JsonObject referrer = new JsonObject();
        referrer.addProperty("mobileNo", "9000000133");
        referrer.addProperty("keyword", "SAFETY");
        referrer.addProperty("firstName", "Asha");
        referrer.addProperty("lastName", "Kale");
        referrer.addProperty("DynamicURL", "https://share.example/ASH456");
        Store.insert("Registration", referrer);

        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        tapRow(menu, menu.getString(R.string.profile));
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ((EditText) profile.findViewById(R.id.edit_refer_mobile)).setText("ASH456");
        profile.findViewById(R.id.btn_ref_validate).performClick();
        clickYes();
        ((EditText) profile.findViewById(R.id.pincode_edit_text)).setText("411007");
        profile.findViewById(R.id.save_profile_button).performClick();
        waitFor(profile::isFinishing);

        assertEquals("9000000133", new SharedPrefManager(context).getRefNo());
    }

    /** Another state drops the old state's district and taluka: saving asks for a district. */
    @Test
    public void anotherStateNeedsItsOwnDistrict() {
        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        tapRow(menu, menu.getString(R.string.profile));
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.state_autocomplete).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.search_box)).setText("Gujarat");
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        ((EditText) profile.findViewById(R.id.pincode_edit_text)).setText("411007");
        profile.findViewById(R.id.save_profile_button).performClick();

        assertEquals("Please select your District", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void aReferralAddedLaterIsCheckedConfirmedAndSentWithTheProfile() throws Exception {
        JsonObject referrer = new JsonObject();
        referrer.addProperty("mobileNo", "9000000132");
        referrer.addProperty("keyword", "SAFETY");
        referrer.addProperty("firstName", "Vikram");
        referrer.addProperty("lastName", "Shah");
        referrer.addProperty("DynamicURL", "https://share.example/VIK123");
        Store.insert("Registration", referrer);
        JsonObject promotion = new JsonObject();
        promotion.addProperty("Createdby", "9000000132");
        Store.insert("Promotion", promotion);

        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        tapRow(menu, menu.getString(R.string.banner_referral));
        DialogFragment dialog = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("show");
        View form = dialog.requireView();
        ((EditText) form.findViewById(R.id.edit_refer_mobile)).setText("VIK123");
        form.findViewById(R.id.nextbutton).performClick();
        assertEquals("Validate referral Code", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.btn_ref_validate).performClick();
        clickYes();
        form.findViewById(R.id.nextbutton).performClick();
        waitFor(() -> !dialog.isAdded());

        assertEquals("9000000132", Store.text(Store.first("Registration", "mobileNo", USER), "RefMobileNo"));
        assertEquals("9000000132", new SharedPrefManager(context).getRefNo());
        assertEquals("VIK123", new SharedPrefManager(context).getRefDisplayCode());
        waitFor(() -> context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).contains("PromotionData"));
    }

    /** The user stops waiting and closes the dialog; the server's refusal that comes later is a toast. */
    @Test
    public void aRefusalArrivingAfterTheReferralDialogIsClosedIsShownAsAToast() throws Exception {
        JsonObject referrer = new JsonObject();
        referrer.addProperty("mobileNo", "9000000134");
        referrer.addProperty("keyword", "SAFETY");
        referrer.addProperty("firstName", "Ravi");
        referrer.addProperty("DynamicURL", "https://share.example/RAV789");
        Store.insert("Registration", referrer);
        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        tapRow(menu, menu.getString(R.string.banner_referral));
        DialogFragment dialog = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("show");
        View form = dialog.requireView();
        ((EditText) form.findViewById(R.id.edit_refer_mobile)).setText("RAV789");
        form.findViewById(R.id.btn_ref_validate).performClick();
        clickYes();
        // a login that lost its number: the server refuses the registration
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean("", true));
        form.findViewById(R.id.nextbutton).performClick();
        ShadowDialog.getLatestDialog().cancel();
        dialog.dismiss();
        menu.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> "Failed To Register: 105".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user leaves the app while the referral uploads: on its success the dialog still closes. */
    @Test
    public void aReferralThatSucceedsWhileTheAppIsInTheBackgroundClosesTheDialog() throws Exception {
        JsonObject referrer = new JsonObject();
        referrer.addProperty("mobileNo", "9000000135");
        referrer.addProperty("keyword", "SAFETY");
        referrer.addProperty("firstName", "Meera");
        referrer.addProperty("DynamicURL", "https://share.example/MEE246");
        Store.insert("Registration", referrer);
        ActivityController<ActivityMenuList> screen = Robolectric.buildActivity(ActivityMenuList.class).setup();
        tapRow(screen.get(), screen.get().getString(R.string.banner_referral));
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("show");
        View form = dialog.requireView();
        ((EditText) form.findViewById(R.id.edit_refer_mobile)).setText("MEE246");
        form.findViewById(R.id.btn_ref_validate).performClick();
        clickYes();
        form.findViewById(R.id.nextbutton).performClick();
        screen.pause().stop();
        waitFor(() -> !dialog.isAdded());
        assertEquals("9000000135", Store.text(Store.first("Registration", "mobileNo", USER), "RefMobileNo"));
    }

    /** The user closes the dialog before the code's lookup answers: the late answer is dropped. */
    @Test
    public void aLookupAnsweringAfterTheReferralDialogIsClosedIsDropped() throws Exception {
        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        tapRow(menu, menu.getString(R.string.banner_referral));
        DialogFragment dialog = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("show");
        ((EditText) dialog.requireView().findViewById(R.id.edit_refer_mobile)).setText("NOSUCH");
        dialog.requireView().findViewById(R.id.btn_ref_validate).performClick();
        dialog.dismiss();
        menu.getSupportFragmentManager().executePendingTransactions();
        OkHttpClient client = (OkHttpClient) RetrofitClient.getClient().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("Failed to apply Referral".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnknownReferralCodeIsRefused() throws Exception {
        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        tapRow(menu, menu.getString(R.string.banner_referral));
        View form = ((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("show")).requireView();
        ((EditText) form.findViewById(R.id.edit_refer_mobile)).setText("NOSUCH");
        form.findViewById(R.id.btn_ref_validate).performClick();
        waitFor(() -> "Failed to apply Referral".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", new SharedPrefManager(context).getRefNo());
        assertTrue(form.findViewById(R.id.btn_ref_validate).getVisibility() == View.VISIBLE);
    }
}
