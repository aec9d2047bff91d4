/*
 * Stand-in for the Maps SDK's Marker (play-services-maps): a marker kept on the stand-in map, with
 * its position, title, snippet and icon; at most one marker of a map shows its info window.
 */
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> map;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker; map holds the markers of that map. */
    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void showInfoWindow() {
        for (Marker marker : map) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = map.contains(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        map.remove(this);
        infoWindowShown = false;
    }
}
