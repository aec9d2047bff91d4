/*
 * Stand-in for the Maps SDK's CameraUpdate (play-services-maps): a camera move, worked out from the
 * current camera and the size of the map in pixels.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
