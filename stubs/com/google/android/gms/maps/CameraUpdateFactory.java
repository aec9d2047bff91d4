/*
 * Stand-in for the Maps SDK's CameraUpdateFactory (play-services-maps): camera moves of the
 * stand-in map. Fitting bounds uses the Web Mercator projection of the real map (a world 256 dp
 * wide at zoom 0, twice as wide per zoom level), so the zoom it picks is the real one.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, width, height, density) ->
                CameraPosition.fromLatLngZoom(latLng, Math.max(0f, Math.min(MAX_ZOOM, zoom))));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((current, width, height, density) -> cameraPosition);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height, density) -> {
            int innerWidth = width - 2 * padding;
            int innerHeight = height - 2 * padding;
            if (innerWidth <= 0 || innerHeight <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): "
                        + "View size is too small after padding is applied.");
            }
            double west = mercatorX(bounds.southwest.longitude);
            double east = mercatorX(bounds.northeast.longitude);
            double north = mercatorY(bounds.northeast.latitude);
            double south = mercatorY(bounds.southwest.latitude);
            double worldAtZoom0 = 256 * density;
            double zoom = Math.min(log2(innerWidth / (worldAtZoom0 * (east - west))),
                    log2(innerHeight / (worldAtZoom0 * (south - north))));
            LatLng target = new LatLng(latitude((north + south) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            return CameraPosition.fromLatLngZoom(target, (float) Math.max(0, Math.min(MAX_ZOOM, zoom)));
        });
    }

    /** 0 at 180° W, 1 at 180° E. */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0 at the top of the world map, 1 at the bottom. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
