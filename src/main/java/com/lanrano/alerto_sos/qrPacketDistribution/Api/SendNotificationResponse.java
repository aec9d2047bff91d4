/*
 * Carries a notification reply: Message and StatusCode as text, and Data left untyped as Object.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class SendNotificationResponse {
    public String Message;
    public String StatusCode;
    public Object Data;
}
