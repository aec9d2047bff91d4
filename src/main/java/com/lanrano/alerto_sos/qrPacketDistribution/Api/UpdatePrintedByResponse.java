/*
 * Reads a reply whose Data is a list of ScratchCodeItem records.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import java.util.List;

public class UpdatePrintedByResponse {
    public String Message;
    public String StatusCode;
    public List<ScratchCodeItem> Data;
}
