package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

/**
 * A coach's webinar of DownloadWebinarDetailsResult; selected is the list's check state only.
 */
public class WebinarData {
    @SerializedName("Id")
    private int id;
    @SerializedName("WebinarName")
    private String webinarName;
    @SerializedName("WebinarDescription")
    private String webinarDescription;
    @SerializedName("WebinarDate")
    private String webinarDate;
    @SerializedName("Status")
    private String status;
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getWebinarName() {
        return webinarName;
    }

    public String getWebinarDescription() {
        return webinarDescription;
    }

    public String getWebinarDate() {
        return webinarDate;
    }

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean hasError() {
        return error != null && !error.trim().isEmpty();
    }

    public boolean hasData() {
        return noData == null || noData.trim().isEmpty();
    }
}
