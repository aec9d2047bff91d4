package com.lanrano.alerto_sos.help.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.LanguageSelectionActivity;
import com.lanrano.alerto_sos.MainActivity;
import com.lanrano.alerto_sos.WithBackend;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** The app-update check (help/Services/CheckAppUpdate) whose answer MainActivity turns into its update prompt. */
public class CheckAppUpdateTest extends WithBackend {

    private static String check() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CheckAppUpdate(activity, new CheckAppUpdate.OnUpdateChecked() {
            @Override
            public void onUpdateChecked(String link) {
                answer.set(link);
            }

            @Override
            public void onUpdateCheckedFailed() {
                answer.set("failed");
            }
        }).checkForUpdate();
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private static JsonObject release(String minVersion) {
        JsonObject release = new JsonObject();
        release.addProperty("AppName", "safety");
        release.addProperty("MinVersion", minVersion);
        release.addProperty("LatestVersion", "1.80");
        return Store.insert("AppRelease", release);
    }

    @Test
    public void theReleaseDecidesWhetherAnUpdateIsDueOrRequired() throws Exception {
        assertEquals("0", check());
        JsonObject release = release("1.73");
        try {
            assertEquals("2", check());
            release.addProperty("MinVersion", "1.75");
            assertEquals("1", check());
        } finally {
            Store.rows("AppRelease").remove(release);
        }
    }

    @Test
    public void theStartOffersARequiredUpdateAndLaterClosesTheApp() throws Exception {
        LanguageSelectionActivity.markIntroShown(RuntimeEnvironment.getApplication());
        JsonObject release = release("1.75");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.isFinishing());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            Store.rows("AppRelease").remove(release);
        }
    }
}
