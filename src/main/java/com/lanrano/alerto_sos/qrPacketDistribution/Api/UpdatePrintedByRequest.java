/*
 * Builds a request with a number, a quantity and a list of scratch codes; the constructor stores
 * the caller's list itself, so later edits to that list change the request.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import java.util.List;

public class UpdatePrintedByRequest {
    public String Number;
    public String Quantity;
    public List<String> Scratchcode;

    public UpdatePrintedByRequest(String number, String quantity, List<String> scratchcode) {
        Number = number;
        Quantity = quantity;
        Scratchcode = scratchcode;
    }
}
