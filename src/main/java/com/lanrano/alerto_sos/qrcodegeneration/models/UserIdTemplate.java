/*
 * Describes one ID-card template as a plain bean: name, description, image reference, audit
 * fields, a server id and an orientation flag. String fields start as empty strings and numeric
 * ones as zero, so a new template returns "" rather than null until a setter stores null.
 * isLandscape is the only derived value, and it is read from templateType.
 */
package com.lanrano.alerto_sos.qrcodegeneration.models;

public class UserIdTemplate {
    private long id;

    // Orientation type constants
    public static final int TYPE_PORTRAIT = 1;
    /**
     * Only these two orientation values are defined, but setTemplateType accepts any int.
     */
    public static final int TYPE_LANDSCAPE = 2;
    private String name = "";

    private String description = "";
    private String image = "";
    private String createdBy = "";
    private String createdDate = "";
    private String modifiedBy = "";
    private String modifiedDate = "";
    private String imei = "";
    private String appVersion = "";
    /**
     * Stored as an int and returned as an int by isUpdated(), so callers compare it with a number
     * rather than test it as a boolean; it starts at 0.
     */
    private int isUpdated = 0;
    /**
     * Starts at 0 and changes only through setServerId; unlike the String serverId in the other
     * models, it is a long.
     */
    private long serverId = 0;

    // Template orientation type
    // 1 = portrait, 2 = landscape
    private int templateType = TYPE_PORTRAIT;

    /**
     * Starts as false. Only its getter and setter touch it, so nothing in this class remaps
     * coordinates or clears the flag.
     */
    private boolean coordsRemapped;

    public boolean isCoordsRemapped() {
        return coordsRemapped;
    }

    public void setCoordsRemapped(boolean coordsRemapped) {
        this.coordsRemapped = coordsRemapped;
    }
    // Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int isUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    // Orientation type getters and setters

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    // Helper to check if this is a landscape template
    public boolean isLandscape() {
        // Only templateType 2 counts as landscape. Any other value, such as the default 1 or an
        // unexpected 0 or 3, makes this return false.
        return templateType == TYPE_LANDSCAPE;
    }
}
