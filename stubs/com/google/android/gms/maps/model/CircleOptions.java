/*
 * Stand-in for the Maps SDK's CircleOptions (play-services-maps): centre and radius of a circle
 * added to the stand-in map. Stroke and fill only colour the drawing, which the stand-in does not
 * make.
 */
package com.google.android.gms.maps.model;

public final class CircleOptions {

    LatLng center;
    double radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radiusMeters) {
        this.radius = radiusMeters;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }
}
