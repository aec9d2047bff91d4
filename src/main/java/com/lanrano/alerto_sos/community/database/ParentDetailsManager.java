/*
 * Stores and reads the app's SQLite records for parent and child links, per-app time limits and
 * their notifications, browsed URLs, tracked areas, usage statistics, alarms and daily screen-time
 * totals, and turns rows into the app's bean objects and back. Every method works through one
 * shared SQLiteDatabase field. open() gets a writable handle from SOSDBHelper only when that field
 * is null or closed, and most public methods close it again before returning. Some lookups leave
 * it open, so the caller's next statement can use the same handle. Several tables follow a sync
 * cycle: rows are written with an is_updated, is_update or status marker, listed by their
 * not-yet-synced value, and then stamped with a server id and a synced value by a matching update
 * method. Upserts first query for an existing row on a key, then choose update or insert.
 */
package com.lanrano.alerto_sos.community.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanrano.alerto_sos.RechargeHistory.ChildUser;
import com.lanrano.alerto_sos.childSafety.beans.AlarmPojo;
import com.lanrano.alerto_sos.childSafety.beans.BrowserHistory;
import com.lanrano.alerto_sos.childSafety.beans.ChildControlBean;
import com.lanrano.alerto_sos.childSafety.beans.ChildNotification;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.childSafety.beans.ScreenTimeDetails;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatBean;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All methods share the single db handle, so calls on one instance must not overlap: most methods
 * close db before returning, and that close would end the handle another call is still using. The
 * helper queries that never call open() (checkUrlAvailable in all its forms,
 * checkChildTrackingAvailable and isAlarmPresent) may only run after open(), inside a method that
 * has not yet closed db.
 */
public class ParentDetailsManager extends SOSColumns
{
    private static final String TAG = "ParentDetailsManager";

    /**
     * Null until the first open(); after that it may be closed, which is why open() tests both
     * null and isOpen().
     */
    private SQLiteDatabase db;
    /**
     * Source of every handle; it is kept for the life of the instance so open() can reopen after
     * each close.
     */
    private SOSDBHelper dbHelper;
    private  Context mContext;

    /**
     * Only builds the helper, and this constructor opens no database itself. The context is kept
     * because getUnSyncAlarms reads the logged-in user from shared preferences.
     */
    public ParentDetailsManager(Context context) {
        mContext = context;
        dbHelper = new SOSDBHelper(context);
    }

    /**
     * Reuses the handle while it is still open and otherwise asks the helper for a writable one,
     * so two open() calls in a row, as in addScreenTime followed by getTodaysUsage, fetch only one
     * handle. Reads use the writable handle too, because several methods run an update or insert
     * on the same handle right after their query.
     */
    private void open() {
        if (db == null||!db.isOpen())
            db = dbHelper.getWritableDatabase();
    }

    /**
     * Checks for null and for an open handle, so it can follow a method that never opened db or
     * one that already closed it. Many methods call db.close() directly instead, but they do so
     * only after open() has made db non-null.
     */
    private void close() {
        if (db != null)
            if (db.isOpen())
                db.close();
    }

    /**
     * This overload has no filter, so it removes every parent_details row for all children and
     * parents.
     */
    public void deleteOldParentDetails()    {
        open();
        db.delete("parent_details", null, null);
        close();
    }

    /**
     * Deletes every link of one child number, whichever parent each link points to.
     */
    public void deleteOldParentDetails(String childmobileno)   {
        open();
        db.delete("parent_details", "child_mobNo=?",  new String[] {childmobileno});
        close();
    }

    /**
     * Mirror of the child-number delete: it matches parent_mobNo, so it drops every child linked
     * to that parent.
     */
    public void deleteOldParentDetailsbyParent(String parentmobileno) {
        open();
        db.delete("parent_details", "parent_mobNo=?",  new String[] {parentmobileno});
        close();
    }

    /**
     * An isUpdate of 1 matches the row by server_id, and any other value upserts on the child and
     * parent number pair. The meaning of the return value depends on the path. An update gives the
     * number of rows changed, which is 0 when nothing matched. An insert gives the new row id, or
     * -1 when SQLite rejects the row. Example: the first save of parent P with child C inserts and
     * may return 5. A second save with isUpdate 0 finds the pair, updates it and returns 1.
     */
    public long insertParentDetails(ParentBean parentBean, int isUpdate) {
        open();
        ContentValues row = getContentValues(parentBean);

        long insert_id;
        if(isUpdate == 1){
            insert_id  = updateParentDetails(parentBean, row);
        }else{
            insert_id = insertOrUpdateBasedOnChildDetails(parentBean, row);
        }

        close();
        return insert_id;
    }

    /**
     * Maps the bean onto fifteen parent_details columns, joining_date included. lock_pin and
     * time_stamp are not in the map, so an update built from it keeps a stored pin and screen
     * time. Any bean field that is null writes NULL into its column.
     */
    private ContentValues getContentValues(ParentBean parentBean){
        ContentValues row = new ContentValues();
        row.put("server_id", parentBean.getServer_id());
        row.put("is_updated", parentBean.getIs_updated());
        row.put("parent_mobNo", parentBean.getParent_mobNo());
        row.put("parent_name", parentBean.getParent_name());
        row.put("child_mobNo", parentBean.getChild_mobNo());
        row.put("child_name", parentBean.getChild_name());
        row.put("relation", parentBean.getRelation());
        row.put("created_by", parentBean.getCreated_by());
        row.put("created_date", parentBean.getCreated_date());
        row.put("modify_by", parentBean.getModify_by());
        row.put("modify_date", parentBean.getModify_date());
        row.put("app_version", parentBean.getApp_version());
        row.put("imei", parentBean.getImei());
        row.put("active_status", parentBean.getActive_status());
        row.put("joining_date", parentBean.getJoiningdate());

        return row;
    }
    /**
     * Keyed by server_id only, so a server id that matches no local row changes nothing and
     * returns 0.
     */
    private long updateParentDetails(ParentBean parentBean, ContentValues row){
        return  db.update("parent_details", row, "server_id=?",  new String[] {parentBean.getServer_id()});
    }

    /**
     * Checking for the pair first means repeated saves of the same child and parent update one row
     * instead of adding duplicates. This depends on isChildAvail leaving db open: the update or
     * insert below runs on that same handle, and it would hit a closed database if isChildAvail
     * called close().
     */
    private long insertOrUpdateBasedOnChildDetails(ParentBean parentBean, ContentValues row){
        long insert_id;
        if (isChildAvail(parentBean.getParent_mobNo(), parentBean.getChild_mobNo())) {
            insert_id = db.update("parent_details", row, "child_mobNo=? AND parent_mobNo=?",  new String[] {parentBean.getChild_mobNo(), parentBean.getParent_mobNo()});
        }else {
            insert_id = db.insert("parent_details", null, row);
        }
        return insert_id;
    }

    /**
     * Takes the parent number first and the child second, the reverse order of isParentAvail1,
     * which runs the same query. It opens db when needed but never closes it.
     * insertOrUpdateBasedOnChildDetails relies on that, and a caller that uses it alone leaves the
     * connection open until a later method closes it.
     */
    public boolean isChildAvail(String pmob, String childno) {
        open();
        boolean status = false;
        String query = " select * from parent_details where child_mobNo=? AND parent_mobNo=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(childno), String.valueOf(pmob)});
        if(cursor.getCount() > 0) {
            status = true;
        }
        cursor.close();
        return status;
    }

    /**
     * Returns the first active row with relation '1' for this child whose parent number differs
     * from the child's own number, or null when there is none. Only id, server id, both numbers,
     * both names and relation are filled; the other bean fields keep their defaults. Example: for
     * child C with active relation-'1' rows (parent P1, child C) and (parent C, child C), the
     * result is P1's row, because the second row's parent equals C.
     */
    public ParentBean getLinkedParent(String childMobileNo) {
        open();
        ParentBean parentBean = null;

        String query = "SELECT * FROM parent_details" +
                " WHERE child_mobNo=? " +
                "AND active_status='1' " +
                "AND relation='1' " +
                "AND parent_mobNo<>? " +
                "LIMIT 1";

        // The child number is bound to both placeholders: once as the child to look up, and once
        // as the parent value to exclude.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(childMobileNo), String.valueOf(childMobileNo)});
        if (cursor != null && cursor.moveToFirst()) {
            parentBean = new ParentBean();

            parentBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
            parentBean.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
            parentBean.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
            parentBean.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
            parentBean.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
            parentBean.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
            parentBean.setRelation(cursor.getString(cursor.getColumnIndexOrThrow("relation")));
        }
        if (cursor != null) {
            cursor.close();
        }
        close();
        return parentBean;
    }

    /**
     * Same lookup as isChildAvail but with the child number first and the parent second. Like
     * isChildAvail, it leaves db open.
     */
    public boolean isParentAvail1(String userno, String pmob) {
        open();
        boolean status = false;
        String query = " select * from parent_details where child_mobNo=? AND parent_mobNo=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userno), String.valueOf(pmob)});
        if(cursor.getCount() > 0) {
            status = true;
        }
        cursor.close();
        return status;
    }

