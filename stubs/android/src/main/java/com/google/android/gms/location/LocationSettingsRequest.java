/*
 * Stand-in (stubs/android) for the fused location client's LocationSettingsRequest
 * (play-services-location), which is absent here. The location requests whose device settings
 * SettingsClient.checkLocationSettings checks.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {
    private final List<LocationRequest> locationRequests;

    private LocationSettingsRequest(List<LocationRequest> locationRequests) {
        this.locationRequests = Collections.unmodifiableList(locationRequests);
    }

    List<LocationRequest> getLocationRequests() {
        return locationRequests;
    }

    /**
     * Unlike the library Builder, this one has no setAlwaysShow, setNeedBle or
     * addAllLocationRequests.
     */
    public static final class Builder {
        private final List<LocationRequest> locationRequests = new ArrayList<LocationRequest>();

        public Builder() {
        }

        public Builder addLocationRequest(LocationRequest request) {
            if (request == null) {
                throw new NullPointerException("LocationRequest must not be null");
            }
            locationRequests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<LocationRequest>(locationRequests));
        }
    }
}
