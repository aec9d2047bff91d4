package com.lanrano.alerto_sos.qrcodegeneration.apis;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * Downloads the latest QR Units and their QR Links from the server
 * and upserts them into the local SQLite database.
 *
 * ─── Tables written ──────────────────────────────────────────────────────────
 *   Table_1_QR_Unit
 *   Table_1_Generate_QR_Unit
 *
 * ─── APIs (run in this order; links need their parent unit) ──────────────────
 *   1. DownloadQRUnitByCreatedByandtype → Table_1_QR_Unit
 *   2. DownloadQrByCreatedByandtype (or DownloadQronCommunityId)
 *                                       → Table_1_Generate_QR_Unit
 *   3. GetQrAndUnitByMemberPhone        → both tables
 *
 * ─── Field mapping (API → local column) ──────────────────────────────────────
 *
 *  Table_1_QR_Unit
 *  ├── Server_Id                      ← ServerId
 *  ├── Type                           ← UnitType
 *  ├── Purpose                        ← UnitPurpose
 *  ├── House_Place_Name               ← UnitHousePlace
 *  ├── Address_Other_Details          ← UnitAddress
 *  ├── Emergency_Contact_Flag         ← UnitEmergencyFlag
 *  ├── Unit_ward                      ← UnitWard
 *  ├── Display_Name                   ← UnitChildName
 *  ├── Member_Phone_No                ← UnitMemberno
 *  ├── Cr_by                          ← UnitCreatedBy
 *  ├── Cr_Date                        ← UnitCreatedDate
 *  ├── Md_By                          ← UnitModifyBy
 *  ├── Md_Date                        ← UnitModifiedDate
 *  └── upload_status                  = 1  (downloaded from server)
 *
 *  Table_1_Generate_QR_Unit
 *  ├── Table_1_id          ← local Table_1_QR_Unit.EntryId matched by Server_Id
 *  ├── Server_Unit_Id      ← QrUnitId        (server foreign key)
 *  ├── Link                ← QrLink
 *  ├── Cr_by               ← QrCreatedBy
 *  ├── Md_By               ← QrModifyBy
 *  ├── Server_Id           ← ServerId        (deduplication key)
 *  └── upload_status       = 1
 *
 * ─── Usage ────────────────────────────────────────────────────────────────────
 *   QRSyncService.sync(context, createdBy, type, new QRSyncService.SyncCallback() {
 *       public void onComplete(SyncResult result) { ... }
 *   });
 */
public class QRSyncService {

    private static final String TAG = "QRSyncService";

    /**
     * A single thread runs syncs one at a time, so two sync calls never write the tables
     * concurrently.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * This is bound to the main looper, so callbacks always arrive on the UI thread.
     */
    private static final Handler mainHandler      = new Handler(Looper.getMainLooper());

    // ─────────────────────────────────────────────────────────────────────────

    public interface SyncCallback {
        void onComplete(SyncResult result);
    }

    /**
     * Downloads fresh QR data from the server and writes to local SQLite.
     *
     * @param context     Application or Activity context
     * @param createdBy   Creator identifier sent to the download APIs
     * @param type        Type parameter sent to the download APIs
     * @param callback    Called on the main thread with the sync result
     */
    public static void sync(
            final Context context,
            final String createdBy,
            final String type,
            final SyncCallback callback) {

        // An empty communityId makes step 2 use the non-community links endpoint.
        sync(context, createdBy, type, "", callback);
    }

