/*
 * Carries one emergency message upload, which Gson writes under the key in each field's
 * @SerializedName. There is no no-arg constructor. The two constructors differ only in areas: the
 * shorter one sets it to "", and the longer one and setAreas turn null into "". After either
 * constructor or setAreas, areas is not null. Error is never set by a constructor.
 */
package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

public class EmergencyAudioUpload {
    @SerializedName("audiofile")
    private String audiofile;

    @SerializedName("createdby")
    private String createdby;

    @SerializedName("communityId")
    private String communityId;

    @SerializedName("CreatedDate")
    private String CreatedDate;

    @SerializedName("message")
    private String message;

    /**
     * A number in the JSON, unlike the other fields, which are all strings.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("lat")
    private String lat;

    /**
     * Sent under "longi"; the coordinates stay text and are not parsed here.
     */
    @SerializedName("longi")
    private String longi;

    @SerializedName("areas")
    private String areas;

    /**
     * Left null by both constructors, so a default Gson instance, which skips null fields, omits
     * it from the body.
     */
    @SerializedName("Error")
    private String Error;

    public EmergencyAudioUpload(String audiofile,
                                String createdby,
                                String communityId,
                                String CreatedDate,
                                String message,
                                int type,
                                String lat,
                                String longi) {
        this.audiofile = audiofile;
        this.createdby = createdby;
        this.communityId = communityId;
        this.CreatedDate = CreatedDate;
        this.message = message;
        this.type = type;
        this.lat = lat;
        this.longi = longi;
        // The short form always sends an empty areas value instead of leaving the key out.
        this.areas = ""; // Default empty string
    }

    // Full constructor with areas
    public EmergencyAudioUpload(String audiofile,
                                String createdby,
                                String communityId,
                                String CreatedDate,
                                String message,
                                int type,
                                String lat,
                                String longi,
                                String areas) {
        this.audiofile = audiofile;
        this.createdby = createdby;
        this.communityId = communityId;
        this.CreatedDate = CreatedDate;
        this.message = message;
        this.type = type;
        this.lat = lat;
        this.longi = longi;
        // Null becomes "", so both constructors give the same areas for a caller that has none.
        this.areas = areas != null ? areas : "";
    }

    // Getters and Setters
    public String getAudiofile() {
        return audiofile;
    }

    public void setAudiofile(String audiofile) {
        this.audiofile = audiofile;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongi() {
        return longi;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        // Applies the same null-to-"" rule as the full constructor.
        this.areas = areas != null ? areas : "";
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }
}
