/*
 * Stand-in (stubs/android) for the fused location client's LocationSettingsResponse
 * (play-services-location), which is absent here. A passed settings check.
 */
package com.google.android.gms.location;

/**
 * Lacks getLocationSettingsStates, which the library class has.
 */
public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
