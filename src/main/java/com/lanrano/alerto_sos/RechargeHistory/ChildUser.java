/*
 * Read-only holder for one spinner entry: a display name, a mobile number, and whether the entry
 * stands for the logged-in parent.
 */
package com.lanrano.alerto_sos.RechargeHistory;

public class ChildUser {

    private String name;
    private String mobileNumber;
    /**
     * True only for the entry built from the session's own number, which changes how its label is
     * drawn.
     */
    private boolean isSelf;

    public ChildUser(String name, String mobileNumber, boolean isSelf) {
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.isSelf = isSelf;
    }

    public String getName() { return name; }
    public String getMobileNumber() { return mobileNumber; }
    public boolean isSelf() { return isSelf; }
}
