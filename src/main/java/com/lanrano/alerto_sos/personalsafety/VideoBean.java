package com.lanrano.alerto_sos.personalsafety;

/**
 * A recorded video file shown in the media list.
 */
public class VideoBean {
    private String path;
    private boolean selected;
    private boolean uploaded;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
