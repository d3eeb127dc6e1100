/*
 * Stand-in (stubs/android) for Google Play services' Api (play-services-base), which is absent
 * here. Names an API a GoogleApiClient is built with, e.g. Auth.GOOGLE_SIGN_IN_API, typed by the
 * options it takes.
 */
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Options of an API. */
    public interface ApiOptions {

        /** Options that are passed to GoogleApiClient.Builder.addApi(api, options). */
        interface HasOptions extends ApiOptions {
        }
    }
}
