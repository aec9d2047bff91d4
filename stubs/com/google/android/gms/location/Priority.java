/*
 * Stand-in for Google Play services' Priority (play-services-location): the accuracy asked of
 * the stand-in FusedLocationProviderClient.
 */
package com.google.android.gms.location;

public final class Priority {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
