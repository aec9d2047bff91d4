/*
 * Stand-in for Google Play services' LocationRequest (play-services-location): how often the
 * stand-in FusedLocationProviderClient asks the platform's LocationManager for fixes.
 */
package com.google.android.gms.location;

public final class LocationRequest {

    final long intervalMillis;
    final long minUpdateIntervalMillis;

    private LocationRequest(Builder builder) {
        intervalMillis = builder.intervalMillis;
        // Unset, the fastest rate is the interval itself.
        minUpdateIntervalMillis = builder.minUpdateIntervalMillis < 0
                ? builder.intervalMillis : Math.min(builder.minUpdateIntervalMillis, builder.intervalMillis);
    }

    public static final class Builder {
        private final long intervalMillis;
        private long minUpdateIntervalMillis = -1;

        /** Every enabled provider serves every priority: the host has no power to save. */
        public Builder(int priority, long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        /** The host's fixes come as they are given, so there is no more accurate one to wait for. */
        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(this);
        }
    }
}
