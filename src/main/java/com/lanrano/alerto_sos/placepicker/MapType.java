package com.lanrano.alerto_sos.placepicker;

import com.google.android.gms.maps.GoogleMap;

/**
 * The map style the picker opens with.
 */
public enum MapType {
    NORMAL(GoogleMap.MAP_TYPE_NORMAL);

    final int googleMapType;

    MapType(int googleMapType) {
        this.googleMapType = googleMapType;
    }
}
