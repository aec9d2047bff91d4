package com.lanrano.alerto_sos.community.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanrano.alerto_sos.personalsafety.DownloadNewsDetailsResult;
import com.lanrano.alerto_sos.personalsafety.HelpBean;
import com.lanrano.alerto_sos.personalsafety.LocationBean;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.personalsafety.WomenHelpBean;
import com.lanrano.alerto_sos.sos.models.ChildRequestData;
import com.lanrano.alerto_sos.sos.services.DownloadWomenHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SOSManagerTest {

    private SOSManager db;

    @Before
    public void open() {
        db = new SOSManager(RuntimeEnvironment.getApplication());
    }

    private static WomenHelpBean helpline(String serverId, String district) {
        WomenHelpBean bean = new WomenHelpBean();
        bean.setServer_id(serverId);
        bean.setName("Helpline " + serverId);
        bean.setNumber("1091");
        bean.setDistrict(district);
        return bean;
    }

    @Test
    public void downloadedHelplinesReplaceTheOldOnesAndAreListedByDistrict() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] downloaded = {false};
        DownloadWomenHelp download = new DownloadWomenHelp(activity, new DownloadWomenHelp.OnWomenHelpDownloaded() {
            public void onWhDownloaded() { downloaded[0] = true; }
            public void onWHNoData() { }
            public void onwhDownloadFailed() { }
        });
        ArrayList<WomenHelpBean> first = new ArrayList<>(List.of(helpline("1", "10")));
        download.saveDetailsToLocalDB(first);
        ArrayList<WomenHelpBean> second = new ArrayList<>(List.of(helpline("2", "10"), helpline("3", "11")));
        download.saveDetailsToLocalDB(second);

        assertTrue(downloaded[0]);
        assertEquals(2, db.getWomenHelpBean().size());
        assertEquals(1, db.getWomenHelpBean("11").size());
        assertEquals("Helpline 3", db.getWomenHelpBean("11").get(0).getName());
    }

    @Test
    public void aLocationFixStaysUnsyncedUntilTheServerAcknowledgesIt() {
        db.insertLocationDetails(new LocationBean("2024-03-10 10:00:00", 18.52, 73.85, 0, 1, "WALKING", "10:00:00"));
        db.insertLocationDetails(new LocationBean("2024-03-10 10:03:00", 18.53, 73.86, 0, 1, "STILL", "10:03:00"));
        List<LocationBean> unsynced = db.getUnSyncLocationBeans();
        assertEquals(2, unsynced.size());
        assertEquals(18.52, unsynced.get(0).getLat(), 0);

        db.deleteLocation(String.valueOf(unsynced.get(0).getId()));

        unsynced = db.getUnSyncLocationBeans();
        assertEquals(1, unsynced.size());
        assertEquals("STILL", unsynced.get(0).getActivity_type());
    }

    @Test
    public void anUploadedRechargeLeavesTheUnsyncedListAndItsDownloadIsStoredOnce() {
        RechargeWallet bought = new RechargeWallet();
        bought.setServer_id("0");
        bought.setStatus("0");
        bought.setPaidmentstatus("success");
        bought.setPurchaseType("13");
        bought.setTotal_amount("350.0");
        bought.setUsermobilenuber("9876543210");
        RechargeWallet forOther = new RechargeWallet();
        forOther.setServer_id("0");
        forOther.setStatus("0");
        forOther.setUsermobilenuber("9822012345");
        db.saveTransactionHistory(new ArrayList<>(List.of(forOther, bought)));

        ArrayList<RechargeWallet> unsynced = db.getUnSyncRechargeWallet("9876543210");
        assertEquals(1, unsynced.size());
        assertTrue(db.getIsFirstAmountAvailable("13", "9876543210"));
        assertFalse(db.getIsFirstAmountAvailable("5", "9876543210"));

        db.updateRechargeWallet(unsynced.get(0).getLocalId(), "77", "2024-03-10T10:05:30+05:30", "UPI", "SUCCESS", "2024-03-10 10:05:30");
        assertEquals(0, db.getUnSyncRechargeWallet("9876543210").size());

        RechargeWallet downloaded = new RechargeWallet();
        downloaded.setServer_id("77");
        downloaded.setStatus("1");
        downloaded.setPaidmentstatus("SUCCESS");
        downloaded.setUsermobilenuber("9876543210");
        downloaded.setTotal_amount("350.0");
        db.saveTransactionHistory(new ArrayList<>(List.of(downloaded)));
        assertEquals(2, db.getRechargeWallet().size());
        assertEquals(350.0, db.getLastTotalAmount(), 0);
    }

    @Test
    public void aChildRequestIsFoundByItsCoachAndByItsServerId() {
        ChildRequestData child = new ChildRequestData();
        child.setCoachId("12");
        child.setChildName("Riya");
        child.setServerId("0");
        long localId = db.insertChildRequest(child);
        assertTrue(localId > 0);

        assertTrue(db.isCoachHavingChild("12"));
        assertFalse(db.isCoachHavingChild("13"));
        db.updateChildRequestServerId((int) localId, "501");
        assertTrue(db.isChildExistsByServerId("501"));
        assertEquals("Riya", db.getChildRequestByCoachId("12").getChildName());
        assertNull(db.getChildRequestByCoachId("13"));
    }

    @Test
    public void helpSectionsAreFoundWhicheverCaseTheKeywordHas() {
        for (String lang : new String[]{"0", "2"}) {
            HelpBean help = new HelpBean();
            help.setDesc_server_id("90" + lang);
            help.setParent_id("-1");
            help.setKeyword("SAFETY");
            help.setLang_type(lang);
            db.saveHelpDetails(help);
        }

        assertEquals(2, db.getHelpDetails("-1", "safety").size());
        assertEquals(1, db.getHelpDetailsByType("-1", "safety", "2").size());
        assertEquals("-1", db.getHelpDetailsById("902").getParent_id());
    }

    @Test
    public void newsDownloadedAgainIsKeptOnceAndListedByCategory() {
        List<DownloadNewsDetailsResult> list = new ArrayList<>();
        for (String[] item : new String[][]{{"7", "2"}, {"8", "5"}, {"9", "3"}}) {
            DownloadNewsDetailsResult news = new DownloadNewsDetailsResult();
            news.setServerId(item[0]);
            news.setType(item[1]);
            list.add(news);
        }
        db.insertNewsAndTestimonials(list, "", "0", "");
        db.insertNewsAndTestimonials(list, "", "0", "");

        ArrayList<DownloadNewsDetailsResult> testimonials = db.getNewsResult("(5,3)", "", "0", "0");
        assertEquals(2, testimonials.size());
        assertEquals("9", testimonials.get(0).getServerId());
        assertEquals("9", db.getMaxServerIdNewAndTestimonial("(5,3)"));
        assertFalse(db.isDownloadedNewsAndTestimonialAvailable("(4,1)"));
    }
}
