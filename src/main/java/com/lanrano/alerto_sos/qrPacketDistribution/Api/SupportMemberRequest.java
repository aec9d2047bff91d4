/*
 * Builds a request holding four text values for a support member, filled in constructor order:
 * mobile number, name, creator and category.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class SupportMemberRequest {
    public String MobileNo;
    public String Name;
    public String CreatedBy;
    public String Category;

    public SupportMemberRequest(String mobileNo, String name,
                                String createdBy, String category) {
        this.MobileNo = mobileNo;
        this.Name = name;
        this.CreatedBy = createdBy;
        this.Category = category;
    }
}
