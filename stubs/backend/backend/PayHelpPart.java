package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, plans, payments, recharge and help.
 *
 * <p>Payments: the token of an order (GenerateHashFromJson), the coupon codes of a purchase type
 * and its offer picture, personal coupon (scratch code) checks, the recharge wallet upload and
 * download, and the referral-wallet deductions. No payment service stands behind this server, so
 * no payment can be confirmed: an uploaded recharge with a billed amount is kept as "failed"; only
 * a recharge that bills nothing (the app's free join) keeps the status it was sent with.
 *
 * <p>Help: help sections and their descriptions, news items, the referral tree (worked out from
 * the registrations of LoginPart: who joined with whose referral), the app-update check and the
 * help desk's support numbers.
 *
 * <p>Tables kept by the operator (a test adds rows): "CouponCode" (PurchaseType, CouponCode,
 * Amount, Status, ToDate, ...), "RechargeOffer" (Type, Amount, Image), "ScratchCode" (SrNo,
 * Scratchcode, CodeFor, DiscountAmount, Watermark; AssignTo once used), "Help" (Desc_server_id,
 * Parent_id, HelpTitle, Video_url, Keyword, Lang_type), "HelpDescription" (Desc_server_id,
 * Description, Images), "News" (Type, Heading, Details, Images, VideoUrl), "AppRelease" (AppName,
 * MinVersion, LatestVersion), "SupportDesk" (MobileNo). Tables the app fills: "RechargeWallet",
 * "DiscountDeduction".
 */
public final class PayHelpPart implements Backend.Part {
    private static final String SVC = "/web_Services/NeedlyService.svc/";

    @Override
    public void routes() {
        Backend.post(SVC + "GenerateHashFromJson", PayHelpPart::hash);
        Backend.get(SVC + "GetCouponCodePurchaseType", r -> Backend.result("GetCouponCodePurchaseTypeResult",
                Store.find("CouponCode", "PurchaseType", r.param("PurchaseType"))));
        Backend.get(SVC + "DownloadRechargeWalletImage", r -> Backend.result("DownloadRechargeWalletImageResult",
                Store.find("RechargeOffer", "Type", r.param("Type"))));
        Backend.post(SVC + "UpdateScratchcodeTV", PayHelpPart::useScratchCode);
        Backend.post(SVC + "UploadRechargeWalletNew9/RechargeWallet", PayHelpPart::uploadRecharges);
        Backend.get(SVC + "DownloadRechargeWallet1", PayHelpPart::downloadRecharges);
        Backend.post(SVC + "UploadDiscountDeduction", PayHelpPart::uploadDeductions);
        Backend.get(SVC + "DowmloadDiscountDeduction", r -> Backend.result("DowmloadDiscountDeductionResult",
                Store.find("DiscountDeduction", "CreatedBy", r.param("CreatedBy"))));

        Backend.get(SVC + "Downloadhelpkey", PayHelpPart::helpSections);
        Backend.get(SVC + "DownloadhelpkeyDetails", r -> Backend.result("DownloadhelpkeyDetailsResult",
                Store.find("Help", "Desc_server_id", r.param("ServerId"))));
        Backend.get(SVC + "DownloadhelpImage", PayHelpPart::helpDescriptions);
        Backend.get(SVC + "DownloadNewsDetailsNew", PayHelpPart::news);
        Backend.get(SVC + "DownloadNewsDetailsOnServerId", r -> Backend.result("DownloadNewsDetailsOnServerIdResult",
                Store.find("News", "ServerId", r.param("ServerId"))));
        Backend.get(SVC + "DownloadReferaltableDetails", r -> referrals(r, "DownloadReferaltableDetailsResult"));
        Backend.get(SVC + "DownloadReferaltableDetailsOfSAFETY", r -> referrals(r, "DownloadReferaltableDetailsOfSAFETYResult"));
        Backend.post(SVC + "UploadAppUpdateDetails", PayHelpPart::appUpdate);
        Backend.get("/web_Services/AppService.svc/DownloadSupportMember",
                r -> Backend.result("DownloadSupportMemberResult", Store.rows("SupportDesk")));
    }

    /** The rows of a JSON array body; empty when the body is no array. */
    private static List<JsonObject> rows(Backend.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement body = r.body.trim().startsWith("[") ? JsonParser.parseString(r.body) : JsonNull.INSTANCE;
        if (body.isJsonArray()) {
            for (JsonElement row : body.getAsJsonArray()) {
                if (row.isJsonObject()) rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The order's token: SHA-256 of its fields; refused without an order id or an amount. */
    private static JsonObject hash(Backend.Request r) throws Exception {
        JsonObject result = new JsonObject();
        if (r.param("TxnId").isEmpty() || r.param("TotalAmount").isEmpty()) {
            result.addProperty("Error", "105");
            result.add("Hash", JsonNull.INSTANCE);
        } else {
            String order = String.join("|", r.param("MerchantId"), r.param("TxnId"), r.param("TotalAmount"),
                    r.param("ConsumerId"), r.param("ConsumerMobileNo"), r.param("ConsumerEmailId"), r.param("OrderCurrency"));
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(order.getBytes(StandardCharsets.UTF_8));
            result.add("Error", JsonNull.INSTANCE);
            result.addProperty("Hash", String.format("%064x", new BigInteger(1, digest)));
        }
        JsonObject answer = new JsonObject();
        answer.add("GenerateHashFromJsonResult", result);
        return answer;
    }

    /**
     * A personal coupon (SrNo) with its scratch code, for one purchase type: isUsed "1" with the
     * discount when it is free and now assigned to the sender, "2" when the sender already holds
     * it, "3" when there is no such code or another user holds it.
     */
    private static JsonObject useScratchCode(Backend.Request r) {
        JsonObject result = new JsonObject();
        result.add("Error", JsonNull.INSTANCE);
        JsonObject code = null;
        for (JsonObject row : Store.find("ScratchCode", "SrNo", r.param("SrNo"))) {
            if (Store.text(row, "Scratchcode").equals(r.param("Scratchcode"))
                    && Store.text(row, "CodeFor").equals(r.param("sublevel1"))) {
                code = row;
            }
        }
        String holder = code == null ? "" : Store.text(code, "AssignTo");
        if (code == null || !holder.isEmpty() && !holder.equals(r.param("AssignTo"))) {
            result.addProperty("isUsed", "3");
        } else if (holder.equals(r.param("AssignTo"))) {
            result.addProperty("isUsed", "2");
        } else {
            for (String key : new String[]{"AssignTo", "Imei", "ExpireDate", "RegularPartial"}) {
                code.addProperty(key, r.param(key));
            }
            result.addProperty("isUsed", "1");
            result.addProperty("DiscountAmount", Store.text(code, "DiscountAmount"));
            result.addProperty("Watermark", Store.text(code, "Watermark"));
            result.addProperty("RegularPartial", r.param("RegularPartial"));
        }
        JsonArray list = new JsonArray();
        list.add(result);
        JsonObject answer = new JsonObject();
        answer.add("UpdateScratchcodeTVResult", list);
        return answer;
    }

    /**
     * Keeps each recharge and answers its LocalId with the Server_id given. A recharge that bills
     * an amount cannot be confirmed with a payment service, so it is kept as failed.
     */
    private static JsonObject uploadRecharges(Backend.Request r) {
        String key = "UploadRechargeWalletNew9Result";
        List<JsonObject> sent = rows(r);
        if (sent.isEmpty()) return Backend.failed(key);
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject recharge : sent) {
            JsonObject row = Store.insert("RechargeWallet", recharge.deepCopy());
            double billed;
            try {
                billed = Double.parseDouble(Store.text(row, "Billing_amount"));
            } catch (NumberFormatException e) {
                billed = 0;
            }
            if (billed > 0) {
                row.addProperty("Paidmentstatus", "failed");
                row.addProperty("TxMsg", "Payment not confirmed");
            }
            row.addProperty("Id", Store.text(row, "ServerId"));
            row.addProperty("Server_id", Store.text(row, "ServerId"));
            row.addProperty("Status", "1");
            JsonObject answer = new JsonObject();
            answer.addProperty("LocalId", Store.text(recharge, "LocalId"));
            answer.addProperty("Server_id", Store.text(row, "ServerId"));
            answers.add(answer);
        }
        return Backend.result(key, answers);
    }

    /** The recharges of an account's mobile number, as the server holds them. */
    private static JsonObject downloadRecharges(Backend.Request r) {
        String key = "DownloadRechargeWallet1Result";
        if (r.param("MobileNo").isEmpty()) return Backend.failed(key);
        return Backend.result(key, Store.find("RechargeWallet", "Usermobilenuber", r.param("MobileNo")));
    }

    private static JsonObject uploadDeductions(Backend.Request r) {
        String key = "UploadDiscountDeductionResult";
        List<JsonObject> sent = rows(r);
        if (sent.isEmpty()) return Backend.failed(key);
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject deduction : sent) {
            JsonObject row = Store.insert("DiscountDeduction", deduction.deepCopy());
            row.addProperty("Id", Store.text(row, "ServerId"));
            row.addProperty("UploadStatus", "1");
            JsonObject answer = new JsonObject();
            answer.addProperty("LocalId", Store.text(deduction, "LocalId"));
            answer.addProperty("ServerId", Store.text(row, "ServerId"));
            answers.add(answer);
        }
        return Backend.result(key, answers);
    }

    /** The help sections under a parent id for an app's keyword (any case). */
    private static JsonObject helpSections(Backend.Request r) {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject row : Store.find("Help", "Parent_id", r.param("Id"))) {
            if (Store.text(row, "Keyword").equalsIgnoreCase(r.param("Keyword"))) sections.add(row);
        }
        return Backend.result("DownloadhelpkeyResult", sections);
    }

    /** The descriptions of one help item; an empty list when it has none. */
    private static JsonObject helpDescriptions(Backend.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject row : Store.find("HelpDescription", "Desc_server_id", r.param("HelpId"))) {
            list.add(row.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("DownloadhelpImageResult", list);
        return answer;
    }

    /** The news items of a type newer than MaxServerId, oldest first. */
    private static JsonObject news(Backend.Request r) {
        long after = Long.parseLong(r.param("MaxServerId").isEmpty() ? "0" : r.param("MaxServerId"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject row : Store.find("News", "Type", r.param("Type"))) {
            if (Long.parseLong(Store.text(row, "ServerId")) > after) items.add(row);
        }
        return Backend.result("DownloadNewsDetailsNewResult", items);
    }

    /** Who registered with this number as their referrer, from the registrations. */
    private static JsonObject referrals(Backend.Request r, String key) {
        String mobile = r.param("MobileNo");
        if (mobile.isEmpty()) return Backend.failed(key);
        List<JsonObject> referrals = new ArrayList<>();
        for (JsonObject registration : Store.find("Registration", "RefMobileNo", mobile)) {
            JsonObject referral = new JsonObject();
            referral.addProperty("Id", Store.text(registration, "ServerId"));
            referral.addProperty("Server_id", Store.text(registration, "ServerId"));
            referral.addProperty("CreatedBy", mobile);
            referral.addProperty("Customer_name", (Store.text(registration, "firstName") + " " + Store.text(registration, "lastName")).trim());
            referral.addProperty("Customer_mobile", Store.text(registration, "mobileNo"));
            referral.addProperty("App_install_date", Store.text(registration, "EntryDate"));
            referral.addProperty("Is_install", "True");
            referrals.add(referral);
        }
        return Backend.result(key, referrals);
    }

    /**
     * Status "1" when the app's version is below the release's minimum (the update is required),
     * "2" when it is below the latest, "0" otherwise or when no release is known.
     */
    private static JsonObject appUpdate(Backend.Request r) {
        String key = "UploadAppUpdateDetailsResult";
        if (r.param("AppName").isEmpty()) return Backend.failed(key);
        String status = "0";
        JsonObject release = Store.first("AppRelease", "AppName", r.param("AppName"));
        if (release != null) {
            double version = Double.parseDouble(r.param("AppVersion"));
            if (version < Double.parseDouble(Store.text(release, "MinVersion"))) {
                status = "1";
            } else if (version < Double.parseDouble(Store.text(release, "LatestVersion"))) {
                status = "2";
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("LocalId", "0");
        row.addProperty("ServerId", release == null ? "0" : Store.text(release, "ServerId"));
        row.addProperty("Status", status);
        return Backend.result(key, row);
    }
}