    /**
     * Collects the rows whose is_updated is the text 'not_done' so they can be sent;
     * updateParentDetailsBy(localId, serverId) later sets each one to 'done'. joining_date,
     * lock_pin and time_stamp are not copied into these beans. The do-while runs only after a
     * count above zero, so an empty result gives an empty list.
     */
    public ArrayList<ParentBean> uploadParentDetails()   {
        ArrayList<ParentBean> parentDetailsList = new ArrayList<>();
        ParentBean iPData;
        open();
        String query = "SELECT * FROM parent_details WHERE is_updated='not_done'";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                iPData = new ParentBean();

                iPData.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                iPData.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                iPData.setIs_updated(cursor.getString(cursor.getColumnIndexOrThrow("is_updated")));
                iPData.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
                iPData.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                iPData.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
                iPData.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
                iPData.setRelation(cursor.getString(cursor.getColumnIndexOrThrow("relation")));
                iPData.setApp_version(cursor.getString(cursor.getColumnIndexOrThrow("app_version")));
                iPData.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("created_by")));
                iPData.setCreated_date(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
                iPData.setModify_by(cursor.getString(cursor.getColumnIndexOrThrow("modify_by")));
                iPData.setModify_date(cursor.getString(cursor.getColumnIndexOrThrow("modify_date")));
                iPData.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));
                iPData.setActive_status(cursor.getString(cursor.getColumnIndexOrThrow("active_status")));

                parentDetailsList.add(iPData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return  parentDetailsList;
    }

    /**
     * Reads only the row the caller has positioned the cursor on. It fills the same fields as
     * uploadParentDetails and leaves joining date, pin and screen time unset.
     */
    private ParentBean getParentBeanFromCursor(Cursor cursor) {
        ParentBean parentBean = new ParentBean();
        parentBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
        parentBean.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
        parentBean.setIs_updated(cursor.getString(cursor.getColumnIndexOrThrow("is_updated")));
        parentBean.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
        parentBean.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
        parentBean.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
        parentBean.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
        parentBean.setRelation(cursor.getString(cursor.getColumnIndexOrThrow("relation")));
        parentBean.setApp_version(cursor.getString(cursor.getColumnIndexOrThrow("app_version")));
        parentBean.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("created_by")));
        parentBean.setCreated_date(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
        parentBean.setModify_by(cursor.getString(cursor.getColumnIndexOrThrow("modify_by")));
        parentBean.setModify_date(cursor.getString(cursor.getColumnIndexOrThrow("modify_date")));
        parentBean.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));
        parentBean.setActive_status(cursor.getString(cursor.getColumnIndexOrThrow("active_status")));
        return parentBean;
    }
    /**
     * Removes only the rows linking this exact child and parent, unlike the single-number deletes
     * above.
     */
    public void deleteParentDetails(String childNo, String parentNo)   {
        open();
        db.delete("parent_details", "child_mobNo=? AND parent_mobNo=?",  new String[] {childNo, parentNo});
        close();
    }

    /**
     * Reads created_date through getDateByColumn, which decides the row and the empty-result
     * value.
     */
    public String getChildAddDate(String childAddNumber){
        return getDateByColumn("created_date", childAddNumber);
    }

    public String getChildJoiningDate(String childAddNumber) {
        return getDateByColumn("joining_date", childAddNumber);
    }

    /**
     * Uses the first row returned for the child number, whatever its parent, so a child linked to
     * two parents reports the date from whichever row SQLite returns first. It returns the empty
     * string when no row exists, and null when the row exists but the column is NULL. columnName
     * must name a real column, or getColumnIndexOrThrow throws IllegalArgumentException.
     */
    private String getDateByColumn(String columnName, String childAddNumber) {
        String date = "";
        String query;
        open();
        query = "SELECT * FROM parent_details WHERE child_mobNo=?";
        Cursor cursor = db.rawQuery(query, new String[]{childAddNumber});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            date = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        }
        close();
        return date;
    }

    /**
     * Returns every row of the table, each built by getParentBeanFromCursor, in the order SQLite
     * returns them; an empty table gives an empty list.
     */
    public ArrayList<ParentBean> getAllParentDetails() {
        ArrayList<ParentBean> parentDetailsList = new ArrayList<>();
        open();

        String query = "SELECT * FROM parent_details";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                parentDetailsList.add(getParentBeanFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        close();
        return parentDetailsList;
    }

    /**
     * Completes the upload cycle for one local row: it stores the id the server assigned and sets
     * is_updated to 'done', which takes the row out of uploadParentDetails. Returns 1 when the
     * local id exists and 0 otherwise.
     */
    public long updateParentDetailsBy(String localId, String serverId){
        long updateId;
        open();
        ContentValues values = new ContentValues();
        values.put("is_updated","done");
        values.put("server_id", serverId);
        updateId = db.update("parent_details", values,"id=?",  new String[] {localId});
        close();
        return updateId;
    }

    /**
     * Writes the pin and time_stamp together by local id. getParentChilds and
     * getParentChildsExceptSelf read them back as pin and screen time, and getChildScreenTime and
     * getChildScreenTimeByLocalId read time_stamp alone.
     */
    public long updatePin(String pin,String timestamp,String localId){
        long updateId;
        open();
        ContentValues values = new ContentValues();
        values.put("lock_pin",pin);
        values.put("time_stamp", timestamp);
        updateId = db.update("parent_details", values,"id=?",  new String[] {localId});
        close();
        return updateId;
    }

    /**
     * Changes only active_status and joining_date, matched on the child and parent pair instead of
     * the local id; no other column changes. A status of '1' is what lets the row pass the
     * active_status='1' filters used by the child and parent list queries.
     */
    public long updateParentDetailsBy(String childMobile, String parentMobile, String status, String joiningDate){
        open();
        ContentValues values = new ContentValues();
        values.put("active_status", status);
        values.put("joining_date", joiningDate);
        long updateId = db.update("parent_details", values,"child_mobNo=? AND parent_mobNo=?" ,  new String[] {childMobile, parentMobile});
        close();
        return updateId;
    }

    /**
     * Makes the same two-column change as the pair-based overload, but addresses the row by its
     * local id.
     */
    public long updateParentDetailsById(String status, String joiningDate, String localId) {
        open();
        ContentValues values = new ContentValues();
        values.put("active_status", status);
        values.put("joining_date", joiningDate);
        long updateId = db.update("parent_details", values,"id=? " ,  new String[] {localId});
        close();
        return updateId;
    }

    /**
     * True when at least one parent_details row has this server id. The argument goes through
     * String.valueOf before binding.
     */
    public boolean isParentDetailsAvailable(String server_id)    {
        boolean b = false;
        open();
        Cursor cursor  = db.rawQuery("SELECT * FROM parent_details where server_id = ? ", new String[]{String.valueOf(server_id)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            b = true;
        }
        cursor.close();
        db.close();
        return b;
    }

    /**
     * True when the number is the child in at least one active row, for any parent and any
     * relation.
     */
    public boolean isActiveChildAvail(String childMobileNo) {
        open();
        boolean status = false;
        String query = " select * from parent_details where child_mobNo=? AND active_status='1'";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(childMobileNo)});
        if(cursor.getCount() > 0) {
            status = true;
        }
        cursor.close();
        close();
        return status;
    }

