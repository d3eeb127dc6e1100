/*
 * Stand-in (stubs/android) for the fused location client (FusedLocationProviderClient,
 * play-services-location), which is absent here. Works over android.location.LocationManager,
 * which a Robolectric run sets through ShadowLocationManager (setLastKnownLocation or
 * simulateLocation, setProviderEnabled, setLocationEnabled):
 *  - getLastLocation(): the device's last fix, from the GPS provider, else the network provider;
 *    a successful Task with null when there is none.
 *  - requestLocationUpdates(request, callback, looper): listens to the GPS and network providers
 *    and posts the current fix (if any) to the callback on the looper (null: the calling thread's
 *    looper); later fixes follow as LocationManager reports them, until request.getNumUpdates()
 *    deliveries or removeLocationUpdates(callback).
 * Without ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION granted, both fail their Task with a
 * SecurityException (they never throw).
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER
    };

    /** Active update registrations, process-wide like the real service, by callback. */
    private static final Map<LocationCallback, Registration> REGISTRATIONS =
            new IdentityHashMap<LocationCallback, Registration>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        if (!hasLocationPermission()) {
            return Tasks.forException(noPermission());
        }
        Location fix = currentFix(locationManager());
        return Tasks.forResult(fix == null ? null : new Location(fix));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
                                             Looper looper) {
        if (request == null || callback == null) {
            return Tasks.forException(new NullPointerException("request and callback must not be null"));
        }
        if (!hasLocationPermission()) {
            return Tasks.forException(noPermission());
        }
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) {
            return Tasks.forException(new IllegalStateException(
                    "requestLocationUpdates needs a looper: pass one or call from a looper thread"));
        }
        LocationManager locationManager = locationManager();
        if (locationManager == null) {
            return Tasks.forException(new IllegalStateException("This device has no location service"));
        }
        Registration registration = new Registration(locationManager, request, callback, target);
        Registration previous;
        synchronized (REGISTRATIONS) {
            previous = REGISTRATIONS.put(callback, registration);
        }
        if (previous != null) {
            previous.cancel();
        }
        registration.start();
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration;
        synchronized (REGISTRATIONS) {
            registration = REGISTRATIONS.remove(callback);
        }
        if (registration != null) {
            registration.cancel();
        }
        return Tasks.forResult(null);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hasLocationPermission() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static SecurityException noPermission() {
        return new SecurityException(
                "Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission");
    }

    /** The GPS provider's last fix, else the network provider's, else null. */
    static Location currentFix(LocationManager locationManager) {
        if (locationManager == null) {
            return null;
        }
        for (String provider : PROVIDERS) {
            try {
                Location fix = locationManager.getLastKnownLocation(provider);
                if (fix != null) {
                    return fix;
                }
            } catch (RuntimeException e) {
                // provider missing or not allowed: try the next one
            }
        }
        return null;
    }

    /** One callback's updates: listens to LocationManager and hands fixes to the callback. */
    private static final class Registration implements LocationListener {
        private final LocationManager locationManager;
        private final LocationRequest request;
        private final LocationCallback callback;
        private final Looper looper;
        private final Handler handler;
        private int delivered;
        private boolean cancelled;

        Registration(LocationManager locationManager, LocationRequest request,
                     LocationCallback callback, Looper looper) {
            this.locationManager = locationManager;
            this.request = request;
            this.callback = callback;
            this.looper = looper;
            this.handler = new Handler(looper);
        }

        void start() {
            // Each provider's fixes arrive as separate deliveries, and each counts toward
            // getNumUpdates(). The real fused client merges its sources into one stream.
            for (String provider : PROVIDERS) {
                try {
                    locationManager.requestLocationUpdates(provider, request.getInterval(), 0f,
                            this, looper);
                } catch (RuntimeException e) {
                    // provider missing or not allowed: the other one may still report
                }
            }
            final Location fix = currentFix(locationManager);
            if (fix != null) {
                final Location copy = new Location(fix);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(copy);
                    }
                });
            }
        }

        void cancel() {
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                cancelled = true;
            }
            handler.removeCallbacksAndMessages(null);
            try {
                locationManager.removeUpdates(this);
            } catch (RuntimeException e) {
                // nothing registered
            }
        }

        private void deliver(Location location) {
            boolean last;
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                delivered++;
                last = delivered >= request.getNumUpdates();
            }
            if (last) {
                synchronized (REGISTRATIONS) {
                    if (REGISTRATIONS.get(callback) == this) {
                        REGISTRATIONS.remove(callback);
                    }
                }
                cancel();
            }
            callback.onLocationResult(
                    LocationResult.create(Collections.singletonList(new Location(location))));
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                deliver(location);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
