package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
    public static final String SCAN_PAGE = "https://qr.service.example/SOSMessage.aspx?id=";

    @Override
    public void routes() {
        accessChecks();
        autorickshaw();
        scratchCodes();
        coupons();
        distribution();
        activation();
        attendanceSettings();
        orders();
        safetyQr();
        businessLinks();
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
        // (the QR cards of the safety-QR screens point at the same page on the portal's host)
        for (String host : new String[]{"qr.service.example", "portal.example"}) Backend.post(host + "/SOSMessage.aspx", r -> {
            JsonObject code = Store.first("QrScratchCode", "Scratchcode", r.param("id"));
            JsonObject unit = Store.first("QrUnit", "ServerId", r.param("id"));
            if (code == null && unit != null) {
                // a safety-QR unit: the message is kept under the unit
                JsonObject message = new JsonObject();
                message.addProperty("UnitEntryId", r.param("id"));
                message.addProperty("SosMessage", r.param("Message"));
                message.addProperty("SosLatitude", r.param("Latitude"));
                message.addProperty("SosLongitude", r.param("Longitude"));
                message.addProperty("SosPhotoPath", r.param("PhotoPath"));
                message.addProperty("SosIpAddress", r.param("IpAddress"));
                message.addProperty("SosSubmittedOn", now());
                Store.insert("QrSosMessage", message);
                return "OK";
            }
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
            // the owner's phone gets a QR-scan push (DataCode 3): where and who, in key_1..Key_3
            JsonObject owner = Store.first("QrPacketRecharge", "ScratchCode", r.param("id"));
            String mobile = owner == null ? Store.text(code, "AssignTo") : Store.text(owner, "MobileNo");
            JsonObject fcm = Store.first("FcmRegistration", "MobileNo", mobile);
            JsonObject push = new JsonObject();
            push.addProperty("to", fcm == null ? mobile : Store.text(fcm, "FcmId"));
            JsonObject data = new JsonObject();
            data.addProperty("DataCode", "3");
            data.addProperty("title", "Your QR " + r.param("id") + " was scanned");
            data.addProperty("body", r.param("Message"));
            data.addProperty("key_1", r.param("Latitude"));
            data.addProperty("key_2", r.param("Longitude"));
            data.addProperty("Key_3", r.param("PhotoPath"));
            push.add("data", data);
            Store.push(push);
            return "OK";
        });
    }

    // --- QR packets passed down the chain: distributor, dealer, retailers ---

    private void distribution() {
        Backend.get(SVC + "DownloadQRPocketDistributorByMob", r -> {
            JsonObject reply = new JsonObject();
            reply.add("DownloadQRPocketDistributorByMobResult", array(packetsOf(r.param("distributorMob"))));
            return reply;
        });
        Backend.post(SVC + "UpdateReceiverDetails", r -> {
            JsonObject packet = Store.first("QRPocketDistributor", "SrNo", r.param("srNo"));
            List<JsonObject> updated = new ArrayList<>();
            String role = packet == null ? null : roleOf(packet, r.param("receiverMobile"));
            if (role != null) {
                packet.addProperty(role + "ReceivedDate", r.param("receiverDate"));
                packet.addProperty(role + "ReceiverName", r.param("receiverName"));
                updated.add(packet);
            }
            JsonObject reply = new JsonObject();
            reply.add("UpdateReceiverDetailsResult", array(updated));
            return reply;
        });
        Backend.get(SVC + "DownloadAllDistributors", r -> {
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject member : Store.find("SupportMember", "CreatedBy", r.param("createdBy"))) {
                JsonObject item = member.deepCopy();
                item.addProperty("Id", Store.text(member, "ServerId"));
                members.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("DownloadAllDistributorsResult", array(members));
            return reply;
        });
        Backend.post(SVC + "InsertAndUpdateSupportMember_v4", r -> {
            JsonObject reply = r.object().deepCopy();
            boolean exists = false;
            for (JsonObject member : Store.find("SupportMember", "MobileNo", r.param("MobileNo"))) {
                exists |= Store.text(member, "CreatedBy").equals(r.param("CreatedBy"));
            }
            if (!exists) Store.insert("SupportMember", r.object().deepCopy());
            reply.addProperty("AlreadyExists", exists);
            reply.addProperty("Message", exists ? "Member already exists" : "Member added");
            return reply;
        });
        Backend.post(SVC + "SaveQRPocketDistributorandtransfer", r -> {
            JsonObject reply = new JsonObject();
            String sender = r.param("GeneratedBy");
            String party = r.param("PartyMob");
            int qty = (int) Double.parseDouble(r.param("Qty").isEmpty() ? "0" : r.param("Qty"));
            List<JsonObject> stock = new ArrayList<>();
            for (JsonObject code : Store.find("QrScratchCode", "AssignTo", sender)) {
                if (!code.get("IsUsed").getAsBoolean()) stock.add(code);
            }
            JsonObject source = packetsOf(sender).isEmpty() ? null : packetsOf(sender).get(0);
            if (source == null || party.isEmpty() || qty <= 0 || qty > stock.size()) {
                reply.addProperty("ResponseCode", "101");
                reply.addProperty("Message", source == null ? "No packets to pass on"
                        : "Only " + stock.size() + " QR codes available");
                return reply;
            }
            // the new packet carries the chain down to the sender, then the party in its slot
            JsonObject packet = new JsonObject();
            String senderRole = roleOf(source, sender);
            for (String role : ROLES) {
                for (Map.Entry<String, JsonElement> e : source.entrySet()) {
                    if (e.getKey().startsWith(role)) {
                        packet.add(e.getKey(), e.getValue());
                    }
                }
                if (role.equals(senderRole)) break;
            }
            String slot = "Dealer".equalsIgnoreCase(r.param("PartyType")) ? "Dealer" : null;
            for (int i = 2; slot == null && i < ROLES.length; i++) {
                if (Store.text(packet, ROLES[i] + "Mob").isEmpty()) slot = ROLES[i];
            }
            double total = Double.parseDouble(r.param("TotalAmount").isEmpty() ? "0" : r.param("TotalAmount"));
            double received = Double.parseDouble(r.param("AmountReceived").isEmpty() ? "0" : r.param("AmountReceived"));
            packet.addProperty("QRType", r.param("QRType"));
            packet.addProperty("GeneratedBy", sender);
            packet.addProperty("GeneratedTo", party);
            packet.addProperty("GeneratedDate", today());
            packet.addProperty("CourierNo", r.param("CourierNo"));
            packet.addProperty(slot + "Mob", party);
            packet.addProperty(slot + "Name", r.param("PartyName"));
            packet.addProperty(slot + "Qty", String.valueOf(qty));
            packet.addProperty(slot + "Date", r.param("DispatchDate"));
            packet.addProperty(slot + "Amount", String.valueOf(total));
            packet.addProperty(slot + "Paid", String.valueOf(received));
            packet.addProperty(slot + "Pending", String.valueOf(total - received));
            packet.addProperty(slot + "PaymentMode", r.param("PaymentMode"));
            packet.addProperty(slot + "TransactionID", r.param("TransactionId"));
            packet.addProperty(slot + "InvoiceNo", r.param("InvoiceNo"));
            packet.addProperty(slot + "InvoiceDate", r.param("InvoiceDate"));
            packet.addProperty(slot + "Remark", r.param("Remark"));
            Store.insert("QRPocketDistributor", packet).addProperty("SrNo", Integer.parseInt(Store.text(packet, "ServerId")));
            for (JsonObject code : stock.subList(0, qty)) code.addProperty("AssignTo", party);
            reply = packet.deepCopy();
            reply.addProperty("FilledSlot", slot);
            reply.addProperty("ResponseCode", "100");
            reply.addProperty("Message", "Saved");
            return reply;
        });
        Backend.get(SVC + "DownloadQrPocketsOnGeneratedBy", r -> {
            JsonObject reply = new JsonObject();
            reply.add("DownloadQrPocketsOnGeneratedByResult",
                    array(Store.find("QRPocketDistributor", "GeneratedBy", r.param("GeneratedBy"))));
            return reply;
        });
        Backend.get(SVC + "GetHierarchyChain", r -> {
            JsonArray chain = new JsonArray();
            List<JsonObject> packets = packetsOf(r.param("mobile"));
            if (packets.isEmpty()) return chain;
            JsonObject packet = packets.get(packets.size() - 1);
            for (String role : ROLES) {
                if (Store.text(packet, role + "Mob").isEmpty()) continue;
                JsonObject link = new JsonObject();
                link.addProperty("Role", role.startsWith("Retailer") ? "Retailer" : role);
                link.addProperty("Mobile", Store.text(packet, role + "Mob"));
                link.addProperty("Name", Store.text(packet, role + "Name"));
                chain.add(link);
                if (r.param("mobile").equals(Store.text(packet, role + "Mob"))) break;
            }
            return chain;
        });
    }

    /** The role the number holds in a packet, or null. */
    static String roleOf(JsonObject packet, String mobile) {
        for (String role : ROLES) {
            if (!mobile.isEmpty() && mobile.equals(Store.text(packet, role + "Mob"))) return role;
        }
        return null;
    }

    // --- activating or renewing a sticker for its end user ---

    private void activation() {
        Backend.get(SVC + "GetScratchCodeDetails", r -> {
            JsonObject code = Store.first("QrScratchCode", "Scratchcode", r.param("scratchCode"));
            JsonObject reply = new JsonObject();
            reply.addProperty("StatusCode", code == null ? "101" : "100");
            reply.addProperty("Message", code == null ? "Invalid scratch code" : "Success");
            if (code != null) reply.add("Data", code.deepCopy());
            return reply;
        });
        Backend.get(SVC + "CheckRechargeExists", r -> {
            JsonObject reply = new JsonObject();
            boolean found = Store.first("QrPacketRecharge", "ScratchCode", r.param("ScratchCode")) != null;
            reply.addProperty("Found", found);
            reply.addProperty("AlreadyExists", found);
            reply.addProperty("ScratchCode", r.param("ScratchCode"));
            return array(reply);
        });
        // a holder may activate as many stickers as were passed to them
        Backend.get(SVC + "GetQRPocketLimitLatestByMobile", r -> {
            String holder = r.param("mobileNo");
            JsonObject reply = new JsonObject();
            int limit = Store.find("QrScratchCode", "AssignTo", holder).size();
            List<JsonObject> done = Store.find("QrPacketRecharge", "CreatedBy", holder);
            if (limit == 0) {
                reply.addProperty("StatusCode", "101");
                reply.addProperty("Message", "No QR codes allotted to " + holder);
                return reply;
            }
            reply.addProperty("StatusCode", "100");
            reply.addProperty("Limit", String.valueOf(limit));
            reply.addProperty("ActivateQty", String.valueOf(done.size()));
            reply.addProperty("ActivationDate", done.isEmpty() ? "" : Store.text(done.get(done.size() - 1), "ActivationDate"));
            return reply;
        });
        // the trial (free lifetime activation) is for the members of a distribution chain
        Backend.get(SVC + "CheckAllowTrialByMobile", r -> {
            List<JsonObject> packets = packetsOf(r.param("mobileNo"));
            JsonObject reply = new JsonObject();
            reply.addProperty("StatusCode", "100");
            reply.addProperty("AllowTrial", !packets.isEmpty());
            reply.addProperty("MatchedRole", packets.isEmpty() ? "" : roleOf(packets.get(0), r.param("mobileNo")));
            reply.addProperty("Message", packets.isEmpty() ? "Trial not allowed" : "Trial allowed");
            return reply;
        });
        // the end user must have the app: their name and device come from their registration
        Backend.get(SVC + "GetDealerInfoByMobile", r -> {
            JsonObject user = Store.first("Registration", "mobileNo", r.param("mobileNo"));
            JsonObject device = Store.first("FcmRegistration", "MobileNo", r.param("mobileNo"));
            JsonObject reply = new JsonObject();
            if (user == null) {
                reply.addProperty("StatusCode", "101");
                reply.addProperty("Message", "This number has not registered in the app");
                return reply;
            }
            reply.addProperty("StatusCode", "100");
            reply.addProperty("DealerName", (Store.text(user, "firstName") + " " + Store.text(user, "lastName")).trim());
            reply.addProperty("Imei", device == null ? Store.text(user, "imei") : Store.text(device, "Imei"));
            return reply;
        });
        Backend.post(SVC + "UploadQrPacketRechargeandUnit", r -> {
            JsonObject reply = new JsonObject();
            JsonObject code = Store.first("QrScratchCode", "Scratchcode", r.param("ScratchCode"));
            String refused = code == null ? "Invalid scratch code"
                    : r.param("MobileNo").isEmpty() ? "Mobile number required"
                    : !List.of("0", "1", "2", "3").contains(r.param("RechargeType")) ? "Please select a plan" : null;
            if (refused != null) {
                reply.addProperty("StatusCode", "101");
                reply.addProperty("Message", refused);
                return reply;
            }
            JsonObject recharge = r.object().deepCopy();
            for (JsonObject old : Store.find("QrPacketRecharge", "ScratchCode", r.param("ScratchCode"))) {
                old.addProperty("IsCurrent", "False");
            }
            Calendar expiry = Calendar.getInstance();
            switch (r.param("RechargeType")) {
                case "1": expiry.add(Calendar.MONTH, 1); break;
                case "2": expiry.add(Calendar.YEAR, 1); break;
                default: expiry.add(Calendar.YEAR, 6); break;
            }
            JsonObject packet = packetsOf(r.param("CreatedBy")).isEmpty() ? null : packetsOf(r.param("CreatedBy")).get(0);
            recharge.addProperty("QRCode", Store.text(code, "QrLink"));
            recharge.addProperty("ActivationDate", today());
            recharge.addProperty("ExpiryDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(expiry.getTime()));
            recharge.addProperty("IsCurrent", "True");
            recharge.addProperty("Status", "Active");
            recharge.addProperty("CreatedDate", now());
            if (packet != null) {
                recharge.addProperty("DistributorNumber", Store.text(packet, "DistributorMob"));
                recharge.addProperty("DistributorName", Store.text(packet, "DistributorName"));
                recharge.addProperty("DealerName", Store.text(packet, "DealerName"));
                recharge.addProperty("RetailerName", Store.text(packet, roleOf(packet, r.param("CreatedBy")) + "Name"));
            }
            Store.insert("QrPacketRecharge", recharge);
            code.addProperty("IsUsed", true);
            code.addProperty("UsedDate", today());
            code.addProperty("ExpireDate", Store.text(recharge, "ExpiryDate"));
            if (!r.param("UnitPurposeFor").isEmpty()) {
                code.addProperty("SafetyQRFor", r.param("SafetyQRFor"));
                code.addProperty("PurposeName", r.param("UnitPurposeFor"));
                code.addProperty("PurposeDesc", r.param("UnitHousePlace"));
            }
            reply = recharge.deepCopy();
            reply.addProperty("StatusCode", "100");
            reply.addProperty("Message", "QR code activated");
            reply.addProperty("IsCurrent", true);
            reply.addProperty("NewId", Integer.parseInt(Store.text(recharge, "ServerId")));
            return reply;
        });
        Backend.get(SVC + "GetQrPacketRechargeandUnit", r -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject recharge : Store.rows("QrPacketRecharge")) {
                if (r.param("number").equals(Store.text(recharge, "DealerNumber"))
                        || r.param("number").equals(Store.text(recharge, "RetailerNumber"))) {
                    records.add(recharge);
                }
            }
            return records(records);
        });
        // who activated the user's sticker: the person to call about a renewal
        Backend.get(SVC + "GetSafetyRetailerByMobile", r -> {
            List<JsonObject> recharges = Store.find("QrPacketRecharge", "MobileNo", r.param("mobileNo"));
            JsonObject reply = new JsonObject();
            if (recharges.isEmpty()) {
                reply.addProperty("StatusCode", "101");
                reply.addProperty("Message", "No QR activated for this number");
                return reply;
            }
            JsonObject last = recharges.get(recharges.size() - 1);
            reply.addProperty("StatusCode", "100");
            reply.addProperty("Message", "Success");
            reply.addProperty("Name", Store.text(last, "RetailerName"));
            reply.addProperty("Number", Store.text(last, "RetailerNumber"));
            return reply;
        });
        Backend.get(SVC + "SendActivationNotificationToEndUser", r -> {
            JsonObject recharge = Store.first("QrPacketRecharge", "ScratchCode", r.param("ScratchCode"));
            JsonObject reply = new JsonObject();
            if (recharge == null) {
                reply.addProperty("StatusCode", "101");
                reply.addProperty("Message", "QR code is not activated");
                return reply;
            }
            JsonObject push = new JsonObject();
            push.addProperty("to", Store.text(recharge, "MobileNo"));
            push.addProperty("title", "Your QR sticker is active");
            push.addProperty("body", "QR " + r.param("ScratchCode") + " is active till " + Store.text(recharge, "ExpiryDate"));
            Store.push(push);
            reply.addProperty("StatusCode", "100");
            reply.addProperty("Message", "Notification sent");
            return reply;
        });
    }

    // --- the attendance window of a community (times and interval), as the admin sees it ---

    private void attendanceSettings() {
        Backend.post(SVC + "UploadCommunitySetting", r -> {
            JsonObject setting = r.object();
            if (setting == null || Store.text(setting, "CommunityId").isEmpty()
                    || Store.text(setting, "StartTime").compareTo(Store.text(setting, "EndTime")) >= 0) {
                return Backend.failed("UploadCommunitySettingResult");
            }
            Store.rows("CommunitySetting").removeAll(
                    Store.find("CommunitySetting", "CommunityId", Store.text(setting, "CommunityId")));
            JsonObject row = setting.deepCopy();
            row.addProperty("CreatedDate", now());
            return Backend.result("UploadCommunitySettingResult", Store.insert("CommunitySetting", row));
        });
        Backend.get(SVC + "GetCommunityAttendance", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject setting : Store.find("CommunitySetting", "CommunityId", r.param("communityId"))) {
                JsonObject row = setting.deepCopy();
                row.addProperty("Id", Store.text(setting, "ServerId"));
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("GetCommunityAttendanceResult", array(rows));
            return reply;
        });
    }

    // --- what a marketing member orders from the company: stickers, bulk recharges, business QRs ---

    private void orders() {
        // an order is stored once it is paid (the app uploads it after the checkout)
        Backend.post(SVC + "UploadShipmentOrder", r -> {
            JsonObject sent = r.object();
            JsonObject order = Store.first("ShipmentOrder", "Id", Store.text(sent, "Id"));
            double paid = Double.parseDouble(Store.text(sent, "TransactionAmount").isEmpty() ? "0" : Store.text(sent, "TransactionAmount"));
            if (order == null) {
                order = Store.insert("ShipmentOrder", sent.deepCopy());
                order.addProperty("Id", Integer.parseInt(Store.text(order, "ServerId")));
                order.addProperty("CreatedDate", now());
            } else {
                order.addProperty("TransactionId2", Store.text(sent, "TransactionId"));
                order.addProperty("TransactionDate2", Store.text(sent, "TransactionDate"));
                order.addProperty("TransactionAmount2", paid);
                order.addProperty("PaidAmount", order.get("PaidAmount").getAsDouble() + paid);
                order.addProperty("RemainingAmount", order.get("RemainingAmount").getAsDouble() - paid);
                order.addProperty("ModifiedDate", now());
            }
            return order.deepCopy();
        });
        Backend.get(SVC + "DownloadShipmentOrderlist", r -> array(Store.find("ShipmentOrder", "MobileNo", r.param("MobileNo"))));
        Backend.get(SVC + "DownloadShipmentOrder", r -> array(Store.find("ShipmentOrder", "Id", r.param("Id"))));
        Backend.get(SVC + "CheckRemainingAmountZero", r -> {
            JsonObject order = Store.first("ShipmentOrder", "Id", r.param("Id"));
            JsonObject reply = new JsonObject();
            reply.addProperty("status", order == null || order.get("RemainingAmount").getAsDouble() <= 0);
            return reply;
        });
        // what a holder owes the company: the activations they made, by plan, per vehicle type
        Backend.get(SVC + "GetPayToCompanySummaryByMob_v1", r -> {
            String holder = r.param("distributorMob");
            JsonObject two = vehicleSummary(), four = vehicleSummary();
            for (JsonObject code : Store.find("QrScratchCode", "AssignTo", holder)) {
                JsonObject side = "4".equals(Store.text(code, "VehicleType")) ? four : two;
                side.addProperty("Assigned", side.get("Assigned").getAsInt() + 1);
            }
            for (JsonObject recharge : Store.find("QrPacketRecharge", "CreatedBy", holder)) {
                JsonObject code = Store.first("QrScratchCode", "Scratchcode", Store.text(recharge, "ScratchCode"));
                JsonObject side = code != null && "4".equals(Store.text(code, "VehicleType")) ? four : two;
                String plan = Map.of("1", "M1", "2", "Y1", "3", "Y6").get(Store.text(recharge, "RechargeType"));
                if (plan != null) side.addProperty(plan, side.get(plan).getAsInt() + 1);
            }
            List<JsonObject> packets = packetsOf(holder);
            JsonObject summary = new JsonObject();
            summary.addProperty("MyLevel", packets.isEmpty() ? "" : roleOf(packets.get(0), holder));
            summary.addProperty("TotalAssigned", String.valueOf(Store.find("QrScratchCode", "AssignTo", holder).size()));
            summary.add("TwoWheeler", two);
            summary.add("FourWheeler", four);
            JsonObject reply = new JsonObject();
            reply.add("GetPayToCompanySummaryByMob_v1Result", array(summary));
            return reply;
        });
        Backend.get(SVC + "DownloadBulkRechargeByMob", r -> bulk(Store.find("BulkRecharge", "MobileNo", r.param("mobileNo"))));
        Backend.post(SVC + "SaveBulkRechargePurchase", r -> {
            JsonObject purchase = r.object().deepCopy();
            if (Store.text(purchase, "TransactionId").isEmpty()) {
                JsonObject reply = bulk(List.of());
                reply.addProperty("Message", "Payment reference required");
                return reply;
            }
            purchase.addProperty("Date", now());
            purchase.addProperty("Status", "Paid");
            Store.insert("BulkRecharge", purchase).addProperty("Id", Store.text(purchase, "ServerId"));
            return bulk(List.of(purchase));
        });
        // business QRs: a member asks for some and the company issues them at once
        Backend.post(SVC + "AssignSafetyQRToMobile", r -> {
            JsonObject reply = new JsonObject();
            int quantity = (int) Double.parseDouble(r.param("Quantity").isEmpty() ? "0" : r.param("Quantity"));
            if (r.param("Mobile").isEmpty() || quantity <= 0) {
                reply.addProperty("Error", "Mobile and quantity are required");
                return array(reply);
            }
            JsonObject request = r.object().deepCopy();
            request.addProperty("CreateDate", now());
            Store.insert("BusinessQrRequest", request);
            JsonArray codes = new JsonArray();
            for (int i = 0; i < quantity; i++) {
                JsonObject code = newScratchCode(r.param("Mobile"), r.param("SafetyQRFor"));
                JsonObject issued = new JsonObject();
                issued.addProperty("Scratchcode", Store.text(code, "Scratchcode"));
                issued.addProperty("UniqueSrno", Store.text(code, "SrNo"));
                codes.add(issued);
            }
            reply.addProperty("EntrySrNo", Store.text(request, "ServerId"));
            reply.addProperty("UpdatedCount", String.valueOf(quantity));
            reply.add("ScratchCodes", codes);
            reply.add("Error", JsonNull.INSTANCE);
            return array(reply);
        });
        Backend.get(SVC + "GetQRPocketRequestQuantity_v1", r -> {
            String mobile = r.param("Mobile");
            int total = 0, used = 0, printed = 0, requested = 0;
            for (JsonObject code : Store.find("QrScratchCode", "AssignTo", mobile)) {
                if (!"8".equals(Store.text(code, "SafetyQRFor"))) continue;
                total++;
                if (code.get("IsUsed").getAsBoolean()) used++;
                if (!Store.text(code, "Printedby").isEmpty()) printed++;
            }
            List<JsonObject> requests = new ArrayList<>();
            for (JsonObject request : Store.find("BusinessQrRequest", "Mobile", mobile)) {
                JsonObject row = request.deepCopy();
                row.addProperty("EntrySrNo", Store.text(request, "ServerId"));
                requests.add(row);
                requested += (int) request.get("Quantity").getAsDouble();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("TotalQuantity", String.valueOf(total));
            reply.addProperty("RequestedQuantity", String.valueOf(requested));
            reply.addProperty("PrintedQuantity", String.valueOf(printed));
            reply.addProperty("AllotedQuantity", String.valueOf(used));
            reply.addProperty("AvailableQuantity", String.valueOf(total - used));
            reply.add("Data", array(requests));
            return reply;
        });
    }

    private static JsonObject vehicleSummary() {
        JsonObject side = new JsonObject();
        for (String key : new String[]{"Y6", "Y1", "M1", "Assigned"}) side.addProperty(key, 0);
        return side;
    }

    /** {ResponseCode "100", Items}, or "101" when there are none. */
    private static JsonObject bulk(List<JsonObject> items) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ResponseCode", items.isEmpty() ? "101" : "100");
        reply.addProperty("Message", items.isEmpty() ? "No purchases found" : "Success");
        reply.add("Items", array(items));
        return reply;
    }

    // --- safety QR units (house, vehicle, lost and found, members of a community) and their links ---

    private void safetyQr() {
        Backend.post(SVC + "UploadQRUnit_v1", r -> {
            JsonArray saved = new JsonArray();
            for (JsonElement sent : r.body.trim().startsWith("[") ? com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()
                    : array(r.object())) {
                saved.add(saveUnit(sent.getAsJsonObject()));
            }
            JsonObject reply = new JsonObject();
            reply.add("UploadQRUnit_v1Result", saved);
            return reply;
        });
        Backend.post(SVC + "UploadQrAndCommunityId", r -> {
            JsonArray saved = new JsonArray();
            for (JsonElement element : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject link = Store.first("QrUnitLink", "ServerId", Store.text(sent, "ServerId"));
                if (link == null) link = Store.insert("QrUnitLink", new JsonObject());
                for (String key : sent.keySet()) if (!key.equals("ServerId")) link.add(key, sent.get(key));
                link.addProperty("QrEntryId", Store.text(link, "ServerId"));
                saved.add(link.deepCopy());
            }
            JsonObject reply = new JsonObject();
            reply.add("UploadQrAndCommunityIdResult", saved);
            return reply;
        });
        Backend.get(SVC + "DownloadQRUnitByCreatedByandtype", r -> {
            List<JsonObject> units = new ArrayList<>();
            for (JsonObject unit : Store.find("QrUnit", "UnitCreatedBy", r.param("createdBy"))) {
                if (Store.text(unit, "UnitType").equals(r.param("type")) && Store.text(unit, "MainUnitId").isEmpty()) units.add(unit);
            }
            JsonObject reply = new JsonObject();
            reply.add("DownloadQRUnitByCreatedByandtypeResult", array(units));
            return reply;
        });
        Backend.get(SVC + "DownloadQrByCreatedByandtype", r -> {
            List<JsonObject> links = new ArrayList<>();
            for (JsonObject link : Store.find("QrUnitLink", "QrCreatedBy", r.param("createdBy"))) {
                if (Store.text(link, "QrType").equals(r.param("type"))) links.add(link);
            }
            JsonObject reply = new JsonObject();
            reply.add("DownloadQrByCreatedByandtypeResult", array(links));
            return reply;
        });
        Backend.get(SVC + "DownloadQronCommunityId", r -> {
            List<JsonObject> links = new ArrayList<>();
            for (JsonObject link : Store.find("QrUnitLink", "CommunityId", r.param("communityId"))) {
                if (Store.text(link, "QrType").equals(r.param("type"))) links.add(link);
            }
            JsonObject reply = new JsonObject();
            reply.add("DownloadQronCommunityIdResult", array(links));
            return reply;
        });
        Backend.get(SVC + "GetQrAndUnitByMemberPhone", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject unit : Store.find("QrUnit", "UnitMemberno", r.param("memberPhone"))) {
                if (!Store.text(unit, "UnitType").equals(r.param("type"))) continue;
                JsonObject row = unit.deepCopy();
                JsonObject link = Store.first("QrUnitLink", "QrUnitId", Store.text(unit, "ServerId"));
                if (link != null) for (String key : link.keySet()) if (key.startsWith("Qr") || key.equals("CommunityId")) row.add(key, link.get(key));
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("GetQrAndUnitByMemberPhoneResult", array(rows));
            return reply;
        });
        Backend.post(SVC + "UploadSubQrDetails", r -> {
            JsonObject sent = new JsonObject();
            // the sub-QR form sends its keys in lower camel case; the units keep them as the others
            for (String key : r.object().keySet()) {
                String name = Character.toUpperCase(key.charAt(0)) + key.substring(1);
                sent.add(name, r.object().get(key));
            }
            JsonObject reply = new JsonObject();
            reply.add("UploadSubQrDetailsResult", array(saveUnit(sent)));
            return reply;
        });
        Backend.get(SVC + "DownloadSubQrUnitDetails", r -> {
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject unit : Store.find("QrUnit", "UnitCreatedBy", r.param("createdBy"))) {
                if (!Store.text(unit, "MainUnitId").isEmpty() && Store.text(unit, "UnitPurpose").equals(r.param("purpose"))
                        && !"0".equals(Store.text(unit, "status"))) subs.add(unit);
            }
            JsonObject reply = new JsonObject();
            reply.add("DownloadSubQrUnitDetailsResult", array(subs));
            return reply;
        });
        Backend.get(SVC_LOWER + "DeactiveQrDetails", r -> {
            JsonObject unit = Store.first("QrUnit", "ServerId", r.param("ServerId"));
            if (unit != null) unit.addProperty("status", "0");
            // the unit keeps "0", deactivated; the answer row says "1", the deactivation done
            JsonObject done = unit == null ? null : unit.deepCopy();
            if (done != null) done.addProperty("status", "1");
            JsonObject reply = new JsonObject();
            reply.add("DeactiveQrDetailsResult", done == null ? new JsonArray() : array(done));
            return reply;
        });
        Backend.get(SVC + "DownloadSosMessagesByUnitId", r -> {
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject message : Store.find("QrSosMessage", "UnitEntryId", r.param("Id"))) {
                JsonObject row = message.deepCopy();
                row.addProperty("SosId", Store.text(message, "ServerId"));
                messages.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("DownloadSosMessagesByUnitIdResult", array(messages));
            return reply;
        });
    }

    /** Creates a unit, or updates the one with the ServerId sent; answers its ServerId and LocalId. */
    private static JsonObject saveUnit(JsonObject sent) {
        JsonObject unit = Store.text(sent, "ServerId").isEmpty() || "0".equals(Store.text(sent, "ServerId"))
                ? null : Store.first("QrUnit", "ServerId", Store.text(sent, "ServerId"));
        if (unit == null) {
            unit = Store.insert("QrUnit", new JsonObject());
            unit.addProperty("UnitCreatedDate", now());
        }
        for (String key : sent.keySet()) if (!key.equals("ServerId")) unit.add(key, sent.get(key));
        unit.addProperty("UnitEntryId", Store.text(unit, "ServerId"));
        unit.addProperty("UnitModifiedDate", now());
        return unit.deepCopy();
    }

    // --- business profiles (links, UPI QR images, location) that marketing people keep for owners ---

    private void businessLinks() {
        // only a number that uses the app can get a profile
        Backend.get(SVC + "CheckAlertoAppInstalled", r -> {
            boolean installed = Store.first("Registration", "mobileNo", r.param("mobileNo")) != null;
            JsonObject reply = new JsonObject();
            reply.addProperty("ResponseCode", "100");
            reply.addProperty("IsInstalled", installed);
            reply.addProperty("CanAddInfo", installed);
            reply.addProperty("Message", installed ? "App installed" : "This number has not installed the app");
            return reply;
        });
        Backend.get(SVC + "CheckCompanyExistsByMobile", r -> {
            boolean exists = profile(r.param("mobileNo"), r.param("webSiteFor")) != null;
            JsonObject reply = new JsonObject();
            reply.addProperty("ResponseCode", "100");
            reply.addProperty("IsExists", exists);
            reply.addProperty("CanAdd", !exists);
            reply.addProperty("WebSiteFor", r.param("webSiteFor"));
            reply.addProperty("Message", exists ? "A profile of this type already exists for this number" : "Can add");
            return reply;
        });
        Backend.post(SVC + "SaveCustomerProfile", r -> {
            JsonObject sent = r.object();
            JsonObject reply = new JsonObject();
            if (Store.text(sent, "MobileNo").isEmpty() || Store.text(sent, "WebSiteFor").isEmpty()) {
                reply.addProperty("ResponseCode", "101");
                reply.addProperty("Message", "Mobile number and type are required");
                return reply;
            }
            JsonObject saved = profile(Store.text(sent, "MobileNo"), Store.text(sent, "WebSiteFor"));
            if (saved == null) {
                saved = Store.insert("CustomerProfile", new JsonObject());
                saved.addProperty("CompanyId", Long.parseLong(Store.text(saved, "ServerId")));
                saved.addProperty("CreatedBy", Store.text(sent, "ModifiedBy"));
                saved.addProperty("CreatedDate", now());
            }
            for (String key : sent.keySet()) {
                if (!key.endsWith("Image")) saved.add(key, sent.get(key));
            }
            // a picked UPI QR image is kept and served at a URL of its own
            for (String[] image : new String[][]{{"PaytmQRImage", "PaytmQR_url"}, {"GooglePayQRImage", "GooglePayQR_Url"},
                    {"PhonePeQRImage", "PhonePeQR_Url"}}) {
                if (!Store.text(sent, image[0]).isEmpty()) {
                    saved.addProperty(image[1], "https://api.service.example/QrImages/"
                            + Store.text(saved, "CompanyId") + "_" + image[0] + ".png");
                }
            }
            saved.addProperty("ModifiedDate", now());
            reply = saved.deepCopy();
            reply.addProperty("ResponseCode", "100");
            reply.addProperty("Message", "Profile saved");
            return reply;
        });
        Backend.get(SVC + "DownloadCustomerProfileonMktperson", r -> {
            JsonArray profiles = new JsonArray();
            for (JsonObject saved : Store.find("CustomerProfile", "CreatedBy", r.param("MktPerson"))) {
                JsonObject row = saved.deepCopy();
                row.addProperty("ResponseCode", "100");
                profiles.add(row);
            }
            return profiles;
        });
    }

    private static JsonObject profile(String mobile, String webSiteFor) {
        for (JsonObject saved : Store.find("CustomerProfile", "MobileNo", mobile)) {
            if (Store.text(saved, "WebSiteFor").equals(webSiteFor)) return saved;
        }
        return null;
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
