/*
 * Latest pocket-limit reply; the limit, activated quantity and date all arrive as strings, not
 * numbers.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class GetQRPocketLimitLatestResponse {

    public String StatusCode;
    public String Message;

    public String Limit;
    public String ActivateQty;
    public String ActivationDate;
}
