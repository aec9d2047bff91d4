package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in, the start part's device services: the Drive folder id of the evidence folder
 * (GoogleSignin/CreateFolder), and Google Drive's REST calls that the Drive client makes
 * (www.googleapis.com: files.list with the name/mimeType query, files.create of a folder, the
 * multipart upload of a file, permissions.create).
 *
 * <p>Tables: "DriveFile" (id, name, mimeType, parents, size, owner = the caller's OAuth token),
 * "DrivePermission" (fileId, type, role, emailAddress), "EmergencyNumber" (the contacts the app
 * uploaded: CreatedBy, Number; the folder id is set on them as DriveFolder_Id).
 */
public final class StartPart implements Backend.Part {
    private static final String SVC = "/web_Services/NeedlyService.svc/";
    private static final String DRIVE = "www.googleapis.com";

    @Override
    public void routes() {
        Backend.post(SVC + "UpdateDriveFolderId", StartPart::updateFolderId);
        Backend.get(DRIVE + "/drive/v3/files", StartPart::listFiles);
        Backend.post(DRIVE + "/drive/v3/files", r -> {
            JsonObject metadata = r.object();
            return createFile(r, metadata == null ? new JsonObject() : metadata, 0);
        });
        Backend.post(DRIVE + "/upload/drive/v3/files", StartPart::upload);
        Backend.post(DRIVE + "/drive/v3/files/{fileId}/permissions", StartPart::share);
    }

    /** Sets DriveFolder_Id on each contact row the upload names (CreatedBy, Number), adding it if new. */
    private static JsonObject updateFolderId(Backend.Request r) {
        String key = "UpdateDriveFolderIdResult";
        List<JsonObject> rows = new ArrayList<>();
        JsonElement body = JsonParser.parseString(r.body.isEmpty() ? "[]" : r.body);
        if (!body.isJsonArray()) return Backend.failed(key);
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            if (Store.text(sent, "CreatedBy").isEmpty() || Store.text(sent, "DriveFolder_Id").isEmpty()) {
                return Backend.failed(key);
            }
            JsonObject row = null;
            for (JsonObject contact : Store.find("EmergencyNumber", "CreatedBy", Store.text(sent, "CreatedBy"))) {
                if (Store.text(contact, "Number").equals(Store.text(sent, "Number"))) row = contact;
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("CreatedBy", Store.text(sent, "CreatedBy"));
                row.addProperty("Number", Store.text(sent, "Number"));
                Store.insert("EmergencyNumber", row);
            }
            row.addProperty("DriveFolder_Id", Store.text(sent, "DriveFolder_Id"));
            rows.add(row);
        }
        return Backend.result(key, rows);
    }

    /** The signed-in account's token: Drive answers 401 without one. */
    private static String owner(Backend.Request r) {
        String auth = r.header("Authorization");
        if (!auth.startsWith("Bearer ")) throw new Backend.Failure(401, driveError(401, "Login Required"));
        return auth.substring("Bearer ".length());
    }

    private static String driveError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer.toString();
    }

    private static final Pattern CLAUSE = Pattern.compile("(\\w+)\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'");

    /** The caller's files matching every "field='value'" clause of q (name, mimeType), joined by "and". */
    private static JsonObject listFiles(Backend.Request r) {
        String owner = owner(r);
        List<String[]> clauses = new ArrayList<>();
        Matcher clause = CLAUSE.matcher(r.param("q"));
        while (clause.find()) {
            clauses.add(new String[]{clause.group(1), clause.group(2).replaceAll("\\\\(.)", "$1")});
        }
        JsonArray files = new JsonArray();
        for (JsonObject file : Store.find("DriveFile", "owner", owner)) {
            boolean match = true;
            for (String[] c : clauses) match &= Store.text(file, c[0]).equals(c[1]);
            if (match) files.add(view(file));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", "drive#fileList");
        answer.add("files", files);
        return answer;
    }

    private static JsonObject createFile(Backend.Request r, JsonObject metadata, int size) {
        String owner = owner(r);
        JsonObject file = new JsonObject();
        file.addProperty("name", Store.text(metadata, "name"));
        file.addProperty("mimeType", metadata.has("mimeType") ? Store.text(metadata, "mimeType") : "application/octet-stream");
        file.add("parents", metadata.has("parents") ? metadata.get("parents") : new JsonArray());
        for (JsonElement parent : file.getAsJsonArray("parents")) {
            if (Store.first("DriveFile", "id", parent.getAsString()) == null) {
                throw new Backend.Failure(404, driveError(404, "File not found: " + parent.getAsString()));
            }
        }
        file.addProperty("size", size);
        file.addProperty("owner", owner);
        Store.insert("DriveFile", file);
        file.addProperty("id", "drive-" + Store.text(file, "ServerId"));
        return view(file);
    }

    /** uploadType=multipart: the first part is the JSON metadata, the second the file's bytes. */
    private static JsonObject upload(Backend.Request r) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.header("Content-Type"));
        if (!boundary.find()) throw new Backend.Failure(400, driveError(400, "multipart body expected"));
        String[] parts = r.body.split("--" + Pattern.quote(boundary.group(1)));
        if (parts.length < 3) throw new Backend.Failure(400, driveError(400, "metadata and media expected"));
        JsonObject metadata = JsonParser.parseString(parts[1].substring(parts[1].indexOf("\r\n\r\n") + 4)).getAsJsonObject();
        String media = parts[2].substring(parts[2].indexOf("\r\n\r\n") + 4);
        return createFile(r, metadata, media.length() - 2);
    }

    private static JsonObject share(Backend.Request r) {
        String owner = owner(r);
        JsonObject file = Store.first("DriveFile", "id", r.param("fileId"));
        if (file == null || !Store.text(file, "owner").equals(owner)) {
            throw new Backend.Failure(404, driveError(404, "File not found: " + r.param("fileId")));
        }
        JsonObject sent = r.object();
        JsonObject permission = new JsonObject();
        permission.addProperty("fileId", r.param("fileId"));
        for (String name : new String[]{"type", "role", "emailAddress"}) permission.addProperty(name, Store.text(sent, name));
        Store.insert("DrivePermission", permission);
        JsonObject answer = permission.deepCopy();
        answer.addProperty("kind", "drive#permission");
        answer.addProperty("id", "perm-" + Store.text(permission, "ServerId"));
        return answer;
    }

    private static JsonObject view(JsonObject file) {
        JsonObject shown = new JsonObject();
        shown.addProperty("kind", "drive#file");
        for (String name : new String[]{"id", "name", "mimeType"}) shown.addProperty(name, Store.text(file, name));
        shown.add("parents", file.get("parents"));
        return shown;
    }
}
