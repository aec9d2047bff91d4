package com.lanrano.alerto_sos.community.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrano.alerto_sos.bean.NotificationBean;
import com.lanrano.alerto_sos.personalsafety.DiscountDeductionResult_;
import com.lanrano.alerto_sos.personalsafety.DownloadNewsDetailsResult;
import com.lanrano.alerto_sos.personalsafety.HelpBean;
import com.lanrano.alerto_sos.personalsafety.HelpDescription;
import com.lanrano.alerto_sos.personalsafety.LocationBean;
import com.lanrano.alerto_sos.personalsafety.PhoneLockUnLockHistory;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.personalsafety.ReferalBean;
import com.lanrano.alerto_sos.personalsafety.WomenHelpBean;
import com.lanrano.alerto_sos.sos.models.ChildRequestData;
import com.lanrano.alerto_sos.sos.models.CoachData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the personal-safety tables of sos.db (created by SOSDBHelper): lock/unlock
 * captures, location fixes waiting for upload, women's helplines, parenting coaches and child
 * requests, help sections and descriptions, news and testimonials, referrals, the recharge wallet
 * and discount deductions. Every public method opens the database, works and closes it again.
 */
public class SOSManager extends SOSColumns {

    private SQLiteDatabase db;
    private final SOSDBHelper dbHelper;

    public SOSManager(Context context) {
        dbHelper = new SOSDBHelper(context);
    }

    private void open() {
        if (db == null || !db.isOpen())
            db = dbHelper.getWritableDatabase();
    }

    private void close() {
        if (db != null && db.isOpen())
            db.close();
    }

