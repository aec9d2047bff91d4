/*
 * Stand-in for Google Play services' GeofencingEvent (play-services-location): reads back the
 * Intent that the stand-in GeofenceMonitor sends through the app's PendingIntent (a transition,
 * the geofences it concerns and the fix that caused it, or an error code).
 */
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    private static final String PREFIX = "com.google.android.gms.location.GeofencingEvent.";
    private static final String EXTRA_ERROR_CODE = PREFIX + "ERROR_CODE";
    private static final String EXTRA_TRANSITION = PREFIX + "TRANSITION";
    private static final String EXTRA_LOCATION = PREFIX + "LOCATION";
    private static final String EXTRA_IDS = PREFIX + "IDS";
    private static final String EXTRA_LATITUDES = PREFIX + "LATITUDES";
    private static final String EXTRA_LONGITUDES = PREFIX + "LONGITUDES";
    private static final String EXTRA_RADII = PREFIX + "RADII";
    private static final String EXTRA_TYPES = PREFIX + "TYPES";

    private final int errorCode;
    private final int geofenceTransition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int geofenceTransition, List<Geofence> triggeringGeofences,
                            Location triggeringLocation) {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /** The event an Intent carries, or null when it carries no geofencing data. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        if (intent.hasExtra(EXTRA_ERROR_CODE)) {
            return new GeofencingEvent(intent.getIntExtra(EXTRA_ERROR_CODE, -1), -1, null, null);
        }
        if (!intent.hasExtra(EXTRA_TRANSITION)) {
            return null;
        }
        String[] ids = intent.getStringArrayExtra(EXTRA_IDS);
        double[] latitudes = intent.getDoubleArrayExtra(EXTRA_LATITUDES);
        double[] longitudes = intent.getDoubleArrayExtra(EXTRA_LONGITUDES);
        float[] radii = intent.getFloatArrayExtra(EXTRA_RADII);
        int[] types = intent.getIntArrayExtra(EXTRA_TYPES);
        List<Geofence> geofences = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            geofences.add(new Geofence(ids[i], latitudes[i], longitudes[i], radii[i], Geofence.NEVER_EXPIRE, types[i]));
        }
        return new GeofencingEvent(-1, intent.getIntExtra(EXTRA_TRANSITION, -1), geofences,
                intent.getParcelableExtra(EXTRA_LOCATION, Location.class));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** GEOFENCE_TRANSITION_ENTER or _EXIT; -1 for an error event. */
    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    /** Null for an error event. */
    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    /** Null for an error event. */
    public Location getTriggeringLocation() {
        return triggeringLocation;
    }

    static Intent transitionIntent(int transition, List<Geofence> geofences, Location location) {
        int n = geofences.size();
        String[] ids = new String[n];
        double[] latitudes = new double[n];
        double[] longitudes = new double[n];
        float[] radii = new float[n];
        int[] types = new int[n];
        for (int i = 0; i < n; i++) {
            Geofence geofence = geofences.get(i);
            ids[i] = geofence.requestId;
            latitudes[i] = geofence.latitude;
            longitudes[i] = geofence.longitude;
            radii[i] = geofence.radius;
            types[i] = geofence.transitionTypes;
        }
        return new Intent()
                .putExtra(EXTRA_TRANSITION, transition)
                .putExtra(EXTRA_IDS, ids)
                .putExtra(EXTRA_LATITUDES, latitudes)
                .putExtra(EXTRA_LONGITUDES, longitudes)
                .putExtra(EXTRA_RADII, radii)
                .putExtra(EXTRA_TYPES, types)
                .putExtra(EXTRA_LOCATION, location);
    }

    static Intent errorIntent(int errorCode) {
        return new Intent().putExtra(EXTRA_ERROR_CODE, errorCode);
    }
}
