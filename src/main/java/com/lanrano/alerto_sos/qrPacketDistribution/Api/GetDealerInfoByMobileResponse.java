/*
 * Dealer lookup reply holding status, message, dealer name and device identifier, mapped by field
 * name.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class GetDealerInfoByMobileResponse {
    public String StatusCode;
    public String Message;
    public String DealerName;
    public String Imei;
}
