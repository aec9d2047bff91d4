package com.lanrano.alerto_sos.activateQR;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.QrPart;
import backend.Store;

/** What people who scanned a sticker sent its owner (the sticker's received messages). */
public class ReceivedMessagesTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Someone scans the sticker and sends the scan page's form. */
    private static void scanAndSend(String code, String message) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(QrPart.SCAN_PAGE + code).openConnection();
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        page.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = page.getOutputStream()) {
            out.write(("Message=" + message.replace(' ', '+') + "&Latitude=18.52&Longitude=73.85&IpAddress=10.1.2.3")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, page.getResponseCode());
    }

    private ActivityReceivedMessages open(String code) {
        return Robolectric.buildActivity(ActivityReceivedMessages.class,
                new Intent(app, ActivityReceivedMessages.class).putExtra("extra_scratch_code", code)).setup().get();
    }

    @Test
    public void aMessageSentFromTheScanPageReachesTheOwner() throws Exception {
        String code = Store.text(QrPart.newScratchCode("9000000161", "2"), "Scratchcode");
        scanAndSend(code, "Your car lights are on");
        JsonObject push = Store.pushes().get(Store.pushes().size() - 1);
        assertEquals("Your car lights are on", Store.text(push.getAsJsonObject("data"), "body"));

        ActivityReceivedMessages screen = open(code);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("Your car lights are on", ((TextView) row.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("IP Address: 10.1.2.3", ((TextView) row.findViewById(R.id.tvIp)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvLocation).getVisibility());
    }

    @Test
    public void aStickerNobodyScannedShowsNoMessages() throws Exception {
        String code = Store.text(QrPart.newScratchCode("9000000162", "2"), "Scratchcode");
        ActivityReceivedMessages screen = open(code);
        waitFor(() -> screen.findViewById(R.id.tvNoMessages).getVisibility() == View.VISIBLE);
    }
}
