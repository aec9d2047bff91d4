/*
 * Holds one browsing-history row exchanged as JSON through Gson and makes rows sortable by their
 * date_time string. compareTo turns both date_time values into dates through DateUtils.getDate and
 * orders rows in ascending order of those values, so Collections.sort or a sorted collection uses
 * that order whenever both values parse. The private parses helper backs the fallback ordering
 * when that comparison fails. The remaining members are field accessors.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.lanrano.alerto_sos.Utility.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowserHistory implements Comparable<BrowserHistory>{
    @SerializedName("Id")
    @Expose
    String id;

    @SerializedName("ParentNumber")
    @Expose
    String parent_number;
    @SerializedName("ChildNumber")
    @Expose
    String child_number;
    @SerializedName("DateTime")
    @Expose
    String date_time;
    @SerializedName("URL")
    @Expose
    String url;
    @SerializedName("Error")
    @Expose
    String Error;
    @SerializedName("NoData")
    @Expose
    String NoData;
    @SerializedName("CreatedBy")
    @Expose
    String CreatedBy;
    @SerializedName("LocalId")
    @Expose
    String localid;
    @SerializedName("Mobile")
    @Expose
    String Mobile;
    @SerializedName("Type")
    @Expose
    String type;

    String is_updated;
    @SerializedName("ServerId")
    @Expose
    String server_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getLocalid() {
        return localid;
    }

    public void setLocalid(String localid) {
        this.localid = localid;
    }

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }

    public String getChild_number() {
        return child_number;
    }

    public void setChild_number(String child_number) {
        this.child_number = child_number;
    }

    public String getParent_number() {
        return parent_number;
    }

    public void setParent_number(String parent_number) {
        this.parent_number = parent_number;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    /**
     * If parsing either date_time or comparing them throws, the trace is printed; rows whose
     * date_time does not parse rank after those that do, and equal to each other.
     */
    @Override
    public int compareTo(BrowserHistory o) {
        try {
            // If getDate yields null for this row, calling compareTo on it throws
            // NullPointerException, and a null for the other row makes compareTo throw; both land
            // in the catch and fall through to the parse check below.
            return DateUtils.getDate(date_time).compareTo(DateUtils.getDate(o.date_time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each value is parsed again here, so a failed comparison costs up to four getDate calls.
        // Example: this row holds a date that parses and o holds text that does not, so mine is
        // true, theirs is false and the result is -1.
        boolean mine = parses(date_time);
        boolean theirs = parses(o.date_time);
        return mine == theirs ? 0 : (mine ? -1 : 1);
    }

    /**
     * Reports whether getDate both returns without throwing and gives a non-null value; any
     * exception is swallowed here without a trace, unlike in compareTo.
     */
    private static boolean parses(String value) {
        try {
            return DateUtils.getDate(value) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
