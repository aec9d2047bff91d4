package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in, child safety: parent-child links and their join status, per-app time limits,
 * the apps a child's phone reports, tracking areas, alarms set for a child, blocked sites and the
 * settings passwords parents set.
 *
 * <p>Tables: "ParentDetails" (ChildMob, ParentMobNo, ParentName, ChildName, Relation, ChildAdded,
 * ChildJoinDate ...), "ChildControl" (ChildNumber, ParentNumber, AppPackageName, TimeInMin ...),
 * "UsageStat" (what a child's phone uploads: CreatedBy, AppPackageName, AppName,
 * ForegroundTimeMillisec, Date), "ChildTracking" (ParentMobile, ChildMobile, Latitude, Longitude,
 * Radious, AreaName), "ChildAlarm" (ChildNumber, AlarmId, Hours, Minutes, day flags ...),
 * "BrowserHistory" (ChildNumber, ParentNumber, URL, Type, DateTime), "UserPassword" (ChildNo,
 * ParentNo, Password), "ChatHistory" (the chats a child's phone recorded, under the app's own field
 * names: localId, content, senderDetails, receiverChildNo, joinedParentNo, joinedParentName,
 * receivedDateTime, appSource, createdBy). Uploads answer each row's LocalId (the Id it was sent
 * with; a chat's localId) and ServerId.
 */
public final class ChildSafetyPart implements Backend.Part {
    private static final String SVC = "/web_Services/NeedlyService.svc/";

    private static final String[] LINK_KEYS = {"Relation", "ParentMobNo", "ParentName", "ChildMob", "ChildName",
            "IMEI", "CreatedBy", "AppVersion", "CreatedDate", "ModifyBy", "ModifyDate", "ChildAdded", "ChildJoinDate"};
    private static final String[] CONTROL_KEYS = {"ParentNumber", "ParentName", "ChildNumber", "ChildName",
            "AppPackageName", "AppName", "TimeInHour", "CreatedBy", "CreatedDate", "ModifyBy", "ModifyDate"};

