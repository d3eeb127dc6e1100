/*
 * Stand-in (stubs/android) for the fused location client's LocationRequest (play-services-location),
 * which is absent here. How often and how precisely updates are wanted, and how many.
 * FusedLocationProviderClient uses the interval (as the LocationManager minimum time) and
 * numUpdates; the fastest interval, the maximum wait and the priority are checked, not kept, as no
 * provider here batches or trades accuracy for power. SettingsClient only needs a request to be
 * present.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private long interval = 60L * 60L * 1000L;
    private int numUpdates = Integer.MAX_VALUE;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        checkDuration(millis, "interval");
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        checkDuration(millis, "fastest interval");
        return this;
    }

    public LocationRequest setMaxWaitTime(long millis) {
        checkDuration(millis, "max wait time");
        return this;
    }

    public LocationRequest setPriority(int priority) {
        switch (priority) {
            case PRIORITY_HIGH_ACCURACY:
            case PRIORITY_BALANCED_POWER_ACCURACY:
            case PRIORITY_LOW_POWER:
            case PRIORITY_NO_POWER:
                return this;
            default:
                throw new IllegalArgumentException("invalid quality: " + priority);
        }
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        if (numUpdates <= 0) {
            throw new IllegalArgumentException("invalid numUpdates: " + numUpdates);
        }
        this.numUpdates = numUpdates;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    private static void checkDuration(long millis, String what) {
        if (millis < 0L) {
            throw new IllegalArgumentException("invalid " + what + ": " + millis);
        }
    }
}
