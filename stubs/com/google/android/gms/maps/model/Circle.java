/*
 * Stand-in for the Maps SDK's Circle (play-services-maps): a circle kept on the stand-in map.
 */
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Circle {

    private final Collection<Circle> map;
    private LatLng center;
    private double radius;

    /** Made by GoogleMap.addCircle; map holds the circles of that map. */
    public Circle(CircleOptions options, Collection<Circle> map) {
        this.map = map;
        this.center = options.center;
        this.radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radiusMeters) {
        this.radius = radiusMeters;
    }

    public void remove() {
        map.remove(this);
    }
}
