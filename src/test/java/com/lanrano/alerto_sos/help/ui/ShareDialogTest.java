package com.lanrano.alerto_sos.help.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The share sheet (help/ui/ShareDialog) as the menu's share row shows it: the user's referral, with its QR code, to WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private FragmentActivity host;

    @Before
    public void logIn() throws Exception {
        // each test has a data directory of its own, while FileProvider keeps the roots it read
        // first for the life of the process
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Context context = RuntimeEnvironment.getApplication();
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean("9000000061", "Asha", "Rao", "asha@example.org",
                "Pune", true, true, "https://parento.page.link/ASHA61", "", "1", "27", "1", "1"));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The sheet shown, once its QR code is drawn. */
    private View share() throws Exception {
        ShareDialog dialog = new ShareDialog(host, 1, "Asha Rao", "", "", false);
        dialog.show(host.getSupportFragmentManager(), null);
        return drawn(dialog);
    }

    private static View drawn(ShareDialog dialog) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ImageView qr = dialog.requireView().findViewById(R.id.ivReferralQR);
        for (long end = System.currentTimeMillis() + 10_000; !qr.isShown(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no QR code");
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog.requireView();
    }

    @Test
    public void theReferralGoesToWhatsAppWithItsQrCode() throws Exception {
        // WhatsApp is installed on this phone
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ShadowPackageManager packages = shadowOf(host.getPackageManager());
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(whatsApp, launcher);
        View sheet = share();
        assertTrue(sheet.findViewById(R.id.layoutReferralCode).getVisibility() == View.VISIBLE);

        sheet.findViewById(R.id.whatsapp_share).performClick();
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/png", sent.getType());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(host.getContentResolver().openInputStream(image));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Asha Rao") && text.contains("referral_code=ASHA61"));
    }

    @Test
    public void withoutWhatsAppItSaysSo() throws Exception {
        share().findViewById(R.id.whatsapp_share).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheSheetBeforeItsQrCodeIsDrawnCrashesNothing() throws Exception {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            ShareDialog dialog = new ShareDialog(host, 1, "Asha Rao", "", "", false);
            dialog.showNow(host.getSupportFragmentManager(), null);
            ImageView qr = dialog.requireView().findViewById(R.id.ivReferralQR);
            dialog.dismissNow();
            for (long end = System.currentTimeMillis() + 10_000; crash.get() == null && qr.getVisibility() != View.VISIBLE; Thread.sleep(10)) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no QR code");
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aUserWithoutAShareLinkStillShares() throws Exception {
        new SharedPrefManager(host).saveUserLogin(new UserLoginBean("9000000061", "Asha", "Rao", "asha@example.org",
                "Pune", true, true, null, "", "1", "27", "1", "1"));
        share().findViewById(R.id.whatsapp_share).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void namesAndCodesWithPNReachWhatsAppWhole() throws Exception {
        new SharedPrefManager(host).saveUserLogin(new UserLoginBean("9000000061", "Asha", "Rao", "asha@example.org",
                "Pune", true, true, "https://parento.page.link/ALPNA61", "", "1", "27", "1", "1"));
        ShareDialog dialog = new ShareDialog(host, 2, "ALPNA RAO", "", "Asha", false);
        dialog.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.requireView().findViewById(R.id.whatsapp_share).performClick();
        String text = shadowOf(host).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Dear ALPNA RAO,") && text.contains("referral_code=ALPNA61")
                && text.contains("with reference to Asha"));
    }

    @Test
    public void aFeatureListOfOneTextIsShared() throws Exception {
        ShareDialog dialog = ShareDialog.getFeatureListInstance(host, "Safety features", "", "");
        dialog.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.requireView().findViewById(R.id.whatsapp_share).performClick();
        String text = shadowOf(host).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Safety features\n\n📲 Download App:\nhttps://play.google.com/"));
    }

    @Test
    public void theFeatureListReachesWhatsAppBusinessAsPlainText() throws Exception {
        ShareDialog dialog = ShareDialog.getFeatureListInstanceWithLanguage(host, "<b>Safety</b><br>features", "", "");
        dialog.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.requireView().findViewById(R.id.whatsapp_w4b_share).performClick();
        String text = shadowOf(host).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Safety\nfeatures\n\n📲 Download App:\n"));
    }

    @Test
    public void theSheetOutlivesARotation() throws Exception {
        ActivityController<FragmentActivity> rotated = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = rotated.get();
        share();
        rotated.recreate();
        View sheet = drawn((ShareDialog) rotated.get().getSupportFragmentManager().getFragments().get(0));
        assertEquals("Asha Rao", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layoutReferralCode).getVisibility());
    }
}
