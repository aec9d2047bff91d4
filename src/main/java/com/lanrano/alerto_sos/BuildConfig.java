/*
 * The build's constants that the code reads. This build makes release builds: DEBUG is false, so
 * payment status goes to the production endpoint and the debug-only "Skip" of the sign-in dialog
 * stays hidden.
 */
package com.lanrano.alerto_sos;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
