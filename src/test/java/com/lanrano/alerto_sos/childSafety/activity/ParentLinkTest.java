package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.RealTimeLocationTrack.ActivityMenuList;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.community.database.SOSDBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * A child joins a parent from the menu's child-safety row: the screen lists its parents (the
 * server's and its own row), adds a parent by number, and joins under it.
 */
public class ParentLinkTest extends ChildSafetyBase {

    /** Child safety, from the app's menu. */
    private ActivitySelectYourParent open() throws Exception {
        ActivityMenuList menu = Robolectric.buildActivity(ActivityMenuList.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.recyclerViewMenu);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (texts(row(rows, i)).contains("Child safety|")) {
                row(rows, i).findViewById(R.id.cardMenuItem).performClick();
                break;
            }
        }
        ActivitySelectYourParent activity = Robolectric.buildActivity(ActivitySelectYourParent.class, started(menu)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    private static void addParent(ActivitySelectYourParent activity, String mobile, String name) {
        activity.findViewById(R.id.btnAddParent).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText mobileField = dialog.findViewById(R.id.edt_parentMobile);
        mobileField.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0)); // a tap on the field, left of its picture
        mobileField.setText(mobile);
        ((EditText) dialog.findViewById(R.id.edt_parentName)).setText(name);
        dialog.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aLinkOutlivesAnAppUpdate() {
        storeLink("9100000092", "Ravi", "9100000091", "Asha", "1");
        SOSDBHelper helper = new SOSDBHelper(RuntimeEnvironment.getApplication());
        helper.onUpgrade(helper.getWritableDatabase(), 27, 28);
        assertTrue(new ParentDetailsManager(RuntimeEnvironment.getApplication()).isActiveChildAvail("9100000091"));
    }

    @Test
    public void aChildAddsAParentAndJoinsUnderIt() throws Exception {
        signIn("9100000001", "Asha");
        ActivitySelectYourParent activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // no link on the server yet: the child's own row is made and uploaded
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> Store.find("ParentDetails", "ChildMob", "9100000001").size() == 1);

        addParent(activity, "9100000002", "Ravi");
        waitFor(() -> Store.find("ParentDetails", "ParentMobNo", "9100000002").size() == 1);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        row(list, 1).findViewById(R.id.txtv_join).performClick();
        AlertDialog join = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want Join under Ravi?", shadowOf(join).getMessage().toString());
        join.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1".equals(Store.text(Store.first("ParentDetails", "ParentMobNo", "9100000002"), "ChildAdded"))
                && activity.isFinishing());
        Intent next = started(activity);
        assertEquals(ActivityChildSafety.class.getName(), next.getComponent().getClassName());

        // the parent's phone learns of the child with a refresh, and its home lists her
        RuntimeEnvironment.getApplication().deleteDatabase("sos.db");
        signIn("9100000002", "Ravi");
        ActivitySelectYourParent parentSide = open();
        org.robolectric.Shadows.shadowOf(parentSide).clickMenuItem(R.id.nav_refresh);
        waitFor(() -> new ParentDetailsManager(RuntimeEnvironment.getApplication()).getParentChilds("9100000002").size() == 2);
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        RecyclerView children = hub.findViewById(R.id.recycler_child_selector);
        assertTrue((texts(row(children, 0)) + texts(row(children, 1))).contains("Asha |9100000001|"));
    }

    @Test
    public void theOwnRowIsListedAndRefreshedWhenTheServerHasNoParent() throws Exception {
        // a child adds this user as its parent
        signIn("9100000032", "Dev");
        addParent(open(), "9100000031", "Asha");
        waitFor(() -> Store.find("ParentDetails", "ParentMobNo", "9100000031").size() == 1);
        // her phone keeps its own row from before; the server lists no parent of hers
        RuntimeEnvironment.getApplication().deleteDatabase("sos.db");
        signIn("9100000031", "Asha");
        storeLink("9100000031", "Asha", "9100000031", "Asha", "1");
        ActivitySelectYourParent activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.nav_refresh);
        waitFor(() -> new ParentDetailsManager(RuntimeEnvironment.getApplication()).getParentChilds("9100000031").size() == 2);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowTappedAfterAFailedUploadIsTheRowShown() throws Exception {
        signIn("9100000041", "Asha");
        ActivitySelectYourParent activity = open();
        waitFor(() -> new ParentDetailsManager(RuntimeEnvironment.getApplication()).uploadParentDetails().isEmpty());
        String proxyPort = System.getProperty("https.proxyPort");
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try { // offline: the new parent stays on the phone only
            addParent(activity, "9100000042", "Ravi");
            android.app.Dialog uploading = ShadowDialog.getLatestDialog();
            waitFor(() -> !uploading.isShowing());
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
        row(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.txtv_join).performClick();
        assertEquals("Do you want Remove from Asha ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aRemovedParentGoesFromTheServerAndAnUnknownOneStays() throws Exception {
        signIn("9100000021", "Asha");
        ActivitySelectYourParent activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        addParent(activity, "9100000022", "Ravi");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        storeLink("9100000023", "Uncle", "9100000021", "Asha", "1");
        // the parents again, from the child-safety home's switch
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        hub.findViewById(R.id.btn_swap).performClick();
        ActivitySelectYourParent parents = Robolectric.buildActivity(ActivitySelectYourParent.class, started(hub)).setup().get();
        RecyclerView again = parents.findViewById(R.id.recyclerView);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);

        removeRow(again, "Uncle");
        waitFor(() -> "Delete failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, again.getAdapter().getItemCount());

        removeRow(again, "Ravi");
        waitFor(() -> again.getAdapter().getItemCount() == 2);
        assertNull(Store.first("ParentDetails", "ParentMobNo", "9100000022"));
    }

    private static void removeRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(name + "|")) {
                row(list, i).findViewById(R.id.img_removeTeam).performClick();
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aParentNumberMustHaveTenDigits() throws Exception {
        signIn("9100000011", "Asha");
        ActivitySelectYourParent activity = open();
        addParent(activity, "910000001", "Ravi");
        assertEquals("Please Enter Child Mobile Number", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.find("ParentDetails", "ParentMobNo", "910000001").isEmpty());
    }

    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
