package com.lanrano.alerto_sos.RealTimeLocationTrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.LanguageSelectionActivity;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.SettingDialog;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.login.UI.DialogAddReferalCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuListTest {

    @Before
    public void signedInUser() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefManager prefs = new SharedPrefManager(context);
        prefs.saveUserLogin(new UserLoginBean("9000000091", "Kiran", "Patil", "kiran@gmail.com", "Pune", true, true,
                "https://sharelink.example/ABC123", "", "1", "27", "1", "2"));
    }

    /** The titles of the cards the menu shows, in order, after laying the list out in full. */
    private static Map<String, View> shownCards(ActivityMenuList menu) {
        RecyclerView list = menu.findViewById(R.id.recyclerViewMenu);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100_000);
        Map<String, View> cards = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View card = row.findViewById(R.id.cardMenuItem);
            if (card.getVisibility() == View.VISIBLE) {
                cards.put(((TextView) row.findViewById(R.id.tvMenuTitle)).getText().toString(), card);
            }
        }
        return cards;
    }

    @Test
    public void everyShownRowOpensItsScreen() {
        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        Map<String, View> cards = shownCards(menu);
        List<String> opened = new ArrayList<>();
        for (Map.Entry<String, View> card : cards.entrySet()) {
            card.getValue().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(menu).getNextStartedActivity();
            if (started != null) {
                opened.add(card.getKey() + " -> " + started.getComponent().getShortClassName());
                continue;
            }
            // a dialog instead of a screen
            Fragment dialog = menu.getSupportFragmentManager().getFragments().isEmpty() ? null
                    : menu.getSupportFragmentManager().getFragments().get(menu.getSupportFragmentManager().getFragments().size() - 1);
            if (dialog != null) {
                opened.add(card.getKey() + " -> " + dialog.getClass().getSimpleName());
                menu.getSupportFragmentManager().beginTransaction().remove(dialog).commitNow();
            } else {
                assertNotNull(card.getKey() + " opened nothing", ShadowAlertDialog.getLatestDialog());
                opened.add(card.getKey() + " -> dialog");
                ShadowAlertDialog.getLatestDialog().dismiss();
                ShadowAlertDialog.reset();
            }
        }
        assertTrue(opened.contains(menu.getString(R.string.profile) + " -> " + ".login.UI.ActivityProfile"));
        assertTrue(opened.contains(menu.getString(R.string.settings) + " -> SettingDialog"));
        assertTrue(opened.contains(menu.getString(R.string.banner_referral) + " -> DialogAddReferalCode"));
        assertTrue(opened.contains(menu.getString(R.string.change_language) + " -> .LanguageSelectionActivity"));
        assertEquals(cards.size(), opened.size());
    }

    @Test
    public void rowsBehindAnAccessFlagOrSwitchedOffStayHidden() {
        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        Map<String, View> cards = shownCards(menu);
        assertFalse(cards.containsKey(menu.getString(R.string.shipment_order_list)));
        assertFalse(cards.containsKey(menu.getString(R.string.qr_packet_distribbution)));
        assertFalse(cards.containsKey(menu.getString(R.string.autorickshaw_qr)));
        assertFalse(cards.containsKey(menu.getString(R.string.emergency_audio)));
        assertTrue(cards.containsKey(menu.getString(R.string.profile)));

        // with the marketing access granted the row is added, switched off as the menu adds it
        new SharedPrefManager(menu).setMarketingMemberAccess(true);
        Robolectric.buildActivity(ActivityMenuList.class).setup();
        assertFalse(shownCards(Robolectric.buildActivity(ActivityMenuList.class).setup().get())
                .containsKey(menu.getString(R.string.shipment_order_list)));
    }
}
