package com.lanrano.alerto_sos.Utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Patterns;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.beans.TimeBean;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.sos.Utility;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens: validation, dialing, SMS and WhatsApp, sharing, opening
 * links, addresses, expiry dates and the paid checks. The contact-picker helpers
 * (getSelectedContact, getSelectedContactName, removeCharInMobile) are inherited from the
 * community copy.
 */
public class Utilities extends com.lanrano.alerto_sos.community.ui.Utilities {

    /**
     * Plan ids of ActivityPricing: 14 Premium (personal safety), 13 Gold Premium (personal and
     * mobile safety), 5 Ultra Premium (personal, mobile and child safety).
     */
    private static final List<String> PERSONAL_SAFETY_PLANS = List.of("14", "13", "5");
    private static final List<String> MOBILE_SECURITY_PLANS = List.of("13", "5");
    private static final int FIRST_TIME_DISCOUNT_PERCENT = 50;
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String SOS_SERVICE = "com.lanrano.alerto_sos.sos.VolumeButtonAccessibilityService";

    // ---------------------------------------------------------------- validation

    /**
     * A ten-digit Indian mobile number, starting with 6 to 9.
     */
    public static boolean isValidMobileNo(String mobile) {
        return mobile != null && mobile.matches("[6-9][0-9]{9}");
    }

