package com.lanrano.alerto_sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.google.gson.JsonObject;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrano.alerto_sos.RealTimeLocationTrack.ActivityNewCircle;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.login.UI.ActivityLogin;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class StartTest extends WithBackend {

    /** Starts the screen an intent names and returns the next screen it opens (waiting for the server). */
    static Intent next(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        // the app's own screens; a permission request the screen makes on the way is passed over
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    /** Opens the screen the intent reaches, as the platform resolves it. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent.getComponent() == null) {
            intent.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
                    .getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void aFirstRunPicksTheLanguageShowsTheIntroPagesAndArrivesAtLogin() throws Exception {
        MainActivity main = open(MainActivity.class, launcher());
        LanguageSelectionActivity language = open(LanguageSelectionActivity.class, next(main));
        assertTrue(main.isFinishing());

        language.findViewById(R.id.rowHindi).performClick();
        language.findViewById(R.id.btnNext).performClick();
        assertEquals("hi", new SharePref(language).getLanguage());
        assertFalse(LanguageSelectionActivity.shouldShowIntro(language));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        LanguageInfoActivity intro = open(LanguageInfoActivity.class, next(language));
        ViewPager2 pages = intro.findViewById(R.id.viewPager);
        assertEquals(4, pages.getAdapter().getItemCount());
        for (int page = 1; page < 4; page++) {
            intro.findViewById(R.id.btnNext).performClick();
            assertEquals(page, pages.getCurrentItem());
        }
        intro.findViewById(R.id.btnNext).performClick();
        Intent back = next(intro);
        assertTrue(back.getBooleanExtra("show_app_intro", false));

        // no number saved yet: the login screen, after the deferred-link and referrer checks
        open(ActivityLogin.class, next(open(MainActivity.class, back)));
    }

    private static void loggedIn(Context context) {
        LanguageSelectionActivity.markIntroShown(context);
        SharedPrefManager prefs = new SharedPrefManager(context);
        prefs.saveUserLogin(new UserLoginBean("9000000071", true));
        prefs.saveOTPVerified(true);
        UserLoginBean user = prefs.getUserLogin();
        user.setRegistered(true);
        prefs.saveUserLogin(user);
        context.getSharedPreferences("alerto_prefs", Context.MODE_PRIVATE).edit().putBoolean("topics_subscribed", true).apply();
    }

    @Test
    public void aSignedInUserGoesToTheHomeScreenSetForTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        loggedIn(context);
        Intent home = next(open(MainActivity.class, launcher()));
        assertEquals(ActivitySOSAlert.class.getName(), home.getComponent().getClassName());

        new SharedPrefManager(context).saveHomePageSetting(4);
        home = next(open(MainActivity.class, launcher()));
        assertEquals(ActivityNewCircle.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aDeepLinkKeepsItsCampaignAndARechargeLinkOpensTheRechargeWithItsDiscount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LanguageSelectionActivity.markIntroShown(context);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://links.demo.example/join?platform=insta&utm_campaign=diwali<script>&feature=circle"));
        open(ActivityLogin.class, next(open(MainActivity.class, link)));
        JSONObject campaign = new JSONObject(new SharedPrefManager(context).getRegistrationEndPoint());
        assertEquals("insta", campaign.getString("platform"));
        assertEquals("diwaliscript", campaign.getString("utm_campaign"));

        // a link from another host is not taken
        new SharedPrefManager(context).saveRegistrationEndPoint("");
        next(open(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/join?platform=x"))
                .setClass(context, MainActivity.class)));
        assertEquals("", new SharedPrefManager(context).getRegistrationEndPoint());

        loggedIn(context);
        Intent recharge = next(open(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("alerto://links.demo.example/discount?purchase_type=14&discount=SAVE20&ref_code=R77"))));
        assertEquals(ActivityRechargeNow.class.getName(), recharge.getComponent().getClassName());
        assertEquals(14, recharge.getIntExtra("purchage_type", 0));
        assertEquals("SAVE20", recharge.getStringExtra("discount_code"));
        assertEquals("R77", recharge.getStringExtra("deep_link_ref_code"));
    }

    @Test
    public void theRegistrationVideoOfTheChosenLanguagePlaysAndAMissingOneIsSaid() throws Exception {
        JsonObject hindi = new JsonObject();
        hindi.addProperty("Desc_server_id", "4765");
        hindi.addProperty("HelpTitle", "Registration");
        hindi.addProperty("Video_url", "https://www.youtube.com/watch?v=hiREG42");
        Store.insert("Help", hindi);

        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        language.findViewById(R.id.rowHindi).performClick();
        language.findViewById(R.id.layoutYouTubeLink).performClick();
        Intent video = next(language);
        assertEquals("com.lanrano.alerto_sos.help.ui.PlayVideoActivity", video.getComponent().getClassName());
        assertEquals("hiREG42", video.getStringExtra("video"));

        // no Gujarati video on the server
        language.findViewById(R.id.rowGujarati).performClick();
        language.findViewById(R.id.layoutYouTubeLink).performClick();
        waitFor(() -> "Video not available at the moment".equals(ShadowToast.getTextOfLatestToast()));
    }
}
