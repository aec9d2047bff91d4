package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in, communities and circles (community/apis/APIServices and the location calls of
 * circle/trasaction): communities and circles with their members and join status, the places
 * (geofence spots) of a circle, alerts and voice/flash broadcasts pushed to a community's topic,
 * class attendance, and the latest positions of a circle's members (SosPart keeps the uploads).
 *
 * <p>Tables: "Community" (the uploaded community; Id = ServerId, ownerNo, Criteria 0 community /
 * 1 circle, active_status, ispublic/type), "CommunityMember" (Id = ServerId, communityId,
 * memberPhone, JoinStatus "0"/"1", isApproved, CreatedBy ...), "CircleSpot" (the GeoFenceBean keys;
 * KEY_ID = ServerId), "Attendance" (AttendanceUpload keys), "EmergencyMessage" (what a broadcast
 * sent; Audio, base64, when a recording came with it); it reads SosPart's "LocationTracking".
 * Uploads answer each row's LocalId (the id it was sent with) and ServerId. A broadcast or alert
 * pushes {to: "/topics/community_ID", body, data}; a broadcast's data is the Danger payload that
 * the app's messaging service reads (DataCode 2; Key_3 the URL of the recording, served from here),
 * an alert's data a plain message (title the community's name, body the message sent).
 */
public final class CommunityPart implements Backend.Part {
    private static final String SVC = "/web_Services/NeedlyService.svc/";
    private static final String SVC_LOWER = "/web_services/NeedlyService.svc/";
    private static final String AUDIO = "/EmergencyAudio/";

