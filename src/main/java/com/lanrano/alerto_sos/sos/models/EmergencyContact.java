/*
 * Holds one emergency contact in memory: name and number are fixed at construction, while email,
 * security code, install flag and a code-visibility toggle can change later. Each larger
 * constructor adds one field to the set of the one before it. Any field a constructor skips keeps
 * its Java default, which is null for the strings, 0 for isInstalled and false for isCodeVisible.
 */
package com.lanrano.alerto_sos.sos.models;

public class EmergencyContact {
    private String name, phoneNumber,email_id;
    /**
     * Contacts built by any constructor other than the five-argument one read 0 here until
     * setIsInstalled is called.
     */
    private int isInstalled;
    private String securityCode;

   /**
    * Starts false for every contact, and no constructor sets it; only setCodeVisible changes it.
    */
   private boolean isCodeVisible = false;

    public EmergencyContact(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public EmergencyContact(String name, String phoneNumber,String gmail) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.email_id = gmail;
    }

    public EmergencyContact(String name, String phoneNumber, String gmail, String securityCode) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.email_id = gmail;
        this.securityCode = securityCode;
    }

    public EmergencyContact(String name, String phoneNumber, String gmail, String securityCode,int is_installed) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.email_id = gmail;
        this.securityCode = securityCode;
        this.isInstalled = is_installed;
    }

    public boolean isCodeVisible() {
        return isCodeVisible;
    }

    public void setCodeVisible(boolean codeVisible) {
        isCodeVisible = codeVisible;
    }

    public int getIsInstalled() {
        return isInstalled;
    }

    public void setIsInstalled(int isInstalled) {
        this.isInstalled = isInstalled;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    /**
     * name and phoneNumber have no setters, so they keep the values passed to the constructor.
     */
    public String getName() { return name; }
    public String getPhoneNumber() { return phoneNumber; }
    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }


}
