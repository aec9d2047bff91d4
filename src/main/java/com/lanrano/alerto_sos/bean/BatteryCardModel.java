/*
 * Plain holder for a battery card: name and initials are fixed at construction, while the battery
 * percent and charging flag can be changed later through the setters.
 */
package com.lanrano.alerto_sos.bean;

public class BatteryCardModel {

    private String name;
    private String initials;
    private float batteryPercent;
    private boolean charging;

    public BatteryCardModel(String name, String initials, float batteryPercent, boolean charging) {
        this.name = name;
        this.initials = initials;
        this.batteryPercent = batteryPercent;
        this.charging = charging;
    }

    public String getName() { return name; }
    public String getInitials() { return initials; }
    public float getBatteryPercent() { return batteryPercent; }
    public boolean isCharging() { return charging; }

    /**
     * Takes the value as given, with no range check, so callers decide whether it is a 0–100
     * percentage.
     */
    public void setBatteryPercent(float v) { batteryPercent = v; }
    public void setCharging(boolean v) { charging = v; }

}
