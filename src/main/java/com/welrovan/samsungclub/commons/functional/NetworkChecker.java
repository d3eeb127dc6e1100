/*
 * Asks NetworkExtensionsKt for the held context's network info and reports whether it is
 * connected.
 */
package com.welrovan.samsungclub.commons.functional;

import android.content.Context;
import android.net.NetworkInfo;

import com.welrovan.samsungclub.commons.fragment.NetworkExtensionsKt;

public final class NetworkChecker {
    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    /**
     * Has three outcomes: TRUE, FALSE, or null when no network info is available, so callers must
     * handle null separately from false.
     */
    public final Boolean isConnected() {
        NetworkInfo networkState = NetworkExtensionsKt.getNetworkState(context);
        return networkState != null ? Boolean.valueOf(networkState.isConnected()) : null;
    }
}
