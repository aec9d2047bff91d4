package com.lanrano.alerto_sos.bean;

/**
 * One entry of a place picker (SearchableSpinner, the state/district/taluka lists): an id and a
 * name, and for saved places also an address and a position. The id "0" marks the "Select ..."
 * placeholder at the top of a list.
 */
public class PlacesBean {
    private final String place_id;
    private final String place_name;
    private String address;
    private double latitute;
    private double longitute;

    public PlacesBean(String place_id, String place_name) {
        this.place_id = place_id;
        this.place_name = place_name;
    }

    public PlacesBean(String place_id, String place_name, String address, double latitute, double longitute) {
        this(place_id, place_name);
        this.address = address;
        this.latitute = latitute;
        this.longitute = longitute;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitute() {
        return latitute;
    }

    public double getLongitute() {
        return longitute;
    }
}
