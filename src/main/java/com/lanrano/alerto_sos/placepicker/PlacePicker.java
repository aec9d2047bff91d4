package com.lanrano.alerto_sos.placepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds the intent that opens PlacePickerActivity; the chosen place comes back as AddressData
 * under {@link #EXTRA_ADDRESS}.
 */
public class PlacePicker {

    public static final String EXTRA_ADDRESS = "ADDRESS_INTENT";

    static final String LATITUDE = "latitude";
    static final String LONGITUDE = "longitude";
    static final String SHOW_LAT_LONG = "show_lat_long";
    static final String ZOOM = "zoom";
    static final String ADDRESS_REQUIRED = "address_required";
    static final String HIDE_MARKER_SHADOW = "hide_marker_shadow";
    static final String MARKER_COLOR = "marker_color";
    static final String MAP_TYPE = "map_type";
    static final String ONLY_COORDINATES = "only_coordinates";

    public static class IntentBuilder {
        private final Intent intent = new Intent();

        public IntentBuilder setLatLong(double latitude, double longitude) {
            intent.putExtra(LATITUDE, latitude).putExtra(LONGITUDE, longitude);
            return this;
        }

        public IntentBuilder showLatLong(boolean show) {
            intent.putExtra(SHOW_LAT_LONG, show);
            return this;
        }

        public IntentBuilder setMapZoom(float zoom) {
            intent.putExtra(ZOOM, zoom);
            return this;
        }

        public IntentBuilder setAddressRequired(boolean required) {
            intent.putExtra(ADDRESS_REQUIRED, required);
            return this;
        }

        public IntentBuilder hideMarkerShadow(boolean hide) {
            intent.putExtra(HIDE_MARKER_SHADOW, hide);
            return this;
        }

        /**
         * A colour resource for the marker.
         */
        public IntentBuilder setMarkerImageImageColor(int colorRes) {
            intent.putExtra(MARKER_COLOR, colorRes);
            return this;
        }

        public IntentBuilder setMapType(MapType mapType) {
            intent.putExtra(MAP_TYPE, mapType.googleMapType);
            return this;
        }

        public IntentBuilder onlyCoordinates(boolean only) {
            intent.putExtra(ONLY_COORDINATES, only);
            return this;
        }

        public Intent build(Activity activity) {
            return new Intent(intent).setClass(activity, PlacePickerActivity.class);
        }
    }
}
