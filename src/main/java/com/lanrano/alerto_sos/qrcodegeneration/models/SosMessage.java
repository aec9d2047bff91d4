/*
 * Holds one SOS report: the unit it belongs to (unitServerId), the sender's IP and coordinates,
 * the message text, a photo reference and the submission time. hasPhoto accepts only a non-empty
 * path beginning with "http". A local file path therefore counts as no photo, while an "https"
 * path passes. The other helpers decide whether a location is present and build a map link; none
 * of them validates the stored values.
 */
package com.lanrano.alerto_sos.qrcodegeneration.models;

public class SosMessage {
    private long entryId;
    private String serverId;
    private String unitServerId;
    private String sosIpAddress;
    /**
     * Primitive doubles start at 0.0, which hasLocation treats as "no location".
     */
    private double sosLatitude;
    private double sosLongitude;
    private String sosMessage;
    private String sosPhotoPath;
    private String sosSubmittedOn;

    // Getters and Setters
    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getUnitServerId() {
        return unitServerId;
    }

    public void setUnitServerId(String unitServerId) {
        this.unitServerId = unitServerId;
    }

    public String getSosIpAddress() {
        return sosIpAddress;
    }

    public void setSosIpAddress(String sosIpAddress) {
        this.sosIpAddress = sosIpAddress;
    }

    public double getSosLatitude() {
        return sosLatitude;
    }

    public void setSosLatitude(double sosLatitude) {
        this.sosLatitude = sosLatitude;
    }

    public double getSosLongitude() {
        return sosLongitude;
    }

    public void setSosLongitude(double sosLongitude) {
        this.sosLongitude = sosLongitude;
    }

    public String getSosMessage() {
        return sosMessage;
    }

    public void setSosMessage(String sosMessage) {
        this.sosMessage = sosMessage;
    }

    public String getSosPhotoPath() {
        return sosPhotoPath;
    }

    public void setSosPhotoPath(String sosPhotoPath) {
        this.sosPhotoPath = sosPhotoPath;
    }

    public String getSosSubmittedOn() {
        return sosSubmittedOn;
    }

    public void setSosSubmittedOn(String sosSubmittedOn) {
        this.sosSubmittedOn = sosSubmittedOn;
    }

    // Helper methods
    public boolean hasPhoto() {
        // Check if it's a URL starting with http
        return sosPhotoPath != null && !sosPhotoPath.isEmpty() && sosPhotoPath.startsWith("http");
    }

    /**
     * Requires both coordinates to be non-zero. (18.52, 0.0) returns false, as does the default
     * (0.0, 0.0) of a message whose location was never set.
     */
    public boolean hasLocation() {
        return sosLatitude != 0.0 && sosLongitude != 0.0;
    }

    /**
     * Builds a Google Maps query from the coordinates in Double's string form, so 18.52 and 73.85
     * give "q=18.52,73.85". It does not check hasLocation, so an unset message yields "q=0.0,0.0".
     */
    public String getMapsUrl() {
        return "https://www.google.com/maps?q=" + sosLatitude + "," + sosLongitude;
    }
}
