package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in, login and start: one-time codes sent by SMS (login/Model/OTPAPIService),
 * registration upload, update and download, referral lookup by number and by share code,
 * the referrer's promotion, the FCM id upload, and the deferred deep links of
 * login/DeepLinkService.
 *
 * <p>Tables: "Otp" (UserMobile, OTP pending, Devices verified), "Registration" (the uploaded
 * record plus ServerId, EntryDate and the share links), "FcmRegistration" (MobileNo, Imei,
 * FcmId: where a push to a user goes), "Promotion" (rows an upload of promotions adds, by
 * Createdby), "DeferredLink" (deviceFingerprint, appId, intendedDestination, utmParameters).
 */
public final class LoginPart implements Backend.Part {
    private static final String SVC = "/web_Services/NeedlyService.svc/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    @Override
    public void routes() {
        Backend.get(SVC + "DownloadJsonSendOtp", r -> sendOtp(r, "DownloadJsonSendOtpResult"));
        Backend.get(SVC + "DownloadJsonReSendOtp", r -> sendOtp(r, "DownloadJsonReSendOtpResult"));
        Backend.get(SVC + "DownloadJsonVerifyOTP", LoginPart::verifyOtp);
        Backend.get(SVC + "DownloadNeedlyRegistrationDetailOnKeyword", r -> Backend.result(
                "DownloadNeedlyRegistrationDetailOnKeywordResult", registration(r.param("Mobile"), r.param("Keyword"))));
        Backend.get(SVC + "DownloadregistrationShareURL", LoginPart::byShareCode);
        Backend.post(SVC + "SOSRegistration_v1", r -> register(r, "SOSRegistration_v1Result", false));
        Backend.post(SVC + "UpdateNeedlySOSRegistrationDetails_v3",
                r -> register(r, "UpdateNeedlySOSRegistrationDetails_v3Result", true));
        Backend.post(SVC + "UploadFcmRegDetailsNeedly/FcmRegDetailsData", LoginPart::uploadFcmId);
        Backend.get(SVC + "DownloadNeedlySOSPromotionDataNew", LoginPart::promotions);
        Backend.get("deeplink.example/api/deferred/{fingerprint}", LoginPart::deferredLink);
        Backend.post("deeplink.example/api/deferred", LoginPart::storeDeferredLink);
    }

    /**
     * Issues a new 4-digit code for the number and sends it by SMS: Status "1" for a number not
     * registered yet, "3" for a registered one; "2" (no code) when this device has already
     * verified the number.
     */
    private static JsonObject sendOtp(Backend.Request r, String key) {
        String mobile = r.param("UserMobile");
        JsonObject reply = new JsonObject();
        for (String name : new String[]{"UserMobile", "RefMobile", "IMEINumber", "AppKeyword", "UserType"}) {
            reply.addProperty(name, r.param(name));
        }
        if (!mobile.matches("\\d{10}")) {
            reply.addProperty("Status", "0");
            reply.addProperty("Error", "105");
            return Backend.result(key, reply);
        }
        JsonObject otp = Store.first("Otp", "UserMobile", mobile);
        if (otp == null) {
            otp = new JsonObject();
            otp.addProperty("UserMobile", mobile);
            otp.addProperty("Devices", "");
            Store.insert("Otp", otp);
        }
        String device = r.param("IMEINumber");
        if (!device.isEmpty() && List.of(Store.text(otp, "Devices").split(",")).contains(device)) {
            reply.addProperty("Status", "2");
            return Backend.result(key, reply);
        }
        String code;
        do {
            code = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        } while (code.equals(Store.text(otp, "OTP")));
        otp.addProperty("OTP", code);
        Store.sms(mobile, code + " is your verification code. Do not share it with anyone.");
        reply.addProperty("Status", registration(mobile, r.param("AppKeyword")) == null ? "1" : "3");
        return Backend.result(key, reply);
    }

    /** Status "1" when OTPValue is the code last sent to the number (used up then), else "0". */
    private static JsonObject verifyOtp(Backend.Request r) {
        JsonObject reply = new JsonObject();
        for (String name : new String[]{"UserMobile", "RefMobile", "IMEINumber", "AppKeyword"}) {
            reply.addProperty(name, r.param(name));
        }
        reply.addProperty("OTP", r.param("OTPValue"));
        JsonObject otp = Store.first("Otp", "UserMobile", r.param("UserMobile"));
        boolean right = otp != null && !Store.text(otp, "OTP").isEmpty()
                && Store.text(otp, "OTP").equals(r.param("OTPValue"));
        if (right) {
            otp.addProperty("OTP", "");
            otp.addProperty("Devices", Store.text(otp, "Devices") + "," + r.param("IMEINumber"));
        }
        reply.addProperty("Status", right ? "1" : "0");
        return Backend.result("DownloadJsonVerifyOTPResult", reply);
    }

    /** The registration of a number under an app keyword ("SAFETY"), or null. */
    static JsonObject registration(String mobile, String keyword) {
        for (JsonObject row : Store.find("Registration", "mobileNo", mobile)) {
            if (Store.text(row, "keyword").equalsIgnoreCase(keyword)) return row;
        }
        return null;
    }

