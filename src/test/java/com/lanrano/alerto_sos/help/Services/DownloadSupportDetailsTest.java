package com.lanrano.alerto_sos.help.Services;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.help.model.SupportMember;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class DownloadSupportDetailsTest extends WithBackend {

    /** The calls the download makes on its listener, in order. */
    private List<String> download() throws Exception {
        List<String> calls = new ArrayList<>();
        AtomicReference<Boolean> completed = new AtomicReference<>(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DownloadSupportDetails(activity, new DownloadSupportDetails.OnDownloadSupportDetails() {
            @Override
            public void OnDownloadSupportComplete(ArrayList<SupportMember> array) {
                for (SupportMember member : array) calls.add(member.getMobileno());
                calls.add("complete");
                completed.set(true);
            }

            @Override
            public void OnDownloadSupportFailed() {
                calls.add("failed");
                completed.set(true);
            }

            @Override
            public void OnDownloadSupportNoData() {
                calls.add("no data");
                completed.set(true);
            }
        }).downloadSupport();
        waitFor(completed::get);
        return calls;
    }

    @Test
    public void theSupportNumbersComeFromTheServer() throws Exception {
        // no number kept yet: "no data" alone
        assertEquals(List.of("no data"), download());

        JsonObject desk = new JsonObject();
        desk.addProperty("MobileNo", "9000000051");
        Store.insert("SupportDesk", desk);
        assertEquals(List.of("9000000051", "complete"), download());
    }
}
