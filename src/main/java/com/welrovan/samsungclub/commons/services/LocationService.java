/*
 * Wraps a FusedLocationProviderClient around one fixed high-accuracy LocationRequest, which the
 * constructor builds once and reuses everywhere. startLocationUpdates registers the class's single
 * callback with that request, stopLocationUpdates removes the same callback, and
 * getLastLocationFromCallback reads the fix the callback stored. getLocationSettings checks the
 * device settings against that same request, so the settings check and the updates agree.
 * getLastLocation skips the callback and asks the client directly for its cached fix.
 */
package com.welrovan.samsungclub.commons.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

public final class LocationService {
    private LocationCallback mLocationCallback;
    /**
     * Only the callback writes this field, and it stays null until the first non-null
     * LocationResult arrives.
     */
    private Location mLastLocationFromCallback;
    private final LocationRequest mLocationRequest;
    private final Context mContext;
    private final FusedLocationProviderClient fusedLocationProviderClient;

    public final Location getLastLocationFromCallback() {
        return this.mLastLocationFromCallback;
    }

    /**
     * Location permission is not checked here and the lint warning is suppressed, so callers must
     * already hold the permission. Passing a null Looper makes the client deliver callbacks on the
     * calling thread.
     */
    @SuppressLint({"MissingPermission"})
    public final Task<Void> startLocationUpdates() {
        return this.fusedLocationProviderClient.requestLocationUpdates(this.getRequest(),
                this.mLocationCallback, (Looper) null);
    }

    /**
     * Removal works only with the exact callback instance used to register, which is why the
     * callback is created once in the constructor.
     */
    public final Task<Void> stopLocationUpdates() {
        return this.fusedLocationProviderClient.removeLocationUpdates(this.mLocationCallback);
    }

    @SuppressLint({"MissingPermission"})
    public final Task<Location> getLastLocation() {
        return this.fusedLocationProviderClient.getLastLocation();
    }

    public final Task<LocationSettingsResponse> getLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.getRequest());
        return LocationServices.getSettingsClient(this.mContext).checkLocationSettings(builder.build());
    }

    private final LocationRequest getRequest() {
        return this.mLocationRequest;
    }


    public LocationService(Context mContext, FusedLocationProviderClient fusedLocationProviderClient) {
        super();

        this.mContext = mContext;
        this.fusedLocationProviderClient = fusedLocationProviderClient;
        this.mLocationRequest = new LocationRequest();

        // Update timings in milliseconds, then the request's int settings.
        LocationRequest locationRequest = this.mLocationRequest;
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(10000L);
        locationRequest.setMaxWaitTime(60000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Because only one update is requested, delivery stops after the first fix. A fresh fix
        // later needs another startLocationUpdates call.
        locationRequest.setNumUpdates(1);

        this.mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Returning early on null keeps any earlier stored fix in place.
                if (locationResult == null)
                    return;

                mLastLocationFromCallback = locationResult.getLastLocation();
            }
        };
    }
}
