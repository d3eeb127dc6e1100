/*
 * Stand-in (stubs/android) for the fused location client's LocationRequest (play-services-location),
 * which is absent here. How often and how precisely updates are wanted, and how many.
 * FusedLocationProviderClient uses the interval (as the LocationManager minimum time) and
 * numUpdates; SettingsClient only needs a request to be present.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 60L * 60L * 1000L;
    private long fastestInterval = interval / 6;
    private boolean fastestIntervalSet;
    private long maxWaitTime = 0L;
    private int numUpdates = Integer.MAX_VALUE;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        checkDuration(millis, "interval");
        interval = millis;
        if (!fastestIntervalSet) {
            fastestInterval = millis / 6;
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        checkDuration(millis, "fastest interval");
        fastestIntervalSet = true;
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setMaxWaitTime(long millis) {
        checkDuration(millis, "max wait time");
        maxWaitTime = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        switch (priority) {
            case PRIORITY_HIGH_ACCURACY:
            case PRIORITY_BALANCED_POWER_ACCURACY:
            case PRIORITY_LOW_POWER:
            case PRIORITY_NO_POWER:
                this.priority = priority;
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

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public long getMaxWaitTime() {
        return maxWaitTime < interval ? interval : maxWaitTime;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    private static void checkDuration(long millis, String what) {
        if (millis < 0L) {
            throw new IllegalArgumentException("invalid " + what + ": " + millis);
        }
    }

    @Override
    public String toString() {
        return "LocationRequest[priority=" + priority + ", interval=" + interval
                + "ms, fastest=" + fastestInterval + "ms, maxWait=" + getMaxWaitTime()
                + "ms, numUpdates=" + numUpdates + "]";
    }
}
