package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.childSafety.services.MyDeviceAdminReceiver;
import com.lanrano.alerto_sos.childSafety.utilities.PrefHelper;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * The settings password: set on its screen, asked before a user's PIN changes, set by a parent for
 * a child, and asked on the child's phone before device admin is switched off.
 */
public class PasswordTest extends ChildSafetyBase {

    private final android.app.Application app = RuntimeEnvironment.getApplication();

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void thePasswordSetIsAskedBeforeAUsersPinChanges() {
        signIn("9400000001", "Meera");
        PasswordSetupActivity setup = Robolectric.buildActivity(PasswordSetupActivity.class).setup().get();
        type(setup.getWindow().getDecorView(), R.id.etNewPassword, "4321");
        type(setup.getWindow().getDecorView(), R.id.etConfirmPassword, "4320");
        setup.findViewById(R.id.btnSetPassword).performClick();
        assertEquals("", new SharedPrefManager(app).getPassword());
        type(setup.getWindow().getDecorView(), R.id.etConfirmPassword, "4321");
        setup.findViewById(R.id.btnSetPassword).performClick();
        assertEquals("4321", new SharedPrefManager(app).getPassword());
        assertTrue(setup.isFinishing());

        String kid = storeLink("9400000001", "Meera", "User 1", "Kid", "3");
        ShadowSettings.setCanDrawOverlays(true);
        ActivitySelectYourParent users = Robolectric.buildActivity(ActivitySelectYourParent.class,
                new Intent(app, ActivitySelectYourParent.class).putExtra("type", 1)).setup().get();
        row(users.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_set_pin).performClick();
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        type(pin.getWindow().getDecorView(), R.id.et_pin, "1111");
        type(pin.getWindow().getDecorView(), R.id.et_screen_time, "20");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        DialogFragment ask = (DialogFragment) users.getSupportFragmentManager().findFragmentByTag("show");
        View dialog = ask.getView();
        type(dialog, R.id.etPassword, "0000");
        dialog.findViewById(R.id.btnVerify).performClick();
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
        assertNull(new ParentDetailsManager(app).getChildData(kid).getPin());

        type(dialog, R.id.etPassword, "4321");
        dialog.findViewById(R.id.btnVerify).performClick();
        assertEquals("1111", new ParentDetailsManager(app).getParentChildsExceptSelf("9400000001", "9400000001").get(0).getPin());
    }

    @Test
    public void theAskedPasswordOutlivesARotation() {
        signIn("9400000021", "Meera");
        new SharedPrefManager(app).setPassword("4321");
        storeLink("9400000021", "Meera", "User 1", "Kid", "3");
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<ActivitySelectYourParent> users = Robolectric.buildActivity(ActivitySelectYourParent.class,
                new Intent(app, ActivitySelectYourParent.class).putExtra("type", 1)).setup();
        row(users.get().findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_set_pin).performClick();
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        type(pin.getWindow().getDecorView(), R.id.et_pin, "1111");
        type(pin.getWindow().getDecorView(), R.id.et_screen_time, "20");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        users.recreate();
        View dialog = ((DialogFragment) users.get().getSupportFragmentManager().findFragmentByTag("show")).getView();
        type(dialog, R.id.etPassword, "4321");
        dialog.findViewById(R.id.btnVerify).performClick();
        assertEquals("1111", new ParentDetailsManager(app).getParentChildsExceptSelf("9400000021", "9400000021").get(0).getPin());

        ActivityController<ActivityChildSafety> hub = Robolectric.buildActivity(ActivityChildSafety.class).setup();
        hub.get().findViewById(R.id.btn_settings).performClick();
        ShadowLooper.idleMainLooper();
        hub.recreate();
        assertEquals(2, ((DialogPassword) hub.get().getSupportFragmentManager().findFragmentByTag("show")).type);
    }

    @Test
    public void aClearedChildPasswordIsClearedOnTheServer() throws Exception {
        signIn("9400000031", "Ravi");
        storeLink("9400000031", "Ravi", "9400000032", "Asha", "1");
        ChildPasswordSettingActivity settings = Robolectric.buildActivity(ChildPasswordSettingActivity.class).setup().get();
        ((Spinner) settings.findViewById(R.id.spinnerChild)).setSelection(1);
        ShadowLooper.idleMainLooper();
        type(settings.getWindow().getDecorView(), R.id.etNewPassword, "5678");
        type(settings.getWindow().getDecorView(), R.id.etConfirmPassword, "5678");
        settings.findViewById(R.id.btnSavePassword).performClick();
        waitFor(() -> "5678".equals(new PrefHelper(app).getSavedPin("9400000032")));

        settings.findViewById(R.id.btnClearPassword).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "".equals(new PrefHelper(app).getSavedPin("9400000032")));
        assertEquals("", Store.text(Store.first("UserPassword", "ChildNo", "9400000032"), "Password"));
    }

    @Test
    public void aParentsPasswordForAChildGuardsTheChildsDeviceAdmin() throws Exception {
        // the parent's phone: the child's password, from the child-safety home
        signIn("9400000011", "Ravi");
        storeLink("9400000011", "Ravi", "9400000012", "Asha", "1");
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        hub.findViewById(R.id.btn_settings).performClick();
        ChildPasswordSettingActivity settings = Robolectric.buildActivity(ChildPasswordSettingActivity.class, started(hub)).setup().get();
        ((Spinner) settings.findViewById(R.id.spinnerChild)).setSelection(1);
        ShadowLooper.idleMainLooper();
        type(settings.getWindow().getDecorView(), R.id.etNewPassword, "5678");
        type(settings.getWindow().getDecorView(), R.id.etConfirmPassword, "5679");
        settings.findViewById(R.id.btnSavePassword).performClick();
        assertEquals("Passwords do not match. Please re-enter.", ((TextView) settings.findViewById(R.id.tvPasswordError)).getText().toString());

        type(settings.getWindow().getDecorView(), R.id.etConfirmPassword, "5678");
        settings.findViewById(R.id.btnSavePassword).performClick();
        waitFor(() -> "5678".equals(new PrefHelper(app).getSavedPin("9400000012")));
        assertEquals("5678", Store.text(Store.first("UserPassword", "ChildNo", "9400000012"), "Password"));

        // the child's phone, under that parent: switching device admin off asks for it
        app.deleteDatabase("sos.db");
        signIn("9400000012", "Asha");
        storeLink("9400000011", "Ravi", "9400000012", "Asha", "1");
        ComponentName admin = new ComponentName(app, MyDeviceAdminReceiver.class);
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        new MyDeviceAdminReceiver().onDisableRequested(app, new Intent(android.app.admin.DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLE_REQUESTED));
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(PinVerifyActivity.class.getName(), verify.getComponent().getClassName());
        PinVerifyActivity pin = Robolectric.buildActivity(PinVerifyActivity.class, verify).setup().get();
        waitFor(() -> "5678".equals(new SharedPrefManager(app).getPassword()));

        type(pin.getWindow().getDecorView(), R.id.etPassword, "1234");
        pin.findViewById(R.id.btnVerify).performClick();
        assertFalse(pin.isFinishing());
        type(pin.getWindow().getDecorView(), R.id.etPassword, "5678");
        pin.findViewById(R.id.btnVerify).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        assertFalse(app.getSharedPreferences("device_admin_prefs", Context.MODE_PRIVATE).getBoolean("unauthorized_disable", true));
    }
}