    /** The registration a referral names: by its mobile number, or by the code of its share link. */
    private static JsonObject referrer(String reference) {
        String code = reference.substring(reference.lastIndexOf('/') + 1);
        if (code.isEmpty()) return null;
        JsonObject byNumber = Store.first("Registration", "mobileNo", code);
        if (byNumber != null) return byNumber;
        for (JsonObject row : Store.rows("Registration")) {
            if (Store.text(row, "DynamicURL").endsWith("/" + code)) return row;
        }
        return null;
    }

    private static JsonObject byShareCode(Backend.Request r) {
        String key = "DownloadregistrationShareURLResult";
        if (r.param("ShareURL").isEmpty()) return Backend.failed(key);
        return Backend.result(key, referrer(r.param("ShareURL")));
    }

    /**
     * SOSRegistration_v1 creates the number's registration, or fills an existing one with the
     * non-empty values sent; the update replaces every value sent and needs a registration. The
     * server keeps its own ServerId, EntryDate and share links, and answers with the record, its
     * RefMobileNo resolved to the referrer's number.
     */
    private static JsonObject register(Backend.Request r, String key, boolean update) {
        JsonObject sent = r.object();
        if (sent == null || Store.text(sent, "mobileNo").isEmpty()) return Backend.failed(key);
        JsonObject row = registration(Store.text(sent, "mobileNo"), Store.text(sent, "keyword"));
        if (row == null) {
            if (update) return Backend.result(key, List.of());
            row = Store.insert("Registration", new JsonObject());
            StringBuilder code = new StringBuilder();
            while (code.length() < 6 || referrer(code.toString()) != null) {
                if (code.length() == 6) code.setLength(0);
                code.append(CODE_LETTERS.charAt(RANDOM.nextInt(CODE_LETTERS.length())));
            }
            row.addProperty("DynamicURL", "https://share.example/" + code);
            row.addProperty("needlylink", "https://links.example/" + code);
            row.addProperty("EntryDate", new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US).format(new Date()));
        }
        for (Map.Entry<String, JsonElement> value : sent.entrySet()) {
            String name = value.getKey();
            if (List.of("Id", "ServerId", "EntryDate", "DynamicURL", "needlylink").contains(name)) continue;
            if (update || !Store.text(sent, name).isEmpty() || !row.has(name)) row.add(name, value.getValue());
        }
        row.addProperty("Id", Store.text(row, "ServerId"));
        JsonObject referrer = referrer(Store.text(row, "RefMobileNo"));
        if (referrer != null && referrer != row) row.addProperty("RefMobileNo", Store.text(referrer, "mobileNo"));
        return Backend.result(key, row);
    }

    /** Keeps each device's FCM id (by MobileNo and Imei), replacing an older one. */
    private static JsonObject uploadFcmId(Backend.Request r) {
        String key = "UploadFcmRegDetailsNeedlyResult";
        JsonObject sent = r.object();
        if (sent == null || Store.text(sent, "MobileNo").isEmpty() || Store.text(sent, "FcmId").isEmpty()) {
            return Backend.failed(key);
        }
        JsonObject row = null;
        for (JsonObject old : Store.find("FcmRegistration", "MobileNo", Store.text(sent, "MobileNo"))) {
            if (Store.text(old, "Imei").equals(Store.text(sent, "Imei"))) row = old;
        }
        if (row == null) row = Store.insert("FcmRegistration", new JsonObject());
        for (Map.Entry<String, JsonElement> value : sent.entrySet()) {
            if (!value.getKey().equals("ServerId")) row.add(value.getKey(), value.getValue());
        }
        return Backend.result(key, row);
    }

    /** The promotions created by a number, newest first. */
    private static JsonObject promotions(Backend.Request r) {
        List<JsonObject> rows = new ArrayList<>(Store.find("Promotion", "Createdby", r.param("Mobilenumber")));
        Collections.reverse(rows);
        return Backend.result("DownloadNeedlySOSPromotionDataNewResult", rows);
    }

    private static JsonObject deferredLink(Backend.Request r) {
        if (r.header("X-API-Key").isEmpty()) throw new Backend.Failure(401, "missing X-API-Key");
        JsonObject link = Store.first("DeferredLink", "deviceFingerprint", r.param("fingerprint"));
        JsonObject reply = new JsonObject();
        reply.addProperty("found", link != null);
        reply.addProperty("appId", link == null ? "" : Store.text(link, "appId"));
        reply.addProperty("intendedDestination", link == null ? "" : Store.text(link, "intendedDestination"));
        reply.add("utmParameters", link == null || !link.has("utmParameters") ? new JsonObject() : link.get("utmParameters"));
        return reply;
    }

    /** Keeps the link for its device fingerprint, replacing an older one. */
    private static JsonObject storeDeferredLink(Backend.Request r) {
        if (r.header("X-API-Key").isEmpty()) throw new Backend.Failure(401, "missing X-API-Key");
        JsonObject sent = r.object();
        if (sent == null || Store.text(sent, "deviceFingerprint").isEmpty()) {
            throw new Backend.Failure(400, "deviceFingerprint missing");
        }
        Store.rows("DeferredLink").removeAll(Store.find("DeferredLink", "deviceFingerprint",
                Store.text(sent, "deviceFingerprint")));
        Store.insert("DeferredLink", sent.deepCopy());
        JsonObject reply = new JsonObject();
        reply.addProperty("stored", true);
        return reply;
    }
}
