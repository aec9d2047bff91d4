/*
 * Echoes the member's four values back, plus a Message and AlreadyExists, which stays false unless
 * set.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class SupportMemberResponse {
    public String MobileNo;
    public String Name;
    public String CreatedBy;
    public String Category;
    public boolean AlreadyExists;
    public String Message;
}
