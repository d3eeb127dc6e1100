/*
 * Stand-in (stubs/android) for the fused location client's SettingsClient
 * (play-services-location), which is absent here. Checks the device's location settings through
 * android.location.LocationManager (under Robolectric: ShadowLocationManager.setLocationEnabled /
 * setProviderEnabled): the check passes when the GPS or the network provider is enabled; otherwise
 * it fails with a ResolvableApiException (real class) of status RESOLUTION_REQUIRED whose
 * resolution opens the system location settings (Settings.ACTION_LOCATION_SOURCE_SETTINGS).
 * A device with no location service fails with an ApiException of status 8502
 * (settings change unavailable), which has no resolution.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    /** Status code of a device whose location settings cannot be changed at all. */
    static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (request == null) {
            return Tasks.forException(new NullPointerException("LocationSettingsRequest must not be null"));
        }
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return Tasks.forException(new ApiException(new Status(SETTINGS_CHANGE_UNAVAILABLE,
                    "This device has no location service")));
        }
        // The request's contents are ignored here: any enabled GPS or network provider passes,
        // whereas the library weighs each request through Google Play services.
        if (isEnabled(locationManager, LocationManager.GPS_PROVIDER)
                || isEnabled(locationManager, LocationManager.NETWORK_PROVIDER)) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        return Tasks.forException(new ResolvableApiException(new Status(
                CommonStatusCodes.RESOLUTION_REQUIRED,
                "Location settings are not satisfied: GPS and network location are off",
                settingsResolution())));
    }

    private PendingIntent settingsResolution() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    private static boolean isEnabled(LocationManager locationManager, String provider) {
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
