/*
 * Stand-in (stubs/android) for the fused location client's LocationServices
 * (play-services-location), which is absent here. Entry point to the FusedLocationProviderClient
 * and SettingsClient stand-ins, which work over android.location.LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(checkContext(context));
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(checkContext(context));
    }

    private static Context checkContext(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
