/*
 * Stand-in (stubs/android) for Google Play services' GoogleApiClient (play-services-base), which
 * is absent here. Holds the APIs and their options it was built with (for Google Sign-In: the
 * GoogleSignInOptions that GoogleSignInApi.getSignInIntent reads). There is no service to connect
 * to.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleApiClient {
    private final Map<Api<?>, Api.ApiOptions> apis;

    GoogleApiClient(Map<Api<?>, Api.ApiOptions> apis) {
        this.apis = Collections.unmodifiableMap(new LinkedHashMap<Api<?>, Api.ApiOptions>(apis));
    }

    /** The options the API was added with, or null when it was not added. Stand-in only. */
    @SuppressWarnings("unchecked")
    public <O extends Api.ApiOptions> O getApiOptions(Api<O> api) {
        return (O) apis.get(api);
    }

    public static final class Builder {
        private final Map<Api<?>, Api.ApiOptions> apis = new LinkedHashMap<Api<?>, Api.ApiOptions>();

        public Builder(Context context) {
            if (context == null) {
                throw new NullPointerException("Context must not be null");
            }
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            if (api == null) {
                throw new NullPointerException("Api must not be null");
            }
            if (options == null) {
                throw new NullPointerException("Null options are not permitted for this Api");
            }
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            return new GoogleApiClient(apis);
        }
    }
}
