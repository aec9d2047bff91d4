package com.lanrano.alerto_sos.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.bean.DeferredLinkData;
import com.lanrano.alerto_sos.bean.DeferredLinkRequest;
import com.lanrano.alerto_sos.login.Model.DownloadPromotionData;
import com.lanrano.alerto_sos.login.Model.OTPAPIService;
import com.lanrano.alerto_sos.login.Model.OTPResponse;
import com.lanrano.alerto_sos.login.Model.RegistrationDetail;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

public class LoginChainTest extends WithBackend {
    private final OTPAPIService api = RetrofitClient.getClient().create(OTPAPIService.class);

    /** The code of the last SMS the number received, read as the user reads it. */
    private static String smsCode(String mobile) {
        List<String> texts = Store.smsTo(mobile);
        Matcher code = Pattern.compile("\\d{4}").matcher(texts.get(texts.size() - 1));
        assertTrue(code.find());
        return code.group();
    }

    private String verify(String mobile, String code) throws Exception {
        return api.verifyOTP(mobile, "0", "device-1", "SAFETY", code).execute().body()
                .getDownloadJsonVerifyOTPResult().get(0).getStatus();
    }

    private static String otherThan(String code) {
        return String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
    }

    @Test
    public void theCodeSentBySmsVerifiesTheNumberAndAWrongOneIsRefused() throws Exception {
        OTPResponse sent = api.sendOTP("9000000001", "0", "device-1", "SAFETY", 1).execute().body()
                .getDownloadJsonSendOtpResult().get(0);
        assertEquals("1", sent.getStatus());
        assertNull(sent.getOTP());
        String code = smsCode("9000000001");

        assertEquals("0", verify("9000000001", otherThan(code)));
        assertEquals("1", verify("9000000001", code));
        assertEquals("0", verify("9000000001", code));
        // this device has verified the number: a new login needs no code
        assertEquals("2", api.sendOTP("9000000001", "0", "device-1", "SAFETY", 1).execute().body()
                .getDownloadJsonSendOtpResult().get(0).getStatus());
    }

    @Test
    public void aResentCodeReplacesTheFirst() throws Exception {
        api.sendOTP("9000000002", "0", "device-1", "SAFETY", 1).execute();
        String first = smsCode("9000000002");
        OTPResponse resent = api.sendReOTP("9000000002", "0", "device-1", "SAFETY", 1).execute().body()
                .getDownloadJsonReSendOtpResult().get(0);
        assertEquals("1", resent.getStatus());

        assertEquals("0", verify("9000000002", first));
        assertEquals("1", verify("9000000002", smsCode("9000000002")));
    }

    private RegistrationDetail register(String mobile, String firstName, String refMobileNo) throws Exception {
        JsonObject profile = new JsonObject();
        profile.addProperty("Id", "1");
        profile.addProperty("firstName", firstName);
        profile.addProperty("lastName", "Rao");
        profile.addProperty("eMailId", firstName.toLowerCase() + "@gmail.com");
        profile.addProperty("keyword", "SAFETY");
        profile.addProperty("mobileNo", mobile);
        profile.addProperty("RefMobileNo", refMobileNo);
        profile.addProperty("ServerId", "");
        JsonArray body = new JsonArray();
        body.add(profile);
        return api.uploadRegistrationDetails(body).execute().body().getRegistrationDetails().get(0);
    }

    /** Records what DownloadUserDetailsFromUrl reports. */
    private static final class Lookup implements DownloadUserDetailsFromUrl.OnDownloadReferal {
        final AtomicReference<Object> outcome = new AtomicReference<>();

        @Override
        public void downloadUserDetailsCompleted(RegistrationDetail data) {
            outcome.set(data);
        }

        @Override
        public void downloadUserDetailsNoData() {
            outcome.set("no data");
        }

        @Override
        public void downloadUserDetailsFailed() {
            outcome.set("failed");
        }
    }

