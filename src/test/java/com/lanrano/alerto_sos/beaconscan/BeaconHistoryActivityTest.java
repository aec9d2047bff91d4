package com.lanrano.alerto_sos.beaconscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BeaconHistoryActivityTest {

    private BeaconDbHelper db;

    @Before
    public void setUp() {
        db = BeaconDbHelper.getInstance(RuntimeEnvironment.getApplication());
        clear();
    }

    @After
    public void clear() {
        db.getWritableDatabase().delete(BeaconDbHelper.TABLE_SIGNALS, null, null);
    }

    private static String text(BeaconHistoryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signalsArePagedAndFilteredByEmergency() throws Exception {
        for (int i = 0; i < 25; i++) {
            BeaconDbHelper.BeaconSignalRecord r = new BeaconDbHelper.BeaconSignalRecord();
            r.mac = "AA:BB:CC:00:00:" + String.format("%02d", i);
            r.rssi = -60;
            r.isEmergency = i < 3;
            r.timestampMs = 1000L + i;
            db.insertSignal(r);
        }
        ActivityController<BeaconHistoryActivity> controller = Robolectric.buildActivity(BeaconHistoryActivity.class).setup();
        BeaconHistoryActivity activity = controller.get();
        WithBackend.waitFor(() -> text(activity, R.id.tvPageInfo).equals("Page 1 of 2"));
        assertEquals("25 records", text(activity, R.id.tvTotalCount));
        assertEquals(20, ((RecyclerView) activity.findViewById(R.id.recyclerBeaconHistory)).getAdapter().getItemCount());

        activity.findViewById(R.id.btnNextPage).performClick();
        WithBackend.waitFor(() -> text(activity, R.id.tvPageInfo).equals("Page 2 of 2"));
        assertFalse(activity.findViewById(R.id.btnNextPage).isEnabled());

        ((Spinner) activity.findViewById(R.id.spinnerFilter)).setSelection(1);
        WithBackend.waitFor(() -> text(activity, R.id.tvTotalCount).equals("3 records"));
        assertEquals("Page 1 of 1", text(activity, R.id.tvPageInfo));
        controller.destroy();
    }

    @Test
    public void noSignalsShowTheEmptyState() throws Exception {
        BeaconHistoryActivity activity = Robolectric.buildActivity(BeaconHistoryActivity.class).setup().get();
        WithBackend.waitFor(() -> text(activity, R.id.tvTotalCount).equals("0 records"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutEmptyState).getVisibility());
    }
}
