/*
 * Stand-in for Google Play services' FusedLocationProviderClient (play-services-location), which
 * needs the Google Play services app that the host lacks. The work goes to the platform's
 * LocationManager, over every enabled provider but "passive": the newest last known fix, the
 * first fix that arrives, and periodic updates to a callback on the given looper. So a position
 * the host gives the device (Robolectric: shadowOf(locationManager).simulateLocation(location))
 * reaches the app. Without a location permission the tasks fail with a SecurityException.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final String NO_PERMISSION =
            "Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission";

    /** The platform listener of each callback, whichever client registered it. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private final Context context;
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        if (!hasLocationPermission(context)) {
            return Tasks.forException(new SecurityException(NO_PERMISSION));
        }
        return Tasks.forResult(newestLastKnown(locationManager));
    }

    /**
     * The first fix of any provider; null when none comes in time (the platform's timeout).
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        TaskCompletionSource<Location> result = cancellationToken == null
                ? new TaskCompletionSource<>() : new TaskCompletionSource<>(cancellationToken);
        if (!hasLocationPermission(context)) {
            result.setException(new SecurityException(NO_PERMISSION));
            return result.getTask();
        }
        List<String> providers = activeProviders(locationManager);
        if (providers.isEmpty()) {
            result.setResult(null);
            return result.getTask();
        }
        CancellationSignal signal = new CancellationSignal();
        if (cancellationToken != null) {
            cancellationToken.onCanceledRequested(signal::cancel);
        }
        int[] pending = {providers.size()};
        for (String provider : providers) {
            locationManager.getCurrentLocation(provider, signal, context.getMainExecutor(), location -> {
                if (location != null) {
                    if (result.trySetResult(location)) {
                        signal.cancel();
                    }
                } else if (--pending[0] == 0) {
                    result.trySetResult(null);
                }
            });
        }
        return result.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (!hasLocationPermission(context)) {
            return Tasks.forException(new SecurityException(NO_PERMISSION));
        }
        removeLocationUpdates(callback);
        Handler handler = new Handler(looper != null ? looper : Looper.myLooper());
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        android.location.LocationRequest platformRequest =
                new android.location.LocationRequest.Builder(request.intervalMillis)
                        .setMinUpdateIntervalMillis(request.minUpdateIntervalMillis)
                        .build();
        for (String provider : activeProviders(locationManager)) {
            locationManager.requestLocationUpdates(provider, platformRequest, handler::post, listener);
        }
        synchronized (LISTENERS) {
            LISTENERS.put(callback, listener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    static boolean hasLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    static Location newestLastKnown(LocationManager locationManager) {
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null
                    || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                newest = location;
            }
        }
        return newest;
    }

    /** The enabled providers that make fixes of their own ("passive" only repeats theirs). */
    static List<String> activeProviders(LocationManager locationManager) {
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }
}
