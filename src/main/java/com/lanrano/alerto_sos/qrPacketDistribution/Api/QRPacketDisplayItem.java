/*
 * Pairs a distributor record with the QR type and quantity text to show. This lets the displayed
 * values be chosen separately from the record's own fields.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class QRPacketDisplayItem {

    public QRPacketDistributorRecord record;
    public String displayQrType;
    public String displayQty;

    public QRPacketDisplayItem(QRPacketDistributorRecord r, String type, String qty) {
        this.record = r;
        this.displayQrType = type;
        this.displayQty = qty;
    }
}