//    get childs that is connected to parent except self (that is relation<>3)
    public ArrayList<ParentBean> getParentChilds(String parent_mob) {
        // Lists the active rows of this parent whose relation is not '3'. Unlike
        // uploadParentDetails, it copies lock_pin and time_stamp into pin and screen time, but it
        // leaves out active status and joining date.
        ArrayList<ParentBean> al_parent_details = new ArrayList<ParentBean>();
        ParentBean parentBean;
        open();
        String query = " select * from parent_details where parent_mobNo=? AND active_status='1' AND relation<>'3'";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(parent_mob)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                parentBean = new ParentBean();
                parentBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                parentBean.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                parentBean.setIs_updated(cursor.getString(cursor.getColumnIndexOrThrow("is_updated")));
                parentBean.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
                parentBean.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                parentBean.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
                parentBean.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
                parentBean.setRelation(cursor.getString(cursor.getColumnIndexOrThrow("relation")));
                parentBean.setApp_version(cursor.getString(cursor.getColumnIndexOrThrow("app_version")));
                parentBean.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("created_by")));
                parentBean.setCreated_date(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
                parentBean.setModify_by(cursor.getString(cursor.getColumnIndexOrThrow("modify_by")));
                parentBean.setModify_date(cursor.getString(cursor.getColumnIndexOrThrow("modify_date")));
                parentBean.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));
                parentBean.setPin(cursor.getString(cursor.getColumnIndexOrThrow("lock_pin")));
                parentBean.setScreenTime(cursor.getString(cursor.getColumnIndexOrThrow("time_stamp")));
                al_parent_details.add(parentBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return  al_parent_details;
    }

    /**
     * Uses the same filter as getParentChilds but returns small ChildUser entries built from the
     * name and number. Rows whose child_name is NULL are skipped, so the list can be shorter than
     * the number of matching rows.
     */
    public ArrayList<ChildUser> getParentChildsNew(String parent_mob) {
        ArrayList<ChildUser> al_parent_details = new ArrayList<ChildUser>();
        ChildUser childUser;
        open();
        String query = " select * from parent_details where parent_mobNo=? AND active_status='1' AND relation<>'3'";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(parent_mob)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                if (cursor.getString(cursor.getColumnIndexOrThrow("child_name")) != null) {
                    childUser = new ChildUser(cursor.getString(cursor.getColumnIndexOrThrow("child_name")), cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")), false);
                    al_parent_details.add(childUser);
                }
            } while (cursor.moveToNext());
        }
        db.close();
        return  al_parent_details;
    }

    /**
     * Here relation must equal '3', the opposite of getParentChilds, and rows whose child number
     * equals registered_mob are dropped. Example: parent P with active relation-'3' rows for
     * children P and C, called with registered_mob P, returns only C's row.
     */
    public ArrayList<ParentBean> getParentChildsExceptSelf(String parent_mob, String registered_mob) {
        ArrayList<ParentBean> al_parent_details = new ArrayList<ParentBean>();
        ParentBean parentBean;
        open();
        String query = " select * from parent_details where parent_mobNo=? AND child_mobNo<>? AND active_status='1' AND relation='3'";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(parent_mob), String.valueOf(registered_mob)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                parentBean = new ParentBean();
                parentBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                parentBean.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                parentBean.setIs_updated(cursor.getString(cursor.getColumnIndexOrThrow("is_updated")));
                parentBean.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
                parentBean.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                parentBean.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
                parentBean.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
                parentBean.setRelation(cursor.getString(cursor.getColumnIndexOrThrow("relation")));
                parentBean.setApp_version(cursor.getString(cursor.getColumnIndexOrThrow("app_version")));
                parentBean.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("created_by")));
                parentBean.setCreated_date(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
                parentBean.setModify_by(cursor.getString(cursor.getColumnIndexOrThrow("modify_by")));
                parentBean.setModify_date(cursor.getString(cursor.getColumnIndexOrThrow("modify_date")));
                parentBean.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));
                parentBean.setPin(cursor.getString(cursor.getColumnIndexOrThrow("lock_pin")));
                parentBean.setScreenTime(cursor.getString(cursor.getColumnIndexOrThrow("time_stamp")));
                al_parent_details.add(parentBean);
            } while (cursor.moveToNext());
        }
        db.close();
        return  al_parent_details;
    }

    //get parents list of a particular child, only active ones when s is "1"
    public ArrayList<ParentBean> getChildsParent(String childnumber, String s) {
        // The flag is compared with equals, so s must not be null. Any value other than "1"
        // returns all rows of the child, active or not. This method and getChildsParentNew are the
        // only parent_details readers here that copy joining_date.
        ArrayList<ParentBean> al_parent_details = new ArrayList<ParentBean>();
        ParentBean parentBean;
        open();
        String query;
        if (s.equals("1")) {
            query = " select * from parent_details where child_mobNo=? AND active_status='1' ";
        }else {
            query = " select * from parent_details where child_mobNo=?";
        }
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(childnumber)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                parentBean = new ParentBean();
                parentBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                parentBean.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                parentBean.setIs_updated(cursor.getString(cursor.getColumnIndexOrThrow("is_updated")));
                parentBean.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
                parentBean.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                parentBean.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
                parentBean.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
                parentBean.setRelation(cursor.getString(cursor.getColumnIndexOrThrow("relation")));
                parentBean.setApp_version(cursor.getString(cursor.getColumnIndexOrThrow("app_version")));
                parentBean.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("created_by")));
                parentBean.setCreated_date(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
                parentBean.setModify_by(cursor.getString(cursor.getColumnIndexOrThrow("modify_by")));
                parentBean.setModify_date(cursor.getString(cursor.getColumnIndexOrThrow("modify_date")));
                parentBean.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));
                parentBean.setActive_status(cursor.getString(cursor.getColumnIndexOrThrow("active_status")));
                parentBean.setJoiningdate(cursor.getString(cursor.getColumnIndexOrThrow("joining_date")));
                al_parent_details.add(parentBean);
            } while (cursor.moveToNext());
        }
        db.close();
        return  al_parent_details;
    }

    /**
     * Finds the row by server id, with the int written into the SQL as a quoted string, and
     * returns child_name from the first match, or null when there is none. db is left open.
     */
    public String getChildName(int childId) {
        open();
        String childName = null;
        String query = " select * from parent_details where server_id='" + childId + "'  ";
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            childName = cursor.getString(cursor.getColumnIndexOrThrow("child_name"));
        }
        cursor.close();
        return  childName;
    }

    /**
     * Runs the same server-id lookup as getChildName, but returns the time_stamp that updatePin
     * wrote, or null.
     */
    public String getChildScreenTime(int childId) {
        open();
        String screenTime = null;
        String query = " select * from parent_details where server_id='" + childId + "'  ";
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            screenTime = cursor.getString(cursor.getColumnIndexOrThrow("time_stamp"));
        }
        cursor.close();
        return  screenTime;
    }

    /**
     * Counterpart of getChildName that matches the local id column instead of server_id; db is
     * left open as well.
     */
    public String getChildNameByLocalId(int childId) {
        open();
        String childName = null;
        String query = " select * from parent_details where id='" + childId + "'  ";
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            childName = cursor.getString(cursor.getColumnIndexOrThrow("child_name"));
        }
        cursor.close();
        return  childName;
    }

    /**
     * Counterpart of getChildScreenTime that matches the local id column; it returns null when no
     * row matches.
     */
    public String getChildScreenTimeByLocalId(int childId) {
        open();
        String screenTime = null;
        String query = " select * from parent_details where id='" + childId + "'  ";
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            screenTime = cursor.getString(cursor.getColumnIndexOrThrow("time_stamp"));
        }
        cursor.close();
        return  screenTime;
    }

    /**
     * Same filter and fields as getChildsParent; the chosen SQL text is also written to the debug
     * log under this class's name.
     */
    public ArrayList<ParentBean> getChildsParentNew(String childnumber, String s) {
        ArrayList<ParentBean> al_parent_details = new ArrayList<ParentBean>();
        ParentBean parentBean;
        open();
        String query;
        if (s.equals("1")) {
            query = " select * from parent_details where child_mobNo=? AND  active_status='1' ";
        }else {
            query = " select * from parent_details where child_mobNo=?  ";
        }
        Log.d(ParentDetailsManager.class.getName(),query);
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(childnumber)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                parentBean = new ParentBean();
                parentBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                parentBean.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                parentBean.setIs_updated(cursor.getString(cursor.getColumnIndexOrThrow("is_updated")));
                parentBean.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
                parentBean.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                parentBean.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
                parentBean.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
                parentBean.setRelation(cursor.getString(cursor.getColumnIndexOrThrow("relation")));
                parentBean.setApp_version(cursor.getString(cursor.getColumnIndexOrThrow("app_version")));
                parentBean.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("created_by")));
                parentBean.setCreated_date(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
                parentBean.setModify_by(cursor.getString(cursor.getColumnIndexOrThrow("modify_by")));
                parentBean.setModify_date(cursor.getString(cursor.getColumnIndexOrThrow("modify_date")));
                parentBean.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));
                parentBean.setActive_status(cursor.getString(cursor.getColumnIndexOrThrow("active_status")));
                parentBean.setJoiningdate(cursor.getString(cursor.getColumnIndexOrThrow("joining_date")));
                al_parent_details.add(parentBean);
            } while (cursor.moveToNext());
        }
        db.close();
        return  al_parent_details;
    }

    //to check if the child has an active parent (relation 1) other than itself
    public boolean hasActiveParent(String childMobileNo) {
        // Applies the same filter as getLinkedParent, with the child number bound to both
        // placeholders, but only counts the matches. It is true exactly when getLinkedParent would
        // return a non-null bean.
        open();
        boolean status = false;

        String query = "SELECT * FROM parent_details" +
                " WHERE child_mobNo=? " +
                "AND active_status='1' " +
                "AND relation='1' " +
                "AND parent_mobNo<>?";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(childMobileNo), String.valueOf(childMobileNo)});
        if (cursor != null) {
            status = cursor.getCount() > 0;
            cursor.close();
        }
        close();
        return status;
    }



//    to get child details using id
    public ParentBean getChildData(String id) {
        // Always returns a bean and never null. When the id matches nothing, every field keeps the
        // default of a fresh ParentBean, so callers must test a field such as the id to tell a
        // miss. If several rows matched, the loop would leave the last row's values.
        open();
        ParentBean parentBean = new ParentBean();
        String query = " select * from parent_details where id=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                parentBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                parentBean.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                parentBean.setIs_updated(cursor.getString(cursor.getColumnIndexOrThrow("is_updated")));
                parentBean.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
                parentBean.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                parentBean.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
                parentBean.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
                parentBean.setRelation(cursor.getString(cursor.getColumnIndexOrThrow("relation")));
                parentBean.setApp_version(cursor.getString(cursor.getColumnIndexOrThrow("app_version")));
                parentBean.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("created_by")));
                parentBean.setCreated_date(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
                parentBean.setModify_by(cursor.getString(cursor.getColumnIndexOrThrow("modify_by")));
                parentBean.setModify_date(cursor.getString(cursor.getColumnIndexOrThrow("modify_date")));
                parentBean.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));

            } while (cursor.moveToNext());
        }
        db.close();
        return  parentBean;
    }

//    to check if a row with the given relation exists for the particular child
    public boolean isParentAvail(String relation, String child_no) {
        // Opens the connection when needed and leaves it open afterwards.
        boolean b = false;
        // Only existence matters: the loop just sets the flag for each row, so one match or many
        // gives the same true.
        open();
        String query = " select * from parent_details where relation=? and child_mobNo=?" ;
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(relation), String.valueOf(child_no)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                b = true;
            } while (cursor.moveToNext());
        }
        return  b;
    }



    /**
     * Checks the number against child_mobNo for any parent, and is true when at least one row has
     * it.
     */
    public boolean isParentMobAvail(String mob) {
        boolean b = false;
        open();
        String query = " select * from parent_details where child_mobNo=?" ;
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(mob)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                b = true;
            } while (cursor.moveToNext());
        }
        db.close();
        return  b;
    }

    /**
     * mob is matched as the child and pmob as the parent. It returns the text "0" when no row
     * matches, otherwise the server_id of the last matching row, which is null when that column is
     * NULL.
     */
    public String getChildServeridMobAvail(String mob, String pmob) {
        String b = "0";
        open();
        String query = " select * from parent_details where child_mobNo=? AND parent_mobNo=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(mob), String.valueOf(pmob)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                b = cursor.getString(cursor.getColumnIndexOrThrow("server_id"));
            } while (cursor.moveToNext());
        }
        db.close();
        return  b;
    }

    /**
     * Same query with the roles swapped: uMob is the child and mob is the parent. Example:
     * getParentServeridMobAvail(P, C) and getChildServeridMobAvail(C, P) read the same row.
     */
    public String getParentServeridMobAvail(String mob, String uMob) {
        String b = "0";
        open();
        String query = " select * from parent_details where child_mobNo=? AND parent_mobNo=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(uMob), String.valueOf(mob)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                b = cursor.getString(cursor.getColumnIndexOrThrow("server_id"));
            } while (cursor.moveToNext());
        }
        db.close();
        return  b;
    }

