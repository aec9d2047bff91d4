package com.lanrano.alerto_sos.personalsafety;

/**
 * A captured photo or video file of the phone lock/unlock history table; isUploaded is set once the
 * file is on Drive.
 */
public class PhoneLockUnLockHistory {
    private String ID;
    private String SCREENSHOT;
    private String TYPE;
    private boolean selected;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSCREENSHOT() {
        return SCREENSHOT;
    }

    public void setSCREENSHOT(String SCREENSHOT) {
        this.SCREENSHOT = SCREENSHOT;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUploaded;

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }
}
