package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The usage-statistics date row exchanged with the server. The server sends Date as
 * "M/D/YYYY h:mm:ss", and Error "105" or NoData "107" in place of a row.
 */
public class UsageStatistic {
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;

    public void setId(String id) {
        this.id = id;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
