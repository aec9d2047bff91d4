/*
 * Trial-check reply with per-coupon matches. Without SerializedName, Gson by default maps JSON
 * keys to these exact field names, so renaming a field breaks parsing.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import java.util.List;

public class CheckAllowTrialResponse {

    public String StatusCode;
    public String Message;
    public boolean AllowTrial;
    public List<TrialMatch> Matches;

    public static class TrialMatch {
        public String CouponCode;
        public String MatchedRole;
        public boolean AllowTrial;
        public int SrNo;
    }
}
