package com.lanrano.alerto_sos.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    private static final String MOBILE = "9876543210";
    private Context context;
    private SharedPrefManager prefs;

    @Before
    public void logIn() {
        context = RuntimeEnvironment.getApplication();
        prefs = new SharedPrefManager(context);
        prefs.saveUserLogin(new UserLoginBean(MOBILE, "Asha", "Rao", "asha@gmail.com", "Pune", true, true,
                "", "", "1", "27", "1", "1"));
    }

    private static String daysAgo(int days, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(format, Locale.US).format(calendar.getTime());
    }

    /** A recharge row as DownloadRechargeWallet stores what the server returned. */
    private void storeServerRecharge(String serverId, String purchaseType, String period, String transactionDate) {
        RechargeWallet wallet = new RechargeWallet();
        wallet.setServer_id(serverId);
        wallet.setStatus("1");
        wallet.setPaidmentstatus("SUCCESS");
        wallet.setPurchaseType(purchaseType);
        wallet.setPeriod(period);
        wallet.setTransaction_date(transactionDate);
        wallet.setUsermobilenuber(MOBILE);
        ArrayList<RechargeWallet> rows = new ArrayList<>();
        rows.add(wallet);
        new SOSManager(context).saveTransactionHistory(rows);
    }

    @Test
    public void paidChecksFollowTrialAndStoredRecharges() {
        // Unpaid: the trial is over and nothing was bought.
        prefs.saveFirstUseDate(daysAgo(40, "dd-MM-yyyy"));
        assertFalse(Utilities.isPaidPersonalSafety(context));
        assertFalse(Utilities.isPaid(context));

        // In trial: personal safety is open, but not the checks that leave the trial out.
        prefs.saveFirstUseDate(daysAgo(2, "dd-MM-yyyy"));
        assertTrue(Utilities.isPaidPersonalSafety(context));
        assertFalse(Utilities.isPaidPersonalSafetyWithoutTrial(context));
        assertFalse(Utilities.isPaidMobileSecurity(context));

        // Expired: a one-year Premium plan bought two years ago.
        prefs.saveFirstUseDate(daysAgo(800, "dd-MM-yyyy"));
        storeServerRecharge("41", "14", "1", daysAgo(730, "yyyy-MM-dd HH:mm:ss"));
        assertFalse(Utilities.isPaidPersonalSafety(context));

        // A recharge the server has not returned yet does not count.
        RechargeWallet local = new RechargeWallet();
        local.setServer_id("0");
        local.setStatus("0");
        local.setPaidmentstatus("success");
        local.setPurchaseType("13");
        local.setPeriod("1");
        local.setTransaction_date(daysAgo(1, "yyyy-MM-dd HH:mm:ss"));
        local.setUsermobilenuber(MOBILE);
        ArrayList<RechargeWallet> rows = new ArrayList<>();
        rows.add(local);
        new SOSManager(context).saveTransactionHistory(rows);
        assertFalse(Utilities.isPaidMobileSecurity(context));

        // Paid (test data only): a live Premium plan opens personal safety, not mobile security.
        storeServerRecharge("42", "14", "2", daysAgo(3, "yyyy-MM-dd HH:mm:ss"));
        assertTrue(Utilities.isPaidPersonalSafetyWithoutTrial(context));
        assertTrue(Utilities.isPaid(context));
        assertFalse(Utilities.isPaidMobileSecurity(context));
    }

    @Test
    public void mobileNumbersAndGmailAddressesAreValidated() {
        assertTrue(Utilities.isValidMobileNo("9876543210"));
        assertFalse(Utilities.isValidMobileNo("+919876543210"));
        assertFalse(Utilities.isValidMobileNo("987654321"));
        assertFalse(Utilities.isValidMobileNo("1234567890"));
        assertFalse(Utilities.isValidMobileNo("REF12345AB"));

        assertTrue(Utilities.isValidGmail("asha.rao@gmail.com"));
        assertFalse(Utilities.isValidGmail("asha@yahoo.com"));
        assertFalse(Utilities.isValidGmail("asha gmail.com"));
        assertFalse(Utilities.isValidGmail(null));
    }

    @Test
    public void expiryDateFollowsThePeriodCodes() {
        assertEquals("2025-03-10", Utilities.getExpiryDate("2024-03-10 18:20:00", 1, 1));
        assertEquals("2024-04-10", Utilities.getExpiryDate("2024-03-10 18:20:00", 2, 2));
        assertEquals("2027-03-10", Utilities.getExpiryDate("2024-03-10", 4, 4));
        assertEquals("2024-09-10", Utilities.getExpiryDate("2024-03-10", 6, 6));
        assertEquals("", Utilities.getExpiryDate("10/03/2024", 1, 1));
    }

    @Test
    public void aLongSosMessageIsSentInParts() {
        String message = "Emergency! I need help. Location: http://maps.google.com/?q=18.52,73.85 ".repeat(3);
        Utilities.sendSms(context, "9822012345", message, 0);

        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId());
        assertEquals("9822012345", shadowOf(smsManager).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals(message, String.join("", shadowOf(smsManager).getLastSentMultipartTextMessageParams().getParts()));
    }
}