    /**
     * A Gmail address, the kind Drive can share the SOS folder with.
     */
    public static boolean isValidGmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
                && email.trim().toLowerCase(Locale.ROOT).endsWith("@gmail.com");
    }

    /**
     * A web address, with or without its scheme ("example.com", "https://example.com/page").
     */
    public static boolean urlValidator(String url) {
        return url != null && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    // ---------------------------------------------------------------- calls, SMS, WhatsApp, links

    public static void dial_a_call(Context context, String mobile) {
        Utility.call(context, mobile);
    }

    /**
     * Opens the SMS app with a message to this number.
     */
    public static void sendTextMessage(Context context, String mobile) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile)));
    }

    /**
     * Sends the SMS from the SIM in slot sim (0 is the first), split into parts when long. Without
     * that SIM (or the permission to look it up) the default SIM sends it. Failures are thrown to
     * the caller.
     */
    public static void sendSms(Context context, String phoneNumber, String message, int sim) {
        int subscriptionId = SubscriptionManager.getDefaultSmsSubscriptionId();
        try {
            SubscriptionManager subscriptionManager = context.getSystemService(SubscriptionManager.class);
            SubscriptionInfo info = subscriptionManager == null ? null : subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(sim);
            if (info != null) {
                subscriptionId = info.getSubscriptionId();
            }
        } catch (SecurityException e) {
            // No phone-state permission: the default SIM sends.
        }
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
        ArrayList<String> parts = smsManager.divideMessage(message);
        smsManager.sendMultipartTextMessage(phoneNumber, null, parts, null, null);
    }

    /**
     * Opens a WhatsApp chat with this number (with its country code, or empty to pick a chat).
     */
    public static void sendWhatsApp(Context context, String mobile, String message) {
        String digits = mobile == null ? "" : mobile.replaceAll("[^0-9]", "");
        start(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + digits + "&text=" + Uri.encode(message))));
    }

    /**
     * Sends the message to this number through WhatsApp (app 1) or WhatsApp Business (app 2); a
     * ten-digit number gets the 91 country code. Without a number the message is shared instead.
     */
    public static void shareMsg(Context context, String message, String number, int app) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            shareAppLinkowhatsapp(context, message, app);
            return;
        }
        if (digits.length() == 10) {
            digits = "91" + digits;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + digits + "&text=" + Uri.encode(message)));
        intent.setPackage(whatsAppPackage(app));
        start(context, intent);
    }

    /**
     * Shares the text through WhatsApp (app 1) or WhatsApp Business (app 2).
     */
    public static void shareAppLinkowhatsapp(Context context, String message, int app) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setPackage(whatsAppPackage(app));
        start(context, intent);
    }

    private static String whatsAppPackage(int app) {
        return app == 2 ? "com.whatsapp.w4b" : "com.whatsapp";
    }

    /**
     * Opens the link in the browser (or the app that handles it); a bare address gets https.
     */
    public static void openWebsite(String url, Context context) {
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(context, "Invalid link", Toast.LENGTH_SHORT).show();
            return;
        }
        String link = url.trim();
        if (Uri.parse(link).getScheme() == null) {
            link = "https://" + link;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Shares the captured files (their paths) through the app's file provider.
     */
    public static void shareImage(Context context, ArrayList<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, "Share via"));
    }

    /**
     * Starts the intent from any context; without an app for it a toast says so.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open this", Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------- device

    public static void stopAnyExistingVibration(Context context) {
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Hands the current SOS settings (device security, presses for an alert, Shorts blocking) to
     * the SOS accessibility service when the user has it enabled.
     */
    public static void restartApi(Context context) {
        ComponentName service = new ComponentName(context.getPackageName(), SOS_SERVICE);
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null || !enabled.contains(service.flattenToString())) {
            return;
        }
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        Intent intent = new Intent().setComponent(service);
        intent.putExtra("EnableDeviceSucurity", sharedPrefManager.isEnableDeviceSucurity());
        intent.putExtra("Emergencypower", sharedPrefManager.getEmergencypower());
        intent.putExtra("shorts_blocking_enabled", sharedPrefManager.getShortsBlockingEnabled());
        context.startService(intent);
    }

    /**
     * The postal address of a position, or "" when the geocoder has none.
     */
    public static String getAddressFromLatLong(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // No geocoder or no network: no address.
        }
        return "";
    }

    // ---------------------------------------------------------------- text

    /**
     * The YouTube video id of a link (its v parameter, else its last path segment, as in
     * youtu.be/ID, /embed/ID or /shorts/ID); a bare id is returned as it is, anything else gives "".
     */
    public static String extractVideoIdFromUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return "";
        }
        String link = url.trim();
        if (!link.contains("/")) {
            return link.matches("[A-Za-z0-9_-]+") ? link : "";
        }
        Uri uri = Uri.parse(link.contains("://") ? link : "https://" + link);
        String id = uri.getQueryParameter("v");
        if (id == null || id.isEmpty()) {
            id = uri.getLastPathSegment();
        }
        return id == null || id.equals("watch") ? "" : id;
    }

    /**
     * A duration in whole hours, minutes and seconds: 3,725,000 ms is 1 h, 2 min, 5 s.
     */
    public static TimeBean convertMilliSecondsToHMmSs(long millis) {
        TimeBean time = new TimeBean();
        time.setHour(millis / 3_600_000);
        time.setMinutes(millis / 60_000 % 60);
        time.setSeconds(millis / 1000 % 60);
        return time;
    }

    public static String getDateForMillisecods(long millis) {
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(new Date(millis));
    }

    // ---------------------------------------------------------------- dates of a recharge

    /**
     * The day a plan bought today ends: one month when the month button is checked, else one
     * year (the periods "2" and "1" of the stored recharge).
     */
    public static String getExpiryDate(int purchaseType, int checkedPeriodId) {
        int period = checkedPeriodId == R.id.rdo_one_month ? Constants.ADD_MONTH : Constants.ADD_ONE_YEAR;
        return getExpiryDate(new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date()), period, period);
    }

    /**
     * The day (yyyy-MM-dd) a recharge made on date (yyyy-MM-dd, a time may follow) ends. period
     * is one of the Constants codes (1 one year, 2 one month, 3 two years, 4 three years); any other
     * value counts months, the period of the month-based plans. "" when the date cannot be read.
     */
    public static String getExpiryDate(String date, int period, int months) {
        Date from = parseDate(date);
        if (from == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        switch (period) {
            case Constants.ADD_ONE_YEAR:
                calendar.add(Calendar.YEAR, 1);
                break;
            case Constants.ADD_MONTH:
                calendar.add(Calendar.MONTH, 1);
                break;
            case Constants.ADD_TWO_YEAR:
                calendar.add(Calendar.YEAR, 2);
                break;
            case Constants.ADD_THREE_YEAR:
                calendar.add(Calendar.YEAR, 3);
                break;
            default:
                calendar.add(Calendar.MONTH, months);
        }
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    private static Date parseDate(String date) {
        if (date == null || date.trim().length() < DATE_FORMAT.length()) {
            return null;
        }
        return parse(date.trim().substring(0, DATE_FORMAT.length()), DATE_FORMAT);
    }

    private static Date parse(String date, String format) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        dateFormat.setLenient(false);
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    // ---------------------------------------------------------------- paid checks

    /**
     * Personal safety is paid by a live Premium, Gold or Ultra plan, and free during the trial.
     */
    public static boolean isPaidPersonalSafety(Context context) {
        return isInTrial(context) || hasLivePlan(context, PERSONAL_SAFETY_PLANS);
    }

    /**
     * Personal safety paid by a live plan; the trial does not count.
     */
    public static boolean isPaidPersonalSafetyWithoutTrial(Context context) {
        return hasLivePlan(context, PERSONAL_SAFETY_PLANS);
    }

    /**
     * Mobile security needs a live Gold or Ultra plan; the trial does not count.
     */
    public static boolean isPaidMobileSecurity(Context context) {
        return hasLivePlan(context, MOBILE_SECURITY_PLANS);
    }

    /**
     * Whether the user has subscribed to any plan that is still running.
     */
    public static boolean isPaid(Context context) {
        return hasLivePlan(context, PERSONAL_SAFETY_PLANS);
    }

    /**
     * The trial runs Constants.FREE_DAYS days from the first-use date the server gave at
     * registration; without that date there is no trial.
     */
    private static boolean isInTrial(Context context) {
        return isWithinDaysOfFirstUse(context, Constants.FREE_DAYS);
    }

    /**
     * Whether today is less than days after the stored first-use date (dd-MM-yyyy, or yyyy-MM-dd
     * as the server may send it); false without that date.
     */
    private static boolean isWithinDaysOfFirstUse(Context context, int days) {
        String firstUse = new SharedPrefManager(context).getFirstUseDate();
        Date start = parse(firstUse, "dd-MM-yyyy");
        if (start == null) {
            start = parseDate(firstUse);
        }
        if (start == null) {
            return false;
        }
        Calendar end = Calendar.getInstance();
        end.setTime(start);
        end.add(Calendar.DAY_OF_MONTH, days);
        return today().before(end.getTime());
    }

    /**
     * A recharge of the user's own number, of one of these plans, that the server holds (status
     * "1"), whose payment succeeded and whose expiry day (the coupon's, else the recharge date
     * plus its period) is after today.
     */
    private static boolean hasLivePlan(Context context, List<String> plans) {
        String mobile = new SharedPrefManager(context).getUserLogin().getPhoneNumber();
        if (mobile == null || mobile.isEmpty()) {
            return false;
        }
        Date today = today();
        for (RechargeWallet wallet : new SOSManager(context).getRechargeWallet()) {
            if ("1".equals(wallet.getStatus()) && "success".equalsIgnoreCase(wallet.getPaidmentstatus())
                    && mobile.equals(wallet.getUsermobilenuber()) && plans.contains(wallet.getPurchaseType())) {
                Date expiry = parseDate(expiryOf(wallet));
                if (expiry != null && expiry.after(today)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String expiryOf(RechargeWallet wallet) {
        if (wallet.getCoupenCodeExpire() != null && !wallet.getCoupenCodeExpire().isEmpty()) {
            return wallet.getCoupenCodeExpire();
        }
        try {
            int period = Integer.parseInt(wallet.getPeriod());
            return getExpiryDate(wallet.getTransaction_date(), period, period);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * The first-time price: half the amount for a user with no successful recharge yet, within
     * Constants.DISCOUNT_DAYS days of first use; 0 when no first-time discount applies.
     */
    public static double setFirstTimeDiscount(double amount, Context context) {
        String mobile = new SharedPrefManager(context).getUserLogin().getPhoneNumber();
        for (RechargeWallet wallet : new SOSManager(context).getRechargeWallet()) {
            if ("success".equalsIgnoreCase(wallet.getPaidmentstatus()) && mobile != null && mobile.equals(wallet.getUsermobilenuber())) {
                return 0;
            }
        }
        if (!isWithinDaysOfFirstUse(context, Constants.DISCOUNT_DAYS)) {
            return 0;
        }
        return amount * (100 - FIRST_TIME_DISCOUNT_PERCENT) / 100;
    }
}
