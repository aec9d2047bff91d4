/*
 * Synchronises locally stored QR units and their generated QR links with a remote service through
 * Retrofit, and writes the server ids it gets back into the local QRDb. Units go up first through
 * uploadQRUnits, which hands a map of local id to server id to its OnResponse listener.
 * uploadGeneratedQR then builds and stores a link for each unit in that map and uploads that
 * unit's unsynced links, and syncAll chains these two steps. Sub-QR units take their own path,
 * uploadSubQrDetails followed by uploadGeneratedQrForSubUnit. downloadSubQrUnitDetails pulls
 * sub-QR rows into the database, and deactivateQrDetails asks the server to deactivate one QR.
 * Network results arrive only through callbacks, though some early failures are reported before
 * the method returns.
 */
package com.lanrano.alerto_sos.qrcodegeneration.apis;

import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRGeneratedResponse;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRLink;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRResponse;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRLinkGenerator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRWebAPIs {

    private static final String TAG = "QRWebAPIs";
    /**
     * Kept so that syncAll can build fresh instances that share this context.
     */
    private final Context context;
    /**
     * Each instance opens its own QRDb, so the instances that syncAll creates each hold a separate
     * database object.
     */
    private final QRDb db;
    /**
     * Read once in the constructor; its phone number is stamped as creator and modifier on every
     * uploaded unit and link row.
     */
    private final UserLoginBean user;
    /**
     * Only uploadQRUnits and uploadGeneratedQR report through this listener; the sub-QR, download
     * and deactivate calls take their own per-call callbacks instead.
     */
    private final OnResponse onResponse;

    /**
     * Both upload methods hand OnSuccess a Map<Long, String> that is keyed by local unit id, so a
     * listener must cast the Object it receives.
     */
    public interface OnResponse {
        void OnSuccess(Object response);
        void OnFailed();
    }

    /**
     * The user is read from shared preferences at construction, so a login change made later is
     * not seen by this instance.
     */
    public QRWebAPIs(Context context, OnResponse onResponse) {
        this.context = context;
        this.onResponse = onResponse;
        this.db = new QRDb(context);
        SharedPrefManager spm = new SharedPrefManager(context);
        this.user = spm.getUserLogin();
    }

    /**
     * When the link step fails, response is the unit map from the first step rather than null.
     * When both steps succeed, it is the map of units whose links were accepted.
     */
    public interface OnSyncResponse {
        void onComplete(boolean qrUnitSuccess, boolean qrGeneratedSuccess, Object response);
    }

    /**
     * Runs the unit upload first, because the link upload needs the server ids it returns. Links
     * are never attempted when the unit step fails. An empty unsynced list counts as a failure.
     * Units and links that were not synced stay stored and unsynced; a later sync sends such units
     * again, with their links.
     */
    public void syncAll(OnSyncResponse callback) {
        // onResponse is final, so a different listener needs a new instance; the listener of the
        // instance that syncAll is called on is never invoked here.
        new QRWebAPIs(context, new OnResponse() {
            @Override
            public void OnSuccess(Object response) {
                // The cast holds because uploadQRUnits only passes its HashMap of local id to
                // server id to OnSuccess.
                @SuppressWarnings("unchecked")
                Map<Long, String> unitLinkMap = (Map<Long, String>) response;
                new QRWebAPIs(context, new OnResponse() {
                    @Override
                    public void OnSuccess(Object response) {
                        callback.onComplete(true, true, response);
                    }

                    @Override
                    public void OnFailed() {
                        Log.w(TAG, "syncAll: generated QR links upload failed");
                        // This response is the outer OnSuccess argument, that is, the unit map, so
                        // the caller still learns which units reached the server.
                        callback.onComplete(true, false, response);
                    }
                }).uploadGeneratedQR(unitLinkMap);
            }

            @Override
            public void OnFailed() {
                Log.w(TAG, "syncAll: QR units upload failed — skipping links");
                callback.onComplete(false, false, null);
            }
        }).uploadQRUnits();
    }

    /**
     * Sends all unsynced units in one request and records each accepted server id. It reports
     * OnSuccess with the local-to-server id map when at least one row is accepted, and OnFailed
     * otherwise.
     */
    public void uploadQRUnits() {
        List<QRUnit> unsyncedUnits = db.getUnsyncedQRUnits();

        // With nothing pending this reports a failure, so syncAll on an empty queue ends as
        // (false, false, null).
        if (unsyncedUnits == null || unsyncedUnits.isEmpty()) {
            Log.d(TAG, "uploadQRUnits: nothing to upload");
            onResponse.OnFailed();
            return;
        }

        JsonArray jsonArray = new JsonArray();
        for (QRUnit unit : unsyncedUnits) {
            JsonObject obj = new JsonObject();

            Log.d(TAG, "Unit debug — EntryId:" + unit.getEntryId()
                    + " Type:" + unit.getType()
                    + " Purpose:" + unit.getPurpose()
                    + " HousePlace:" + unit.getHousePlaceName()
                    + " MemberNo:" + unit.getMember_no()
                    + " ChildName:" + unit.getChild_name()
                    + " Ward:" + unit.getWard());

            // Null fields are sent as empty strings so every key is always present. LocalId goes
            // out as text, and the response rows are matched back by parsing it.
            obj.addProperty("ServerId", unit.getServerId() != null ? unit.getServerId() : "");
            obj.addProperty("LocalId", String.valueOf(unit.getEntryId()));
            obj.addProperty("UnitType", unit.getType() != null ? unit.getType() : "");
            obj.addProperty("UnitPurpose", unit.getPurpose() != null ? unit.getPurpose() : "");
            obj.addProperty("UnitHousePlace", unit.getHousePlaceName() != null ? unit.getHousePlaceName() : "");
            obj.addProperty("UnitAddress", unit.getAddressOtherDetails() != null ? unit.getAddressOtherDetails() : "");
            // The boolean flag is sent as the number 1 or 0.
            obj.addProperty("UnitEmergencyFlag", unit.isEmergencyContactFlag() ? 1 : 0);
            obj.addProperty("UnitCreatedBy", user.getPhoneNumber());
            obj.addProperty("UnitModifyBy", user.getPhoneNumber());
            obj.addProperty("UnitMemberno", unit.getMember_no() != null ? unit.getMember_no() : "");
            obj.addProperty("UnitChildName", unit.getChild_name() != null ? unit.getChild_name() : "");
            obj.addProperty("UnitWard", unit.getWard() != null ? unit.getWard() : "");

            jsonArray.add(obj);
        }

        String rawJson = jsonArray.toString();
        Log.d(TAG, "uploadQRUnits payload: " + rawJson);

        // The JSON is sent as a raw string with a text/plain media type, while the link uploads
        // below use application/json.
        RequestBody body = RequestBody.create(
                MediaType.parse("text/plain; charset=utf-8"),
                rawJson
        );

        // A service proxy is created for each call, using the shared client that RetrofitClient
        // returns.
        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        api.uploadQRUnits(body).enqueue(new Callback<QRResponse>() {
            @Override
            public void onResponse(Call<QRResponse> call, Response<QRResponse> response) {
                // A non-2xx status or a missing body fails the whole batch before any row is read.
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, "uploadQRUnits: HTTP " + response.code());
                    onResponse.OnFailed();
                    return;
                }

                List<QRUnit> results = response.body().getUploadQRUnitResult();
                if (results == null || results.isEmpty()) {
                    Log.e(TAG, "uploadQRUnits: empty result list");
                    onResponse.OnFailed();
                    return;
                }

                // Map to collect localId → serverId for linking later
                Map<Long, String> unitLinkMap = new HashMap<>();

                // Each result row is judged on its own, so one bad row does not stop the rows
                // after it.
                for (QRUnit result : results) {
                    try {
                        String localIdStr = result.getLocalId();
                        String serverIdStr = result.getServerId();

                        // For example, "42" parses to 42. An empty or null id becomes 0 and is
                        // then rejected by the check below, and "4a" throws and is caught further
                        // down.
                        long localId = (localIdStr != null && !localIdStr.isEmpty()) ? Long.parseLong(localIdStr) : 0;
                        String serverId = (serverIdStr != null && !serverIdStr.isEmpty()) ? serverIdStr : "";

                        // A row counts only when it has a positive local id, a non-empty server
                        // id, no error and no NoData marker; only then is its server id written
                        // locally.
                        if (localId > 0 && !serverId.isEmpty() && result.getError() == null && result.getNoData() == null) {
                            db.updateQRUnitServerId(localId, serverId);

                            // Store in link map for later use
                            unitLinkMap.put(localId, serverId);
                            Log.d(TAG, "uploadQRUnits: ✓ localId=" + localId + " → serverId=" + serverId);
                        } else {
                            // Rejected rows change nothing locally.
                            Log.e(TAG, "uploadQRUnits: ✗ localId=" + localIdStr + " error=" + result.getError());
                        }

                    } catch (NumberFormatException e) {
                        // A malformed id skips only that row.
                        Log.e(TAG, "uploadQRUnits: invalid number format", e);
                    }
                }

                // Partial success still counts. For example, if 3 units are sent and 2 are
                // accepted, OnSuccess gets a 2-entry map; if 0 are accepted, OnFailed is called.
                if (!unitLinkMap.isEmpty()) {
                    // Pass the map to OnSuccess
                    onResponse.OnSuccess(unitLinkMap);
                } else {
                    onResponse.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<QRResponse> call, Throwable t) {
                Log.e(TAG, "uploadQRUnits: network failure — " + t.getMessage());
                onResponse.OnFailed();
            }
        });
    }

    /**
     * For each unit in the map, this generates and stores a link, then uploads that unit's
     * unsynced links in a separate request. It reports once, after every entry has finished.
     */
    public void uploadGeneratedQR(Map<Long, String> localToServerIdMap) {
        // An empty or null map fails at once, with no database writes.
        if (localToServerIdMap == null || localToServerIdMap.isEmpty()) {
            Log.d(TAG, "uploadGeneratedQR: empty map, nothing to do");
            onResponse.OnFailed();
            return;
        }

        // Each map entry adds exactly one completion: either right away when it has no unsynced
        // links, or from its network callback. The listener fires when the count reaches the size
        // of the map.
        int totalEntries = localToServerIdMap.size();
        AtomicInteger completedCount = new AtomicInteger(0);
        AtomicInteger successCount = new AtomicInteger(0);

        // Map to collect localUnitId → serverUnitId for units whose links were synced
        Map<Long, String> generatedQrLinkMap = new ConcurrentHashMap<>();

        for (Map.Entry<Long, String> entry : localToServerIdMap.entrySet()) {
            Long localUnitId = entry.getKey();
            String serverUnitId = entry.getValue();

            // If the unit is missing locally, the link is generated with an empty purpose.
            QRUnit qrUnitForLink = db.getQRUnitByLocalId(localUnitId);
            String purpose = qrUnitForLink != null ? qrUnitForLink.getPurpose() : "";

            // The link is stored before the unsynced links are read back, so the freshly generated
            // link can be part of the same upload.
            String qrLink = QRLinkGenerator.generate(serverUnitId, purpose);

            // Store the generated link locally
            db.updateGeneratedQRLink(qrLink, serverUnitId, localUnitId);

            List<QRLink> unsyncedLinks = db.getUnsyncedGeneratedQRLinks(localUnitId);
            if (unsyncedLinks == null || unsyncedLinks.isEmpty()) {
                Log.d(TAG, "uploadGeneratedQR: no unsynced links for localUnitId=" + localUnitId);
                // For example, with 3 entries where this is the last one to finish and no earlier
                // upload was accepted, done reaches 3 and OnFailed fires. This path mirrors
                // checkAllDone.
                int done = completedCount.incrementAndGet();
                if (done == totalEntries) {
                    if (successCount.get() > 0) onResponse.OnSuccess(generatedQrLinkMap);
                    else onResponse.OnFailed();
                }
                continue;
            }

            JsonArray jsonArray = new JsonArray();
            for (QRLink link : unsyncedLinks) {
                JsonObject obj = new JsonObject();
                obj.addProperty("ServerId", link.getServerId() != null ? link.getServerId() : "");
                obj.addProperty("LocalId", String.valueOf(link.getEntryId()));
                // The link rows carry the unit's server id, not its local id.
                obj.addProperty("QrUnitId", link.getServerUnitId());
                obj.addProperty("QrLink", link.getLink());
                obj.addProperty("QrType", link.getQrType());
                obj.addProperty("CommunityId", link.getCommunityId() != null ? link.getCommunityId() : "");
                obj.addProperty("QrCreatedBy", user.getPhoneNumber());
                obj.addProperty("QrModifyBy", user.getPhoneNumber());
                jsonArray.add(obj);
            }

            String rawJson = jsonArray.toString();
            Log.d(TAG, "uploadGeneratedQR payload for unitId=" + localUnitId + ": " + rawJson);

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    rawJson
            );

            APIServices api = RetrofitClient.getClient().create(APIServices.class);
            Call<QRGeneratedResponse> uploadCall = api.uploadGeneratedQR(body);
            // Each callback captures its own localUnitId and serverUnitId from the loop, so a
            // response is logged and keyed against the right unit.
            uploadCall.enqueue(new Callback<QRGeneratedResponse>() {
                @Override
                public void onResponse(Call<QRGeneratedResponse> call, Response<QRGeneratedResponse> response) {
                    // An empty or missing result list adds no successes, but it still counts the
                    // entry as completed.
                    if (response.isSuccessful() && response.body() != null) {
                        List<QRLink> results = response.body().getUploadGenerateQrResult();
                        if (results != null && !results.isEmpty()) {
                            for (QRLink result : results) {
                                try {
                                    String localIdStr = result.getLocalId();
                                    String serverIdStr = result.getServerId();

                                    long localId = (localIdStr != null && !localIdStr.isEmpty()) ? Long.parseLong(localIdStr) : 0;
                                    String serverId = (serverIdStr != null && !serverIdStr.isEmpty()) ? serverIdStr : "";

                                    // This uses the same acceptance rule as the unit upload.
                                    // successCount counts accepted link rows, not units; for
                                    // example, two accepted links for one unit add 2 to the count
                                    // but leave one map entry.
                                    if (localId > 0 && !serverId.isEmpty() && result.getError() == null && result.getNoData() == null) {
                                        db.updateGeneratedQRServerId(localId, serverId);

                                        // Store successful link in map
                                        generatedQrLinkMap.put(localUnitId, serverUnitId);

                                        successCount.incrementAndGet();
                                        Log.d(TAG, "uploadGeneratedQR: ✓ localId=" + localId + " → serverId=" + serverId);
                                    } else {
                                        Log.e(TAG, "uploadGeneratedQR: ✗ localId=" + localIdStr + " error=" + result.getError());
                                    }
                                } catch (NumberFormatException e) {
                                    Log.e(TAG, "uploadGeneratedQR: invalid number format", e);
                                }
                            }
                        }
                    } else {
                        // An HTTP error still counts as a completion, so the remaining entries can
                        // finish the batch.
                        Log.e(TAG, "uploadGeneratedQR: HTTP " + response.code() + " for unitId=" + localUnitId);
                    }
                    // Each callback path calls checkAllDone exactly once, which keeps the
                    // completion count in step with the number of entries.
                    checkAllDone(completedCount, totalEntries, successCount, generatedQrLinkMap);
                }

                @Override
                public void onFailure(Call<QRGeneratedResponse> call, Throwable t) {
                    Log.e(TAG, "uploadGeneratedQR: network failure for unitId=" + localUnitId + " — " + t.getMessage());
                    checkAllDone(completedCount, totalEntries, successCount, generatedQrLinkMap);
                }
            });
        }
    }

    /**
     * Counts one finished entry and reports when the last one arrives. For example, with
     * totalEntries 2, the first call makes done 1 and does nothing; the second makes done 2 and
     * calls OnSuccess if any link row was accepted, or OnFailed if none was.
     */
    private void checkAllDone(AtomicInteger completedCount, int totalEntries, AtomicInteger successCount, Map<Long, String> generatedQrLinkMap) {
        int done = completedCount.incrementAndGet();
        if (done == totalEntries) {
            if (successCount.get() > 0) {
                Log.d(TAG, "uploadGeneratedQR: all done — " + successCount.get() + "/" + totalEntries + " entries succeeded");
                // Pass the map when everything is complete
                onResponse.OnSuccess(generatedQrLinkMap);
            } else {
                Log.e(TAG, "uploadGeneratedQR: all done — 0 successes");
                onResponse.OnFailed();
            }
        }
    }

    /**
     * serverId is the sub-unit's server id when success is true, and null whenever success is
     * false.
     */
    public interface OnSubQrResponse {
        void onComplete(boolean success, String serverId);
    }

    /**
     * Uploads one local sub-QR unit under its parent's server id. On success it stores the
     * returned server id and then uploads the sub-unit's link, reporting through callback.
     */
    public void uploadSubQrDetails(long localId, String mainUnitServerId, OnSubQrResponse callback) {
        QRUnit local = db.getQRUnitByLocalId(localId);
        // An unknown local id fails at once, without a request.
        if (local == null) { callback.onComplete(false, null); return; }

        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
        // Unlike uploadQRUnits, these keys start in lowercase and a missing server id is sent as
        // "0" rather than as an empty string.
        obj.addProperty("serverId",         local.getServerId() != null ? local.getServerId() : "0");
        obj.addProperty("localId",          String.valueOf(localId));
        obj.addProperty("unitType",         local.getType() != null ? local.getType() : "");
        obj.addProperty("unitPurpose",      local.getPurpose() != null ? local.getPurpose() : "");
        obj.addProperty("unitHousePlace",   local.getHousePlaceName() != null ? local.getHousePlaceName() : "");
        obj.addProperty("unitAddress",      local.getAddressOtherDetails() != null ? local.getAddressOtherDetails() : "");
        // The sub-QR name is sent in the field that the unit upload uses for the child name.
        obj.addProperty("unitChildName",    local.getSubQrName() != null ? local.getSubQrName() : "");
        obj.addProperty("unitEmergencyFlag", local.isEmergencyContactFlag() ? 1 : 0);
        obj.addProperty("unitWard",         local.getWard() != null ? local.getWard() : "");
        obj.addProperty("unitMemberno",     local.getMember_no() != null ? local.getMember_no() : "");
        obj.addProperty("UnitCreatedBy",    user.getPhoneNumber());
        // MainUnitId ties this row to its parent unit on the server, and IsSubLinks marks the row
        // as a sub-QR.
        obj.addProperty("MainUnitId",       mainUnitServerId);
        obj.addProperty("IsSubLinks",       "1");
        arr.add(obj);

        String rawJson = arr.toString();
        Log.d(TAG, "uploadSubQrDetails payload: " + rawJson);

        RequestBody body = RequestBody.create(
                MediaType.parse("text/plain; charset=utf-8"), rawJson);

        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        api.uploadSubQrDetails(body).enqueue(new Callback<QRResponse>() {
            @Override
            public void onResponse(Call<QRResponse> call, Response<QRResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, "uploadSubQrDetails: HTTP " + response.code());
                    callback.onComplete(false, null);
                    return;
                }
                List<QRUnit> results = response.body().getUploadSubQrDetailsResult();
                if (results == null || results.isEmpty()) {
                    Log.e(TAG, "uploadSubQrDetails: empty result list");
                    callback.onComplete(false, null);
                    return;
                }
                // Only one row was sent, so only the first result is read. Its acceptance check
                // looks at the server id and the error, but not at NoData or the local id.
                QRUnit result = results.get(0);
                String serverIdStr = result.getServerId();
                if (serverIdStr != null && !serverIdStr.isEmpty() && result.getError() == null) {
                    // The server id is saved before the link step, because that step generates the
                    // link from this id.
                    db.updateQRUnitServerId(localId, serverIdStr);
                    Log.d(TAG, "uploadSubQrDetails: ✓ localId=" + localId + " → serverId=" + serverIdStr);
                    uploadGeneratedQrForSubUnit(localId, serverIdStr, callback);
                } else {
                    Log.e(TAG, "uploadSubQrDetails: ✗ error=" + result.getError());
                    callback.onComplete(false, null);
                }
            }

            @Override
            public void onFailure(Call<QRResponse> call, Throwable t) {
                Log.e(TAG, "uploadSubQrDetails: network failure — " + t.getMessage());
                callback.onComplete(false, null);
            }
        });
    }

    /**
     * Creates a generated-QR row for the sub-unit, writes its link, and uploads the sub-unit's
     * unsynced links. The callback's success flag always comes back true here, because the unit
     * itself is already stored; the outcome of the link upload is only logged.
     */
    private void uploadGeneratedQrForSubUnit(long localId, String serverId, OnSubQrResponse callback) {
        QRUnit qrUnitForLink = db.getQRUnitByLocalId(localId);
        // A missing unit falls back to an empty purpose for the link.
        String purpose = qrUnitForLink != null ? qrUnitForLink.getPurpose() : "";
        String qrLink = QRLinkGenerator.generate(serverId, purpose);

        db.insertGeneratedQR(localId, user.getPhoneNumber(), purpose);
        db.updateGeneratedQRLink(qrLink, serverId, localId);

        List<QRLink> unsyncedLinks = db.getUnsyncedGeneratedQRLinks(localId);
        // Having no links to send still reports success with the unit's server id.
        if (unsyncedLinks == null || unsyncedLinks.isEmpty()) {
            Log.d(TAG, "uploadGeneratedQrForSubUnit: no unsynced links for localId=" + localId);
            callback.onComplete(true, serverId);
            return;
        }

        com.google.gson.JsonArray jsonArray = new com.google.gson.JsonArray();
        for (QRLink link : unsyncedLinks) {
            com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
            obj.addProperty("ServerId",    link.getServerId() != null ? link.getServerId() : "");
            obj.addProperty("LocalId",     String.valueOf(link.getEntryId()));
            obj.addProperty("QrUnitId",    link.getServerUnitId());
            obj.addProperty("QrLink",      link.getLink());
            obj.addProperty("QrType",      link.getQrType());
            obj.addProperty("CommunityId", link.getCommunityId() != null ? link.getCommunityId() : "");
            obj.addProperty("QrCreatedBy", user.getPhoneNumber());
            obj.addProperty("QrModifyBy",  user.getPhoneNumber());
            jsonArray.add(obj);
        }

        String rawJson = jsonArray.toString();
        Log.d(TAG, "uploadGeneratedQrForSubUnit payload for localId=" + localId + ": " + rawJson);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), rawJson);

        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        api.uploadGeneratedQR(body).enqueue(new Callback<QRGeneratedResponse>() {
            @Override
            public void onResponse(Call<QRGeneratedResponse> call, Response<QRGeneratedResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<QRLink> results = response.body().getUploadGenerateQrResult();
                    // Unlike uploadGeneratedQR, a null or empty result list here is not treated as
                    // a failure.
                    if (results != null) {
                        for (QRLink result : results) {
                            try {
                                String localIdStr = result.getLocalId();
                                String serverIdStr = result.getServerId();
                                long localIdParsed = (localIdStr != null && !localIdStr.isEmpty())
                                        ? Long.parseLong(localIdStr) : 0;
                                // Accepted link rows get their server id stored; other rows are
                                // logged and left unchanged.
                                if (localIdParsed > 0 && serverIdStr != null && !serverIdStr.isEmpty()
                                        && result.getError() == null && result.getNoData() == null) {
                                    db.updateGeneratedQRServerId(localIdParsed, serverIdStr);
                                    Log.d(TAG, "uploadGeneratedQrForSubUnit: ✓ localId=" + localIdParsed
                                            + " → serverId=" + serverIdStr);
                                } else {
                                    Log.e(TAG, "uploadGeneratedQrForSubUnit: ✗ localId=" + localIdStr
                                            + " error=" + result.getError());
                                }
                            } catch (NumberFormatException e) {
                                Log.e(TAG, "uploadGeneratedQrForSubUnit: invalid number format", e);
                            }
                        }
                    }
                    callback.onComplete(true, serverId);
                } else {
                    Log.e(TAG, "uploadGeneratedQrForSubUnit: HTTP " + response.code() + " for localId=" + localId);
                    // An HTTP error on the link upload still reports true with the unit's server
                    // id.
                    callback.onComplete(true, serverId);
                }
            }

            @Override
            public void onFailure(Call<QRGeneratedResponse> call, Throwable t) {
                Log.e(TAG, "uploadGeneratedQrForSubUnit: network failure for localId=" + localId
                        + " — " + t.getMessage());
                // A network failure on the link upload also reports true, since the unit step has
                // already succeeded.
                callback.onComplete(true, serverId);
            }
        });
    }

    /**
     * success is false only for HTTP or network failures; an empty result list counts as success.
     */
    public interface OnDownloadSubQrResponse {
        void onComplete(boolean success);
    }

    /**
     * Fetches the sub-QR rows for the given creator and purpose, and upserts each valid one into
     * the local database. Where the server supplies a QR value, it also creates the local
     * generated-QR row and its link.
     */
    public void downloadSubQrUnitDetails(String createdBy, String purpose,
                                          OnDownloadSubQrResponse callback) {
        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        api.downloadSubQrUnitDetails(createdBy, purpose).enqueue(new Callback<QRResponse>() {
            @Override
            public void onResponse(Call<QRResponse> call, Response<QRResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, "downloadSubQrUnitDetails: HTTP " + response.code());
                    callback.onComplete(false);
                    return;
                }

                List<QRUnit> results = response.body().getDownloadSubQrUnitDetailsResult();
                // No rows means there is nothing to sync, which counts as success.
                if (results == null || results.isEmpty()) {
                    Log.d(TAG, "downloadSubQrUnitDetails: empty result list");
                    callback.onComplete(true);
                    return;
                }

                for (QRUnit remote : results) {
                    // Rows that carry an error are skipped without logging.
                    if (remote.getError() != null) continue;
                    // Only rows with a non-blank MainUnitId are treated as sub-QRs; for example, "
                    // " trims to empty and the row is skipped.
                    if (remote.getMainUnitId() == null || remote.getMainUnitId().trim().isEmpty()) {
                        Log.d(TAG, "downloadSubQrUnitDetails: skipping non-sub row"
                                + " serverId=" + remote.getServerId());
                        continue;
                    }

                    Log.d(TAG, "downloadSubQrUnitDetails: upserting sub-qr"
                            + " serverId=" + remote.getServerId()
                            + " mainUnitId=" + remote.getMainUnitId());
                    db.upsertSubQRUnitFromServer(remote);
                    // The server's SosQrId is stored as the link value, so no link is generated
                    // locally for downloaded rows.
                    if (remote.getServerId() != null && remote.getSosQrId() != null) {
                        // The row is looked up again after the upsert to get its local entry id,
                        // which the generated-QR row is keyed on.
                        QRUnit local = db.getQRUnitByServerId(remote.getServerId());
                        if (local != null) {
                            db.insertGeneratedQR(local.getEntryId(), user.getPhoneNumber(), remote.getPurpose());
                            db.updateGeneratedQRLink(remote.getSosQrId(), remote.getServerId(), local.getEntryId());
                        }
                    }
                }

                // The count logged here includes rows that were skipped above.
                Log.d(TAG, "downloadSubQrUnitDetails: ✓ synced " + results.size() + " sub-qr rows");
                callback.onComplete(true);
            }

            @Override
            public void onFailure(Call<QRResponse> call, Throwable t) {
                Log.e(TAG, "downloadSubQrUnitDetails: network failure — " + t.getMessage());
                callback.onComplete(false);
            }
        });
    }

    /**
     * success is true only when the server confirms the deactivation.
     */
    public interface OnDeactivateResponse {
        void onComplete(boolean success);
    }

    /**
     * Asks the server to deactivate the QR with the given server id. Nothing local is changed, and
     * the result is read from the first row of the response.
     */
    public void deactivateQrDetails(String serverId, OnDeactivateResponse callback) {
        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        api.deactivateQrDetails(serverId).enqueue(new Callback<QRResponse>() {
            @Override
            public void onResponse(Call<QRResponse> call, Response<QRResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, "deactivateQrDetails: HTTP " + response.code());
                    callback.onComplete(false);
                    return;
                }
                List<QRUnit> results = response.body().getDeactiveQrDetailsResult();
                if (results == null || results.isEmpty()) {
                    Log.e(TAG, "deactivateQrDetails: empty result list");
                    callback.onComplete(false);
                    return;
                }
                QRUnit result = results.get(0);
                // Both conditions must hold: no error and a status of exactly "1". For example, a
                // status of "0" or null, or any error, yields false.
                boolean success = result.getError() == null && "1".equals(result.getStatus());
                Log.d(TAG, "deactivateQrDetails: " + (success ? "✓" : "✗") + " serverId=" + serverId);
                callback.onComplete(success);
            }

            @Override
            public void onFailure(Call<QRResponse> call, Throwable t) {
                Log.e(TAG, "deactivateQrDetails: network failure — " + t.getMessage());
                callback.onComplete(false);
            }
        });
    }
}
