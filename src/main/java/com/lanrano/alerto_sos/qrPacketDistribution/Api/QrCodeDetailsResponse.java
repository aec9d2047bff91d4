/*
 * Holds the flat set of QR code details a scratch code lookup can return. These are a status
 * triple, plan and pricing text, code dates, assignment fields and a used flag. Every field is
 * public and has no serialized-name annotation, so JSON keys must match these names exactly.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class QrCodeDetailsResponse {
    public String StatusCode;
    public String Error;
    public String Message;
    public String PurposeName;
    public String PurposeDesc;
    public String ProjectName;
    public String Amount;
    public String CodeFor;
    public String CodeForName;
    public String RechargePeriod;
    public String InitialAmount;
    public String DiscountAmount;
    public String SafetyQRFor;
    public String Scratchcode;
    public String UniqueSrno;
    public String CoupanPlan;
    public String CouponCode;
    public String CreateDate;
    public String UsedDate;
    public String ExpireDate;
    public String Imei;
    public String QrLink;
    public String SubLevel1;
    public String SubLevel2;
    public String MktPerson;
    public String ReferenceMobNo;
    public String VehicleType;
    public String AssignTo;
    public String PaymentStatus;
    /**
     * A primitive boolean defaults to false when never set, unlike the string fields, which
     * default to null.
     */
    public boolean IsUsed;
}
