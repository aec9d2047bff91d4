/*
 * Scratch-code detail reply: a status and message wrapping one nested details object.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class GetScratchCodeDetailsResponse {
    public String StatusCode;
    public String Message;

    public ScratchCodeDetailsData Data;
}
