package com.lanrano.alerto_sos.personalsafety;

import com.google.gson.annotations.SerializedName;

/**
 * One news or testimonial item; images holds the picture as Base64 (or a URL).
 */
public class DownloadNewsDetailsResult {
    @SerializedName("ServerId")
    private String serverId;
    @SerializedName("Type")
    private String type;
    @SerializedName("Heading")
    private String heading;
    @SerializedName("Details")
    private String details;
    @SerializedName("Images")
    private String images;
    @SerializedName("VideoUrl")
    private String videoUrl;
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
