package com.lanrano.alerto_sos.qrcodegeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.help.ui.ActivityReferal;
import com.lanrano.alerto_sos.qrcodegeneration.activities.CardThemeCustomizationActivity;
import com.lanrano.alerto_sos.qrcodegeneration.activities.GenerateSafetyQRActivity;
import com.lanrano.alerto_sos.qrcodegeneration.activities.GenerateSubQRActivity;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;
import com.lanrano.alerto_sos.qrcodegeneration.activities.NewUnitActivity;
import com.lanrano.alerto_sos.qrcodegeneration.activities.QRDisplayActivity;
import com.lanrano.alerto_sos.qrcodegeneration.activities.SosMessagesActivity;
import com.lanrano.alerto_sos.qrcodegeneration.apis.QRWebAPIs;
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRLinkGenerator;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QROnlyPdfGenerator;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import backend.Backend;
import backend.Store;

/** J29–J35: a house QR made, shown as a card that scans to its page, and its SOS messages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class SafetyQrTest extends WithBackend {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    private NewUnitActivity newUnit(String owner) {
        QrTestSupport.login(app, owner);
        GenerateSafetyQRActivity list = Robolectric.setupActivity(GenerateSafetyQRActivity.class);
        list.findViewById(R.id.fabAddNew).performClick();
        return Robolectric.buildActivity(NewUnitActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Makes a house QR through the new-unit form; returns the display screen's intent. */
    private Intent houseQr(String owner) throws Exception {
        NewUnitActivity form = newUnit(owner);
        ((TextView) form.findViewById(R.id.dropdownHousePlaces)).setText("Home");
        ((EditText) form.findViewById(R.id.etFullAddress)).setText("12 MG Road, Pune");
        form.findViewById(R.id.btnSubmitGenerateQR).performClick();
        Intent[] shown = new Intent[1];
        waitFor(() -> (shown[0] = shadowOf(form).getNextStartedActivity()) != null);
        return shown[0];
    }

    @Test
    public void aHouseQrScansToItsPageWhereAMessageReachesTheOwner() throws Exception {
        Intent[] shown = {houseQr("9000000221")};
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

    /** J34: the themed sheet of the selected units; J35: the QR-only sheet of members. */
    @Test
    public void theQrSheetsScanToTheirUnits() throws Exception {
        QrTestSupport.freshFileProvider();
        String unitId = houseQr("9000000223").getStringExtra(QRDisplayActivity.EXTRA_UNIT_ID);
        Intent open = new Intent(app, CardThemeCustomizationActivity.class)
                .putStringArrayListExtra(CardThemeCustomizationActivity.EXTRA_SERVER_UNIT_IDS, new ArrayList<>(List.of(unitId)))
                .putStringArrayListExtra("extra_selected_names", new ArrayList<>(List.of("Home")));
        CardThemeCustomizationActivity theme = Robolectric.buildActivity(CardThemeCustomizationActivity.class, open).setup().get();
        theme.findViewById(R.id.btnSubmitGenerateQR).performClick();
        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = shadowOf(theme).getNextStartedActivity()) != null);
        File sheet = new File(ActivityReferal.directory(app), "SafetyQR_Cards.pdf");
        assertEquals(List.of(QRLinkGenerator.generate(unitId, "House_Place")), QrTestSupport.qrTextsOnPage(sheet, 0));

        QrTestSupport.MediaStoreStandIn media = QrTestSupport.installMediaStore(storage.getRoot());
        Uri[] made = new Uri[1];
        QROnlyPdfGenerator.generate(app, List.of("Aarav", "Diya"), List.of("701", "702"), List.of("1", "2"),
                "Green Valley School", new QROnlyPdfGenerator.OnPdfReady() {
                    @Override
                    public void onSuccess(Uri pdfUri) {
                        made[0] = pdfUri;
                    }

                    @Override
                    public void onFailure(String error) {
                        throw new AssertionError(error);
                    }
                });
        waitFor(() -> made[0] != null);
        File qrOnly = media.files.get(made[0]);
        Set<String> codes = new HashSet<>();
        for (int page = 0; page < QrTestSupport.pageCount(qrOnly); page++) codes.addAll(QrTestSupport.qrTextsOnPage(qrOnly, page));
        assertEquals(Set.of(QRLinkGenerator.generate("701"), QRLinkGenerator.generate("702")), codes);
    }

    /** J32: a sub-QR (a family member's own QR) added under a house QR. */
    @Test
    public void aSubQrIsAddedUnderAHouseQr() throws Exception {
        String houseId = houseQr("9000000224").getStringExtra(QRDisplayActivity.EXTRA_UNIT_ID);
        QRUnit house = new QRUnit();
        house.setServerId(houseId);
        house.setPurpose("House_Place");
        GenerateSubQRActivity subs = Robolectric.buildActivity(GenerateSubQRActivity.class,
                new Intent(app, GenerateSubQRActivity.class).putExtra(GenerateSubQRActivity.EXTRA_MAIN_UNIT, house))
                .setup().get();
        subs.findViewById(R.id.fabAddSubQR).performClick();
        android.app.Dialog add = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.etSubQrMobile)).setText("9000000225");
        ((EditText) add.findViewById(R.id.etSubQrName)).setText("Grandma");
        add.findViewById(R.id.btnSaveSubQr).performClick();
        Intent[] shown = new Intent[1];
        waitFor(() -> (shown[0] = shadowOf(subs).getNextStartedActivity()) != null);
        String subId = shown[0].getStringExtra(QRDisplayActivity.EXTRA_UNIT_ID);
        assertEquals(houseId, Store.text(Store.first("QrUnit", "ServerId", subId), "MainUnitId"));
        RecyclerView rows = subs.findViewById(R.id.recyclerViewSubQR);
        assertEquals(1, rows.getAdapter().getItemCount());

        // deleted: the server deactivates it, and the row goes
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 2000);
        rows.getChildAt(0).findViewById(R.id.ivDeleteSubQr).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Deleted".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("0", Store.text(Store.first("QrUnit", "ServerId", subId), "status"));
    }

    private static CommunityMember member(int communityId, int serverId, String name) {
        CommunityMember m = new CommunityMember();
        m.setServerId(serverId);
        m.setCommunityId(communityId);
        m.setChildName(name);
        m.setMemberPhone("9000000227");
        return m;
    }

    /** A community kept without a type: its QR screens open, and the form lists only its members. */
    @Test
    public void aCommunityWithoutATypeListsOnlyItsOwnMembers() {
        QrTestSupport.login(app, "9000000226");
        DatabaseHelper local = new DatabaseHelper(app);
        Community lake = new Community();
        lake.setServerId(4301);
        lake.setName("Lake View");
        lake.setActiveStatus(1);
        local.addOrUpdateCommunity(lake);
        local.addOrUpdateCommunityMember(member(4301, 631, "Aarav Shah"));
        local.addOrUpdateCommunityMember(member(4302, 632, "Diya Rao"));

        GenerateSafetyQRActivity list = Robolectric.buildActivity(GenerateSafetyQRActivity.class,
                new Intent(app, GenerateSafetyQRActivity.class).putExtra("extra_community_id", 4301)).setup().get();
        list.findViewById(R.id.fabAddNew).performClick();
        NewUnitActivity form = Robolectric.buildActivity(NewUnitActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.btnShowChildren).performClick();
        LinearLayout rows = form.findViewById(R.id.layoutChildrenList);
        assertEquals(1, rows.getChildCount());
        assertEquals("Aarav Shah", ((TextView) rows.getChildAt(0).findViewById(R.id.tvChildName)).getText().toString());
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

    /** The QR client drops (as if offline) every request whose path contains failing. */
    private static void dropRequests(String failing) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().contains(failing)) throw new IOException("offline");
            return chain.proceed(chain.request());
        }).build();
        ReflectionHelpers.setStaticField(RetrofitClient.class, "retrofit", new Retrofit.Builder()
                .baseUrl("https://api.service.example/").addConverterFactory(GsonConverterFactory.create()).client(client).build());
    }

    /** A unit or link whose upload fails stays unsynced on the phone, for a later sync. */
    @Test
    public void aFailedUploadKeepsTheUnitAndItsLink() throws Exception {
        QrTestSupport.login(app, "9000000228");
        QRDb db = new QRDb(app);
        long unitId = db.insertQRUnit(new QRUnit("Individual", "House_Place", "Home", "12 MG Road, Pune",
                false, "9000000228", "0", "", ""));
        db.insertGeneratedQR(unitId, "9000000228", "Individual");
        boolean[][] outcome = new boolean[1][];
        try {
            dropRequests("NeedlyService.svc/");
            new QRWebAPIs(app, null).syncAll((units, links, response) -> outcome[0] = new boolean[]{units, links});
            waitFor(() -> outcome[0] != null);
            assertEquals(1, db.getUnsyncedQRUnits().size());
            assertEquals(1, db.getUnsyncedGeneratedQRLinks(unitId).size());

            outcome[0] = null;
            dropRequests("UploadQrAndCommunityId");
            new QRWebAPIs(app, null).syncAll((units, links, response) -> outcome[0] = new boolean[]{units, links});
            waitFor(() -> outcome[0] != null);
            assertTrue(outcome[0][0] && !outcome[0][1]);
            assertEquals(0, db.getUnsyncedQRUnits().size());
            assertEquals(1, db.getUnsyncedGeneratedQRLinks(unitId).size());
        } finally {
            ReflectionHelpers.setStaticField(RetrofitClient.class, "retrofit", null);
        }
    }

    /** Setting the link of one unit by its server id leaves other units' unsynced links alone. */
    @Test
    public void aLinkSetByServerIdChangesOnlyThatUnit() {
        QRDb db = new QRDb(app);
        long[] ids = new long[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = db.insertQRUnit(new QRUnit("Individual", "House_Place", "Home " + i, "", false, "9000000229", "0", "", ""));
            db.insertGeneratedQR(ids[i], "9000000229", "Individual");
        }
        db.updateQRUnitServerId(ids[0], "501");
        db.updateGeneratedQRLink(QRLinkGenerator.generate("501", "House_Place"), "501");
        assertEquals("501", db.getUnsyncedGeneratedQRLinks(ids[0]).get(0).getServerUnitId());
        assertEquals("", db.getUnsyncedGeneratedQRLinks(ids[1]).get(0).getServerUnitId());
    }
}
