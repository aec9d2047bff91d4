/*
 * Part of the stand-in for Google Play services' geofencing (play-services-location): what the
 * Play services geofence service does on a device. It keeps the geofences of each PendingIntent,
 * listens to the platform's LocationManager while any are kept, works out enter and exit from each
 * fix (distance to the centre against the radius) and sends the app's PendingIntent an Intent that
 * GeofencingEvent.fromIntent reads back. When location is turned off (the last provider disabled),
 * every PendingIntent gets a GEOFENCE_NOT_AVAILABLE error event and the geofences are dropped, as
 * on a device.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GeofenceMonitor implements LocationListener {

    private static GeofenceMonitor instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Map<PendingIntent, Map<String, Fence>> fences = new LinkedHashMap<>();
    private boolean listening;

    private static final class Fence {
        final Geofence geofence;
        final int initialTrigger;
        final long expiresAt;
        /** Null until the first fix after the geofence was added. */
        Boolean inside;

        Fence(Geofence geofence, int initialTrigger) {
            this.geofence = geofence;
            this.initialTrigger = initialTrigger;
            this.expiresAt = geofence.expirationDuration < 0
                    ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }
    }

    private GeofenceMonitor(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static synchronized GeofenceMonitor get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new GeofenceMonitor(application);
        }
        return instance;
    }

    /** A geofence with a request id already kept for this PendingIntent replaces the old one. */
    void add(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (this) {
            Map<String, Fence> byId = fences.computeIfAbsent(pendingIntent, key -> new LinkedHashMap<>());
            for (Geofence geofence : request.geofences) {
                byId.put(geofence.requestId, new Fence(geofence, request.initialTrigger));
            }
            if (!listening) {
                for (String provider : FusedLocationProviderClient.activeProviders(locationManager)) {
                    locationManager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
                }
                listening = true;
            }
        }
        Location last = FusedLocationProviderClient.newestLastKnown(locationManager);
        if (last != null) {
            onLocationChanged(last);
        }
    }

    synchronized void remove(PendingIntent pendingIntent) {
        fences.remove(pendingIntent);
        if (fences.isEmpty()) {
            stop();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Map<Intent, PendingIntent> events = new LinkedHashMap<>();
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            for (Map.Entry<PendingIntent, Map<String, Fence>> entry : fences.entrySet()) {
                List<Geofence> entered = new ArrayList<>();
                List<Geofence> exited = new ArrayList<>();
                Iterator<Fence> it = entry.getValue().values().iterator();
                while (it.hasNext()) {
                    Fence fence = it.next();
                    if (now >= fence.expiresAt) {
                        it.remove();
                        continue;
                    }
                    float[] distance = new float[1];
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                            fence.geofence.latitude, fence.geofence.longitude, distance);
                    boolean inside = distance[0] <= fence.geofence.radius;
                    int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                    if (fence.inside == null) {
                        // The first fix reports only what the request's initial trigger asks for
                        // (INITIAL_TRIGGER_ENTER has the value of GEOFENCE_TRANSITION_ENTER).
                        transition &= fence.initialTrigger;
                    } else if (fence.inside == inside) {
                        transition = 0;
                    }
                    fence.inside = inside;
                    if ((transition & fence.geofence.transitionTypes) != 0) {
                        (inside ? entered : exited).add(fence.geofence);
                    }
                }
                if (!entered.isEmpty()) {
                    events.put(GeofencingEvent.transitionIntent(Geofence.GEOFENCE_TRANSITION_ENTER, entered, location),
                            entry.getKey());
                }
                if (!exited.isEmpty()) {
                    events.put(GeofencingEvent.transitionIntent(Geofence.GEOFENCE_TRANSITION_EXIT, exited, location),
                            entry.getKey());
                }
            }
            fences.values().removeIf(Map::isEmpty);
            if (fences.isEmpty()) {
                stop();
            }
        }
        for (Map.Entry<Intent, PendingIntent> event : events.entrySet()) {
            send(event.getValue(), event.getKey());
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (locationManager.isLocationEnabled()
                && !FusedLocationProviderClient.activeProviders(locationManager).isEmpty()) {
            return;
        }
        List<PendingIntent> targets;
        synchronized (this) {
            targets = new ArrayList<>(fences.keySet());
            fences.clear();
            stop();
        }
        for (PendingIntent target : targets) {
            send(target, GeofencingEvent.errorIntent(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
        }
    }

    private void send(PendingIntent pendingIntent, Intent intent) {
        try {
            pendingIntent.send(context, 0, intent);
        } catch (PendingIntent.CanceledException e) {
            remove(pendingIntent);
        }
    }

    private void stop() {
        if (listening) {
            locationManager.removeUpdates(this);
            listening = false;
        }
    }
}
