package com.lanrano.alerto_sos.beaconscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeaconDbHelperTest {

    private static BeaconDbHelper.BeaconSignalRecord signal(String mac, int rssi, long at) {
        BeaconDbHelper.BeaconSignalRecord r = new BeaconDbHelper.BeaconSignalRecord();
        r.mac = mac;
        r.rssi = rssi;
        r.timestampMs = at;
        return r;
    }

    @Test
    public void aSecondReadingOfOneBeaconUpdatesItsRow() {
        BeaconDbHelper db = BeaconDbHelper.getInstance(RuntimeEnvironment.getApplication());
        long first = db.insertSignal(signal("AA:BB", -70, 1000));
        long again = db.insertSignal(signal("AA:BB", -50, 2000));
        db.insertSignal(signal("CC:DD", -90, 1500));

        assertEquals(first, again);
        assertEquals(2, db.getRecentSignals(10).size());
        assertEquals(-50, db.getRecentSignals(1).get(0).rssi);
    }

    @Test
    public void anEmergencyStaysUnsentUntilMarked() {
        BeaconDbHelper db = BeaconDbHelper.getInstance(RuntimeEnvironment.getApplication());
        BeaconDbHelper.BeaconEmergencyRecord e = new BeaconDbHelper.BeaconEmergencyRecord();
        e.mac = "AA:BB";
        e.timestampMs = 3000;
        long id = db.insertEmergency(e);
        assertTrue(id > 0);
        assertEquals(1, db.getUnsentEmergencies().size());

        db.markEmergencyServerSent(id);
        assertEquals(0, db.getUnsentEmergencies().size());
        assertEquals(1, db.getEmergencyHistory(10).size());
    }
}