    private static String str(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    // ---------------------------------------------------------------- notifications

    public long insertNotificationDetails(NotificationBean bean) {
        ContentValues row = new ContentValues();
        row.put("app_keyword", bean.getApp_keyword());
        row.put("app_version_name", bean.getApp_version_name());
        row.put("app_version_code", bean.getApp_version_code());
        row.put("mobile", bean.getMobile());
        row.put("title", bean.getTitle());
        row.put("message", bean.getMessage());
        row.put("is_updated", bean.getIs_updated());
        row.put("server_id", bean.getServerId());
        row.put("date", bean.getDate());
        row.put("time", bean.getTime());
        open();
        long id = db.insert(CreateTable.TABLE_NOTIFICATION_DETAILS, null, row);
        close();
        return id;
    }

    /**
     * The stored notifications, newest first; a non-empty search keeps those whose title or
     * message contains it.
     */
    public ArrayList<NotificationBean> getAllNotifications(String search) {
        ArrayList<NotificationBean> list = new ArrayList<>();
        String selection = null;
        String[] args = null;
        if (search != null && !search.isEmpty()) {
            selection = "title LIKE ? OR message LIKE ?";
            args = new String[]{"%" + search + "%", "%" + search + "%"};
        }
        open();
        Cursor cursor = db.query(CreateTable.TABLE_NOTIFICATION_DETAILS, null, selection, args, null, null, "id DESC");
        while (cursor.moveToNext()) {
            NotificationBean bean = new NotificationBean();
            bean.setApp_keyword(str(cursor, "app_keyword"));
            bean.setMobile(str(cursor, "mobile"));
            bean.setTitle(str(cursor, "title"));
            bean.setMessage(str(cursor, "message"));
            bean.setIs_updated(str(cursor, "is_updated"));
            bean.setServerId(str(cursor, "server_id"));
            bean.setDate(str(cursor, "date"));
            bean.setTime(str(cursor, "time"));
            list.add(bean);
        }
        cursor.close();
        close();
        return list;
    }

    // ---------------------------------------------------------------- lock / unlock captures

    /**
     * The capture type (photo, video ...) is kept in the STATE column. Newest first.
     */
    public ArrayList<PhoneLockUnLockHistory> getPhoneLockUnLockHistoryByType(String type) {
        ArrayList<PhoneLockUnLockHistory> list = new ArrayList<>();
        open();
        Cursor cursor = db.query(CreateTable.TABLE_LockUnlockHistory, null, LockUnlockHistory_Cols.STATE + "=?",
                new String[]{type}, null, null, LockUnlockHistory_Cols.ID + " DESC");
        while (cursor.moveToNext()) {
            PhoneLockUnLockHistory history = new PhoneLockUnLockHistory();
            history.setID(str(cursor, LockUnlockHistory_Cols.ID));
            history.setSCREENSHOT(str(cursor, LockUnlockHistory_Cols.SCREENSHOT));
            history.setTYPE(str(cursor, LockUnlockHistory_Cols.STATE));
            history.setUploaded(cursor.getInt(cursor.getColumnIndexOrThrow(LockUnlockHistory_Cols.UPDATED_STATUS)) == 1);
            list.add(history);
        }
        cursor.close();
        close();
        return list;
    }

    public void deletePhoneLockUnLockHistory(String id) {
        open();
        db.delete(CreateTable.TABLE_LockUnlockHistory, LockUnlockHistory_Cols.ID + "=?", new String[]{id});
        close();
    }

    /**
     * Sets UPDATED_STATUS of one capture; 1 marks it as uploaded to Drive.
     */
    public void updatePhoneLockUnLockHistory(String id, int updatedStatus) {
        open();
        ContentValues row = new ContentValues();
        row.put(LockUnlockHistory_Cols.UPDATED_STATUS, updatedStatus);
        db.update(CreateTable.TABLE_LockUnlockHistory, row, LockUnlockHistory_Cols.ID + "=?", new String[]{id});
        close();
    }

    // ---------------------------------------------------------------- location fixes

    /**
     * Stores a fix with is_updated 0, so it stays in getUnSyncLocationBeans until deleteLocation
     * removes it after the server accepted it.
     */
    public long insertLocationDetails(LocationBean bean) {
        open();
        ContentValues row = new ContentValues();
        row.put(Location_Details.DATE, bean.getDate());
        row.put(Location_Details.TIME, bean.getTime());
        row.put(Location_Details.LAT, String.valueOf(bean.getLat()));
        row.put(Location_Details.LONG, String.valueOf(bean.getLng()));
        row.put(Location_Details.EVENT_NO, bean.getEvent_no());
        row.put(Location_Details.TYPE, bean.getType());
        row.put(Location_Details.ACTIVITY_TYPE, bean.getActivity_type());
        row.put(Location_Details.IS_UPDATED, 0);
        long id = db.insert(CreateTable.TABLE_LOCATION, null, row);
        close();
        return id;
    }

    /**
     * The fixes not yet uploaded, oldest first, each with its local row id.
     */
    public List<LocationBean> getUnSyncLocationBeans() {
        List<LocationBean> list = new ArrayList<>();
        open();
        Cursor cursor = db.query(CreateTable.TABLE_LOCATION, null, Location_Details.IS_UPDATED + "=?",
                new String[]{"0"}, null, null, Location_Details.ID);
        while (cursor.moveToNext()) {
            LocationBean bean = new LocationBean(str(cursor, Location_Details.DATE),
                    cursor.getDouble(cursor.getColumnIndexOrThrow(Location_Details.LAT)),
                    cursor.getDouble(cursor.getColumnIndexOrThrow(Location_Details.LONG)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(Location_Details.EVENT_NO)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(Location_Details.TYPE)),
                    str(cursor, Location_Details.ACTIVITY_TYPE),
                    str(cursor, Location_Details.TIME));
            bean.setId(cursor.getInt(cursor.getColumnIndexOrThrow(Location_Details.ID)));
            list.add(bean);
        }
        cursor.close();
        close();
        return list;
    }

    public void deleteLocation(String localId) {
        open();
        db.delete(CreateTable.TABLE_LOCATION, Location_Details.ID + "=?", new String[]{localId});
        close();
    }

    // ---------------------------------------------------------------- women's helplines

    public ArrayList<WomenHelpBean> getWomenHelpBean() {
        return getWomenHelp(null, null);
    }

    /**
     * Only the helplines of one district (its id, as downloaded).
     */
    public ArrayList<WomenHelpBean> getWomenHelpBean(String district) {
        return getWomenHelp(WomenHelp_Cols.DISTRICT + "=?", new String[]{district});
    }

    private ArrayList<WomenHelpBean> getWomenHelp(String selection, String[] args) {
        ArrayList<WomenHelpBean> list = new ArrayList<>();
        open();
        Cursor cursor = db.query(CreateTable.TABLE_WOMEN_HELP, null, selection, args, null, null, WomenHelp_Cols.ID);
        while (cursor.moveToNext()) {
            WomenHelpBean bean = new WomenHelpBean();
            bean.setServer_id(str(cursor, WomenHelp_Cols.SERVER_ID));
            bean.setName(str(cursor, WomenHelp_Cols.NAME));
            bean.setNumber(str(cursor, WomenHelp_Cols.NUMBE));
            bean.setAddress(str(cursor, WomenHelp_Cols.ADDRESS));
            bean.setState(str(cursor, WomenHelp_Cols.STATE));
            bean.setDistrict(str(cursor, WomenHelp_Cols.DISTRICT));
            bean.setTaluka(str(cursor, WomenHelp_Cols.TALUKA));
            list.add(bean);
        }
        cursor.close();
        close();
        return list;
    }

    public void deleteWomenHelpDetails() {
        open();
        db.delete(CreateTable.TABLE_WOMEN_HELP, null, null);
        close();
    }

    /**
     * isUpdate 1 rewrites the row with the bean's server id and returns the number of rows
     * changed; any other value inserts and returns the new row id.
     */
    public long insertWomenHelp(WomenHelpBean bean, int isUpdate) {
        open();
        ContentValues row = new ContentValues();
        row.put(WomenHelp_Cols.SERVER_ID, bean.getServer_id());
        row.put(WomenHelp_Cols.NAME, bean.getName());
        row.put(WomenHelp_Cols.NUMBE, bean.getNumber());
        row.put(WomenHelp_Cols.ADDRESS, bean.getAddress());
        row.put(WomenHelp_Cols.STATE, bean.getState());
        row.put(WomenHelp_Cols.DISTRICT, bean.getDistrict());
        row.put(WomenHelp_Cols.TALUKA, bean.getTaluka());
        row.put(WomenHelp_Cols.IS_UPDATE, String.valueOf(isUpdate));
        long result;
        if (isUpdate == 1) {
            result = db.update(CreateTable.TABLE_WOMEN_HELP, row, WomenHelp_Cols.SERVER_ID + "=?", new String[]{bean.getServer_id()});
        } else {
            result = db.insert(CreateTable.TABLE_WOMEN_HELP, null, row);
        }
        close();
        return result;
    }

    // ---------------------------------------------------------------- parenting coaches

    /**
     * In the server's display sequence.
     */
    public List<CoachData> getAllCoachDetails() {
        List<CoachData> list = new ArrayList<>();
        open();
        Cursor cursor = db.query(CreateTable.TABLE_COACH_DETAILS, null, null, null, null, null,
                "CAST(" + Coach_Details.DISPLAY_SEQ + " AS INTEGER), " + Coach_Details.ID);
        while (cursor.moveToNext()) {
            CoachData coach = new CoachData();
            coach.setId(cursor.getInt(cursor.getColumnIndexOrThrow(Coach_Details.ID)));
            coach.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(Coach_Details.SERVER_ID)));
            coach.setCoachName(str(cursor, Coach_Details.COACH_NAME));
            coach.setCoachNo(str(cursor, Coach_Details.COACH_NO));
            coach.setDescription(str(cursor, Coach_Details.DESCRIPTION));
            coach.setWebsiteLink(str(cursor, Coach_Details.WEBSITE_LINK));
            coach.setProfileUrl(str(cursor, Coach_Details.PROFILE_URL));
            coach.setDisplaySequence(cursor.getInt(cursor.getColumnIndexOrThrow(Coach_Details.DISPLAY_SEQ)));
            list.add(coach);
        }
        cursor.close();
        close();
        return list;
    }

    /**
     * Replaces the stored coaches with this download. Returns the number of rows written, 0 when
     * the list is empty or the transaction fails.
     */
    public long insertCoachDetails(List<CoachData> coaches) {
        long count = 0;
        open();
        db.beginTransaction();
        try {
            db.delete(CreateTable.TABLE_COACH_DETAILS, null, null);
            for (CoachData coach : coaches) {
                ContentValues row = new ContentValues();
                row.put(Coach_Details.SERVER_ID, String.valueOf(coach.getServerId()));
                row.put(Coach_Details.COACH_NAME, coach.getCoachName());
                row.put(Coach_Details.COACH_NO, coach.getCoachNo());
                row.put(Coach_Details.DESCRIPTION, coach.getDescription());
                row.put(Coach_Details.WEBSITE_LINK, coach.getWebsiteLink());
                row.put(Coach_Details.PROFILE_URL, coach.getProfileUrl());
                row.put(Coach_Details.DISPLAY_SEQ, String.valueOf(coach.getDisplaySequence()));
                if (db.insert(CreateTable.TABLE_COACH_DETAILS, null, row) > 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        close();
        return count;
    }

    /**
     * Whether a child request has been made to this coach (by the coach's server id).
     */
    public boolean isCoachHavingChild(String coachId) {
        return getChildRequestByCoachId(coachId) != null;
    }

    // ---------------------------------------------------------------- child requests to coaches

    public long insertChildRequest(ChildRequestData child) {
        open();
        long id = db.insert(CreateTable.TABLE_CHILD_REQUEST, null, childRequestRow(child));
        close();
        return id;
    }

    private ContentValues childRequestRow(ChildRequestData child) {
        ContentValues row = new ContentValues();
        row.put(Child_Request_Details.SERVER_ID, child.getServerId());
        row.put(Child_Request_Details.COACH_ID, child.getCoachId());
        row.put(Child_Request_Details.CHILD_NAME, child.getChildName());
        row.put(Child_Request_Details.CHILD_STANDARD, child.getChildStandard());
        row.put(Child_Request_Details.CHILD_PROBLEM, child.getChildProblem());
        row.put(Child_Request_Details.CREATED_DATE, child.getCreatedDate());
        row.put(Child_Request_Details.CREATED_BY, child.getCreatedBy());
        row.put(Child_Request_Details.WEBINAR_IDS, child.getWebinarId());
        row.put(Child_Request_Details.IS_UPLOADED, child.getIsUploaded() == null ? "0" : child.getIsUploaded());
        return row;
    }

    public boolean isChildExistsByServerId(String serverId) {
        open();
        Cursor cursor = db.query(CreateTable.TABLE_CHILD_REQUEST, new String[]{Child_Request_Details.ID},
                Child_Request_Details.SERVER_ID + "=?", new String[]{serverId}, null, null, null);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        close();
        return exists;
    }

    /**
     * The latest request made to this coach, or null when there is none.
     */
    public ChildRequestData getChildRequestByCoachId(String coachId) {
        ChildRequestData child = null;
        open();
        Cursor cursor = db.query(CreateTable.TABLE_CHILD_REQUEST, null, Child_Request_Details.COACH_ID + "=?",
                new String[]{coachId}, null, null, Child_Request_Details.ID + " DESC", "1");
        if (cursor.moveToFirst()) {
            child = new ChildRequestData();
            child.setId(cursor.getInt(cursor.getColumnIndexOrThrow(Child_Request_Details.ID)));
            child.setLocalId(str(cursor, Child_Request_Details.ID));
            child.setServerId(str(cursor, Child_Request_Details.SERVER_ID));
            child.setCoachId(str(cursor, Child_Request_Details.COACH_ID));
            child.setChildName(str(cursor, Child_Request_Details.CHILD_NAME));
            child.setChildStandard(str(cursor, Child_Request_Details.CHILD_STANDARD));
            child.setChildProblem(str(cursor, Child_Request_Details.CHILD_PROBLEM));
            child.setCreatedDate(str(cursor, Child_Request_Details.CREATED_DATE));
            child.setCreatedBy(str(cursor, Child_Request_Details.CREATED_BY));
            child.setWebinarId(str(cursor, Child_Request_Details.WEBINAR_IDS));
            child.setIsUploaded(str(cursor, Child_Request_Details.IS_UPLOADED));
        }
        cursor.close();
        close();
        return child;
    }

    /**
     * Rewrites the request with the bean's local id; an edited request is pending upload again.
     */
    public boolean updateChildRequest(ChildRequestData child) {
        open();
        ContentValues row = childRequestRow(child);
        row.put(Child_Request_Details.IS_UPLOADED, "0");
        int rows = db.update(CreateTable.TABLE_CHILD_REQUEST, row, Child_Request_Details.ID + "=?",
                new String[]{String.valueOf(child.getId())});
        close();
        return rows > 0;
    }

    public void updateChildRequestServerId(int localId, String serverId) {
        updateChildRequestColumn(localId, Child_Request_Details.SERVER_ID, serverId);
    }

    public void updateChildRequestUploadStatus(int localId, String isUploaded) {
        updateChildRequestColumn(localId, Child_Request_Details.IS_UPLOADED, isUploaded);
    }

    private void updateChildRequestColumn(int localId, String column, String value) {
        open();
        ContentValues row = new ContentValues();
        row.put(column, value);
        db.update(CreateTable.TABLE_CHILD_REQUEST, row, Child_Request_Details.ID + "=?", new String[]{String.valueOf(localId)});
        close();
    }

    // ---------------------------------------------------------------- help sections

    /**
     * The sections under parentId for this keyword, in every language.
     */
    public ArrayList<HelpBean> getHelpDetails(String parentId, String keyword) {
        return getHelp(HelpCols.PARENT_ID + "=? AND " + HelpCols.KEYWORD + "=? COLLATE NOCASE",
                new String[]{parentId, keyword});
    }

    /**
     * The sections under parentId for this keyword in one language (lang_type).
     */
    public ArrayList<HelpBean> getHelpDetailsByType(String parentId, String keyword, String langType) {
        return getHelp(HelpCols.PARENT_ID + "=? AND " + HelpCols.KEYWORD + "=? COLLATE NOCASE AND " + HelpCols.LANG_TYPE + "=?",
                new String[]{parentId, keyword, langType});
    }

    /**
     * The help entry with this server id, or null when it has not been downloaded.
     */
    public HelpBean getHelpDetailsById(String serverId) {
        ArrayList<HelpBean> list = getHelp(HelpCols.SERVER_ID + "=?", new String[]{serverId});
        return list.isEmpty() ? null : list.get(0);
    }

    private ArrayList<HelpBean> getHelp(String selection, String[] args) {
        ArrayList<HelpBean> list = new ArrayList<>();
        open();
        Cursor cursor = db.query(CreateTable.TABLE_HELP, null, selection, args, null, null, HelpCols.ID);
        while (cursor.moveToNext()) {
            HelpBean bean = new HelpBean();
            bean.setDesc_server_id(str(cursor, HelpCols.SERVER_ID));
            bean.setParent_id(str(cursor, HelpCols.PARENT_ID));
            bean.setHelpTitle(str(cursor, HelpCols.TITLE));
            bean.setVideo_url(str(cursor, HelpCols.VIDEO_URL));
            bean.setKeyword(str(cursor, HelpCols.KEYWORD));
            bean.setLang_type(str(cursor, HelpCols.LANG_TYPE));
            list.add(bean);
        }
        cursor.close();
        close();
        return list;
    }

    public void saveHelpDetails(HelpBean bean) {
        open();
        ContentValues row = new ContentValues();
        row.put(HelpCols.SERVER_ID, bean.getDesc_server_id());
        row.put(HelpCols.PARENT_ID, bean.getParent_id());
        row.put(HelpCols.TITLE, bean.getHelpTitle());
        row.put(HelpCols.VIDEO_URL, bean.getVideo_url());
        row.put(HelpCols.KEYWORD, bean.getKeyword());
        row.put(HelpCols.LANG_TYPE, bean.getLang_type());
        row.put(HelpCols.IS_ACTIVE, "1");
        db.insert(CreateTable.TABLE_HELP, null, row);
        close();
    }

    public void deleteAllHelpDetails() {
        open();
        db.delete(CreateTable.TABLE_HELP, null, null);
        close();
    }

    /**
     * The paragraphs of one help entry, in download order.
     */
    public ArrayList<HelpDescription> getHelpDescrption(String helpServerId) {
        ArrayList<HelpDescription> list = new ArrayList<>();
        open();
        Cursor cursor = db.query(CreateTable.TABLE_HELP_DESC, null, HelpDescCols.HELP_ID_SERVER + "=?",
                new String[]{helpServerId}, null, null, HelpDescCols.ID);
        while (cursor.moveToNext()) {
            HelpDescription description = new HelpDescription();
            description.setDesc_server_id(str(cursor, HelpDescCols.HELP_ID_SERVER));
            description.setDescription(str(cursor, HelpDescCols.DESCRIPTION));
            description.setImages(str(cursor, HelpDescCols.IMAGE));
            list.add(description);
        }
        cursor.close();
        close();
        return list;
    }

    public void saveHelpDescriptionDetails(HelpDescription description) {
        open();
        ContentValues row = new ContentValues();
        row.put(HelpDescCols.HELP_ID_SERVER, description.getDesc_server_id());
        row.put(HelpDescCols.DESCRIPTION, description.getDescription());
        row.put(HelpDescCols.IMAGE, description.getImages());
        db.insert(CreateTable.TABLE_HELP_DESC, null, row);
        close();
    }

    public void deleteHelpDescriptionDetailsFor(String helpServerId) {
        open();
        db.delete(CreateTable.TABLE_HELP_DESC, HelpDescCols.HELP_ID_SERVER + "=?", new String[]{helpServerId});
        close();
    }

    // ---------------------------------------------------------------- news and testimonials

    /**
     * Stores downloaded items; an item already stored under the same server id is replaced.
     */
    public void insertNewsAndTestimonials(List<DownloadNewsDetailsResult> list, String stateId, String udiseCode, String district) {
        open();
        db.beginTransaction();
        try {
            for (DownloadNewsDetailsResult news : list) {
                ContentValues row = new ContentValues();
                row.put(News_Testmonial.SERVERID, news.getServerId());
                row.put(News_Testmonial.Type, news.getType());
                row.put(News_Testmonial.Heading, news.getHeading());
                row.put(News_Testmonial.Details, news.getDetails());
                row.put(News_Testmonial.Images, news.getImages());
                row.put(News_Testmonial.VideoUrl, news.getVideoUrl());
                row.put(News_Testmonial.StateId, stateId);
                row.put(News_Testmonial.UDISEcode, udiseCode);
                row.put(News_Testmonial.District, district);
                db.delete(CreateTable.TABLE_NAME_41, News_Testmonial.SERVERID + "=?", new String[]{news.getServerId()});
                db.insert(CreateTable.TABLE_NAME_41, null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        close();
    }

    /**
     * The items whose type is in the category set (the callers' "(5,3)" form; "" for every type),
     * newest first. District, state id and UDISE code narrow the list unless they are "" or "0".
     */
    public ArrayList<DownloadNewsDetailsResult> getNewsResult(String typeSet, String district, String stateId, String udiseCode) {
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder(typeSelection(typeSet, args));
        addNewsFilter(selection, args, News_Testmonial.District, district);
        addNewsFilter(selection, args, News_Testmonial.StateId, stateId);
        addNewsFilter(selection, args, News_Testmonial.UDISEcode, udiseCode);
        return getNews(selection.toString(), args.toArray(new String[0]));
    }

    private void addNewsFilter(StringBuilder selection, List<String> args, String column, String value) {
        if (value != null && !value.isEmpty() && !value.equals("0")) {
            selection.append(" AND ").append(column).append("=?");
            args.add(value);
        }
    }

    public DownloadNewsDetailsResult getNewsDetails(String serverId) {
        ArrayList<DownloadNewsDetailsResult> list = getNews(News_Testmonial.SERVERID + "=?", new String[]{serverId});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The highest server id stored for the category set, so a download asks only for newer items;
     * null when none is stored.
     */
    public String getMaxServerIdNewAndTestimonial(String typeSet) {
        List<String> args = new ArrayList<>();
        String selection = typeSelection(typeSet, args);
        open();
        Cursor cursor = db.query(CreateTable.TABLE_NAME_41, new String[]{"MAX(CAST(" + News_Testmonial.SERVERID + " AS INTEGER))"},
                selection, args.toArray(new String[0]), null, null, null);
        String max = cursor.moveToFirst() && !cursor.isNull(0) ? String.valueOf(cursor.getLong(0)) : null;
        cursor.close();
        close();
        return max;
    }

    public boolean isDownloadedNewsAndTestimonialAvailable(String typeSet) {
        return getMaxServerIdNewAndTestimonial(typeSet) != null;
    }

    /**
     * Turns a set such as "(5,3)" into "type IN (?,?)" with its values as arguments.
     */
    private static String typeSelection(String typeSet, List<String> args) {
        StringBuilder selection = new StringBuilder("1=1");
        String values = typeSet == null ? "" : typeSet.replace("(", "").replace(")", "").trim();
        if (!values.isEmpty()) {
            selection.append(" AND ").append(News_Testmonial.Type).append(" IN (");
            String[] types = values.split(",");
            for (int i = 0; i < types.length; i++) {
                selection.append(i == 0 ? "?" : ",?");
                args.add(types[i].trim());
            }
            selection.append(")");
        }
        return selection.toString();
    }

    private ArrayList<DownloadNewsDetailsResult> getNews(String selection, String[] args) {
        ArrayList<DownloadNewsDetailsResult> list = new ArrayList<>();
        open();
        Cursor cursor = db.query(CreateTable.TABLE_NAME_41, null, selection, args, null, null,
                "CAST(" + News_Testmonial.SERVERID + " AS INTEGER) DESC");
        while (cursor.moveToNext()) {
            DownloadNewsDetailsResult news = new DownloadNewsDetailsResult();
            news.setServerId(str(cursor, News_Testmonial.SERVERID));
            news.setType(str(cursor, News_Testmonial.Type));
            news.setHeading(str(cursor, News_Testmonial.Heading));
            news.setDetails(str(cursor, News_Testmonial.Details));
            news.setImages(str(cursor, News_Testmonial.Images));
            news.setVideoUrl(str(cursor, News_Testmonial.VideoUrl));
            list.add(news);
        }
        cursor.close();
        close();
        return list;
    }

    // ---------------------------------------------------------------- referrals

    /**
     * A downloaded referral of bean.getCreatedBy(); its server id goes to server_id.
     */
    public long insertReferalData(ReferalBean bean) {
        open();
        ContentValues row = new ContentValues();
        row.put(Referal_Details.SERVER_ID, bean.getId());
        row.put(Referal_Details.CREATED_BY, bean.getCreatedBy());
        row.put(Referal_Details.CUSTOMER_NAME, bean.getCustomer_name());
        row.put(Referal_Details.CUSTOMER_MOBILE, bean.getCustomer_mobile());
        row.put(Referal_Details.APP_INSTALL_DATE, bean.getApp_install_date());
        row.put(Referal_Details.IS_APP_INSTALL, bean.getIs_install());
        long id = db.insert(CreateTable.TABLE_REFERAL_DETAILS, null, row);
        close();
        return id;
    }

    public void deleteReferalData(String serverId) {
        open();
        db.delete(CreateTable.TABLE_REFERAL_DETAILS, Referal_Details.SERVER_ID + "=?", new String[]{serverId});
        close();
    }

    /**
     * The people mobile referred; a non-empty filter keeps those whose name or number contains it.
     */
    public ArrayList<ReferalBean> getAllReferalsRes(String filter, String mobile) {
        ArrayList<ReferalBean> list = new ArrayList<>();
        String selection = Referal_Details.CREATED_BY + "=?";
        String[] args = {mobile};
        if (filter != null && !filter.isEmpty()) {
            selection += " AND (" + Referal_Details.CUSTOMER_NAME + " LIKE ? OR " + Referal_Details.CUSTOMER_MOBILE + " LIKE ?)";
            args = new String[]{mobile, "%" + filter + "%", "%" + filter + "%"};
        }
        open();
        Cursor cursor = db.query(CreateTable.TABLE_REFERAL_DETAILS, null, selection, args, null, null, Referal_Details.ID);
        while (cursor.moveToNext()) {
            ReferalBean bean = new ReferalBean();
            bean.setId(str(cursor, Referal_Details.SERVER_ID));
            bean.setCreatedBy(str(cursor, Referal_Details.CREATED_BY));
            bean.setCustomer_name(str(cursor, Referal_Details.CUSTOMER_NAME));
            bean.setCustomer_mobile(str(cursor, Referal_Details.CUSTOMER_MOBILE));
            bean.setApp_install_date(str(cursor, Referal_Details.APP_INSTALL_DATE));
            bean.setIs_install(str(cursor, Referal_Details.IS_APP_INSTALL));
            list.add(bean);
        }
        cursor.close();
        close();
        return list;
    }

    /**
     * How many of the people mobile referred have installed the app (is_app_install "True").
     */
    public int getNoOfRefferalCount(String mobile) {
        open();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + CreateTable.TABLE_REFERAL_DETAILS + " WHERE "
                + Referal_Details.CREATED_BY + "=? AND " + Referal_Details.IS_APP_INSTALL + "=? COLLATE NOCASE", new String[]{mobile, "True"});
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        close();
        return count;
    }

    // ---------------------------------------------------------------- recharge wallet

    /**
     * Stores recharge rows. A row that carries a server id already stored (a download) replaces
     * that row; any other row is added.
     */
    public void saveTransactionHistory(ArrayList<RechargeWallet> wallets) {
        open();
        db.beginTransaction();
        try {
            for (RechargeWallet wallet : wallets) {
                ContentValues row = walletRow(wallet);
                String serverId = wallet.getServer_id();
                int updated = 0;
                if (serverId != null && !serverId.isEmpty() && !serverId.equals("0")) {
                    updated = db.update(CreateTable.TABLE_RECHARGE_WALLET, row, Recharge_Wallet_Cols.SERVER_ID + "=?", new String[]{serverId});
                }
                if (updated == 0) {
                    db.insert(CreateTable.TABLE_RECHARGE_WALLET, null, row);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        close();
    }

    private ContentValues walletRow(RechargeWallet wallet) {
        ContentValues row = new ContentValues();
        row.put(Recharge_Wallet_Cols.STATUS, wallet.getStatus());
        row.put(Recharge_Wallet_Cols.SERVER_ID, wallet.getServer_id());
        row.put(Recharge_Wallet_Cols.ORDERID, wallet.getOrderid());
        row.put(Recharge_Wallet_Cols.TRANSACTION_DATE, wallet.getTransaction_date());
        row.put(Recharge_Wallet_Cols.RECHARGE_AMOUNT, wallet.getRecharge_amount());
        row.put(Recharge_Wallet_Cols.USED_AMOUNT, wallet.getUsed_amount());
        row.put(Recharge_Wallet_Cols.GST_AMOUNT, wallet.getGSTAmount());
        row.put(Recharge_Wallet_Cols.PAIMENT_STATUS, wallet.getPaidmentstatus());
        row.put(Recharge_Wallet_Cols.PURCHASE_TYPE, wallet.getPurchaseType());
        row.put(Recharge_Wallet_Cols.TRANSACTION_ID, wallet.getTransactionid());
        row.put(Recharge_Wallet_Cols.BILING_AMOUNT, wallet.getBilling_amount());
        row.put(Recharge_Wallet_Cols.TXMSG, wallet.getTxMsg());
        row.put(Recharge_Wallet_Cols.REF_CODE, wallet.getRef_code());
        row.put(Recharge_Wallet_Cols.COUPEN_CODE, wallet.getC_code());
        row.put(Recharge_Wallet_Cols.OTHER_MOBILE_NUMBER, wallet.getOther_mobile_number());
        row.put(Recharge_Wallet_Cols.DEVICE, wallet.getDevice());
        row.put(Recharge_Wallet_Cols.PERIOD, wallet.getPeriod());
        row.put(Recharge_Wallet_Cols.USER_MOBILE, wallet.getUsermobilenuber());
        row.put(Recharge_Wallet_Cols.PARENTS, wallet.getParents());
        row.put(Recharge_Wallet_Cols.DISCOUNT, wallet.getDiscount());
        row.put(Recharge_Wallet_Cols.TXTIME, wallet.getTxTime());
        row.put(Recharge_Wallet_Cols.PAYMENTMODE, wallet.getPaymentMode());
        row.put(Recharge_Wallet_Cols.SIGNATURE, wallet.getSignature());
        row.put(Recharge_Wallet_Cols.COUPEN_CODE_IMG, wallet.getCoupenCodeImg());
        row.put(Recharge_Wallet_Cols.WATERMARK_STATUS, wallet.getWaterMarkStatus());
        row.put(Recharge_Wallet_Cols.CCEXPIREDATE, wallet.getCoupenCodeExpire());
        row.put(Recharge_Wallet_Cols.NOOFFREECODES, wallet.getNooffreecodes());
        row.put(Recharge_Wallet_Cols.NOOFGROUPS, wallet.getNoofgroups());
        row.put(Recharge_Wallet_Cols.GST_NO, wallet.getGstno());
        row.put(Recharge_Wallet_Cols.USE_FOR, wallet.getRechargeType());
        row.put(Recharge_Wallet_Cols.BUSSINESSNAME, wallet.getBussinessname());
        row.put(Recharge_Wallet_Cols.TOTAL_AMOUNT, wallet.getTotal_amount());
        return row;
    }

    /**
     * Every stored recharge, newest first.
     */
    public ArrayList<RechargeWallet> getRechargeWallet() {
        return getWallets(null, null);
    }

    /**
     * The recharges not yet on the server (status "0"), oldest first.
     */
    public ArrayList<RechargeWallet> getUnSyncRechargeWallet() {
        ArrayList<RechargeWallet> list = getWallets(Recharge_Wallet_Cols.STATUS + "=?", new String[]{"0"});
        Collections.reverse(list);
        return list;
    }

    /**
     * The recharges of one account mobile number not yet on the server, oldest first.
     */
    public ArrayList<RechargeWallet> getUnSyncRechargeWallet(String mobile) {
        ArrayList<RechargeWallet> list = getWallets(Recharge_Wallet_Cols.STATUS + "=? AND " + Recharge_Wallet_Cols.USER_MOBILE + "=?",
                new String[]{"0", mobile});
        Collections.reverse(list);
        return list;
    }

    private ArrayList<RechargeWallet> getWallets(String selection, String[] args) {
        ArrayList<RechargeWallet> list = new ArrayList<>();
        open();
        Cursor cursor = db.query(CreateTable.TABLE_RECHARGE_WALLET, null, selection, args, null, null, Recharge_Wallet_Cols.ID + " DESC");
        while (cursor.moveToNext()) {
            RechargeWallet wallet = new RechargeWallet();
            wallet.setLocalId(str(cursor, Recharge_Wallet_Cols.ID));
            wallet.setStatus(str(cursor, Recharge_Wallet_Cols.STATUS));
            wallet.setServer_id(str(cursor, Recharge_Wallet_Cols.SERVER_ID));
            wallet.setOrderid(str(cursor, Recharge_Wallet_Cols.ORDERID));
            wallet.setTransaction_date(str(cursor, Recharge_Wallet_Cols.TRANSACTION_DATE));
            wallet.setRecharge_amount(str(cursor, Recharge_Wallet_Cols.RECHARGE_AMOUNT));
            wallet.setUsed_amount(str(cursor, Recharge_Wallet_Cols.USED_AMOUNT));
            wallet.setGSTAmount(str(cursor, Recharge_Wallet_Cols.GST_AMOUNT));
            wallet.setPaidmentstatus(str(cursor, Recharge_Wallet_Cols.PAIMENT_STATUS));
            wallet.setPurchaseType(str(cursor, Recharge_Wallet_Cols.PURCHASE_TYPE));
            wallet.setTransactionid(str(cursor, Recharge_Wallet_Cols.TRANSACTION_ID));
            wallet.setBilling_amount(str(cursor, Recharge_Wallet_Cols.BILING_AMOUNT));
            wallet.setTxMsg(str(cursor, Recharge_Wallet_Cols.TXMSG));
            wallet.setRef_code(str(cursor, Recharge_Wallet_Cols.REF_CODE));
            wallet.setC_code(str(cursor, Recharge_Wallet_Cols.COUPEN_CODE));
            wallet.setOther_mobile_number(str(cursor, Recharge_Wallet_Cols.OTHER_MOBILE_NUMBER));
            wallet.setDevice(str(cursor, Recharge_Wallet_Cols.DEVICE));
            wallet.setPeriod(str(cursor, Recharge_Wallet_Cols.PERIOD));
            wallet.setUsermobilenuber(str(cursor, Recharge_Wallet_Cols.USER_MOBILE));
            wallet.setParents(str(cursor, Recharge_Wallet_Cols.PARENTS));
            wallet.setDiscount(str(cursor, Recharge_Wallet_Cols.DISCOUNT));
            wallet.setTxTime(str(cursor, Recharge_Wallet_Cols.TXTIME));
            wallet.setPaymentMode(str(cursor, Recharge_Wallet_Cols.PAYMENTMODE));
            wallet.setSignature(str(cursor, Recharge_Wallet_Cols.SIGNATURE));
            wallet.setCoupenCodeImg(str(cursor, Recharge_Wallet_Cols.COUPEN_CODE_IMG));
            wallet.setWaterMarkStatus(str(cursor, Recharge_Wallet_Cols.WATERMARK_STATUS));
            wallet.setCoupenCodeExpire(str(cursor, Recharge_Wallet_Cols.CCEXPIREDATE));
            wallet.setNooffreecodes(cursor.getInt(cursor.getColumnIndexOrThrow(Recharge_Wallet_Cols.NOOFFREECODES)));
            wallet.setNoofgroups(str(cursor, Recharge_Wallet_Cols.NOOFGROUPS));
            wallet.setGstno(str(cursor, Recharge_Wallet_Cols.GST_NO));
            wallet.setRechargeType(str(cursor, Recharge_Wallet_Cols.USE_FOR));
            wallet.setBussinessname(str(cursor, Recharge_Wallet_Cols.BUSSINESSNAME));
            wallet.setTotal_amount(str(cursor, Recharge_Wallet_Cols.TOTAL_AMOUNT));
            list.add(wallet);
        }
        cursor.close();
        close();
        return list;
    }

    /**
     * Marks a local recharge as stored on the server under serverId.
     */
    public void updateRechargeWallet(String localId, String serverId) {
        ContentValues row = new ContentValues();
        row.put(Recharge_Wallet_Cols.SERVER_ID, serverId);
        row.put(Recharge_Wallet_Cols.STATUS, "1");
        updateWallet(localId, row);
    }

    /**
     * Marks a local recharge as stored on the server with the payment status the server reported:
     * its completion time (as sent, and reformatted as the transaction date) and payment method.
     */
    public void updateRechargeWallet(String localId, String serverId, String paymentCompletionTime, String paymentMethod,
                                     String paymentStatus, String transactionDate) {
        ContentValues row = new ContentValues();
        row.put(Recharge_Wallet_Cols.SERVER_ID, serverId);
        row.put(Recharge_Wallet_Cols.STATUS, "1");
        row.put(Recharge_Wallet_Cols.TXTIME, paymentCompletionTime);
        row.put(Recharge_Wallet_Cols.PAYMENTMODE, paymentMethod);
        row.put(Recharge_Wallet_Cols.PAIMENT_STATUS, paymentStatus);
        row.put(Recharge_Wallet_Cols.TRANSACTION_DATE, transactionDate);
        updateWallet(localId, row);
    }

    private void updateWallet(String localId, ContentValues row) {
        open();
        db.update(CreateTable.TABLE_RECHARGE_WALLET, row, Recharge_Wallet_Cols.ID + "=?", new String[]{localId});
        close();
    }

    /**
     * The wallet total of the latest recharge, 0 when there is none.
     */
    public double getLastTotalAmount() {
        open();
        Cursor cursor = db.query(CreateTable.TABLE_RECHARGE_WALLET, new String[]{Recharge_Wallet_Cols.TOTAL_AMOUNT},
                null, null, null, null, Recharge_Wallet_Cols.ID + " DESC", "1");
        double total = 0;
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            try {
                total = Double.parseDouble(cursor.getString(0));
            } catch (NumberFormatException e) {
                total = 0;
            }
        }
        cursor.close();
        close();
        return total;
    }

    /**
     * Whether this mobile number already has a successful recharge of this purchase type, after
     * which the lower follow-up amounts apply.
     */
    public boolean getIsFirstAmountAvailable(String purchaseType, String mobile) {
        open();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + CreateTable.TABLE_RECHARGE_WALLET + " WHERE "
                        + Recharge_Wallet_Cols.PURCHASE_TYPE + "=? AND " + Recharge_Wallet_Cols.USER_MOBILE + "=? AND "
                        + Recharge_Wallet_Cols.PAIMENT_STATUS + "=? COLLATE NOCASE",
                new String[]{purchaseType, mobile, "success"});
        boolean found = cursor.moveToFirst() && cursor.getInt(0) > 0;
        cursor.close();
        close();
        return found;
    }

    // ---------------------------------------------------------------- discount deductions

    /**
     * Deductions made on this device, kept with status "0" until uploaded.
     */
    public void insertDiscountDeductionResults(ArrayList<DiscountDeductionResult_> deductions) {
        for (DiscountDeductionResult_ deduction : deductions) {
            insertDiscountDeduction(deduction, deduction.getServerId(), "0");
        }
    }

    /**
     * Deductions downloaded from the server; one already stored under the same server id is
     * replaced.
     */
    public void insertDiscountDeductionResults2(List<DiscountDeductionResult_> deductions) {
        for (DiscountDeductionResult_ deduction : deductions) {
            String serverId = deduction.getId();
            if (serverId != null) {
                open();
                db.delete(CreateTable.TABLE_DISCOUNT_DEDUCTION, Discount_Deduction_Cals.SERVERID + "=?", new String[]{serverId});
                close();
            }
            insertDiscountDeduction(deduction, serverId, "1");
        }
    }

    private void insertDiscountDeduction(DiscountDeductionResult_ deduction, String serverId, String status) {
        open();
        ContentValues row = new ContentValues();
        row.put(Discount_Deduction_Cals.SERVERID, serverId);
        row.put(Discount_Deduction_Cals.USERNAME, deduction.getUserName());
        row.put(Discount_Deduction_Cals.USERMOBILENO, deduction.getUserMobileNo());
        row.put(Discount_Deduction_Cals.PAYMENTID, deduction.getPaymentId());
        row.put(Discount_Deduction_Cals.DISCOUNTAMOUNT, deduction.getDiscountAmount());
        row.put(Discount_Deduction_Cals.IMEI, deduction.getIMEI());
        row.put(Discount_Deduction_Cals.CREATEDBY, deduction.getCreatedBy());
        row.put(Discount_Deduction_Cals.CREATED_DATE, deduction.getCreatedDate());
        row.put(Discount_Deduction_Cals.UPLOADED_STATUS, status);
        db.insert(CreateTable.TABLE_DISCOUNT_DEDUCTION, null, row);
        close();
    }

    public ArrayList<DiscountDeductionResult_> getUnUploaddedDiscountDeductionResults() {
        ArrayList<DiscountDeductionResult_> list = new ArrayList<>();
        open();
        Cursor cursor = db.query(CreateTable.TABLE_DISCOUNT_DEDUCTION, null, Discount_Deduction_Cals.UPLOADED_STATUS + "=?",
                new String[]{"0"}, null, null, Discount_Deduction_Cals.ID);
        while (cursor.moveToNext()) {
            DiscountDeductionResult_ deduction = new DiscountDeductionResult_();
            deduction.setLocalId(str(cursor, Discount_Deduction_Cals.ID));
            deduction.setServerId(str(cursor, Discount_Deduction_Cals.SERVERID));
            deduction.setUserName(str(cursor, Discount_Deduction_Cals.USERNAME));
            deduction.setUserMobileNo(str(cursor, Discount_Deduction_Cals.USERMOBILENO));
            deduction.setPaymentId(str(cursor, Discount_Deduction_Cals.PAYMENTID));
            deduction.setDiscountAmount(str(cursor, Discount_Deduction_Cals.DISCOUNTAMOUNT));
            deduction.setIMEI(str(cursor, Discount_Deduction_Cals.IMEI));
            deduction.setCreatedBy(str(cursor, Discount_Deduction_Cals.CREATEDBY));
            deduction.setCreatedDate(str(cursor, Discount_Deduction_Cals.CREATED_DATE));
            deduction.setUploadStatus(str(cursor, Discount_Deduction_Cals.UPLOADED_STATUS));
            list.add(deduction);
        }
        cursor.close();
        close();
        return list;
    }

    public void updateDiscountDeduction(String localId, String serverId) {
        open();
        ContentValues row = new ContentValues();
        row.put(Discount_Deduction_Cals.SERVERID, serverId);
        row.put(Discount_Deduction_Cals.UPLOADED_STATUS, "1");
        db.update(CreateTable.TABLE_DISCOUNT_DEDUCTION, row, Discount_Deduction_Cals.ID + "=?", new String[]{localId});
        close();
    }

    /**
     * The wallet credit already spent: the sum of every stored deduction, in whole rupees.
     */
    public int getUsedDiscount() {
        open();
        Cursor cursor = db.rawQuery("SELECT SUM(CAST(" + Discount_Deduction_Cals.DISCOUNTAMOUNT + " AS REAL)) FROM "
                + CreateTable.TABLE_DISCOUNT_DEDUCTION, null);
        int used = cursor.moveToFirst() ? (int) cursor.getDouble(0) : 0;
        cursor.close();
        close();
        return used;
    }
}
