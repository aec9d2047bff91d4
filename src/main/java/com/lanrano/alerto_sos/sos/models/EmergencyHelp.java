package com.lanrano.alerto_sos.sos.models;

/**
 * An emergency service row: type 1 is a number to call, any other type a site to open (uri).
 */
public class EmergencyHelp {
    private String title;
    private String description;
    private Integer img;
    private Integer type;
    private String uri;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
