/*
 * Describes one scratch code record as public fields, plus qrTypeLabel, which turns the
 * SafetyQRFor code into a display label.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class ScratchCodeItem {
    public String Scratchcode;
    public String Amount;
    public String Imei;
    public String CreateDate;
    public String AssignTo;
    public String MktPerson;
    public String SubLevel1;
    public String SubLevel2;
    public String SrNo;
    public String SafetyQRFor;  // 2 = Vehicle QR, 8 = Business QR
    public String Printedby;
    public String ProjectName;
    public String error;
    public boolean AllotedStatus;
    public String CreatedBy;
    public String SosQrId;
    public String VehicleType;

    // Helper to get QR type label
    public String qrTypeLabel() {
        // The literal is on the left, so a null SafetyQRFor gives "Unknown" instead of throwing;
        // matching is exact, so " 8" or "08" also give "Unknown".
        if ("8".equals(SafetyQRFor)) return "Business QR";
        else if ("2".equals(SafetyQRFor)) return "Vehicle QR";
        return "Unknown";
    }
}