//    update parent details
    public long updateParentDetails(ParentBean parentBean) {
        // Writes fourteen bean columns into every row of the child number, whatever its parent. A
        // child linked to two parents therefore has both rows set to the same parent fields.
        // joining_date is not written here, unlike getContentValues. Any exception is printed and
        // the method returns 0.
        parentBean.getServer_id();
        long insert_id = 0;
        try {
            open();
            ContentValues row = new ContentValues();
            row.put("server_id", parentBean.getServer_id());
            row.put("is_updated", parentBean.getIs_updated());
            row.put("parent_mobNo", parentBean.getParent_mobNo());
            row.put("parent_name", parentBean.getParent_name());
            row.put("child_mobNo", parentBean.getChild_mobNo());
            row.put("child_name", parentBean.getChild_name());
            row.put("relation", parentBean.getRelation());
            row.put("created_by", parentBean.getCreated_by());
            row.put("created_date", parentBean.getCreated_date());
            row.put("modify_by", parentBean.getModify_by());
            row.put("modify_date", parentBean.getModify_date());
            row.put("app_version", parentBean.getApp_version());
            row.put("imei", parentBean.getImei());
            row.put("active_status", parentBean.getActive_status());
            insert_id = db.update("parent_details", row, "child_mobNo=?",  new String[] {parentBean.getChild_mobNo()});
        }catch (Exception e)    {
            e.printStackTrace();
        }
        db.close();
        return insert_id;
    }

    //------------------------------------------ Child Control -----------------------------------------//

    //to insert child controls
    public long insertChildControlDetails(ChildControlBean childControlBean, int isUpdate)   {
        // With isUpdate 1 the row is found by server_id. Otherwise the child number and package
        // name form the key, so saves through this path keep one limit row per app for each child.
        // getAppTimeExists leaves db open, and the update or insert that follows needs that
        // handle. The result is the changed-row count or the new row id, -1 on a rejected insert,
        // or 0 after a printed exception.
        String server_id = childControlBean.getServer_id();
        long insert_id = 0;
        try {
            open();
            ContentValues row = new ContentValues();

            row.put("parent_mobNo", childControlBean.getParent_mobNo());
            row.put("parent_name", childControlBean.getParent_name());
            row.put("child_mobNo", childControlBean.getChild_mobNo());
            row.put("child_name", childControlBean.getChild_name());
            row.put("app_pkg_name", childControlBean.getApp_pkg_name());
            row.put("app_name", childControlBean.getApp_name());
            row.put("time_in_min", childControlBean.getTime_in_min());
            row.put("time_in_hour", childControlBean.getTime_in_hour());
            row.put("created_by", childControlBean.getCreated_by());
            row.put("created_date", childControlBean.getCreated_date());
            row.put("modify_by", childControlBean.getModify_by());
            row.put("modify_date", childControlBean.getModify_date());
            row.put("imei", childControlBean.getImei());
            row.put("server_id", childControlBean.getServer_id());
            row.put("is_updated", childControlBean.getIs_updated());

            if(isUpdate == 1){
                insert_id = db.update("child_control", row, "server_id=?", new String[] {server_id});
            }else{
                if(getAppTimeExists(childControlBean.getApp_pkg_name(), childControlBean.getChild_mobNo())) {
                    insert_id = db.update("child_control", row, "child_mobNo=? AND app_pkg_name=?", new String[] {childControlBean.getChild_mobNo(), childControlBean.getApp_pkg_name()});
                }else {
                    insert_id = db.insert("child_control", null, row);
                }
            }
        }catch (Exception e)    {
            e.printStackTrace();
        }
        db.close();
        return insert_id;
    }

    //get child controls that is not uploaded to server
    public ArrayList<ChildControlBean> getNotUploadChildControls() {
        // Lists the child_control rows whose is_updated is the text 'not_done'. time_in_min is
        // read as an int and time_in_hour stays a string, to suit the bean's setters.
        ArrayList<ChildControlBean> al_child_controls = new ArrayList<ChildControlBean>();
        ChildControlBean childControlBean;
        open();
        String query = " select * from child_control where is_updated='not_done'";
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                childControlBean = new ChildControlBean();
                childControlBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                childControlBean.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
                childControlBean.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                childControlBean.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
                childControlBean.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
                childControlBean.setApp_pkg_name(cursor.getString(cursor.getColumnIndexOrThrow("app_pkg_name")));
                childControlBean.setApp_name(cursor.getString(cursor.getColumnIndexOrThrow("app_name")));
                childControlBean.setTime_in_min(cursor.getInt(cursor.getColumnIndexOrThrow("time_in_min")));
                childControlBean.setTime_in_hour(cursor.getString(cursor.getColumnIndexOrThrow("time_in_hour")));
                childControlBean.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("created_by")));
                childControlBean.setCreated_date(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
                childControlBean.setModify_by(cursor.getString(cursor.getColumnIndexOrThrow("modify_by")));
                childControlBean.setModify_date(cursor.getString(cursor.getColumnIndexOrThrow("modify_date")));
                childControlBean.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));
                childControlBean.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                childControlBean.setIs_updated(cursor.getString(cursor.getColumnIndexOrThrow("is_updated")));
                al_child_controls.add(childControlBean);
            } while (cursor.moveToNext());
        }
        db.close();
        return  al_child_controls;
    }

    //mark child control as synced and save the server id
    public long updateChildControlDetailsBy(String server_id, String local_id) {
        // Stores the server id for the local row and writes the integer 0 into is_updated. Only
        // the update sits inside the try, so a failure there is printed and the method returns 0.
        long insert_id = 0;
        open();
        ContentValues values = new ContentValues();
        values.put("is_updated", 0);
        values.put("server_id", server_id);
        try {
            insert_id = db.update("child_control", values, "id=? ", new String[]{local_id});
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return insert_id;
    }

    /**
     * Clears the whole child_control table for every child.
     */
    public void deleteOldChildControls()   {
        open();
        db.delete("child_control", null, null);
        db.close();
    }

    /**
     * Searches all children for the package and returns time_in_min as text from the last matching
     * row, or the empty string when there is none. The value is in minutes, and this version never
     * falls back to hours.
     */
    public String getAppTime(String app_package) {
        String time = "";
        open();
        String query = " select * from child_control where app_pkg_name=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(app_package)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                time = cursor.getString(cursor.getColumnIndexOrThrow("time_in_min"));
            } while (cursor.moveToNext());
        }
        db.close();
        return  time;
    }

    /**
     * Returns the limit in milliseconds from the last row for this package and child. 0 comes back
     * when no row matches or when both the minute and hour values are zero.
     */
    public long getAppTime(String app_package, String child_mobile)  {
        long time = 0;
        open();
        String query = " select * from child_control where app_pkg_name=? AND child_mobNo=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(app_package), String.valueOf(child_mobile)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Minutes become milliseconds: 15 × 60 × 1000 = 900,000.
                time = (cursor.getLong(cursor.getColumnIndexOrThrow("time_in_min")) * 60 * 1000);
                if (time == 0) {
                    try {
                        // Reached only when the minute value is zero. Hours × 3,600,000 turns 2
                        // into 7,200,000. A failed read is printed and leaves time at 0.
                        time = (cursor.getLong(cursor.getColumnIndexOrThrow("time_in_hour")) * 60 * 60 * 1000);
                    }catch (Exception r) {
                        r.printStackTrace();
                    }
                }
            } while (cursor.moveToNext());
        }
        db.close();
        return  time;
    }

    /**
     * Chooses the row and falls back in the same way as getAppTime with a child number, but
     * returns the raw column value. Example: 15 minutes gives 15, and 0 minutes with 2 hours gives
     * 2, so the result carries no unit of its own.
     */
    public long getAppTime2(String app_package, String child_mobile)  {
        long time = 0;
        open();
        String query = " select * from child_control where app_pkg_name=? AND child_mobNo=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(app_package), String.valueOf(child_mobile)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                time = cursor.getLong(cursor.getColumnIndexOrThrow("time_in_min"));
                if (time == 0) {
                    try {
                        time = cursor.getLong(cursor.getColumnIndexOrThrow("time_in_hour"));
                    }catch (Exception r) {
                        r.printStackTrace();
                    }
                }
            } while (cursor.moveToNext());
        }
        db.close();
        return  time;
    }

    /**
     * Tests for a row with the child-and-package key used by insertChildControlDetails. It opens
     * db if needed and does not close it, so the caller's next statement can use the same handle.
     */
    public boolean getAppTimeExists(String app_package, String child_mobile) {
        boolean flag = false;
        open();
        String query = " select * from child_control where app_pkg_name=? AND child_mobNo=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(app_package), String.valueOf(child_mobile)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                flag = true;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return flag;
    }

    /**
     * Returns all limit rows for one child number, with the same field mapping as
     * getNotUploadChildControls, in the order SQLite returns them.
     */
    public ArrayList<ChildControlBean> getChildControls(String child_mob) {
        ArrayList<ChildControlBean> al_child_controls = new ArrayList<ChildControlBean>();
        ChildControlBean childControlBean;
        open();
        String query = " select * from child_control where child_mobNo=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(child_mob)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                childControlBean = new ChildControlBean();
                childControlBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                childControlBean.setParent_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobNo")));
                childControlBean.setParent_name(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                childControlBean.setChild_mobNo(cursor.getString(cursor.getColumnIndexOrThrow("child_mobNo")));
                childControlBean.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name")));
                childControlBean.setApp_pkg_name(cursor.getString(cursor.getColumnIndexOrThrow("app_pkg_name")));
                childControlBean.setApp_name(cursor.getString(cursor.getColumnIndexOrThrow("app_name")));
                childControlBean.setTime_in_min(cursor.getInt(cursor.getColumnIndexOrThrow("time_in_min")));
                childControlBean.setTime_in_hour(cursor.getString(cursor.getColumnIndexOrThrow("time_in_hour")));
                childControlBean.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("created_by")));
                childControlBean.setCreated_date(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
                childControlBean.setModify_by(cursor.getString(cursor.getColumnIndexOrThrow("modify_by")));
                childControlBean.setModify_date(cursor.getString(cursor.getColumnIndexOrThrow("modify_date")));
                childControlBean.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));
                childControlBean.setServer_id(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                childControlBean.setIs_updated(cursor.getString(cursor.getColumnIndexOrThrow("is_updated")));
                al_child_controls.add(childControlBean);
            } while (cursor.moveToNext());
        }
        db.close();
        return  al_child_controls;
    }

    //---------------------------------------- Child Control Notification------------------------------//

    //to insert child controls notification
        public long insertChildControlNotification(ChildNotification childNotification)   {
        // Always inserts and never checks for an existing row, so repeated calls for the same date
        // and package add more rows. checkNotificationSent reads this table by date and package
        // name. Returns the new row id, -1 when SQLite rejects the row, or 0 after a printed
        // exception.
        long insert_id = 0;
        try {
            open();
            ContentValues row = new ContentValues();

            row.put("parent_mobNo", childNotification.getParent_mobNo());
            row.put("child_mobNo", childNotification.getChild_mobNo());
            row.put("app_pkg_name", childNotification.getApp_pkg_name());
            row.put("app_name", childNotification.getApp_name());
            row.put("date", childNotification.getDate());
            row.put("status", childNotification.getStatus());
            row.put("created_by", childNotification.getCreated_by());
            row.put("created_date", childNotification.getCreated_date());
            row.put("modify_by", childNotification.getModify_by());
            row.put("modify_date", childNotification.getModify_date());
            row.put("imei", childNotification.getImei());
            row.put("server_id", childNotification.getServer_id());
            row.put("is_updated", childNotification.getIs_updated());

            insert_id = db.insert("child_control_notification", null, row);
        }catch (Exception e)    {
            e.printStackTrace();
        }
        db.close();
        return insert_id;
    }

    /**
     * db must already be open, since this method never calls open(). It matches the child number,
     * compares the url with LIKE, and ignores the date, so any stored visit to that url counts.
     */
    public boolean checkUrlAvailable2(String url, String childnumber) {
        boolean status = false;
        Cursor cursor = db.query("browsed_history", null, "child_number=? AND url like ? "  , new String[]{childnumber, url}, null, null, null);
        if(cursor != null && cursor.getCount() > 0) {
            status = true;
        }
        return status;
    }
    /**
     * Duplicate test for the list form of insertBrowserHistory: same child, url compared with
     * LIKE, and the exact date_time string. The caller must have opened db, and this method leaves
     * it open.
     */
    public boolean checkUrlAvailable(String url, String datetime, String childnumber) {
        boolean status = false;
        Cursor cursor = db.query("browsed_history", null, "child_number=? AND url like ? AND date_time=?  " , new String[]{childnumber, url, datetime}, null, null, null);
        if(cursor != null && cursor.getCount() > 0) {
            status = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return status;
    }
    /**
     * Duplicate test by server_id for insertBrowserHistory2. db must already be open, and it stays
     * open.
     */
    public boolean checkUrlAvailable(String serverid) {
        boolean status = false;
        Cursor cursor = db.query("browsed_history", null, "server_id=?  " , new String[]{serverid}, null, null, null);
        if(cursor != null && cursor.getCount() > 0) {
            status = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return status;
    }
    /**
     * Removes every browsed_history row of the given type, for all children.
     */
    public void deleteBlockedUrl1(String type) {
        open();
        db.delete("browsed_history", "type=?", new String[] {type});
        db.close();
    }
    /**
     * Upserts each entry on server_id. The key and the stored server_id both come from the bean's
     * getId(). Only the last entry's result is returned, 0 for an empty list, and db is left open.
     */
    public long insertBrowserHistory2(List<BrowserHistory> arrayList, String is_update) {
        open();
        long l = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("server_id", arrayList.get(i).getId());
            contentValues.put("child_number", arrayList.get(i).getChild_number());
            contentValues.put("parent_number", arrayList.get(i).getParent_number());
            contentValues.put("date_time", arrayList.get(i).getDate_time());
            contentValues.put("url", arrayList.get(i).getUrl());
            contentValues.put("type", arrayList.get(i).getType());
            contentValues.put("is_updated", is_update);
            if (checkUrlAvailable(arrayList.get(i).getId())) {
                l = db.update("browsed_history", contentValues, "server_id=?  ", new String[]{arrayList.get(i).getId()});
            }else {
                l = db.insert("browsed_history", null, contentValues);
            }
        }
        return l;
    }

    /**
     * Deletes every browsed_history row with this server id.
     */
    public void deleteBlockedUrl(String Serverid) {
        open();
        db.delete("browsed_history", "server_id=?", new String[] {Serverid});
        db.close();
    }
    /**
     * True when a notification row exists for this date and package, whatever the child or parent.
     * moveToFirst alone decides the answer.
     */
    public boolean checkNotificationSent(String date, String app_pkg_name) {
        boolean status = false;
        open();
        Cursor cursor = db.query("child_control_notification", null, "date=? and app_pkg_name=?" , new String[]{date, app_pkg_name}, null, null, null, null);

        if(cursor.moveToFirst()) {
            status = true;
        }
        close();
        db.close();
        return status;
    }

    /**
     * With type 1, every entry updates the one row whose local id is id, so with several entries
     * that row ends up with the last entry's values. Otherwise, an entry whose getId() matches a
     * stored serverid updates that row, and any other entry is inserted. All rows get the same
     * is_update marker, the return value comes from the last entry, and db stays open.
     */
    public long insertChildSafetyDetailsData(List<com.lanrano.alerto_sos.childSafety.beans.ChildTracking> arrayList, int type, String id, String is_update) {
        open();
        long l = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("serverid", arrayList.get(i).getServerid());
            contentValues.put("child_mobile", arrayList.get(i).getChild_mobile());
            contentValues.put("latitute", arrayList.get(i).getLatitute());
            contentValues.put("longitute", arrayList.get(i).getLongitute());
            contentValues.put("parent_mobile", arrayList.get(i).getParent_mobile());
            contentValues.put("child_name", arrayList.get(i).getChild_name());
            contentValues.put("radious", arrayList.get(i).getRadious());
            contentValues.put("area_name", arrayList.get(i).getArea_name());
            contentValues.put("imei", arrayList.get(i).getImei());
            contentValues.put("is_update", is_update);
            if (type==1){
                l = db.update(CreateTable.TABLE_CHILD_TRACKING, contentValues, "id=?", new String[]{id});
            }else if (checkChildTrackingAvailable(arrayList.get(i).getId())){
                l = db.update(CreateTable.TABLE_CHILD_TRACKING, contentValues, "serverid=?", new String[]{arrayList.get(i).getId()});
            }else {
                l = db.insert(CreateTable.TABLE_CHILD_TRACKING, null, contentValues);
            }
        }
        return l;
    }
    /**
     * A null server id counts as absent without running a query. db must already be open; this
     * method neither opens nor closes it.
     */
    public boolean checkChildTrackingAvailable(String serverid) {
        boolean status = false;
        if (serverid!=null) {
            Cursor cursor = db.query(CreateTable.TABLE_CHILD_TRACKING, null, "serverid=?", new String[]{serverid}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                status = true;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }
    /**
     * Removes the tracking rows that carry this serverid.
     */
    public void deleteCHILDtrackingDetails(String serverid) {
        open();
        db.delete(CreateTable.TABLE_CHILD_TRACKING, "serverid=? ", new String[]{serverid});
        db.close();
    }


    /**
     * Type 1 treats the number as the parent's and matches parent_mobile. Any other type matches
     * child_mobile with the same number. parent_mobile is not copied into these beans. Exceptions
     * are printed, and the rows collected so far are returned.
     */
    public ArrayList<com.lanrano.alerto_sos.childSafety.beans.ChildTracking> getChildTracking(String parent_mob, int type) throws SQLException
    {
        ArrayList<com.lanrano.alerto_sos.childSafety.beans.ChildTracking> childTrackingList = new ArrayList<com.lanrano.alerto_sos.childSafety.beans.ChildTracking>();
        try{
            open();
            Cursor cursor;
            if(type == 1) {
                cursor = db.rawQuery("select * from " + CreateTable.TABLE_CHILD_TRACKING + " where parent_mobile=?", new String[]{String.valueOf(parent_mob)});
            }else {
                cursor = db.rawQuery("select * from " + CreateTable.TABLE_CHILD_TRACKING + " where child_mobile=?", new String[]{String.valueOf(parent_mob)});
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    com.lanrano.alerto_sos.childSafety.beans.ChildTracking childTracking = new com.lanrano.alerto_sos.childSafety.beans.ChildTracking();
                    childTracking.setServerid(cursor.getString(cursor.getColumnIndexOrThrow("serverid" ) ));
                    childTracking.setArea_name(cursor.getString(cursor.getColumnIndexOrThrow("area_name" ) ));
                    childTracking.setChild_mobile(cursor.getString(cursor.getColumnIndexOrThrow("child_mobile" ) ));
                    childTracking.setLatitute(cursor.getString(cursor.getColumnIndexOrThrow("latitute" ) ));
                    childTracking.setLongitute(cursor.getString(cursor.getColumnIndexOrThrow("longitute" ) ));
                    childTracking.setArea_name(cursor.getString(cursor.getColumnIndexOrThrow("area_name" ) ));
                    childTracking.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei" ) ));
                    childTracking.setId(cursor.getString(cursor.getColumnIndexOrThrow("id" ) ));
                    childTracking.setRadious(cursor.getString(cursor.getColumnIndexOrThrow("radious" ) ));
                    childTracking.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name" ) ));
                    childTracking.setIs_update(cursor.getString(cursor.getColumnIndexOrThrow("is_update" ) ));
                    childTrackingList.add(childTracking);

                } while (cursor.moveToNext());
            }
            close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return childTrackingList;
    }
    /**
     * Lists rows whose is_update is 0; updateChildTracking sets it to 1 along with the server id,
     * which takes the row off this list. Each bean's created-by value is filled from the
     * parent_mobile column.
     */
    public ArrayList<com.lanrano.alerto_sos.childSafety.beans.ChildTracking> getUnTracking() throws SQLException
    {
        ArrayList<com.lanrano.alerto_sos.childSafety.beans.ChildTracking> childTrackingList = new ArrayList<com.lanrano.alerto_sos.childSafety.beans.ChildTracking>();
        try{
            open();
            Cursor cursor = db.rawQuery("select * from " + CreateTable.TABLE_CHILD_TRACKING + " where is_update=0", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    com.lanrano.alerto_sos.childSafety.beans.ChildTracking childTracking = new com.lanrano.alerto_sos.childSafety.beans.ChildTracking();
                    childTracking.setServerid(cursor.getString(cursor.getColumnIndexOrThrow("serverid" ) ));
                    childTracking.setArea_name(cursor.getString(cursor.getColumnIndexOrThrow("area_name" ) ));
                    childTracking.setChild_mobile(cursor.getString(cursor.getColumnIndexOrThrow("child_mobile" ) ));
                    childTracking.setLatitute(cursor.getString(cursor.getColumnIndexOrThrow("latitute" ) ));
                    childTracking.setLongitute(cursor.getString(cursor.getColumnIndexOrThrow("longitute" ) ));
                    childTracking.setArea_name(cursor.getString(cursor.getColumnIndexOrThrow("area_name" ) ));
                    childTracking.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei" ) ));
                    childTracking.setId(cursor.getString(cursor.getColumnIndexOrThrow("id" ) ));
                    childTracking.setRadious(cursor.getString(cursor.getColumnIndexOrThrow("radious" ) ));
                    childTracking.setChild_name(cursor.getString(cursor.getColumnIndexOrThrow("child_name" ) ));
                    childTracking.setIs_update(cursor.getString(cursor.getColumnIndexOrThrow("is_update" ) ));
                    childTracking.setParent_mobile(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobile" ) ));
                    childTracking.setCreated_by(cursor.getString(cursor.getColumnIndexOrThrow("parent_mobile" ) ));
                    childTrackingList.add(childTracking);

                } while (cursor.moveToNext());
            }
            close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return childTrackingList;
    }

    /**
     * Returns the number of rows changed for the local id, or 0 when the update throws.
     */
    public long updateChildTracking(String local_id, String server_id)
    {
        long insert_id = 0;
        open();
        ContentValues values = new ContentValues();
        values.put("is_update", 1);
        values.put("serverid", server_id);
        try{
            insert_id = db.update(CreateTable.TABLE_CHILD_TRACKING, values,  "id=? ",  new String[] {local_id});
        } catch(Exception e)
        {
            e.printStackTrace();
        }
        db.close();
        return insert_id;
    }

    /**
     * Reads the usage_stat rows created by one child number within a date range, with the most
     * foreground time first. An empty result gives an empty list.
     */
    public ArrayList<UsageStatBean> getChildUsagestat(String child_mob, String to_date, String from_date) {
        ArrayList<UsageStatBean> al_usage_stat = new ArrayList<UsageStatBean>();

        open();

        // BETWEEN includes both ends. The cast orders foreground time as a number, so "10000"
        // comes before "9000" in this descending order; compared as text, "9000" would come first.
        String query = "SELECT * FROM usage_stat" +
                " WHERE created_by=?" +
                " AND (date BETWEEN ? AND ?)" +
                " ORDER BY CAST(foreground_time_millisec AS INTEGER) DESC";

        System.out.println(query);

        // Binding order matters: from_date is the lower bound and to_date the upper one, although
        // the parameters arrive as to_date first and then from_date.
        Cursor cursor  = db.rawQuery(query, new String[]{String.valueOf(child_mob), String.valueOf(from_date), String.valueOf(to_date)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                UsageStatBean usageStatBean = new UsageStatBean();
                usageStatBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                usageStatBean.setServer_id(cursor.getString(cursor.getColumnIndex("server_id")));
                usageStatBean.setIs_updated(cursor.getString(cursor.getColumnIndex("is_updated")));
                usageStatBean.setParentMobile_no(cursor.getString(cursor.getColumnIndex("parentMobile_no")));
                usageStatBean.setApp_name(cursor.getString(cursor.getColumnIndex("app_name")));
                usageStatBean.setApp_icon(cursor.getString(cursor.getColumnIndex("app_icon")));
                usageStatBean.setApp_pkg_name(cursor.getString(cursor.getColumnIndex("app_pkg_name")));
                usageStatBean.setApp_version(cursor.getString(cursor.getColumnIndex("app_version")));
                usageStatBean.setCreated_by(cursor.getString(cursor.getColumnIndex("created_by")));
                usageStatBean.setCreated_date(cursor.getString(cursor.getColumnIndex("created_date")));
                usageStatBean.setModify_by(cursor.getString(cursor.getColumnIndex("modify_by")));
                usageStatBean.setModify_date(cursor.getString(cursor.getColumnIndex("modify_date")));
                usageStatBean.setForeground_time_millisec(cursor.getString(cursor.getColumnIndex("foreground_time_millisec")));
                usageStatBean.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                usageStatBean.setDate(cursor.getString(cursor.getColumnIndex("date")));
                al_usage_stat.add(usageStatBean);
            } while (cursor.moveToNext());
        }

        db.close();
        return al_usage_stat;
    }

    /**
     * True when at least one usage_stat row has this server id.
     */
    public boolean isUsageStatDetailsAvailable(String server_id)    {
        boolean b = false;
        open();
        Cursor cursor  = db.rawQuery("SELECT * FROM usage_stat where server_id = ? ", new String[]{String.valueOf(server_id)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            b = true;
        }
        cursor.close();
        db.close();
        return b;
    }

    /**
     * An isUpdate of 1 rewrites the row matched by server_id. Any other value inserts a new row
     * with no check for an existing one. The result is the changed-row count or the new row id.
     */
    public long insertUsageStat(UsageStatBean usageStat,int isUpdate){
        String server_id = usageStat.getServer_id();
        long insert_id;
        open();
        ContentValues row = new ContentValues();
        row.put("server_id",usageStat.getServer_id());
        row.put("is_updated",usageStat.getIs_updated());
        row.put("parentMobile_no",usageStat.getParentMobile_no());
        row.put("date",usageStat.getDate());
        row.put("app_name",usageStat.getApp_name());
        row.put("app_icon",usageStat.getApp_icon());
        row.put("app_pkg_name",usageStat.getApp_pkg_name());
        row.put("created_by",usageStat.getCreated_by());
        row.put("created_date",usageStat.getCreated_date());
        row.put("modify_by",usageStat.getModify_by());
        row.put("modify_date",usageStat.getModify_date());
        row.put("app_version",usageStat.getApp_version());
        row.put("foreground_time_millisec",usageStat.getForeground_time_millisec());
        row.put("imei",usageStat.getImei());

        if(isUpdate == 1){
            insert_id  = db.update("usage_stat", row, "server_id=?",  new String[] {server_id});
        }else{
            insert_id = db.insert("usage_stat", null, row);
        }
        db.close();
        return insert_id;
    }

    /**
     * Always returns a bean; when the id matches nothing, the bean is left empty instead of being
     * null.
     */
    public UsageStatBean getUsage(String id) {
        UsageStatBean usageStatBean = new UsageStatBean();
        open();
        String query = " select * from usage_stat where id=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                usageStatBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                usageStatBean.setServer_id(cursor.getString(cursor.getColumnIndex("server_id")));
                usageStatBean.setIs_updated(cursor.getString(cursor.getColumnIndex("is_updated")));
                usageStatBean.setParentMobile_no(cursor.getString(cursor.getColumnIndex("parentMobile_no")));
                usageStatBean.setApp_name(cursor.getString(cursor.getColumnIndex("app_name")));
                usageStatBean.setApp_icon(cursor.getString(cursor.getColumnIndex("app_icon")));
                usageStatBean.setApp_pkg_name(cursor.getString(cursor.getColumnIndex("app_pkg_name")));
                usageStatBean.setApp_version(cursor.getString(cursor.getColumnIndex("app_version")));
                usageStatBean.setCreated_by(cursor.getString(cursor.getColumnIndex("created_by")));
                usageStatBean.setCreated_date(cursor.getString(cursor.getColumnIndex("created_date")));
                usageStatBean.setModify_by(cursor.getString(cursor.getColumnIndex("modify_by")));
                usageStatBean.setModify_date(cursor.getString(cursor.getColumnIndex("modify_date")));
                usageStatBean.setForeground_time_millisec(cursor.getString(cursor.getColumnIndex("foreground_time_millisec")));
                usageStatBean.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                usageStatBean.setDate(cursor.getString(cursor.getColumnIndex("date")));

            } while (cursor.moveToNext());
        }
        db.close();
        return  usageStatBean;
    }

    /**
     * Matches the package, a date equal to from_date, and the local id all together, so the local
     * id limits the result to rows with that id.
     */
    public ArrayList<UsageStatBean> getAppWiseUsagestat(String app_package, String to_date, String from_date ,String id) {
        ArrayList<UsageStatBean> al_usage_stat = new ArrayList<>();
        open();

        String query = "SELECT * FROM usage_stat" +
                " WHERE app_pkg_name = ?" +
                " AND date = ?" +
                " AND id = ?" ;

        // Pass parameters directly to rawQuery method
        Cursor cursor = db.rawQuery(query, new String[]{app_package, from_date,id});

        // Check if cursor is not null and has data
        if (cursor != null && cursor.moveToFirst()) {
            do {
                UsageStatBean usageStatBean = new UsageStatBean();
                usageStatBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                usageStatBean.setServer_id(cursor.getString(cursor.getColumnIndex("server_id")));
                usageStatBean.setIs_updated(cursor.getString(cursor.getColumnIndex("is_updated")));
                usageStatBean.setParentMobile_no(cursor.getString(cursor.getColumnIndex("parentMobile_no")));
                usageStatBean.setApp_name(cursor.getString(cursor.getColumnIndex("app_name")));
                usageStatBean.setApp_icon(cursor.getString(cursor.getColumnIndex("app_icon")));
                usageStatBean.setApp_pkg_name(cursor.getString(cursor.getColumnIndex("app_pkg_name")));
                usageStatBean.setApp_version(cursor.getString(cursor.getColumnIndex("app_version")));
                usageStatBean.setCreated_by(cursor.getString(cursor.getColumnIndex("created_by")));
                usageStatBean.setCreated_date(cursor.getString(cursor.getColumnIndex("created_date")));
                usageStatBean.setModify_by(cursor.getString(cursor.getColumnIndex("modify_by")));
                usageStatBean.setModify_date(cursor.getString(cursor.getColumnIndex("modify_date")));
                usageStatBean.setForeground_time_millisec(cursor.getString(cursor.getColumnIndex("foreground_time_millisec")));
                usageStatBean.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                usageStatBean.setDate(cursor.getString(cursor.getColumnIndex("date")));
                al_usage_stat.add(usageStatBean);
            } while (cursor.moveToNext());
        }

        // Close cursor and db
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return al_usage_stat;
    }


    /**
     * Lists rows whose is_updated is 0; updateBH later sets 1 and the server id. Besides the plain
     * fields, each bean's created-by value comes from child_number and its mobile from
     * parent_number.
     */
    public ArrayList<BrowserHistory> getUnBrowserHistory() throws SQLException
    {
        ArrayList<BrowserHistory> browserHistoryList = new ArrayList<>();
        try{
            open();
            Cursor cursor = db.rawQuery("select * from browsed_history where is_updated=0", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    BrowserHistory browserHistory = new BrowserHistory();
                    browserHistory.setServer_id(cursor.getString(cursor.getColumnIndex("server_id")));
                    browserHistory.setChild_number(cursor.getString(cursor.getColumnIndex("child_number")));
                    browserHistory.setCreatedBy(cursor.getString(cursor.getColumnIndex("child_number")));
                    browserHistory.setMobile(cursor.getString(cursor.getColumnIndex("parent_number")));
                    browserHistory.setType(cursor.getString(cursor.getColumnIndex("type")));
                    browserHistory.setParent_number(cursor.getString(cursor.getColumnIndex("parent_number")));
                    browserHistory.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    browserHistory.setDate_time(cursor.getString(cursor.getColumnIndex("date_time")));
                    browserHistory.setId(cursor.getString(cursor.getColumnIndex("id")));
                    browserHistoryList.add(browserHistory);

                } while (cursor.moveToNext());
            }
            close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return browserHistoryList;
    }
    /**
     * Sets is_updated to 1 and stores the server id for the local row. Returns the number of rows
     * changed, or 0 when the update throws.
     */
    public long updateBH(String local_id, String server_id)
    {
        long insert_id = 0;
        open();
        ContentValues values = new ContentValues();
        values.put("is_updated", 1);
        values.put("server_id", server_id);
        try{
            insert_id = db.update("browsed_history", values,  "id=? ",  new String[] {local_id});
        } catch(Exception e)
        {
            e.printStackTrace();
        }
        db.close();
        return insert_id;
    }

    /**
     * Inserts with is_updated "1", so getUnBrowserHistory, which looks for 0, does not list the
     * row. There is no duplicate check, and db is left open.
     */
    public long insertBrowserHistory(BrowserHistory browserHistory) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("server_id", browserHistory.getServer_id());
        contentValues.put("child_number", browserHistory.getChild_number());
        contentValues.put("parent_number", browserHistory.getParent_number());
        contentValues.put("date_time", browserHistory.getDate_time());
        contentValues.put("url", browserHistory.getUrl());
        contentValues.put("type", browserHistory.getType());
        contentValues.put("is_updated", "1");
        return db.insert("browsed_history", null, contentValues);
    }

    /**
     * Updates or inserts each entry with the caller's is_updated marker, and returns only the last
     * entry's result, which is 0 for an empty list. db is left open.
     */
    public long insertBrowserHistory(List<BrowserHistory> arrayList, String is_update) {
        open();
        long l = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("server_id", arrayList.get(i).getServer_id());
            contentValues.put("child_number", arrayList.get(i).getChild_number());
            contentValues.put("parent_number", arrayList.get(i).getParent_number());
            contentValues.put("date_time", arrayList.get(i).getDate_time());
            contentValues.put("url", arrayList.get(i).getUrl());
            contentValues.put("type", arrayList.get(i).getType());
            contentValues.put("is_updated", is_update);
            // The key is child number, url and exact date_time. Example: saving the same visit
            // twice updates the first row, while the same url at a new date_time adds another row.
            if (checkUrlAvailable(arrayList.get(i).getUrl(), arrayList.get(i).getDate_time(), arrayList.get(i).getChild_number())) {
                l = db.update("browsed_history", contentValues, "child_number=? AND url like ? AND date_time=?  ", new String[]{arrayList.get(i).getChild_number(), arrayList.get(i).getUrl(), arrayList.get(i).getDate_time()});
            }else {
                l = db.insert("browsed_history", null, contentValues);
            }
        }
        return l;
    }


    /**
     * type picks the filter: 1 matches parent_number, 3 matches the child's rows of type 2, 4
     * matches the child's rows of type 4, and any other value returns every row of the child. The
     * number argument acts as the parent or child number to match. Failures are printed and the
     * rows collected so far are returned.
     */
    public ArrayList<BrowserHistory> getBrowserHistory(String parent_mob, int type) throws SQLException
    {
        ArrayList<BrowserHistory> browserHistoryList = new ArrayList<>();
        try{
            open();
            Cursor cursor;
            if(type == 1) {
                cursor = db.rawQuery("select * from browsed_history where parent_number=?", new String[]{String.valueOf(parent_mob)});
            }else if(type == 3){
                cursor = db.rawQuery("select * from browsed_history where child_number=? AND type=2", new String[]{String.valueOf(parent_mob)});
            }
            else if(type == 4){
                cursor = db.rawQuery("select * from browsed_history where child_number=? AND type=4", new String[]{String.valueOf(parent_mob)});
            }
            else {
                cursor = db.rawQuery("select * from browsed_history where child_number=?", new String[]{String.valueOf(parent_mob)});
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    BrowserHistory browserHistory = new BrowserHistory();
                    browserHistory.setServer_id(cursor.getString(cursor.getColumnIndex("server_id")));
                    browserHistory.setChild_number(cursor.getString(cursor.getColumnIndex("child_number")));
                    browserHistory.setParent_number(cursor.getString(cursor.getColumnIndex("parent_number")));
                    browserHistory.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    browserHistory.setDate_time(cursor.getString(cursor.getColumnIndex("date_time")));
                    browserHistory.setId(cursor.getString(cursor.getColumnIndex("id")));
                    browserHistoryList.add(browserHistory);

                } while (cursor.moveToNext());
            }
            close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return browserHistoryList;
    }

    /**
     * Returns every alarm stored for one child number. Each int flag becomes true only when it
     * equals exactly 1. The status column is not read here, unlike in cursorToAlarm.
     */
    public ArrayList<Alarm> getAlarms(String registredUserNo) {
        open();
        ArrayList<Alarm> arrayList = new ArrayList<>();
        arrayList.clear();
        Cursor cursor = db.query("alarm", null, "Child_MobileNo=?", new String[]{registredUserNo}, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    Alarm alarm = new Alarm();
                    alarm.setAlarmId((cursor.getInt(cursor.getColumnIndex("alarmId"))));
                    alarm.setServerid(cursor.getString(cursor.getColumnIndex("serverid")));
                    alarm.setChildnumber(cursor.getString(cursor.getColumnIndex("Child_MobileNo")));
                    alarm.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                    alarm.setMinute(cursor.getInt(cursor.getColumnIndex("minute")));
                    alarm.setStarted(cursor.getInt(cursor.getColumnIndex("started")) == 1);
                    alarm.setRecurring(cursor.getInt(cursor.getColumnIndex("recurring")) == 1);
                    alarm.setMonday(cursor.getInt(cursor.getColumnIndex("monday")) == 1);
                    alarm.setTuesday(cursor.getInt(cursor.getColumnIndex("tuesday")) == 1);
                    alarm.setWednesday(cursor.getInt(cursor.getColumnIndex("wednesday")) == 1);
                    alarm.setThursday(cursor.getInt(cursor.getColumnIndex("thursday")) == 1);
                    alarm.setFriday(cursor.getInt(cursor.getColumnIndex("friday")) == 1);
                    alarm.setSaturday(cursor.getInt(cursor.getColumnIndex("saturday")) == 1);
                    alarm.setSunday(cursor.getInt(cursor.getColumnIndex("sunday")) == 1);
                    alarm.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    alarm.setCreated(cursor.getLong(cursor.getColumnIndex("created")));
                    alarm.setTone(cursor.getString(cursor.getColumnIndex("tone")));
                    alarm.setReminders(cursor.getInt(cursor.getColumnIndex("reminders")));
                    arrayList.add(alarm);
                } while (cursor.moveToNext());
            }
        }
        db.close();
        return arrayList;
    }
    /**
     * Upserts on alarmId, and db is left open. Rows keep the status carried by the alarm, and
     * getUnSyncAlarms later picks up the ones stored with '0'. Returns the changed-row count or
     * the new row id, or 0 after a printed exception.
     */
    public long insertAlarm(Alarm alarm) {
        long l=0;
        open();
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("serverid", alarm.getServerid());
            initialValues.put("Child_MobileNo", alarm.getChildnumber());
            initialValues.put("alarmId", alarm.getAlarmId());
            initialValues.put("hour", alarm.getHour());
            initialValues.put("minute", alarm.getMinute());
            initialValues.put("started", alarm.isStarted() ? 1 : 0);
            initialValues.put("recurring", alarm.isRecurring() ? 1 : 0);
            initialValues.put("monday", alarm.isMonday() ? 1 : 0);
            initialValues.put("tuesday", alarm.isTuesday() ? 1 : 0);
            initialValues.put("wednesday", alarm.isWednesday() ? 1 : 0);
            initialValues.put("thursday", alarm.isThursday() ? 1 : 0);
            initialValues.put("friday", alarm.isFriday() ? 1 : 0);
            initialValues.put("saturday", alarm.isSaturday() ? 1 : 0);
            initialValues.put("sunday", alarm.isSunday() ? 1 : 0);
            initialValues.put("title", alarm.getTitle());
            initialValues.put("created", alarm.getCreated());
            initialValues.put("status", alarm.getStatus());
            initialValues.put("tone", alarm.getTone());
            initialValues.put("reminders", alarm.getReminders());
            // isAlarmPresent runs on the handle opened above, because it does not open one itself.
            if (isAlarmPresent(alarm.getAlarmId())) {
                // alarmId is written straight into the condition text, so no selection arguments
                // are passed.
                l = db.update("alarm", initialValues, "alarmId=" + alarm.getAlarmId(), null);
            } else {
                l = db.insert("alarm", null, initialValues);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    return l;
    }

    /**
     * Returns the first alarm of the child number, using a LIMIT of "1" as the last query
     * argument, or null when the child has none.
     */
    public Alarm getSingleAlarm(String phone) {
        open();
        Alarm alarm = null;
        Cursor cursor = db.query("alarm", null, "Child_MobileNo=?", new String[]{phone}, null, null, null, "1"); // Limit to 1 result

        if (cursor != null && cursor.moveToFirst()) {
            alarm = cursorToAlarm(cursor);
            cursor.close();
        }

        db.close();
        return alarm;
    }
    /**
     * Changes only hour, minute, tone, reminders and started for this alarmId. Day flags, title,
     * status and server id keep their stored values.
     */
    public void updateAlarm(Alarm alarm) {
        open();
        ContentValues cv = new ContentValues();
        cv.put("hour", alarm.getHour());
        cv.put("minute", alarm.getMinute());
        cv.put("tone", alarm.getTone());
        cv.put("reminders", alarm.getReminders());
        cv.put("started", alarm.isStarted() ? 1 : 0);

        db.update("alarm", cv, "alarmId=?", new String[]{String.valueOf(alarm.getAlarmId())});
        db.close();
    }

    /**
     * Maps the current row with getColumnIndexOrThrow, so a missing column throws
     * IllegalArgumentException. Unlike getAlarms, it also reads status.
     */
    private Alarm cursorToAlarm(Cursor cursor) {
        Alarm alarm = new Alarm();
        alarm.setAlarmId(cursor.getInt(cursor.getColumnIndexOrThrow("alarmId")));
        alarm.setServerid(cursor.getString(cursor.getColumnIndexOrThrow("serverid")));
        alarm.setChildnumber(cursor.getString(cursor.getColumnIndexOrThrow("Child_MobileNo")));
        alarm.setHour(cursor.getInt(cursor.getColumnIndexOrThrow("hour")));
        alarm.setMinute(cursor.getInt(cursor.getColumnIndexOrThrow("minute")));
        alarm.setStarted(cursor.getInt(cursor.getColumnIndexOrThrow("started")) == 1);
        alarm.setRecurring(cursor.getInt(cursor.getColumnIndexOrThrow("recurring")) == 1);
        alarm.setMonday(cursor.getInt(cursor.getColumnIndexOrThrow("monday")) == 1);
        alarm.setTuesday(cursor.getInt(cursor.getColumnIndexOrThrow("tuesday")) == 1);
        alarm.setWednesday(cursor.getInt(cursor.getColumnIndexOrThrow("wednesday")) == 1);
        alarm.setThursday(cursor.getInt(cursor.getColumnIndexOrThrow("thursday")) == 1);
        alarm.setFriday(cursor.getInt(cursor.getColumnIndexOrThrow("friday")) == 1);
        alarm.setSaturday(cursor.getInt(cursor.getColumnIndexOrThrow("saturday")) == 1);
        alarm.setSunday(cursor.getInt(cursor.getColumnIndexOrThrow("sunday")) == 1);
        alarm.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        alarm.setCreated(cursor.getLong(cursor.getColumnIndexOrThrow("created")));
        alarm.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
        alarm.setTone(cursor.getString(cursor.getColumnIndexOrThrow("tone")));
        alarm.setReminders(cursor.getInt(cursor.getColumnIndexOrThrow("reminders")));
        return alarm;
    }


    /**
     * Deletes alarms by the serverid column, so the argument is the server's id and not alarmId.
     */
    public void deletAlarm(String Serverid) {
        open();
        db.delete("alarm", "serverid=?", new String[] {Serverid});
        db.close();
    }

    /**
     * Only insertAlarm calls this, after open(), so db is already open here. The id is written
     * into the SQL as a quoted string.
     */
    private boolean isAlarmPresent(int alarmId) {
        boolean b = false;
        Cursor cursor = db.rawQuery("SELECT * FROM alarm where alarmId = '" + alarmId + "' ", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            b = true;
        }
        cursor.close();
        return b;
    }
    /**
     * The SQL string built here is only written to the log. The real lookup goes through db.query
     * with the same condition. If several rows share the alarmId, the last one is returned; null
     * comes back when there is none. status is not read.
     */
    public Alarm getAlarmsByAlarmid(String alarmid) {
        open();
        String query = "SELECT * FROM alarm WHERE alarmId = ?";
        Log.d("DatabaseQuery", "Query: " + query);
        Log.d("DatabaseQuery", "Parameters: [" + alarmid + "]");

        Alarm alarm = null;
        Cursor cursor = db.query("alarm", null,
                "alarmId=?",
                new String[]{alarmid}, null, null, null);

        if (cursor != null) {
            Log.d("DatabaseQuery", "Cursor count: " + cursor.getCount());
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    alarm = new Alarm();
                    alarm.setAlarmId((cursor.getInt(cursor.getColumnIndex("alarmId"))));
                    alarm.setServerid(cursor.getString(cursor.getColumnIndex("serverid")));
                    alarm.setChildnumber(cursor.getString(cursor.getColumnIndex("Child_MobileNo")));
                    alarm.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                    alarm.setMinute(cursor.getInt(cursor.getColumnIndex("minute")));
                    alarm.setStarted(cursor.getInt(cursor.getColumnIndex("started")) == 1);
                    alarm.setRecurring(cursor.getInt(cursor.getColumnIndex("recurring")) == 1);
                    alarm.setMonday(cursor.getInt(cursor.getColumnIndex("monday")) == 1);
                    alarm.setTuesday(cursor.getInt(cursor.getColumnIndex("tuesday")) == 1);
                    alarm.setWednesday(cursor.getInt(cursor.getColumnIndex("wednesday")) == 1);
                    alarm.setThursday(cursor.getInt(cursor.getColumnIndex("thursday")) == 1);
                    alarm.setFriday(cursor.getInt(cursor.getColumnIndex("friday")) == 1);
                    alarm.setSaturday(cursor.getInt(cursor.getColumnIndex("saturday")) == 1);
                    alarm.setSunday(cursor.getInt(cursor.getColumnIndex("sunday")) == 1);
                    alarm.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    alarm.setCreated(cursor.getLong(cursor.getColumnIndex("created")));
                    alarm.setTone(cursor.getString(cursor.getColumnIndex("tone")));
                    alarm.setReminders(cursor.getInt(cursor.getColumnIndex("reminders")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        Log.d("DatabaseQuery", "Result: " + (alarm != null ? "Found alarm" : "No alarm found"));
        return alarm;
    }
    /**
     * Lists alarms whose status is '0' for upload. Every column is read as a string, so day flags
     * arrive as "0" or "1". The creator and modifier are both set to the logged-in user's phone
     * number, and the local id fills both id and localId. updateAlarms(local_id, server_id) later
     * sets status to 1, which takes the row off this list.
     */
    public ArrayList<AlarmPojo> getUnSyncAlarms() {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
        open();
        ArrayList<AlarmPojo> arrayList = new ArrayList<>();
        arrayList.clear();
        Cursor cursor = db.query("alarm", null, "status=?", new String[]{"0"}, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    AlarmPojo alarmPojo = new AlarmPojo();
                    alarmPojo.setAlarmId(cursor.getString(cursor.getColumnIndex("alarmId")));
                    alarmPojo.setServerId(cursor.getString(cursor.getColumnIndex("serverid")));
                    alarmPojo.setChildnumber(cursor.getString(cursor.getColumnIndex("Child_MobileNo")));
                    alarmPojo.setHours(cursor.getString(cursor.getColumnIndex("hour")));
                    alarmPojo.setMinutes(cursor.getString(cursor.getColumnIndex("minute")));
                    alarmPojo.setStarted(cursor.getString(cursor.getColumnIndex("started")));
                    alarmPojo.setRecurring(cursor.getString(cursor.getColumnIndex("recurring")));
                    alarmPojo.setMonday(cursor.getString(cursor.getColumnIndex("monday")));
                    alarmPojo.setTuesday(cursor.getString(cursor.getColumnIndex("tuesday")));
                    alarmPojo.setWednesday(cursor.getString(cursor.getColumnIndex("wednesday")));
                    alarmPojo.setThursday(cursor.getString(cursor.getColumnIndex("thursday")));
                    alarmPojo.setFriday(cursor.getString(cursor.getColumnIndex("friday")));
                    alarmPojo.setSaturday(cursor.getString(cursor.getColumnIndex("saturday")));
                    alarmPojo.setSunday(cursor.getString(cursor.getColumnIndex("sunday")));
                    alarmPojo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    alarmPojo.setCreated(cursor.getString(cursor.getColumnIndex("created")));
                    alarmPojo.setCreatedBy(sharedPrefManager.getUserLogin().getPhoneNumber());
                    alarmPojo.setModifiedBy(sharedPrefManager.getUserLogin().getPhoneNumber());
                    alarmPojo.setId(cursor.getString(cursor.getColumnIndex("id")));
                    alarmPojo.setLocalId(cursor.getString(cursor.getColumnIndex("id")));
                    arrayList.add(alarmPojo);
                } while (cursor.moveToNext());
            }
        }
        db.close();
        return arrayList;
    }

    /**
     * Changes only the started flag, stored as 1 or 0, for this alarmId.
     */
    public void updateAlarmStarted(int alarmId, boolean started) {
        open();
        ContentValues values = new ContentValues();
        values.put("started", started ? 1 : 0);
        db.update("alarm", values, "alarmId=?", new String[]{String.valueOf(alarmId)});
        db.close();
    }


    /**
     * Returns the number of rows changed for the local id, or 0 when the update throws.
     */
    public long updateAlarms(String local_id, String server_id)
    {
        long insert_id = 0;
        open();
        ContentValues values = new ContentValues();
        values.put("status", 1);
        values.put("serverid", server_id);
        try{
            insert_id = db.update("alarm", values,  "id=? ",  new String[] {local_id});
        } catch(Exception e)
        {
            e.printStackTrace();
        }
        db.close();
        return insert_id;
    }

    /**
     * Formats the current date in the device's time zone as year-month-day. Every
     * usage_stats_child row is keyed by this string, so a new day's totals start at local
     * midnight.
     */
    private String getTodayDateString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Returns the largest time_used_ms among the child's rows for today, which is the latest
     * running total, and 0 when there are none. It leaves the connection open, which
     * addScreenTime depends on for its insert.
     */
    public long getTodaysUsage(String childId) {
        String today = getTodayDateString();
        long totalTimeUsed = 0L;

        open(); // Ensure DB is open
        Cursor cursor = db.query(
                "usage_stats_child",
                new String[]{"time_used_ms"},
                "child_id = ? AND usage_date = ?",
                new String[]{childId, today},
                null, null, null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                totalTimeUsed = Math.max(totalTimeUsed, cursor.getLong(cursor.getColumnIndexOrThrow("time_used_ms")));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return totalTimeUsed;
    }

    /**
     * Never updates: each call inserts a new row that carries today's running total plus this
     * session's start and end times. A day with no rows yet starts from 0. db is left open.
     */
    public void addScreenTime(String childId, long timeToAddMs,long startTimeMs,long endTimeMs) {
        open();

        String today = getTodayDateString();
        long currentUsage = getTodaysUsage(childId); // Get existing total
        // Example: with today's rows at 300,000 and 600,000 ms, the current total is 600,000.
        // Adding 120,000 inserts a row holding 720,000, and the next getTodaysUsage returns
        // 720,000.
        long newTotalUsage = currentUsage + timeToAddMs; // Add the time dynamically

        ContentValues values = new ContentValues();
        values.put("child_id", childId);
        values.put("usage_date", today);
        values.put("time_used_ms", newTotalUsage);
        values.put("start_time_ms", startTimeMs);
        values.put("end_time_ms", endTimeMs);

        db.insert("usage_stats_child", null, values);
    }

    /**
     * Returns one entry for each addScreenTime call today. Each entry holds the running total at
     * that moment together with that call's start and end times. childId is turned into a string
     * to match the child_id text that addScreenTime stored. The loop starts before the first row,
     * so no match gives an empty list. db is left open.
     */
    public ArrayList<ScreenTimeDetails> getTodaysUsageDetails(int childId) {
        open();
        ArrayList<ScreenTimeDetails> screenTimeDetails = new ArrayList<>();
        String today = getTodayDateString();

        String[] projection = {"child_id", "usage_date", "time_used_ms", "start_time_ms", "end_time_ms"};
        String selection = "child_id = ? AND usage_date = ?";
        String[] selectionArgs = {String.valueOf(childId), today};

        Cursor cursor = db.query("usage_stats_child", projection, selection, selectionArgs, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String fetchedChildId = cursor.getString(cursor.getColumnIndexOrThrow("child_id"));
                String fetchedUsageDate = cursor.getString(cursor.getColumnIndexOrThrow("usage_date"));
                long timeUsed = cursor.getLong(cursor.getColumnIndexOrThrow("time_used_ms"));
                long startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time_ms"));
                long endTime = cursor.getLong(cursor.getColumnIndexOrThrow("end_time_ms"));

                screenTimeDetails.add(new ScreenTimeDetails(fetchedChildId, fetchedUsageDate, timeUsed, startTime, endTime));
            }
            cursor.close();
        }

        return screenTimeDetails;
    }


}
