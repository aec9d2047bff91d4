package com.lanrano.alerto_sos.beaconscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.RealTimeLocationTrack.ActivityMenuList;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.activateQR.AttendanceActivity;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.login.ProfileAndReferralTest;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import backend.Store;

/** The settings' Beacon Tag card: the user's tags, a scan for nearby tags, and the background scan. */
public class BeaconScanTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowBluetoothLeScanner radio;

    @Before
    public void bluetoothOn() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        radio = Shadow.extract(adapter.getBluetoothLeScanner());
        clearSignals();
    }

    @After
    public void clearSignals() {
        BeaconDbHelper.getInstance(app).getWritableDatabase().delete(BeaconDbHelper.TABLE_SIGNALS, null, null);
    }

    /** A tag the company has allocated to a number. */
    private static void tag(String mac, String name, String mobile) {
        JsonObject row = new JsonObject();
        row.addProperty("MacAddress", mac);
        row.addProperty("BeaconName", name);
        row.addProperty("MobileNo", mobile);
        Store.insert("Beacon", row);
    }

    /** An advertisement: the tag's name and its transmit power. */
    private static ScanResult seen(String mac, String name, int rssi) {
        byte[] text = name.getBytes(StandardCharsets.US_ASCII);
        byte[] advert = new byte[text.length + 5];
        advert[0] = (byte) (text.length + 1);
        advert[1] = 0x09;
        System.arraycopy(text, 0, advert, 2, text.length);
        advert[text.length + 2] = 2;
        advert[text.length + 3] = 0x0A;
        advert[text.length + 4] = -59;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return new ScanResult(adapter.getRemoteDevice(mac), ScanRecord.parseFromBytes(advert), rssi, SystemClock.elapsedRealtimeNanos());
    }

    private void hand(ScanResult... results) {
        for (ScanCallback callback : new ArrayList<>(radio.getScanCallbacks())) {
            for (ScanResult result : results) callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The settings dialog as the menu opens it. */
    private View openSettings(ActivityMenuList menu) {
        ProfileAndReferralTest.tapRow(menu, menu.getString(R.string.settings));
        return ((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("Show")).requireView();
    }

    private static List<String> rows(View settings) {
        ViewGroup list = settings.findViewById(R.id.listScannedTags);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i)).getText().toString());
        return texts;
    }

    @Test
    public void theCardListsTheUsersTagsAndTheNearbyTagsWithTheirAllocation() throws Exception {
        QrTestSupport.login(app, "9000002101");
        tag("C1:00:00:00:21:01", "School bag", "9000002101");
        tag("C1:00:00:00:21:02", "Grandpa", "9000002102");
        tag("C1:00:00:00:21:03", "Stock tag", "");
        View settings = openSettings(Robolectric.buildActivity(ActivityMenuList.class).setup().get());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.cardBeaconTag).getVisibility());

        settings.findViewById(R.id.btnRefreshAllocatedBeacons).performClick();
        waitFor(() -> rows(settings).size() == 2);
        assertEquals(List.of("My Alerto tags", "School bag  C1:00:00:00:21:01"), rows(settings));

        settings.findViewById(R.id.btnScanForTag).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.progressScanForTag).getVisibility());
        hand(seen("C1:00:00:00:21:02", "T2", -70), seen("C1:00:00:00:21:03", "T3", -80));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(radio.getScanCallbacks().isEmpty());
        waitFor(() -> rows(settings).size() == 3);
        assertEquals("Nearby Alerto tags", rows(settings).get(0));
        assertTrue(rows(settings).contains("T2  C1:00:00:00:21:02: Assigned to 9000002102"));
        assertTrue(rows(settings).contains("T3  C1:00:00:00:21:03: Free"));
    }

    @Test
    public void theSwitchsScanFillsBeaconHistoryAndAMembersAttendance() throws Exception {
        QrTestSupport.login(app, "9000002111");
        tag("C1:00:00:00:21:11", "My keys", "9000002111");
        CommunityMember child = new CommunityMember();
        child.setCommunityId(2111);
        child.setServerId(2112);
        child.setMemberName("Riya Joshi");
        child.setMemberPhone("9000002112");
        child.setMac_address("C1:00:00:00:21:12");
        new DatabaseHelper(app).addOrUpdateCommunityMember(child);
        Location here = new Location("gps");
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);

        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        View settings = openSettings(menu);
        assertEquals("Beacon scan is off", ((TextView) settings.findViewById(R.id.tvBeaconScanStatus)).getText().toString());
        settings.findViewById(R.id.switchBeaconScan).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BeaconScanService.class.getName(), start.getComponent().getClassName());
        ServiceController<BeaconScanService> service = Robolectric.buildService(BeaconScanService.class, start).create().startCommand(0, 1);
        // the scan starts once the user's own tags are known
        waitFor(() -> !radio.getScanCallbacks().isEmpty());
        assertEquals("Beacon scan is running", ((TextView) settings.findViewById(R.id.tvBeaconScanStatus)).getText().toString());

        hand(seen("C1:00:00:00:21:11", "Keys", -59), seen("C1:00:00:00:21:12", "Riya", -79));
        shadowOf(Looper.getMainLooper()).idle();
        BeaconDbHelper.BeaconSignalRecord own = BeaconDbHelper.getInstance(app).getSignalByMac("C1:00:00:00:21:11");
        assertTrue(own.isOwnTag);
        assertEquals(18.52, own.latitude, 1e-9);
        BeaconDbHelper.BeaconSignalRecord other = BeaconDbHelper.getInstance(app).getSignalByMac("C1:00:00:00:21:12");
        assertFalse(other.isOwnTag);
        assertEquals(10.0, other.distanceMetres, 1e-9);

        settings.findViewById(R.id.beaconScanReport).performClick();
        BeaconHistoryActivity history = Robolectric.buildActivity(BeaconHistoryActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) history.findViewById(R.id.tvTotalCount)).getText().toString().equals("2 records"));

        AttendanceActivity attendance = Robolectric.buildActivity(AttendanceActivity.class,
                new Intent(app, AttendanceActivity.class).putExtra("COMMUNITY_ID", 2111)).setup().get();
        assertEquals(1, ((RecyclerView) attendance.findViewById(R.id.recyclerAttendance)).getAdapter().getItemCount());

        settings.findViewById(R.id.switchBeaconScan).performClick();
        assertEquals(BeaconScanService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertTrue(radio.getScanCallbacks().isEmpty());
        assertEquals("Beacon scan is off", ((TextView) settings.findViewById(R.id.tvBeaconScanStatus)).getText().toString());
    }
}
