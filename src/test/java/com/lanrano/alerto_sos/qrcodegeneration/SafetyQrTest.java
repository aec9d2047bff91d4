package com.lanrano.alerto_sos.qrcodegeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrcodegeneration.activities.GenerateSafetyQRActivity;
import com.lanrano.alerto_sos.qrcodegeneration.activities.NewUnitActivity;
import com.lanrano.alerto_sos.qrcodegeneration.activities.QRDisplayActivity;
import com.lanrano.alerto_sos.qrcodegeneration.activities.SosMessagesActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import backend.Store;

/** J29–J31 and J33: a house QR made, shown as a card that scans to its page, and its SOS messages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SafetyQrTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    private NewUnitActivity newUnit(String owner) {
        QrTestSupport.login(app, owner);
        GenerateSafetyQRActivity list = Robolectric.setupActivity(GenerateSafetyQRActivity.class);
        list.findViewById(R.id.fabAddNew).performClick();
        return Robolectric.buildActivity(NewUnitActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aHouseQrScansToItsPageWhereAMessageReachesTheOwner() throws Exception {
        NewUnitActivity form = newUnit("9000000221");
        ((TextView) form.findViewById(R.id.dropdownHousePlaces)).setText("Home");
        ((EditText) form.findViewById(R.id.etFullAddress)).setText("12 MG Road, Pune");
        form.findViewById(R.id.btnSubmitGenerateQR).performClick();
        Intent[] shown = new Intent[1];
        waitFor(() -> (shown[0] = shadowOf(form).getNextStartedActivity()) != null);
        String unitId = shown[0].getStringExtra(QRDisplayActivity.EXTRA_UNIT_ID);
        assertEquals("12 MG Road, Pune", Store.text(Store.first("QrUnit", "ServerId", unitId), "UnitAddress"));

        QRDisplayActivity card = Robolectric.buildActivity(QRDisplayActivity.class, shown[0]).setup().get();
        ImageView qr = card.findViewById(R.id.ivQRCode);
        waitFor(() -> qr.getVisibility() == View.VISIBLE && qr.getDrawable() != null);
        List<String> scanned = QrTestSupport.decode(qr);
        assertEquals(1, scanned.size());
        assertTrue(scanned.get(0), scanned.get(0).endsWith("SOSMessage.aspx?id=" + unitId));

        // someone scans the card and writes to its owner
        HttpURLConnection page = (HttpURLConnection) new URL(scanned.get(0)).openConnection();
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        try (OutputStream out = page.getOutputStream()) {
            out.write("Message=Door+left+open&Latitude=18.5&Longitude=73.8".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, page.getResponseCode());
        SosMessagesActivity messages = Robolectric.buildActivity(SosMessagesActivity.class,
                new Intent(app, SosMessagesActivity.class).putExtra(SosMessagesActivity.EXTRA_UNIT_SERVER_ID, unitId))
                .setup().get();
        RecyclerView rows = messages.findViewById(R.id.recyclerSosMessages);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aHouseWithoutAnAddressIsNotSent() {
        NewUnitActivity form = newUnit("9000000222");
        ((TextView) form.findViewById(R.id.dropdownHousePlaces)).setText("Home");
        int before = Backend.REQUESTS.size();
        form.findViewById(R.id.btnSubmitGenerateQR).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.etFullAddress)).getError());
        assertEquals(before, Backend.REQUESTS.size());
    }
}
