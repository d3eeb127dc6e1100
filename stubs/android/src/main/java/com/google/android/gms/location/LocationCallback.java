/*
 * Stand-in (stubs/android) for the fused location client's LocationCallback
 * (play-services-location), which is absent here. Gets the fixes requested with
 * FusedLocationProviderClient.requestLocationUpdates, on the looper given there.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