    @Override
    public void routes() {
        Backend.post(SVC + "UploadParentDetailInfo_v2", ChildSafetyPart::uploadLinks);
        Backend.get(SVC + "DownloadChildMobile", r -> Backend.result("DownloadChildMobileResult",
                withId(Store.find("ParentDetails", "ChildMob", r.param("ChildMobileNo")))));
        Backend.get(SVC + "DownloadParentMobile", r -> Backend.result("DownloadParentMobileResult",
                withId(Store.find("ParentDetails", "ParentMobNo", r.param("ParentMobileNo")))));
        Backend.post(SVC + "UpdateParentDetails", ChildSafetyPart::updateJoinStatus);
        Backend.get(SVC + "DeleteParentDetails", r -> {
            JsonObject link = link(r.param("ChildMob"), r.param("ParentMobNo"));
            if (link == null) return Backend.failed("DeleteParentDetailsResult");
            Store.rows("ParentDetails").remove(link);
            return Backend.result("DeleteParentDetailsResult", link);
        });

        Backend.post(SVC + "UploadStudentAppWiseTimeControlDetails", r -> upload(r,
                "UploadStudentAppWiseTimeControlDetailsResult", "ChildControl", "ChildNumber", "ParentNumber", "AppPackageName"));
        Backend.get(SVC + "DownloadStudentAppWiseTimeControl_v2", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : withId(Store.find("ChildControl", "ChildNumber", r.param("ChildMobile")))) {
                if (!Store.text(row, "ParentNumber").equals(r.param("ParentMobile"))) continue;
                // every column of the table, blank where the parent's phone sent none
                for (String key : CONTROL_KEYS) if (!row.has(key)) row.addProperty(key, "");
                rows.add(row);
            }
            return Backend.result("DownloadStudentAppWiseTimeControl_v2Result", rows);
        });

        Backend.post(SVC + "UploadUsageStatisticseDetails", r -> upload(r,
                "UploadUsageStatisticseDetailsResult", "UsageStat", "CreatedBy", "Date", "AppPackageName"));
        Backend.get(SVC + "DownloadUsageStatisticseDetails", r -> {
            // one row per app, the latest reported
            Map<String, JsonObject> apps = new LinkedHashMap<>();
            for (JsonObject row : Store.find("UsageStat", "CreatedBy", r.param("ChildMobile"))) {
                apps.put(Store.text(row, "AppPackageName"), row);
            }
            return Backend.result("DownloadUsageStatisticseDetailsResult", new ArrayList<>(apps.values()));
        });

        Backend.post(SVC + "UploadChildTrackingDetails", r -> upload(r,
                "UploadChildTrackingDetailsResult", "ChildTracking", "ServerId"));
        Backend.get(SVC + "DownloadChildTrackingDetails", r -> Backend.result("DownloadChildTrackingDetailsResult",
                withId(Store.find("ChildTracking", r.param("Type").equals("2") ? "ParentMobile" : "ChildMobile",
                        r.param("CreatedBy")))));
        Backend.get(SVC + "DeleteChildTrackingDetails", r -> delete(r, "ChildTracking", "DeleteChildTrackingDetailsResult"));

        Backend.post(SVC + "UploadChildAlarmDetails", r -> upload(r,
                "UploadChildAlarmDetailsResult", "ChildAlarm", "ChildNumber", "AlarmId"));
        Backend.get(SVC + "DownloadChildAlarmDetails", r -> Backend.result("DownloadChildAlarmDetailsResult",
                withId(Store.find("ChildAlarm", "ChildNumber", r.param("ChildMobileNo")))));
        Backend.get(SVC + "DeleteChildAlarmDetails", r -> {
            JsonObject alarm = Store.first("ChildAlarm", "ServerId", r.param("Id"));
            JsonObject reply = new JsonObject();
            reply.addProperty("ServerId", alarm != null && Store.rows("ChildAlarm").remove(alarm) ? "Success" : "Failed");
            return Backend.result("DeleteChildAlarmDetailsResult", reply);
        });

        Backend.post(SVC + "UploadBrowserHistory", r -> upload(r,
                "UploadBrowserHistoryResult", "BrowserHistory", "ChildNumber", "Type", "URL"));
        Backend.get(SVC + "DownloadBrowserHistory", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : Store.find("BrowserHistory", "ChildNumber", r.param("ChildNumber"))) {
                if (Store.text(row, "Type").equals(r.param("Type"))) rows.add(row);
            }
            return Backend.result("DownloadBrowserHistoryResult", withId(rows));
        });
        Backend.get(SVC + "DeleteBrowserHistory", r -> delete(r, "BrowserHistory", "DeleteBrowserHistoryResult"));

        Backend.post(SVC + "UploadChatHistory", ChildSafetyPart::uploadChats);
        Backend.get(SVC + "DownloadChatHistory", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : Store.find("ChatHistory", "receiverChildNo", r.param("ChildNumber"))) {
                JsonObject copy = row.deepCopy();
                copy.addProperty("serverId", Store.text(row, "ServerId"));
                rows.add(copy);
            }
            return Backend.result("DownloadChatHistoryResult", rows);
        });

        Backend.post(SVC + "uploadPasswordDetails", r -> upload(r,
                "uploadPasswordDetailsResult", "UserPassword", "ChildNo", "ParentNo"));
        Backend.get(SVC + "DownloadUserPassword", r -> {
            JsonObject found = null;
            for (JsonObject row : Store.find("UserPassword", "ChildNo", r.param("ChildNo"))) {
                if (Store.text(row, "ParentNo").equals(r.param("ParentNo"))) found = row;
            }
            return Backend.result("DownloadUserPasswordResult", found);
        });
        Backend.get(SVC + "DownloadUserPasswordonparentno", r -> Backend.result("DownloadUserPasswordonparentnoResult",
                Store.find("UserPassword", "ParentNo", r.param("ParentNo"))));
    }

    private static JsonObject link(String child, String parent) {
        for (JsonObject row : Store.find("ParentDetails", "ChildMob", child)) {
            if (Store.text(row, "ParentMobNo").equals(parent)) return row;
        }
        return null;
    }

    /**
     * Adds or updates each link by child and parent number. A new link's join status is the
     * row's Active flag; an existing link keeps its status.
     */
    private static JsonObject uploadLinks(Backend.Request r) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonElement element : rows(r)) {
            JsonObject sent = element.getAsJsonObject();
            if (Store.text(sent, "ChildMob").isEmpty() || Store.text(sent, "ParentMobNo").isEmpty()) {
                return Backend.failed("UploadParentDetailInfo_v2Result");
            }
            JsonObject row = link(Store.text(sent, "ChildMob"), Store.text(sent, "ParentMobNo"));
            if (row == null) {
                row = new JsonObject();
                for (String key : LINK_KEYS) row.addProperty(key, "");
                row.addProperty("ChildAdded", Store.text(sent, "Active"));
                Store.insert("ParentDetails", row);
            }
            for (String key : new String[]{"Relation", "ParentMobNo", "ParentName", "ChildMob", "ChildName", "IMEI", "CreatedBy", "AppVersion"}) {
                row.addProperty(key, Store.text(sent, key));
            }
            answers.add(answer(sent, row));
        }
        return Backend.result("UploadParentDetailInfo_v2Result", answers);
    }

    /**
     * Sets ChildAdded and ChildJoinDate of the link the child sends; answers the row's Id as
     * LocalId, or Error "105" when the server has no such link.
     */
    private static JsonObject updateJoinStatus(Backend.Request r) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonElement element : rows(r)) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject row = link(Store.text(sent, "ChildMob"), Store.text(sent, "ParentMobNo"));
            if (row == null) return Backend.failed("UpdateParentDetailsResult");
            row.addProperty("ChildAdded", Store.text(sent, "ChildAdded"));
            row.addProperty("ChildJoinDate", Store.text(sent, "ChildJoinDate"));
            answers.add(answer(sent, row));
        }
        return Backend.result("UpdateParentDetailsResult", answers);
    }

    /**
     * Stores each sent row, replacing the stored row that matches on every key field (a ServerId
     * of "0" or none matches nothing), and answers LocalId and ServerId per row.
     */
    private static JsonObject upload(Backend.Request r, String key, String table, String... keyFields) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonElement element : rows(r)) {
            JsonObject sent = element.getAsJsonObject().deepCopy();
            JsonObject stored = null;
            for (JsonObject row : Store.rows(table)) {
                boolean same = true;
                for (String field : keyFields) {
                    String value = Store.text(sent, field);
                    same &= !value.isEmpty() && !value.equals("0") && value.equals(Store.text(row, field));
                }
                if (same) stored = row;
            }
            if (stored == null) {
                stored = Store.insert(table, sent);
            } else {
                String serverId = Store.text(stored, "ServerId");
                for (String field : sent.keySet()) stored.add(field, sent.get(field));
                stored.addProperty("ServerId", serverId);
            }
            answers.add(answer(sent, stored));
        }
        return rows(r).size() == 0 ? Backend.failed(key) : Backend.result(key, answers);
    }

    /**
     * Stores each chat a child's phone sends, once per child number and localId (a chat sent
     * again keeps its row), and answers its localId and ServerId.
     */
    private static JsonObject uploadChats(Backend.Request r) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonElement element : rows(r)) {
            JsonObject sent = element.getAsJsonObject().deepCopy();
            if (Store.text(sent, "localId").isEmpty()) return Backend.failed("UploadChatHistoryResult");
            JsonObject stored = null;
            for (JsonObject row : Store.find("ChatHistory", "receiverChildNo", Store.text(sent, "receiverChildNo"))) {
                if (Store.text(row, "localId").equals(Store.text(sent, "localId"))) stored = row;
            }
            if (stored == null) stored = Store.insert("ChatHistory", sent);
            JsonObject answer = new JsonObject();
            answer.addProperty("LocalId", Store.text(sent, "localId"));
            answer.addProperty("ServerId", Store.text(stored, "ServerId"));
            answers.add(answer);
        }
        return answers.isEmpty() ? Backend.failed("UploadChatHistoryResult") : Backend.result("UploadChatHistoryResult", answers);
    }

    private static JsonObject delete(Backend.Request r, String table, String key) {
        JsonObject row = Store.first(table, "ServerId", r.param("Id"));
        if (row != null) Store.rows(table).remove(row);
        return Backend.result(key, row == null ? List.of() : List.of(answer(row, row)));
    }

    private static JsonArray rows(Backend.Request r) {
        JsonElement body = JsonParser.parseString(r.body.trim().isEmpty() ? "[]" : r.body);
        return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject answer(JsonObject sent, JsonObject stored) {
        JsonObject answer = new JsonObject();
        answer.addProperty("LocalId", Store.text(sent, "Id"));
        answer.addProperty("ServerId", Store.text(stored, "ServerId"));
        return answer;
    }

    /**
     * Copies of the rows with Id set to their ServerId, as downloads send the server's id.
     */
    private static List<JsonObject> withId(List<JsonObject> rows) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("Id", Store.text(row, "ServerId"));
            copies.add(copy);
        }
        return copies;
    }
}
