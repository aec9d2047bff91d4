/*
 * Stand-in for the Maps SDK's BitmapDescriptor (play-services-maps): the image of a marker. The
 * stand-in map draws no markers, so it only holds the bitmap.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
