/*
 * Plain holder for one record from the app-installed check, with eleven String fields, a getter
 * and setter for each, and no logic. None of the fields carries @SerializedName, so under Gson's
 * default naming each field is filled only from a JSON key spelled exactly like it, case included.
 * For example, "IsInstalled" fills IsInstalled and "eMailId" fills eMailId.
 */
package com.lanrano.alerto_sos.sos.models;

public class CheckIsAppInstalledResult {
    private String EntryDate;

    private String Error;

    private String FirstName;

    private String Id;

    /**
     * Kept as text rather than a boolean, so callers compare strings; a reply without this key
     * leaves it null.
     */
    private String IsInstalled;

    private String Keyword;

    private String LastName;

    private String LocalId;

    private String ServerId;

    private String eMailId;

    private String usermobileno;

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String EntryDate) {
        this.EntryDate = EntryDate;
    }

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getIsInstalled() {
        return IsInstalled;
    }

    public void setIsInstalled(String IsInstalled) {
        this.IsInstalled = IsInstalled;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String LocalId) {
        this.LocalId = LocalId;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String ServerId) {
        this.ServerId = ServerId;
    }

    /**
     * The accessor names keep the field's lowercase e, so bean-style property lookups see the
     * property as eMailId.
     */
    public String geteMailId() {
        return eMailId;
    }

    public void seteMailId(String eMailId) {
        this.eMailId = eMailId;
    }

    public String getUsermobileno() {
        return usermobileno;
    }

    public void setUsermobileno(String usermobileno) {
        this.usermobileno = usermobileno;
    }
}
