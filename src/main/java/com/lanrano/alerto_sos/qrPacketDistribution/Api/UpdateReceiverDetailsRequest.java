/*
 * Builds a receiver update keyed by the int srNo, carrying name, mobile and date as text; the date
 * is passed through without formatting.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class UpdateReceiverDetailsRequest {
    public int srNo;
    public String receiverName;
    public String receiverMobile;
    public String receiverDate;

    public UpdateReceiverDetailsRequest(int srNo, String receiverName,
                                        String receiverMobile, String receiverDate) {
        this.srNo = srNo;
        this.receiverName = receiverName;
        this.receiverMobile = receiverMobile;
        this.receiverDate = receiverDate;
    }
}
