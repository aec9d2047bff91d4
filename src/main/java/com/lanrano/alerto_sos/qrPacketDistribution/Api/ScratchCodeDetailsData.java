/*
 * Holds the details of one scratch code as public fields with no annotations and no logic; a
 * name-based serializer would use the field names, including CoupanPlan, exactly as written.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class ScratchCodeDetailsData {
    public String CodeFor;
    public String CodeForName;
    public String CouponCode;
    public String CoupanPlan;
    public String Imei;
    public String Scratchcode;
    public String UniqueSrno;
    public String QrLink;
    public String MktPerson;
    public String AssignTo;
    public String SafetyQRFor;
    public String RechargePeriod;
    /**
     * IsUsed is the only non-String field; as a primitive boolean it is false unless set, so it
     * cannot show an unknown state.
     */
    public boolean IsUsed;
    public String PurposeDesc;
    public String ReferenceMobNo;
    public String Amount;
    public String DiscountAmount;
    public String PaymentStatus;
    public String InitialAmount;
    public String CreateDate;
    public String ExpireDate;
    public String UsedDate;
    public String PurposeName;
    public String SubLevel1;
    public String SubLevel2;
    public String ProjectName;
}