    @Override
    public void routes() {
        Backend.post(SVC + "InsertPhotopathInCommunity_v2", CommunityPart::uploadCommunities);
        Backend.get(SVC + "DownloadCommunitydetailsbyCriteria", r -> Backend.result("DownloadCommunitydetailsbyCriteriaResult",
                ownOrJoined(r.param("ownerNo"), r.param("Criteria"))));
        Backend.get(SVC + "DownloadCommunitydataByCriteria", r -> Backend.result("DownloadCommunitydataByCriteriaResult",
                memberOf(r.param("memberPhone"), r.param("Criteria"))));
        Backend.get(SVC + "DownloadCommunity", r -> Backend.result("DownloadCommunityResult", publicFor(r.param("memberPhone"))));
        Backend.get(SVC + "DownloadCommunitydataOnId", r -> Backend.result("DownloadCommunitydataOnIdResult",
                Store.find("Community", "ServerId", r.param("ServerId"))));

        Backend.post(SVC + "UploadCommunitymembergendernew_v2", CommunityPart::uploadMembers);
        Backend.post(SVC + "UpdateJoinStatusDate/Community", CommunityPart::updateJoinStatus);
        Backend.get(SVC + "DownloadCommunityMemberdetails", r -> Backend.result("DownloadCommunityMemberdetailsResult",
                Store.find("CommunityMember", "communityId", r.param("communityId"))));
        Backend.get(SVC + "DownloadCommunityMembers", r -> Backend.result("DownloadCommunityMembersResult",
                createdBy(r.param("communityId"), r.param("CreatedBy"))));
        Backend.get(SVC + "DownloadCommunityMemberdata", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Store.find("CommunityMember", "communityId", r.param("communityId"))) {
                if (Store.text(m, "JoinStatus").equals(r.param("joinstatus"))) rows.add(m);
            }
            return Backend.result("DownloadCommunityMemberdataResult", rows);
        });
        Backend.get(SVC_LOWER + "ApproveMember", r -> {
            JsonObject member = Store.first("CommunityMember", "ServerId", r.param("ServerId"));
            if (member != null) member.addProperty("isApproved", "1");
            return Backend.result("ApproveMemberResult", member);
        });
        Backend.get(SVC_LOWER + "DeleteJoinStatusDetails", r -> {
            JsonObject member = Store.first("CommunityMember", "ServerId", r.param("ServerId"));
            if (member != null) Store.rows("CommunityMember").remove(member);
            return Backend.result("DeleteJoinStatusDetailsResult", member);
        });

        Backend.post(SVC + "UploadCircleSpots/spots", CommunityPart::uploadSpots);
        Backend.get(SVC + "DownLoadCirclespots", r -> Backend.result("DownLoadCirclespotsResult",
                Store.find("CircleSpot", "KEY_CIRCLE_ID", r.param("KEY_CIRCLE_ID"))));
        Backend.get(SVC + "DownLoadCirclespotsByCircleIdANDCreatedBy", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject spot : Store.find("CircleSpot", "KEY_CIRCLE_ID", r.param("KEY_CIRCLE_ID"))) {
                if (Store.text(spot, "KEY_ADDED_BY").equals(r.param("CreatedBy"))) rows.add(spot);
            }
            return Backend.result("DownLoadCirclespotsByCircleIdANDCreatedByResult", rows);
        });
        Backend.post(SVC + "DeleteCircleSpots", CommunityPart::deleteSpots);

        Backend.post(SVC_LOWER + "SendNotificationToCommunityTopicANDCreatedBY/Notification", CommunityPart::alert);
        Backend.post(SVC + "UploademergencymessagesaudioDetails_v2/emergencymessage", CommunityPart::broadcast);
        Backend.get(AUDIO + "{ServerId}/{audiofile}", r -> {
            JsonObject row = Store.first("EmergencyMessage", "ServerId", r.param("ServerId"));
            if (row == null || !row.has("Audio") || !Store.text(row, "audiofile").equals(r.param("audiofile"))) {
                throw new Backend.Failure(404, "No such recording");
            }
            return Base64.getDecoder().decode(Store.text(row, "Audio"));
        });

        Backend.post(SVC + "UploadAttendanceNotification", CommunityPart::uploadAttendance);
        Backend.get(SVC + "DownloadAttendanceNotification", r -> Backend.result("DownloadAttendanceNotificationResult",
                Store.find("Attendance", "CommunityId", r.param("CommunityID"))));

        Backend.get(SVC + "DownloadLocationInfoOfMembersByCommunityId", CommunityPart::recentLocations);
    }

    // --- communities ---

    /** New rows get a ServerId (their Id too); rows with a ServerId replace the stored one. */
    private static JsonObject uploadCommunities(Backend.Request r) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject sent : rows(r)) {
            JsonObject row = Store.first("Community", "ServerId", Store.text(sent, "ServerId"));
            if (row == null && number(sent, "ServerId") > 0) {
                return Backend.failed("InsertPhotopathInCommunity_v2Result");
            }
            if (row == null) row = Store.insert("Community", new JsonObject());
            copy(sent, row, "Id", "ServerId", "LocalId");
            row.addProperty("Id", Store.text(row, "ServerId"));
            replies.add(reply(sent, "Id", row));
        }
        return Backend.result("InsertPhotopathInCommunity_v2Result", replies);
    }

    /** The communities of this criteria that the number owns or has joined. */
    private static List<JsonObject> ownOrJoined(String phone, String criteria) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Store.rows("Community")) {
            if (!Store.text(c, "Criteria").equals(criteria)) continue;
            JsonObject member = member(Store.text(c, "ServerId"), phone);
            if (Store.text(c, "ownerNo").equals(phone) || member != null && Store.text(member, "JoinStatus").equals("1")) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** The communities of this criteria that list the number as a member (invitations). */
    private static List<JsonObject> memberOf(String phone, String criteria) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Store.rows("Community")) {
            if (Store.text(c, "Criteria").equals(criteria) && member(Store.text(c, "ServerId"), phone) != null) rows.add(c);
        }
        return rows;
    }

    /** Active public communities of others. */
    private static List<JsonObject> publicFor(String phone) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Store.rows("Community")) {
            boolean open = Store.text(c, "ispublic").equals("1") || Store.text(c, "type").equals("1");
            if (open && !Store.text(c, "active_status").equals("0") && !Store.text(c, "ownerNo").equals(phone)) rows.add(c);
        }
        return rows;
    }

    // --- members ---

    /** Matched by ServerId, else by community and phone; a new member has not joined yet. */
    private static JsonObject uploadMembers(Backend.Request r) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject sent : rows(r)) {
            JsonObject row = number(sent, "ServerId") > 0 ? Store.first("CommunityMember", "ServerId", Store.text(sent, "ServerId"))
                    : member(Store.text(sent, "communityId"), Store.text(sent, "memberPhone"));
            if (row == null) {
                row = Store.insert("CommunityMember", new JsonObject());
                row.addProperty("JoinStatus", "0");
            }
            copy(sent, row, "Id", "ServerId", "LocalId", "JoinStatus");
            row.addProperty("Id", Store.text(row, "ServerId"));
            replies.add(reply(sent, "Id", row));
        }
        return Backend.result("UploadCommunitymembergendernew_v2Result", replies);
    }

    /** Joins or leaves: the member's row, or ServerId 0 when the number is not a member yet. */
    private static JsonObject updateJoinStatus(Backend.Request r) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject sent : rows(r)) {
            JsonObject row = member(Store.text(sent, "communityId"), Store.text(sent, "memberPhone"));
            if (row == null) {
                JsonObject none = new JsonObject();
                none.addProperty("ServerId", "0");
                replies.add(none);
                continue;
            }
            row.addProperty("JoinStatus", Store.text(sent, "JoinStatus"));
            row.addProperty("joinDate", Store.text(sent, "joinDate"));
            replies.add(row);
        }
        return Backend.result("UpdateJoinStatusDateResult", replies);
    }

    private static List<JsonObject> createdBy(String communityId, String phone) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : Store.find("CommunityMember", "communityId", communityId)) {
            if (Store.text(m, "CreatedBy").equals(phone) || Store.text(m, "memberPhone").equals(phone)) rows.add(m);
        }
        return rows;
    }

    private static JsonObject member(String communityId, String phone) {
        for (JsonObject m : Store.find("CommunityMember", "communityId", communityId)) {
            if (Store.text(m, "memberPhone").equals(phone)) return m;
        }
        return null;
    }

    // --- places of a circle ---

    private static JsonObject uploadSpots(Backend.Request r) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject sent : rows(r)) {
            JsonObject row = Store.insert("CircleSpot", new JsonObject());
            copy(sent, row, "KEY_ID", "ServerId", "LocalId", "KEY_SERVERID", "Error", "NoData");
            row.addProperty("KEY_ID", number(row, "ServerId"));
            replies.add(reply(sent, sent.has("LocalId") ? "LocalId" : "KEY_ID", row));
        }
        return Backend.result("UploadCircleSpotsResult", replies);
    }

    /** Only the one who added a place may delete it: KEY_STATUS "Deleted", else "NotFound". */
    private static JsonObject deleteSpots(Backend.Request r) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject sent : rows(r)) {
            JsonObject spot = Store.first("CircleSpot", "ServerId", Store.text(sent, "ServerId"));
            boolean mine = spot != null && Store.text(spot, "KEY_ADDED_BY").equals(Store.text(sent, "KEY_ADDED_BY"));
            if (mine) Store.rows("CircleSpot").remove(spot);
            JsonObject status = new JsonObject();
            status.addProperty("ServerId", Store.text(sent, "ServerId"));
            status.addProperty("KEY_STATUS", mine ? "Deleted" : "NotFound");
            replies.add(status);
        }
        return Backend.result("DeleteCircleSpotsResult", replies);
    }

    // --- alerts and broadcasts ---

    private static JsonObject alert(Backend.Request r) {
        List<JsonObject> sent = rows(r);
        for (JsonObject alert : sent) {
            JsonObject community = Store.first("Community", "ServerId", Store.text(alert, "communityId"));
            JsonObject message = new JsonObject();
            message.addProperty("title", community == null ? "" : Store.text(community, "name"));
            message.addProperty("body", Store.text(alert, "message"));
            push(Store.text(alert, "communityId"), Store.text(alert, "message"), message);
        }
        return Backend.result("SendNotificationToCommunityTopicANDCreatedBYResult", sent);
    }

    /** The message rows come in the query; a recording, if any, is the body. */
    private static JsonObject broadcast(Backend.Request r) {
        JsonElement json = JsonParser.parseString(r.param("emergencymessage"));
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray()) {
            if (!element.isJsonObject()) return Backend.failed("UploademergencymessagesaudioDetailsResult");
            JsonObject row = Store.insert("EmergencyMessage", element.getAsJsonObject().deepCopy());
            if (r.bytes.length > 0) row.addProperty("Audio", Base64.getEncoder().encodeToString(r.bytes));
            JsonObject community = Store.first("Community", "ServerId", Store.text(row, "communityId"));
            JsonObject danger = new JsonObject();
            danger.addProperty("DataCode", "2");
            danger.addProperty("title", community == null ? "" : Store.text(community, "name"));
            danger.addProperty("body", Store.text(row, "message"));
            danger.addProperty("key_1", Store.text(row, "lat"));
            danger.addProperty("key_2", Store.text(row, "longi"));
            danger.addProperty("Key_3", row.has("Audio") ? "https://api.service.example" + AUDIO
                    + Store.text(row, "ServerId") + "/" + Store.text(row, "audiofile") : "");
            push(Store.text(row, "communityId"), Store.text(row, "message"), danger);
            replies.add(row);
        }
        return Backend.result("UploademergencymessagesaudioDetailsResult", replies);
    }

    private static void push(String communityId, String body, JsonObject data) {
        JsonObject push = new JsonObject();
        push.addProperty("to", "/topics/community_" + communityId);
        push.addProperty("body", body);
        push.add("data", data.deepCopy());
        Store.push(push);
    }

    // --- attendance ---

    /** One mark per community, date, class, section, period and child: a new upload replaces it. */
    private static JsonObject uploadAttendance(Backend.Request r) {
        String[] key = {"CommunityId", "AttendanceDate", "ClassName", "Section", "Period", "ParentMob", "ChildName"};
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject sent : rows(r)) {
            JsonObject row = null;
            for (JsonObject mark : Store.rows("Attendance")) {
                boolean same = true;
                for (String k : key) same &= Store.text(mark, k).equals(Store.text(sent, k));
                if (same) row = mark;
            }
            if (row == null) row = Store.insert("Attendance", new JsonObject());
            copy(sent, row, "Id", "ServerId", "LocalId");
            replies.add(reply(sent, "Id", row));
        }
        return Backend.result("UploadAttendanceNotificationResult", replies);
    }

    // --- positions ---

    /** The latest position of the day of each member of the circle. */
    private static JsonObject recentLocations(Backend.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : Store.find("CommunityMember", "communityId", r.param("CommunityId"))) {
            JsonObject latest = null;
            for (JsonObject fix : Store.find("LocationTracking", "CreatedBy", Store.text(m, "memberPhone"))) {
                if (Store.text(fix, "Date").startsWith(r.param("Date"))) latest = fix;
            }
            if (latest != null) rows.add(latest);
        }
        return Backend.result("DownloadLocationInfoOfMembersByCommunityIdResult", rows);
    }

    // --- helpers ---

    /** The objects of a JSON array body, whatever its Content-Type says. */
    private static List<JsonObject> rows(Backend.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement json = r.body.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(r.body);
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            if (element.isJsonObject()) rows.add(element.getAsJsonObject());
        }
        return rows;
    }

    private static void copy(JsonObject from, JsonObject to, String... skip) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!List.of(skip).contains(e.getKey())) to.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    private static JsonObject reply(JsonObject sent, String localKey, JsonObject row) {
        JsonObject reply = row.deepCopy();
        reply.addProperty("LocalId", Store.text(sent, localKey));
        return reply;
    }

    private static int number(JsonObject row, String key) {
        try {
            return (int) Double.parseDouble(Store.text(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
