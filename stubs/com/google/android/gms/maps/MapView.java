/*
 * Stand-in for the Maps SDK's MapView (play-services-maps), which needs the Google Play services
 * app that the host lacks: a plain view (a flat map-coloured area, no map drawn) holding a stand-in
 * GoogleMap, which is handed to getMapAsync callbacks from the main looper once onCreate has run.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private static final int MAP_COLOUR = 0xFFE8E4D8;

    private final GoogleMap map = new GoogleMap(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(MAP_COLOUR);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            mainHandler.post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }

    /** Nothing is drawn or loaded, so there is nothing to start, stop, pause, resume or free. */
    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        waiting.clear();
    }
}
