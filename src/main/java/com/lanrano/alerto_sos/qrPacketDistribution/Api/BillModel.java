/*
 * Plain holder for one fare bill: customer number, from and to locations, booking time and fare
 * amount. All fields are strings.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class BillModel {
    private String customerNo;
    private String fromLocation;
    private String toLocation;
    private String bookingDateTime;
    private String fareAmount;

    public BillModel(String customerNo, String fromLocation, String toLocation, String bookingDateTime, String fareAmount) {
        this.customerNo = customerNo;
        this.fromLocation = fromLocation;
        this.toLocation = toLocation;
        this.bookingDateTime = bookingDateTime;
        this.fareAmount = fareAmount;
    }

    public String getCustomerNo() { return customerNo; }
    public String getFromLocation() { return fromLocation; }
    public String getToLocation() { return toLocation; }
    public String getBookingDateTime() { return bookingDateTime; }
    public String getFareAmount() { return fareAmount; }

    /**
     * The fare is the only field that can change after construction. It stays a string, so any
     * numeric parsing or formatting is left to the caller.
     */
    public void setFareAmount(String fareAmount) {
        this.fareAmount = fareAmount;
    }
}
