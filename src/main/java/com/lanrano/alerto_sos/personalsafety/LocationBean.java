package com.lanrano.alerto_sos.personalsafety;

/**
 * One position fix kept locally until it is uploaded (postLocation). type and event_no group the
 * fixes of one tracking event; activity_type is the recognised activity ("STILL", "WALKING" ...).
 */
public class LocationBean {
    private int id;
    private String date;
    private double lat;
    private double lng;
    private int event_no;
    private int type;
    private String activity_type;
    private String time;

    public LocationBean(String date, double lat, double lng, int event_no, int type,
                        String activity_type, String time) {
        this.date = date;
        this.lat = lat;
        this.lng = lng;
        this.event_no = event_no;
        this.type = type;
        this.activity_type = activity_type;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getEvent_no() {
        return event_no;
    }

    public int getType() {
        return type;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getTime() {
        return time;
    }
}
