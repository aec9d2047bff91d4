/*
 * Holds a single mobile number string with a plain getter and setter.
 */
package com.lanrano.alerto_sos.help.model;

public class SupportMember {
    String  mobileno;

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}
