package com.lanrano.alerto_sos.help.Services;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.WithBackend;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;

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

    @Test
    public void theReleaseDecidesWhetherAnUpdateIsDueOrRequired() throws Exception {
        assertEquals("0", check());

        JsonObject release = new JsonObject();
        release.addProperty("AppName", "safety");
        release.addProperty("MinVersion", "1.73");
        release.addProperty("LatestVersion", "1.80");
        Store.insert("AppRelease", release);
        assertEquals("2", check());

        release.addProperty("MinVersion", "1.75");
        assertEquals("1", check());
    }
}