    private Object lookUp(boolean byNumber, String reference) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Lookup lookup = new Lookup();
        DownloadUserDetailsFromUrl download = new DownloadUserDetailsFromUrl(activity, lookup);
        if (byNumber) download.downloadByNo(reference);
        else download.downloadData(reference);
        waitFor(() -> lookup.outcome.get() != null);
        return lookup.outcome.get();
    }

    @Test
    public void aRegisteredReferrerIsFoundByNumberAndByShareCode() throws Exception {
        RegistrationDetail referrer = register("9000000011", "Asha", "");
        String shareCode = referrer.getDynamicURL().substring(referrer.getDynamicURL().lastIndexOf('/') + 1);
        // a new user names the referrer by share code: the server keeps the referrer's number
        assertEquals("9000000011", register("9000000012", "Ravi", shareCode).getRefMobileNo());
        JsonArray update = new JsonArray();
        JsonObject edited = new JsonObject();
        edited.addProperty("mobileNo", "9000000011");
        edited.addProperty("keyword", "SAFETY");
        edited.addProperty("firstName", "Asha");
        edited.addProperty("lastName", "Kulkarni");
        update.add(edited);
        api.updateRegistrationDetails(update).execute();

        RegistrationDetail byNumber = (RegistrationDetail) lookUp(true, "9000000011");
        assertEquals("Asha", byNumber.getFirstName());
        assertEquals("Kulkarni", byNumber.getLastName());
        assertEquals(referrer.getEntryDate(), byNumber.getEntryDate());
        assertEquals("9000000011", ((RegistrationDetail) lookUp(false, shareCode)).getMobileNo());
    }

    @Test
    public void anUnknownNumberOrShareCodeIsNotFound() throws Exception {
        assertEquals("no data", lookUp(true, "9000000099"));
        assertEquals("no data", lookUp(false, "UNKNOWN"));
        assertEquals("failed", lookUp(false, ""));
    }

    @Test
    public void theFcmIdUploadEndsInOnUploadDoneAndTheServerKeepsTheId() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsonObject device = new JsonObject();
        device.addProperty("AppKeyword", "safety");
        device.addProperty("FcmId", "token-1");
        device.addProperty("Imei", "device-1");
        device.addProperty("MobileNo", "9000000021");
        JsonArray body = new JsonArray();
        body.add(device);
        AtomicBoolean done = new AtomicBoolean();

        new UploadFirebaseId(activity, () -> done.set(true)).uploadFCMId(body);
        waitFor(done::get);

        assertEquals("token-1", Store.text(Store.first("FcmRegistration", "MobileNo", "9000000021"), "FcmId"));
    }

    @Test
    public void theReferrersPromotionIsCachedForTheBanner() throws Exception {
        JsonObject promotion = new JsonObject();
        promotion.addProperty("Createdby", "9000000031");
        promotion.addProperty("Name", "Safety week");
        Store.insert("Promotion", promotion);
        AtomicBoolean done = new AtomicBoolean();
        Context context = RuntimeEnvironment.getApplication();

        new DownloadPromotionData(context, new DownloadPromotionData.OnDownloadRef() {
            @Override
            public void OnRefDownloadSuccess() {
                done.set(true);
            }

            @Override
            public void OnRefDownloadFailed() {
            }
        }).DownloadRef("9000000031");
        waitFor(done::get);

        assertTrue(context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
                .getString("PromotionData", "").contains("Safety week"));
    }

    @Test
    public void aFirstLaunchFindsTheDeferredLinkStoredForThisDeviceAndGoesOnWithoutOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeepLinkService service = new DeepLinkService(context);
        AtomicReference<Object> outcome = new AtomicReference<>();
        DeepLinkService.DeferredLinkCallback callback = new DeepLinkService.DeferredLinkCallback() {
            @Override
            public void onSuccess(DeferredLinkData data) {
                outcome.set(data);
            }

            @Override
            public void onFailure() {
                outcome.set("none");
            }
        };
        service.checkDeferredDeepLink(callback);
        waitFor(() -> outcome.get() != null);
        assertEquals("none", outcome.get());

        AtomicBoolean stored = new AtomicBoolean();
        service.storeDeferredLink(new DeferredLinkRequest(new FingerprintGenerator(context).generateFingerprint(),
                "alerto", "feature=circle", Map.of("utm_campaign", "launch")), stored::set);
        waitFor(stored::get);
        outcome.set(null);
        service.checkDeferredDeepLink(callback);
        waitFor(() -> outcome.get() != null);

        DeferredLinkData link = (DeferredLinkData) outcome.get();
        assertEquals("feature=circle", link.getFeature());
        assertEquals("launch", link.getUtmParameters().get("utm_campaign"));
        assertFalse(link.getAppId().isEmpty());
    }
}
