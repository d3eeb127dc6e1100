/*
 * Declares the app-wide component: its Builder takes the SamsungApplication and builds the
 * component, and inject fills that application's dependencies.
 */
package com.welrovan.samsungclub.commons.component;

import com.welrovan.samsungclub.SamsungApplication;

public interface AppComponent {

    void inject(SamsungApplication application);

    interface Builder {

        Builder application(SamsungApplication application);

        AppComponent build();

    }

}
