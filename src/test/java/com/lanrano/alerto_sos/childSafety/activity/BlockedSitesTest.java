package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * A parent blocks a site for one child from the child-safety home; it is uploaded for the child,
 * listed, and removed again.
 */
public class BlockedSitesTest extends ChildSafetyBase {

    private ActivitySiteManagment openForChild(String parent, String child) throws Exception {
        signIn(parent, "Ravi");
        storeLink(parent, "Ravi", child, "Asha", "1");
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        row(hub.findViewById(R.id.galleryGridView), 3).performClick();
        ActivitySiteManagment sites = Robolectric.buildActivity(ActivitySiteManagment.class, started(hub)).setup().get();
        LinearLayout list = sites.findViewById(R.id.linearlayout);
        View local = list.getChildAt(0);
        ((Spinner) sites.findViewById(R.id.spinner_child)).setSelection(1, false);
        waitFor(() -> list.getChildAt(0) != local && texts(list).equals("No blocked sites found|"));
        return sites;
    }

    private static void block(ActivitySiteManagment sites, String url) {
        ((EditText) sites.findViewById(R.id.edt_area_name)).setText(url);
        sites.findViewById(R.id.txtv_add).performClick();
    }

    @Test
    public void aSiteBlockedForAChildIsUploadedAndCanBeRemoved() throws Exception {
        ActivitySiteManagment sites = openForChild("9800000001", "9800000002");
        block(sites, "www.bad.example");
        LinearLayout list = sites.findViewById(R.id.linearlayout);
        waitFor(() -> Store.first("BrowserHistory", "ChildNumber", "9800000002") != null && list.getChildCount() == 1
                && texts(list).contains("www.bad.example"));
        assertEquals("2", Store.text(Store.first("BrowserHistory", "ChildNumber", "9800000002"), "Type"));

        block(sites, "https://bad.example/");
        assertEquals("This URL is already blocked for this child", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        waitFor(() -> Store.first("BrowserHistory", "ChildNumber", "9800000002") == null
                && texts(list).equals("No blocked sites for Asha|"));
    }

    @Test
    public void anAddressThatIsNoUrlIsRefused() throws Exception {
        ActivitySiteManagment sites = openForChild("9800000011", "9800000012");
        block(sites, "not a site");
        ShadowLooper.idleMainLooper();
        assertEquals("Enter Valid Url", ShadowToast.getTextOfLatestToast());
        assertNull(Store.first("BrowserHistory", "ChildNumber", "9800000012"));
    }
}
