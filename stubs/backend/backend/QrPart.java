package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in, QR stickers and QR codes (qrPacketDistribution, qrcodegeneration, activateQR).
 * Tables:
 * "QRPocketDistributor" (a QR packet: SrNo, its type, and per role Distributor, Dealer, Retailer
 * and Retailer1..6 the party's Mob, Name, Qty, amounts and receipt);
 * "SupportMember" (the marketing people: MobileNo, Name, CreatedBy, Category);
 * "QrScratchCode" (one sticker: Scratchcode, QrLink, AssignTo = who holds it, Printedby,
 * SafetyQRFor, VehicleType, PurposeName/PurposeDesc, IsUsed);
 * "QrScratchBill" (a ride paid through a sticker: Id, ScratchCode, MobileNo of the driver, fare
 * and customer);
 * "QrPacketRecharge" (an activation or renewal of a sticker for an end user);
 * "QrReceivedMessage" (what a person who scanned a sticker sent to its owner, through the scan page).
 */
public final class QrPart implements Backend.Part {
    private static final String SVC = "/web_Services/NeedlyService.svc/";
    private static final String SVC_LOWER = "/web_services/NeedlyService.svc/";
    private static final String APP = "/web_Services/AppService.svc/";
    /** The page a scanned sticker opens; the server's links point there. */
    static final String SCAN_PAGE = "https://qr.service.example/SOSMessage.aspx?id=";

    @Override
    public void routes() {
        accessChecks();
        autorickshaw();
        scratchCodes();
        coupons();
    }

    // --- access to the QR packets and the marketing screens ---

    private void accessChecks() {
        Backend.get(SVC + "CheckMobileExists/{mobile}", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("CheckMobileExistsResult", !packetsOf(r.param("mobile")).isEmpty());
            return reply;
        });
        Backend.get(SVC + "CheckMarketingMemberByMobile", r -> {
            boolean found = Store.first("SupportMember", "MobileNo", r.param("mobileNo")) != null;
            JsonObject reply = new JsonObject();
            reply.addProperty("Found", found);
            reply.addProperty("Message", found ? "Marketing member" : "Not a marketing member");
            reply.addProperty("StatusCode", found ? "200" : "404");
            return reply;
        });
    }

    /** The roles of a packet, in the order the packet is passed down. */
    static final String[] ROLES = {"Distributor", "Dealer", "Retailer", "Retailer1", "Retailer2",
            "Retailer3", "Retailer4", "Retailer5", "Retailer6"};

    /** The packets in which the number holds any role. */
    static List<JsonObject> packetsOf(String mobile) {
        List<JsonObject> found = new ArrayList<>();
        if (mobile.isEmpty()) return found;
        for (JsonObject row : Store.rows("QRPocketDistributor")) {
            for (String role : ROLES) {
                if (mobile.equals(Store.text(row, role + "Mob"))) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    // --- autorickshaw and shop QR codes, and the ride bills paid through them ---

    private void autorickshaw() {
        Backend.post(SVC + "GenerateOrUpdateAutoQRLinkByMobile_v2", r -> {
            JsonObject reply = new JsonObject();
            String mobile = r.param("MobileNo");
            String vehicleNo = r.param("VehicleNo");
            if (mobile.isEmpty() || vehicleNo.isEmpty()) {
                reply.addProperty("Found", false);
                reply.addProperty("Error", "Mobile number and vehicle number are required");
                return array(reply);
            }
            JsonObject code = null;
            for (JsonObject row : Store.find("QrScratchCode", "AssignTo", mobile)) {
                if (vehicleNo.equalsIgnoreCase(Store.text(row, "PurposeName"))) code = row;
            }
            boolean exists = code != null;
            if (!exists) code = newScratchCode(mobile, "2");
            code.addProperty("VehicleType", r.param("Type"));
            code.addProperty("PurposeName", vehicleNo);
            code.addProperty("PurposeDesc", r.param("VehicleDesc"));
            reply.addProperty("QrLink", Store.text(code, "QrLink"));
            reply.addProperty("Found", true);
            reply.addProperty("ScratchCode", Store.text(code, "Scratchcode"));
            reply.addProperty("VehicleNo", vehicleNo);
            reply.addProperty("VehicleDesc", r.param("VehicleDesc"));
            reply.addProperty("AlreadyExists", exists);
            reply.add("Error", JsonNull.INSTANCE);
            return array(reply);
        });
        Backend.get(SVC + "GetQrCodeDetailsonMobile", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject code : Store.find("QrScratchCode", "AssignTo", r.param("Mobile"))) {
                if (!Store.text(code, "VehicleType").isEmpty()) list.add(code.deepCopy());
            }
            return list;
        });
        Backend.get(SVC + "DownloadQRScratchBillList", r ->
                array(Store.find("QrScratchBill", "MobileNo", r.param("mobileNo"))));
        Backend.post(SVC + "UpdateCustomerAmount", r -> {
            JsonObject bill = Store.first("QrScratchBill", "Id", r.param("Id"));
            JsonObject reply = new JsonObject();
            if (bill == null) {
                reply.addProperty("Success", false);
                reply.addProperty("Error", "Bill not found");
                return reply;
            }
            JsonObject body = r.object();
            for (String key : new String[]{"CustomerName", "CustomerMobile", "Amount"}) {
                JsonElement value = body.get(key);
                if (value != null && !value.isJsonNull()) bill.addProperty(key, value.getAsString());
            }
            reply.addProperty("Success", true);
            reply.addProperty("Id", Long.parseLong(Store.text(bill, "Id")));
            reply.addProperty("CustomerName", Store.text(bill, "CustomerName"));
            reply.addProperty("CustomerMobile", Store.text(bill, "CustomerMobile"));
            String amount = Store.text(bill, "Amount");
            if (!amount.isEmpty()) reply.addProperty("Amount", Double.parseDouble(amount));
            reply.add("Error", JsonNull.INSTANCE);
            return reply;
        });
    }

    /** Issues a new sticker to a holder (the company's side): its code, its link and the date. */
    public static JsonObject newScratchCode(String holder, String safetyQrFor) {
        JsonObject code = new JsonObject();
        code.addProperty("AssignTo", holder);
        code.addProperty("SafetyQRFor", safetyQrFor);
        code.addProperty("CreateDate", today());
        code.addProperty("IsUsed", false);
        Store.insert("QrScratchCode", code);
        String scratch = String.format(Locale.US, "SC%06d", Long.parseLong(Store.text(code, "ServerId")));
        code.addProperty("Scratchcode", scratch);
        code.addProperty("SrNo", Store.text(code, "ServerId"));
        code.addProperty("QrLink", SCAN_PAGE + scratch);
        // what a printed sticker encodes: its link
        code.addProperty("SosQrId", SCAN_PAGE + scratch);
        return code;
    }

    // --- the stickers a holder has, printing them ---

    private void scratchCodes() {
        Backend.get(SVC_LOWER + "GetScratchCodeDownloadList", r ->
                scratchList(Store.find("QrScratchCode", "AssignTo", r.param("number"))));
        Backend.get(SVC_LOWER + "GetScratchCodeDownloadListByQuantity", r -> {
            int quantity = Integer.parseInt(r.param("quantity"));
            List<JsonObject> unprinted = new ArrayList<>();
            for (JsonObject code : Store.find("QrScratchCode", "AssignTo", r.param("number"))) {
                if (unprinted.size() < quantity && Store.text(code, "Printedby").isEmpty()) unprinted.add(code);
            }
            return scratchList(unprinted);
        });
        Backend.post(SVC_LOWER + "UpdatePrintedByForScratchCodesByNumber", r -> {
            String number = r.param("Number");
            List<JsonObject> printed = new ArrayList<>();
            JsonElement codes = r.object().get("Scratchcode");
            if (codes != null && codes.isJsonArray()) {
                for (JsonElement scratch : codes.getAsJsonArray()) {
                    JsonObject code = Store.first("QrScratchCode", "Scratchcode", scratch.getAsString());
                    if (code != null && number.equals(Store.text(code, "AssignTo"))) {
                        code.addProperty("Printedby", number);
                        printed.add(code);
                    }
                }
            }
            JsonObject reply = scratchList(printed);
            if (!printed.isEmpty()) reply.addProperty("Message", printed.size() + " scratch codes marked printed");
            return reply;
        });
        Backend.get(SVC_LOWER + "GetPrintedbyList", r ->
                scratchList(Store.find("QrScratchCode", "Printedby", r.param("number"))));
        // the card of one sticker, for printing it again
        Backend.get("sos.qrservice.example" + SVC + "DownloadQrlinkByScratchCode", r -> {
            JsonObject code = Store.first("QrScratchCode", "Scratchcode", r.param("Scratchcode"));
            JsonObject reply = new JsonObject();
            reply.addProperty("Found", code != null);
            if (code != null) reply.addProperty("QrLink", Store.text(code, "QrLink"));
            else reply.addProperty("Error", "Scratch code not found");
            return array(reply);
        });
    }

    /** {Data: [stickers], StatusCode "100"}, or StatusCode "101" and a message when there are none. */
    private static JsonObject scratchList(List<JsonObject> codes) {
        JsonObject reply = new JsonObject();
        reply.add("Data", array(codes));
        reply.addProperty("StatusCode", codes.isEmpty() ? "101" : "100");
        reply.addProperty("Message", codes.isEmpty() ? "No records found" : "Success");
        return reply;
    }

    // --- an end user's stickers (coupons) and what was sent to them ---

    private void coupons() {
        Backend.get(APP + "DownloadQrPacketRechargeByMobileNo", r -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject recharge : Store.find("QrPacketRecharge", "MobileNo", r.param("mobileNo"))) {
                JsonObject record = recharge.deepCopy();
                JsonObject code = Store.first("QrScratchCode", "Scratchcode", Store.text(recharge, "ScratchCode"));
                if (code != null) {
                    record.addProperty("PurposeName", Store.text(code, "PurposeName"));
                    record.addProperty("PurposeDesc", Store.text(code, "PurposeDesc"));
                }
                record.addProperty("Id", Store.text(recharge, "ServerId"));
                records.add(record);
            }
            return records(records);
        });
        Backend.get(APP + "DownloadReceivedMessagesByScratchCode", r -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject message : Store.find("QrReceivedMessage", "ScratchCode", r.param("scratchCode"))) {
                JsonObject record = message.deepCopy();
                record.addProperty("Id", Store.text(message, "ServerId"));
                records.add(record);
            }
            return records(records);
        });
        Backend.post(SVC + "UpdateScratchcodePurpose", r -> {
            JsonObject body = r.object();
            JsonObject code = body == null ? null
                    : Store.first("QrScratchCode", "Scratchcode", Store.text(body, "Scratchcode"));
            JsonObject reply = new JsonObject();
            if (code == null) {
                reply.addProperty("Status", "Not found");
            } else {
                code.addProperty("PurposeName", Store.text(body, "PurposeName"));
                code.addProperty("PurposeDesc", Store.text(body, "PurposeDesc"));
                reply.addProperty("Status", "Updated");
            }
            return array(reply);
        });
        // the scan page: whoever scans a sticker sends its owner a message, with where they are
        Backend.post("qr.service.example/SOSMessage.aspx", r -> {
            JsonObject code = Store.first("QrScratchCode", "Scratchcode", r.param("id"));
            if (code == null) throw new Backend.Failure(404, "Unknown QR code");
            JsonObject message = new JsonObject();
            message.addProperty("ScratchCode", r.param("id"));
            message.addProperty("CouponCode", Store.text(code, "CouponCode"));
            for (String key : new String[]{"Message", "Latitude", "Longitude", "PhotoPath", "SelfiePhotoPath",
                    "IpAddress", "MacAddress"}) {
                message.addProperty(key, r.param(key));
            }
            message.addProperty("CreatedDate", now());
            Store.insert("QrReceivedMessage", message);
            JsonObject owner = Store.first("QrPacketRecharge", "ScratchCode", r.param("id"));
            JsonObject push = new JsonObject();
            push.addProperty("to", owner == null ? Store.text(code, "AssignTo") : Store.text(owner, "MobileNo"));
            push.addProperty("title", "Your QR was scanned");
            push.addProperty("body", r.param("Message"));
            push.addProperty("latitude", r.param("Latitude"));
            push.addProperty("longitude", r.param("Longitude"));
            push.addProperty("photo_url", r.param("PhotoPath"));
            push.addProperty("selfie_url", r.param("SelfiePhotoPath"));
            Store.push(push);
            return "OK";
        });
    }

    /** {StatusCode "100", Records}, or StatusCode "101" when there are none. */
    private static JsonObject records(List<JsonObject> rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("StatusCode", rows.isEmpty() ? "101" : "100");
        reply.addProperty("Message", rows.isEmpty() ? "No records found" : "Success");
        reply.add("Records", array(rows));
        return reply;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row.deepCopy());
        return list;
    }

    static JsonArray array(JsonObject row) {
        JsonArray list = new JsonArray();
        list.add(row);
        return list;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
