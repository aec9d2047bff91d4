package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrano.alerto_sos.Utility.AES;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in, SOS and personal safety: the emergency contacts a user lists (pushed an alert
 * when the user's SOS is triggered), who has the app among them, the people who listed a number,
 * remote triggers and security-code mails to them,
 * the uploaded track of a phone by day and event, the referrer's promotion, state police links,
 * women's helplines by place, and parenting coaches with their webinars and the child requests
 * made to them.
 *
 * <p>Tables: "EmergencyNumber" (what the app uploads: CreatedBy, CreatorName, Name, Number and
 * SecurityCode AES-encrypted as sent, Type, Status ...), "LocationTracking" (the uploaded points:
 * CreatedBy, Lat and Long encrypted, Date "yyyy-MM-dd HH:mm:ss", Time, eventno, type, state),
 * "Promotion" (shared with LoginPart: Createdby, Name, Description, Image), "StateFIRLinks"
 * (State_Id, State, Official_Website, Stolen_Mobile_Report_FIR_Link, List_Contact_PS),
 * "LadiesSafetyHelpline" (Name, Address, ContactNumber, State, District, Taluka), "Coach" (CoachName,
 * CoachNo, Description, WebsiteLink, ProfileUrl, DisplaySequence), "Webinar" (CoachId,
 * WebinarName, WebinarDescription, WebinarDate, Status), "ChildRequest" (Caoch_id, Child_Name,
 * Child_std, child_Problem, CreatedBy, Webinar_Ids ...), "Mail" (To, Subject, Text: the mails the
 * server sends). Admin data (coaches, webinars, links, helplines) is inserted by tests.
 */
public final class SosPart implements Backend.Part {
    private static final String SVC = "/web_Services/NeedlyService.svc/";

    @Override
    public void routes() {
        Backend.get(SVC + "DownloadEmergencyNumber", r -> Backend.result("DownloadEmergencyNumberResult",
                Store.find("EmergencyNumber", "CreatedBy", r.param("CreatedBy"))));
        Backend.post(SVC + "UploadEmergencyNumberDetails", SosPart::uploadEmergencyNumbers);
        Backend.post(SVC + "DeleteEmergencyNumber", SosPart::deleteEmergencyNumbers);
        Backend.get(SVC + "DownloadEmergencyDetails", r -> Backend.result("DownloadEmergencyDetailsResult",
                Store.find("EmergencyNumber", "Number", r.param("Number"))));
        Backend.post(SVC + "CheckIsAppInstalled", SosPart::checkIsAppInstalled);
        Backend.get(SVC + "SendEmergencyMail", SosPart::sendEmergencyMail);
        Backend.post(SVC + "SendNotificationToCreatedBy", SosPart::sendTrigger);

        Backend.post(SVC + "UploadLocationTrackingDetail", SosPart::uploadLocations);
        Backend.get(SVC + "DownloadLocationDetails", SosPart::locationEvents);
        Backend.get(SVC + "DownloadLocationInfo", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : locationsOfDay(r.param("CreatedBy"), r.param("Date"))) {
                if (Store.text(row, "eventno").equals(r.param("EventNo"))) rows.add(row);
            }
            return Backend.result("DownloadLocationInfoResult", rows);
        });

        Backend.post(SVC + "UploadNeedlySOSPromotionData", SosPart::uploadPromotion);
        Backend.get(SVC + "ClearNeedlySOSPromotionImage", r -> {
            List<JsonObject> rows = Store.find("Promotion", "Createdby", r.param("Createdby"));
            for (JsonObject row : rows) row.addProperty("Image", "");
            return Backend.result("ClearNeedlySOSPromotionImageResult", rows);
        });

        Backend.get(SVC + "DownloadStateFIRLinks", r -> Backend.result("DownloadStateFIRLinksResult",
                Store.find("StateFIRLinks", "State_Id", r.param("StateId"))));
        Backend.get("api.helpline.example" + SVC + "DownloadLadiesSafetyHelplineNew", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : Store.rows("LadiesSafetyHelpline")) {
                if (matches(row, "State", r.param("State")) && matches(row, "District", r.param("District"))
                        && matches(row, "Taluka", r.param("Taluka"))) {
                    JsonObject copy = row.deepCopy();
                    copy.addProperty("Id", Store.text(row, "ServerId"));
                    rows.add(copy);
                }
            }
            return Backend.result("DownloadLadiesSafetyHelplineNewResult", rows);
        });

        Backend.get(SVC + "DownloadCoachDetails", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject coach : Store.rows("Coach")) {
                JsonObject copy = coach.deepCopy();
                copy.addProperty("Id", Store.text(coach, "ServerId"));
                rows.add(copy);
            }
            return Backend.result("DownloadCoachDetailsResult", rows);
        });
        Backend.get(SVC + "DownloadWebinarDetails", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject webinar : Store.find("Webinar", "CoachId", r.param("CoachId"))) {
                JsonObject copy = webinar.deepCopy();
                copy.addProperty("Id", Store.text(webinar, "ServerId"));
                rows.add(copy);
            }
            return Backend.result("DownloadWebinarDetailsResult", rows);
        });
        Backend.post(SVC + "UploadChildDetailsInfo", SosPart::uploadChildRequest);
        Backend.get(SVC + "DownloadChildDetailsFromCoach", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject request : Store.find("ChildRequest", "CreatedBy", r.param("CreatedBy"))) {
                if (Store.text(request, "Caoch_id").equals(r.param("CoachId"))) {
                    JsonObject copy = request.deepCopy();
                    copy.addProperty("Id", Store.text(request, "ServerId"));
                    rows.add(copy);
                }
            }
            return Backend.result("DownloadChildDetailsFromCoachResult", rows);
        });
    }

    /** An empty filter matches every row; the app sends "0" for a place it has not chosen. */
    private static boolean matches(JsonObject row, String key, String value) {
        return value.isEmpty() || value.equals("0") || Store.text(row, key).equals(value);
    }

    private static List<JsonObject> body(Backend.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        String text = r.body.trim();
        if (!text.startsWith("[")) return rows;
        for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
            if (element.isJsonObject()) rows.add(element.getAsJsonObject());
        }
        return rows;
    }

    /** A user lists a number once: a second upload of it replaces the first. */
    private static JsonObject uploadEmergencyNumbers(Backend.Request r) {
        List<JsonObject> saved = new ArrayList<>();
        for (JsonObject number : body(r)) {
            if (Store.text(number, "CreatedBy").isEmpty() || Store.text(number, "Number").isEmpty()) {
                return Backend.failed("UploadEmergencyNumberDetailsResult");
            }
            JsonObject row = emergencyNumber(Store.text(number, "CreatedBy"), Store.text(number, "Number"));
            if (row == null) row = Store.insert("EmergencyNumber", new JsonObject());
            for (String key : number.keySet()) {
                if (!key.equals("ServerId")) row.add(key, number.get(key));
            }
            JsonObject reply = row.deepCopy();
            reply.addProperty("LocalId", Store.text(number, "Id"));
            saved.add(reply);
        }
        return Backend.result("UploadEmergencyNumberDetailsResult", saved);
    }

    private static JsonObject deleteEmergencyNumbers(Backend.Request r) {
        List<JsonObject> deleted = new ArrayList<>();
        for (JsonObject number : body(r)) {
            JsonObject row = emergencyNumber(Store.text(number, "CreatedBy"), Store.text(number, "Number"));
            if (row != null) {
                Store.rows("EmergencyNumber").remove(row);
                deleted.add(row);
            }
        }
        return Backend.result("DeleteEmergencyNumberResult", deleted);
    }

    private static JsonObject emergencyNumber(String createdBy, String number) {
        for (JsonObject row : Store.find("EmergencyNumber", "CreatedBy", createdBy)) {
            if (Store.text(row, "Number").equals(number)) return row;
        }
        return null;
    }

    /** One reply row per number asked about, in the same order: registered or not, and the mail. */
    private static JsonObject checkIsAppInstalled(Backend.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject asked : body(r)) {
            String mobile = Store.text(asked, "usermobileno");
            JsonObject user = Store.first("Registration", "mobileNo", mobile);
            JsonObject row = new JsonObject();
            row.addProperty("Id", Store.text(asked, "Id"));
            row.addProperty("usermobileno", mobile);
            row.addProperty("IsInstalled", user == null ? "False" : "True");
            if (user != null) {
                row.addProperty("FirstName", Store.text(user, "firstName"));
                row.addProperty("LastName", Store.text(user, "lastName"));
                row.addProperty("eMailId", Store.text(user, "eMailId"));
            }
            rows.add(row);
        }
        return Backend.result("CheckIsAppInstalledResult", rows);
    }

    /**
     * Mails MobileNo the security code that the owner of Number (encrypted) set for it; Status
     * "200" when sent, "404" when no such listing or no mail address is known.
     */
    private static JsonArray sendEmergencyMail(Backend.Request r) {
        String mobile = r.param("MobileNo");
        JsonObject user = Store.first("Registration", "mobileNo", mobile);
        JsonObject listing = null;
        for (JsonObject row : Store.find("EmergencyNumber", "Number", AES.Encrypt(mobile, AES.KEY))) {
            if (AES.Encrypt(Store.text(row, "CreatedBy"), AES.KEY).equals(r.param("Number"))) listing = row;
        }
        JsonObject reply = new JsonObject();
        if (listing == null || user == null || Store.text(user, "eMailId").isEmpty()) {
            reply.addProperty("Status", "404");
        } else {
            JsonObject mail = new JsonObject();
            mail.addProperty("To", Store.text(user, "eMailId"));
            mail.addProperty("Subject", "Security code of " + Store.text(listing, "CreatorName"));
            mail.addProperty("SecurityCode", Store.text(listing, "SecurityCode"));
            Store.insert("Mail", mail);
            reply.addProperty("Status", "200");
        }
        JsonArray answer = new JsonArray();
        answer.add(reply);
        return answer;
    }

    /**
     * A remote trigger (danger siren, tracking, capture) from someone the user listed: pushed to
     * the user's phone when the security code matches the one set for that contact; otherwise the
     * reply's Message says why.
     */
    private static JsonObject sendTrigger(Backend.Request r) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject trigger : body(r)) {
            JsonObject listing = emergencyNumber(Store.text(trigger, "CreatedBy"), Store.text(trigger, "Number"));
            JsonObject reply = trigger.deepCopy();
            if (listing == null) {
                reply.addProperty("Message", "You are not an emergency contact of this user");
            } else if (!Store.text(listing, "SecurityCode").equals(Store.text(trigger, "securitycode"))) {
                reply.addProperty("Message", "Invalid security code");
            } else {
                JsonObject fcm = Store.first("FcmRegistration", "MobileNo", Store.text(trigger, "CreatedBy"));
                JsonObject push = new JsonObject();
                push.addProperty("to", fcm == null ? "" : Store.text(fcm, "FcmId"));
                JsonObject data = new JsonObject();
                data.addProperty("title", "Alert from " + Store.text(trigger, "Name"));
                data.addProperty("body", Store.text(trigger, "ModifiedBy"));
                data.addProperty("typeofnotification", Store.text(trigger, "typeofnotification"));
                data.addProperty("ModifiedBy", Store.text(trigger, "ModifiedBy"));
                push.add("data", data);
                Store.push(push);
                reply.addProperty("Message", "");
            }
            replies.add(reply);
        }
        return Backend.result("SendNotificationToCreatedByResult", replies);
    }

    private static JsonObject uploadLocations(Backend.Request r) {
        List<JsonObject> saved = new ArrayList<>();
        for (JsonObject point : body(r)) {
            if (Store.text(point, "CreatedBy").isEmpty()) return Backend.failed("UploadLocationTrackingDetailResult");
            JsonObject row = point.deepCopy();
            row.remove("Id");
            Store.insert("LocationTracking", row);
            if (Store.text(row, "type").equals("2")) pushSos(row);
            JsonObject reply = row.deepCopy();
            reply.addProperty("LocalId", Store.text(point, "Id"));
            saved.add(reply);
        }
        return Backend.result("UploadLocationTrackingDetailResult", saved);
    }

    /**
     * An SOS trigger point (type 2) alerts each contact the user listed who is registered with an
     * FCM id: the user's name, the position and number in the Danger payload of an SOS (DataCode 1).
     */
    private static void pushSos(JsonObject point) {
        for (JsonObject listing : Store.find("EmergencyNumber", "CreatedBy", Store.text(point, "CreatedBy"))) {
            JsonObject fcm = Store.first("FcmRegistration", "MobileNo", AES.Decrypt(Store.text(listing, "Number"), AES.KEY));
            if (fcm == null) continue;
            JsonObject data = new JsonObject();
            data.addProperty("DataCode", "1");
            data.addProperty("title", Store.text(listing, "CreatorName"));
            data.addProperty("key_1", AES.Decrypt(Store.text(point, "Lat"), AES.KEY));
            data.addProperty("key_2", AES.Decrypt(Store.text(point, "Long"), AES.KEY));
            data.addProperty("Key_3", Store.text(point, "CreatedBy"));
            JsonObject push = new JsonObject();
            push.addProperty("to", Store.text(fcm, "FcmId"));
            push.add("data", data);
            Store.push(push);
        }
    }

    /** The user's points of one day ("yyyy-MM-dd"), oldest first. */
    private static List<JsonObject> locationsOfDay(String createdBy, String date) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.find("LocationTracking", "CreatedBy", createdBy)) {
            if (!date.isEmpty() && Store.text(row, "Date").startsWith(date)) rows.add(row);
        }
        return rows;
    }

    /** The events of a day: per event number its first point. */
    private static JsonObject locationEvents(Backend.Request r) {
        Map<String, JsonObject> events = new LinkedHashMap<>();
        for (JsonObject row : locationsOfDay(r.param("CreatedBy"), r.param("Date"))) {
            events.putIfAbsent(Store.text(row, "eventno"), row);
        }
        return Backend.result("DownloadLocationDetailsResult", new ArrayList<>(events.values()));
    }

    /** A user has one promotion: an upload replaces it. */
    private static JsonObject uploadPromotion(Backend.Request r) {
        List<JsonObject> saved = new ArrayList<>();
        for (JsonObject promotion : body(r)) {
            String createdBy = Store.text(promotion, "Createdby");
            if (createdBy.isEmpty() || Store.text(promotion, "Name").isEmpty()) {
                return Backend.failed("UploadNeedlySOSPromotionDataResult");
            }
            JsonObject row = Store.first("Promotion", "Createdby", createdBy);
            if (row == null) row = Store.insert("Promotion", new JsonObject());
            for (String key : promotion.keySet()) {
                if (!key.equals("ServerId")) row.add(key, promotion.get(key));
            }
            saved.add(row);
        }
        return Backend.result("UploadNeedlySOSPromotionDataResult", saved);
    }

    /** Id 0 sends a new request; another Id updates the request with that ServerId. */
    private static JsonObject uploadChildRequest(Backend.Request r) {
        List<JsonObject> saved = new ArrayList<>();
        for (JsonObject request : body(r)) {
            if (Store.text(request, "Child_Name").isEmpty() || Store.text(request, "CreatedBy").isEmpty()) {
                return Backend.failed("UploadChildDetailsInfoResult");
            }
            String id = Store.text(request, "Id");
            JsonObject row = id.isEmpty() || id.equals("0") ? null : Store.first("ChildRequest", "ServerId", id);
            if (row == null) row = Store.insert("ChildRequest", new JsonObject());
            for (String key : request.keySet()) {
                if (!key.equals("Id") && !key.equals("ServerId")) row.add(key, request.get(key));
            }
            row.add("Webinar_Ids", request.get("WebinarIds"));
            saved.add(row);
        }
        return Backend.result("UploadChildDetailsInfoResult", saved);
    }
}
