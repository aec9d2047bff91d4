/*
 * Plain mutable record of one call or scan entry: the unit it belongs to, caller name and phone,
 * scan location, date-time text and message. The no-argument constructor leaves every field at its
 * default. The six-argument one fills every field except entryId.
 */
package com.lanrano.alerto_sos.qrcodegeneration.models;

public class CallLog {

    /**
     * Stays 0 after either constructor and changes only through setEntryId.
     */
    private long entryId;
    private long unitId;
    private String callerName;
    private String callerPhone;
    private String scanLocation;
    private String scanDateTime;
    private String message;

    public CallLog() {}

    public CallLog(long unitId, String callerName, String callerPhone,
                   String scanLocation, String scanDateTime, String message) {
        this.unitId       = unitId;
        this.callerName   = callerName;
        this.callerPhone  = callerPhone;
        this.scanLocation = scanLocation;
        this.scanDateTime = scanDateTime;
        this.message      = message;
    }

    // Getters & Setters
    public long getEntryId()                    { return entryId; }
    public void setEntryId(long entryId)        { this.entryId = entryId; }

    public long getUnitId()                     { return unitId; }
    public void setUnitId(long unitId)          { this.unitId = unitId; }

    public String getCallerName()               { return callerName; }
    public void setCallerName(String n)         { this.callerName = n; }

    public String getCallerPhone()              { return callerPhone; }
    public void setCallerPhone(String p)        { this.callerPhone = p; }

    public String getScanLocation()             { return scanLocation; }
    public void setScanLocation(String l)       { this.scanLocation = l; }

    public String getScanDateTime()             { return scanDateTime; }
    public void setScanDateTime(String dt)      { this.scanDateTime = dt; }

    public String getMessage()                  { return message; }
    public void setMessage(String m)            { this.message = m; }

    /** Display label — falls back to phone when no name is set */
    public String getCallerDisplay() {
        // Precedence is name, then phone, then the literal "Unknown". An empty string is skipped
        // like null, so a name of "" with phone "123" yields "123".
        if (callerName != null && !callerName.isEmpty()) return callerName;
        if (callerPhone != null && !callerPhone.isEmpty()) return callerPhone;
        return "Unknown";
    }
}
