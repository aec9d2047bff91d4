package com.lanrano.alerto_sos.community.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBCityAdaptorTest {

    private static List<String> read(Cursor cursor, String column) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        cursor.close();
        return values;
    }

    /** The places come from the copied SDT.db asset and stay readable once the adaptor is closed, as callers read them. */
    @Test
    public void statesDistrictsAndTalukasOfTheCopiedDatabaseAreReadAfterClosing() {
        Context context = RuntimeEnvironment.getApplication();
        new CopySDTFile(context).copyFile();
        DBCityAdaptor places = new DBCityAdaptor(context);

        places.open();
        Cursor states = places.getState();
        Cursor districts = places.getDist(27L);
        places.close();
        assertEquals(List.of("Gujarat", "Karnataka", "Maharashtra"), read(states, "state_name"));
        List<String> maharashtra = read(districts, "dist_name");
        assertEquals(List.of("Mumbai", "Nagpur", "Nashik", "Pune", "Thane"), maharashtra);

        places.open();
        Cursor pune = places.getTaluka("1");
        Cursor none = places.getTaluka("0");
        places.close();
        assertEquals(List.of("Baramati", "Haveli", "Maval", "Mulshi"), read(pune, "taluka_name"));
        assertEquals(0, none.getCount());
        none.close();
    }
}