    public static void sync(
            final Context context,
            final String createdBy,
            final String type,
            final String communityId,
            final SyncCallback callback) {

        // The application context is kept so the background job holds no Activity.
        final Context appCtx = context.getApplicationContext();

        executor.execute(() -> {
            SyncResult result = doSync(appCtx, createdBy, type, communityId);
            // The result is always posted, even on error; a null callback is allowed and simply
            // ignored.
            mainHandler.post(() -> {
                if (callback != null) callback.onComplete(result);
            });
        });
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Private sync logic (runs on background thread)
    // ─────────────────────────────────────────────────────────────────────────

    private static SyncResult doSync(Context ctx, String createdBy, String type, String communityId) {

        // All network calls below use execute(), which blocks; this is only valid because doSync
        // runs on the executor thread.
        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        new QRDb(ctx);
        DatabaseHelper dbHelper  = new DatabaseHelper(ctx);
        try {

        // ── Step 1: Download units FIRST (parent table) ──────────────────────
        int[] unitCounts;
        try {
            Response<ApiQRUnit.Response> unitResp =
                    api.downloadQRUnits(createdBy, type).execute();

            // A units failure aborts the whole sync with success=false, because links cannot be
            // stored without their parent units.
            if (!unitResp.isSuccessful() || unitResp.body() == null) {
                String err = "Units API error: HTTP " + unitResp.code();
                Log.e(TAG, err);
                return new SyncResult(err);
            }

            List<ApiQRUnit> units = unitResp.body().result;
            if (units == null || units.isEmpty()) {
                Log.d(TAG, "No units returned from server.");
                // This is a zero array rather than null, because step 3 adds member counts into
                // it.
                unitCounts = new int[]{0, 0};
            } else {
                unitCounts = upsertUnits(dbHelper, units);
            }

        } catch (Exception e) {
            Log.e(TAG, "Units download failed", e);
            return new SyncResult("Network error (units): " + e.getMessage());
        }

        // ── Step 2: Download links ───────────────────────────────────────────
        // If communityId is provided and not -1/0, use the community links endpoint
        try {
            List<ApiQRLink> links;
            // A null, empty, "-1" or "0" communityId means no community, and the plain endpoint is
            // used.
            boolean isCommunity = communityId != null && !communityId.isEmpty()
                                 && !"-1".equals(communityId) && !"0".equals(communityId);

            if (isCommunity) {
                Response<ApiQRLink.CommunityResponse> linkResp =
                        api.downloadQrOnCommunityId(createdBy, type, communityId).execute();

                if (!linkResp.isSuccessful() || linkResp.body() == null) {
                    Log.e(TAG, "Links API error: HTTP " + linkResp.code());
                    // A links failure still returns success, carrying the unit counts already
                    // written in step 1.
                    return new SyncResult(unitCounts[0], unitCounts[1], 0, 0);
                }
                links = linkResp.body().result;
            } else {
                Response<ApiQRLink.Response> linkResp =
                        api.downloadQRLinks(createdBy, type).execute();

                if (!linkResp.isSuccessful() || linkResp.body() == null) {
                    Log.e(TAG, "Links API error: HTTP " + linkResp.code());
                    return new SyncResult(unitCounts[0], unitCounts[1], 0, 0);
                }
                links = linkResp.body().result;
            }

            int[] linkCounts;
            if (links == null || links.isEmpty()) {
                Log.d(TAG, "No links returned from server.");
                // This is a zero array so the member counts can be merged into it.
                linkCounts = new int[]{0, 0};
            } else {
                linkCounts = upsertLinks(dbHelper, links);
            }

            // ── Step 3: Member-scoped units + links ───────────────────────────
            // These rows include both unit attrs (UnitEntryId, UnitCreatedBy…)
            // and link attrs (QrEntryId, QrLink…) in a single flat object.
            // We upsert the unit row first (if UnitEntryId is non-empty), then
            // the link row (if QrEntryId is non-empty).
            try {
                SharedPrefManager sp = new SharedPrefManager(ctx);
                // Any exception here, from reading the login or from the call, is caught below and
                // keeps the step 1 and 2 counts.
                String memberPhone   = sp.getUserLogin().getPhoneNumber();
                Response<ApiQrUnitLink.Response> memberResp =
                        api.getQrAndUnitByMemberPhone(memberPhone, type).execute();

                if (memberResp.isSuccessful() && memberResp.body() != null) {
                    List<ApiQrUnitLink> memberLinks = memberResp.body().result;
                    if (memberLinks != null && !memberLinks.isEmpty()) {
                        // Indices 0–1 are unit inserted/updated and 2–3 are link inserted/updated.
                        int[] memberCounts = upsertUnitsAndLinksByMember(dbHelper, memberLinks);
                        // merge unit + link counts into main counters
                        unitCounts[0] += memberCounts[0];
                        unitCounts[1] += memberCounts[1];
                        linkCounts[0] += memberCounts[2];
                        linkCounts[1] += memberCounts[3];
                    } else {
                        Log.d(TAG, "No member-scoped units/links returned from server.");
                    }
                } else {
                    Log.e(TAG, "Member QR API error: HTTP " + (memberResp != null ? memberResp.code() : -1));
                }
            } catch (Exception e) {
                // Non-fatal — log but don't abort the whole sync
                Log.e(TAG, "Member-scoped QR download failed", e);
            }

            return new SyncResult(unitCounts[0], unitCounts[1], linkCounts[0], linkCounts[1]);

        } catch (Exception e) {
            Log.e(TAG, "Links download failed", e);
            // Units are already written; link counts are reported as 0 even if some links were
            // upserted before the exception.
            return new SyncResult(unitCounts[0], unitCounts[1], 0, 0);
        }
        } finally {
            dbHelper.close();
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Upsert helpers - Direct writes to SQLite
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Upserts units. Uses Server_Id as the deduplication key.
     * @return int[]{insertedCount, updatedCount}
     */
    private static int[] upsertUnits(DatabaseHelper dbHelper, List<ApiQRUnit> units) {
        // Upserts are by Server_Id, so re-running the same download updates rows instead of
        // duplicating them.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int inserted = 0, updated = 0;

        for (ApiQRUnit u : units) {
            // Rows without a ServerId or with an Error are skipped and counted in neither total.
            if (u.serverId == null || u.serverId.isEmpty() || u.hasError()) continue;

            ContentValues cv = new ContentValues();
            cv.put("Type", safe(u.unitType));
            cv.put("Purpose", safe(u.unitPurpose));
            cv.put("House_Place_Name", safe(u.unitHousePlace));
            cv.put("Address_Other_Details", safe(u.unitAddress));
            cv.put("Emergency_Contact_Flag", u.unitEmergencyFlag);
            cv.put("Unit_ward", safe(u.UnitWard));
            cv.put("Display_Name", safe(u.UnitChildName));
            cv.put("Member_Phone_No", safe(u.UnitMemberno));
            cv.put("Cr_by", safe(u.unitCreatedBy));
            cv.put("Cr_Date", safe(u.unitCreatedDate));
            cv.put("Md_By", safe(u.unitModifyBy));
            cv.put("Md_Date", safe(u.unitModifiedDate));
            cv.put("Server_Id", u.serverId);
            cv.put("upload_status", 1);

            // An update keeps the local EntryId, so links that point at it through Table_1_id stay
            // attached.
            long localId = getLocalUnitIdByServerId(db, u.serverId);
            if (localId < 0) {
                db.insert("Table_1_QR_Unit", null, cv);
                inserted++;
                Log.d(TAG, "Unit inserted: " + u.serverId);
            } else {
                db.update("Table_1_QR_Unit", cv, "EntryId=?", new String[]{String.valueOf(localId)});
                updated++;
                Log.d(TAG, "Unit updated: " + u.serverId);
            }
        }
        return new int[]{inserted, updated};
    }

    /**
     * Upserts QR links. Uses the local Table_1_QR_Unit.EntryId as FK.
     * @return int[]{insertedCount, updatedCount}
     */
    private static int[] upsertLinks(DatabaseHelper dbHelper, List<ApiQRLink> links) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int inserted = 0, updated = 0;

        for (ApiQRLink l : links) {
            if (l.serverId == null || l.serverId.isEmpty() || l.hasError()) continue;
            // Links without a URL are skipped even when their ServerId is valid.
            if (l.qrLink  == null || l.qrLink.isEmpty()) continue;

            // The parent is found by QrUnitId = Table_1_QR_Unit.Server_Id. For example, QrUnitId
            // "42" needs a unit stored with Server_Id "42" from step 1.
            long localUnitId = getLocalUnitIdByServerId(db, l.qrUnitId);
            if (localUnitId < 0) {
                Log.w(TAG, "Link skipped – parent unit not found for qrUnitId: " + l.qrUnitId);
                continue;
            }

            ContentValues cv = new ContentValues();
            cv.put("Table_1_id", localUnitId);
            cv.put("Server_Unit_Id", l.qrUnitId);        // server FK
            cv.put("Link", l.qrLink);
            cv.put("Cr_by", safe(l.qrCreatedBy));
            cv.put("Md_By", safe(l.qrModifyBy));
            cv.put("Server_Id", l.serverId);             // dedup key
            cv.put("upload_status", 1);

            // Deduplication is on the link's own ServerId, not its unit, so one unit can hold
            // several links.
            long localId = getLocalLinkIdByServerId(db, l.serverId);
            if (localId < 0) {
                db.insert("Table_1_Generate_QR_Unit", null, cv);
                inserted++;
                Log.d(TAG, "Link inserted: " + l.serverId);
            } else {
                db.update("Table_1_Generate_QR_Unit", cv, "EntryId=?", new String[]{String.valueOf(localId)});
                updated++;
                Log.d(TAG, "Link updated: " + l.serverId);
            }
        }
        return new int[]{inserted, updated};
    }

    /**
     * Upserts BOTH units and links from the member-scoped flat-object response.
     *
     * The response object(s) look like:
     * {
     *   "UnitType": "...", "UnitPurpose": "...", ...   ← unit fields
     *   "QrType": "...", "QrEntryId": "...", ...       ← link fields
     *   "UnitEntryId": "...",                          ← ties them together
     *   "CommunityId": "...", "Error": ""
     * }
     *
     * Writes to:
     *   Table_1_QR_Unit           — if UnitEntryId is non-empty
     *   Table_1_Generate_QR_Unit  — if QrEntryId  is non-empty (after unit upsert)
     *
     * @return int[]{unitInserted, unitUpdated, linkInserted, linkUpdated}
     */
    private static int[] upsertUnitsAndLinksByMember(DatabaseHelper dbHelper, List<ApiQrUnitLink> items) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int unitInserted = 0, unitUpdated = 0, linkInserted = 0, linkUpdated = 0;

        for (ApiQrUnitLink r : items) {
            // Rows with an Error or without UnitEntryId are skipped entirely, so their link is
            // dropped too.
            if (r.hasError()) continue;

            // ── Upsert unit if UnitEntryId is present ──────────────────────
            if (r.unitEntryId == null || r.unitEntryId.isEmpty()) continue;

            ContentValues uCv = new ContentValues();
            uCv.put("Type",                    safe(r.unitType));
            uCv.put("Purpose",                 safe(r.unitPurpose));
            uCv.put("House_Place_Name",        safe(r.unitHousePlace));
            uCv.put("Address_Other_Details",   safe(r.unitAddress));
            uCv.put("Emergency_Contact_Flag",  r.unitEmergencyFlag);
            uCv.put("Unit_ward",               safe(r.unitWard));
            uCv.put("Display_Name",            safe(r.unitChildName));
            uCv.put("Member_Phone_No",         safe(r.unitMemberno));
            uCv.put("Cr_by",                   safe(r.unitCreatedBy));
            uCv.put("Cr_Date",                 safe(r.unitCreatedDate));
            uCv.put("Md_By",                   safe(r.unitModifyBy));
            uCv.put("Md_Date",                 safe(r.unitModifiedDate));
            // Server_Id here takes UnitEntryId. A step 1 unit is only matched if its ServerId
            // equals this value.
            uCv.put("Server_Id",             r.unitEntryId);
            uCv.put("upload_status",         1);

            long localUnitId = getLocalUnitIdByServerId(db, r.unitEntryId);
            if (localUnitId < 0) {
                // SQLiteDatabase.insert returns -1 on failure, which the check below relies on.
                localUnitId = db.insert("Table_1_QR_Unit", null, uCv);
                unitInserted++;
                Log.d(TAG, "Member sync: unit inserted " + r.unitEntryId);
            } else {
                db.update("Table_1_QR_Unit", uCv, "EntryId=?",
                        new String[]{String.valueOf(localUnitId)});
                unitUpdated++;
                Log.d(TAG, "Member sync: unit updated " + r.unitEntryId);
            }

            // ── Upsert link if QrEntryId is present ────────────────────────
            if (localUnitId < 0) {
                // unit insert failed — skip link
                Log.w(TAG, "Member sync: unit upsert failed, skipping its link — " + r.unitEntryId);
                continue;
            }
            if (r.qrEntryId == null || r.qrEntryId.isEmpty()) continue;

            ContentValues lCv = new ContentValues();
            lCv.put("Table_1_id",                 localUnitId);
            // This is the same value as the unit's Server_Id above, so the link's server foreign
            // key matches its parent.
            lCv.put("Server_Unit_Id",           r.unitEntryId);
            // Unlike upsertLinks, an empty QrLink is still stored, as "".
            lCv.put("Link",                     safe(r.qrLink));
            lCv.put("Cr_by",                    safe(r.qrCreatedBy));
            lCv.put("Md_By",                    safe(r.qrModifyBy));
            lCv.put("qr_type",                  safe(r.qrType));
            lCv.put("Community_Id",             safe(r.communityId));
            lCv.put("Server_Id",              r.qrEntryId);
            lCv.put("upload_status",             1);

            // Deduplication is by QrEntryId, matched against the same Server_Id column that
            // upsertLinks fills from ServerId.
            long localLinkId = getLocalLinkIdByServerId(db, r.qrEntryId);
            if (localLinkId < 0) {
                db.insert("Table_1_Generate_QR_Unit", null, lCv);
                linkInserted++;
                Log.d(TAG, "Member sync: link inserted " + r.qrEntryId);
            } else {
                db.update("Table_1_Generate_QR_Unit", lCv, "EntryId=?",
                        new String[]{String.valueOf(localLinkId)});
                linkUpdated++;
                Log.d(TAG, "Member sync: link updated " + r.qrEntryId);
            }
        }
        return new int[]{unitInserted, unitUpdated, linkInserted, linkUpdated};
    }
    // ─────────────────────────────────────────────────────────────────────────
    // Internal query helpers
    // ─────────────────────────────────────────────────────────────────────────

    private static long getLocalUnitIdByServerId(SQLiteDatabase db, String serverId) {
        // Callers treat any negative result as not found; a null or empty id never matches a row.
        if (serverId == null || serverId.isEmpty()) return -1;

        Cursor c = db.query("Table_1_QR_Unit",
                new String[]{"EntryId"}, "Server_Id=?",
                new String[]{serverId}, null, null, null, "1");
        long id = -1;
        if (c.moveToFirst()) id = c.getLong(0);
        c.close();
        return id;
    }

    /**
     * This mirrors getLocalUnitIdByServerId against the links table, with the same -1 meaning not
     * found.
     */
    private static long getLocalLinkIdByServerId(SQLiteDatabase db, String serverId) {
        if (serverId == null || serverId.isEmpty()) return -1;

        Cursor c = db.query("Table_1_Generate_QR_Unit",
                new String[]{"EntryId"}, "Server_Id=?",
                new String[]{serverId}, null, null, null, "1");
        long id = -1;
        if (c.moveToFirst()) id = c.getLong(0);
        c.close();
        return id;
    }

    /**
     * Null becomes "", so these columns are written as empty strings, never SQL NULL.
     */
    private static String safe(String s) { return s != null ? s : ""; }
}
