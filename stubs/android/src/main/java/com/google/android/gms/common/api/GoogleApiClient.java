/*
 * Stand-in (stubs/android) for Google Play services' GoogleApiClient (play-services-base), which
 * is absent here. Holds the APIs and their options it was built with (for Google Sign-In: the
 * GoogleSignInOptions that GoogleSignInApi.getSignInIntent reads). There is no service to connect
 * to: connect() and disconnect() only flip the connected state.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleApiClient {
    private final Context context;
    private final Map<Api<?>, Api.ApiOptions> apis;
    private boolean connected;

    GoogleApiClient(Context context, Map<Api<?>, Api.ApiOptions> apis) {
        this.context = context;
        this.apis = Collections.unmodifiableMap(new LinkedHashMap<Api<?>, Api.ApiOptions>(apis));
    }

    public Context getContext() {
        return context;
    }

    public boolean hasApi(Api<?> api) {
        return apis.containsKey(api);
    }

    /** The options the API was added with, or null when it was not added. Stand-in only. */
    @SuppressWarnings("unchecked")
    public <O extends Api.ApiOptions> O getApiOptions(Api<O> api) {
        return (O) apis.get(api);
    }

    public synchronized void connect() {
        connected = true;
    }

    public synchronized void disconnect() {
        connected = false;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Api.ApiOptions> apis = new LinkedHashMap<Api<?>, Api.ApiOptions>();

        public Builder(Context context) {
            if (context == null) {
                throw new NullPointerException("Context must not be null");
            }
            this.context = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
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
            return new GoogleApiClient(context, apis);
        }
    }
}
