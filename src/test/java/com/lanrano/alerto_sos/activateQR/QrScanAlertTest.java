package com.lanrano.alerto_sos.activateQR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.fcm.MyFirebaseMessagingService;
import com.lanrano.alerto_sos.qrPacketDistribution.QrScannedAlertActivity;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.QrPart;
import backend.Store;

/** J22 and J25: a scan of the user's sticker alerts them, and leads to their stickers. */
public class QrScanAlertTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A sticker activated for the owner (what the dealer's activation leaves on the server). */
    private static String activatedFor(String owner) {
        JsonObject code = QrPart.newScratchCode("9000000190", "2");
        JsonObject recharge = new JsonObject();
        recharge.addProperty("ScratchCode", Store.text(code, "Scratchcode"));
        recharge.addProperty("QRCode", Store.text(code, "QrLink"));
        recharge.addProperty("MobileNo", owner);
        recharge.addProperty("EndUserName", "Meera Joshi");
        recharge.addProperty("RechargeType", "2");
        recharge.addProperty("ActivationDate", "2026-12-16");
        recharge.addProperty("ExpiryDate", "2027-12-16");
        recharge.addProperty("IsCurrent", "True");
        Store.insert("QrPacketRecharge", recharge);
        return Store.text(code, "Scratchcode");
    }

    private static void scan(String code, String form) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(QrPart.SCAN_PAGE + code).openConnection();
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        try (OutputStream out = page.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, page.getResponseCode());
    }

    /** The last push, received by the app's messaging service; returns the alert it notifies. */
    private static Intent deliverLastPush(Application app) {
        JsonObject data = Store.pushes().get(Store.pushes().size() - 1).getAsJsonObject("data");
        Map<String, String> values = new HashMap<>();
        for (String key : data.keySet()) values.put(key, Store.text(data, key));
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("owner").setData(values).build());
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        return shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
    }

    @Test
    public void aScanAlertsTheOwnerWhoThenSeesTheirStickers() throws Exception {
        String owner = "9000000191";
        String code = activatedFor(owner);
        QrTestSupport.login(app, owner);
        scan(code, "Message=Car+blocking+the+gate&Latitude=18.52&Longitude=73.85");
        // the phone is locked: the alert shows over the lock screen
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        QrScannedAlertActivity alert = Robolectric.buildActivity(QrScannedAlertActivity.class,
                deliverLastPush(app)).setup().get();
        assertEquals("Car blocking the gate", ((TextView) alert.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(View.VISIBLE, alert.findViewById(R.id.btnViewLocation).getVisibility());

        alert.findViewById(R.id.btnDismiss).performClick();
        Intent coupons = shadowOf(alert).getNextStartedActivity();
        ActivityDownloadActivateQR mine = Robolectric.buildActivity(ActivityDownloadActivateQR.class, coupons).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.btnReceivedMessage).performClick();
        Intent messages = shadowOf(mine).getNextStartedActivity();
        assertEquals(code, messages.getStringExtra("extra_scratch_code"));
        rows.getChildAt(0).findViewById(R.id.ivShare).performClick();
        Intent card = shadowOf(mine).getNextStartedActivity();
        assertEquals(QrPart.SCAN_PAGE + code, card.getStringExtra(QRDisplayFromCouponActivity.EXTRA_QR_LINK));
    }

    @Test
    public void aUserWithoutStickersSeesThatNoneIsAssigned() throws Exception {
        QrTestSupport.login(app, "9000000192");
        ActivityDownloadActivateQR mine = Robolectric.setupActivity(ActivityDownloadActivateQR.class);
        TextView empty = mine.findViewById(R.id.tvEmpty);
        waitFor(() -> empty.getText().toString().contains("Code not assigned yet"));
        assertTrue(empty.getVisibility() == View.VISIBLE);
    }
}
