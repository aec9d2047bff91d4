/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanrano.alerto_sos.RealTimeLocationTrack;

public final class ActivityNewCircle$$ExternalSyntheticBackport0 {
}
