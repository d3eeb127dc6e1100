/*
 * Dagger members injector for RouteActivity. It holds one provider per injected field, and
 * injectMembers pulls a value from each and writes it straight into the activity's public fields.
 * The static inject methods set a single field without building an injector.
 */
package com.welrovan.samsungclub.navigations;

import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.ui.login.UserAuthenticator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RouteActivityMembersInjector implements MembersInjector<RouteActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<UserAuthenticator> authenticatorProvider;
    private final Provider<AppPreferences> sharedPreferencesProvider;

    public RouteActivityMembersInjector(Provider<Navigator> navigatorProvider, Provider<UserAuthenticator> authenticatorProvider, Provider<AppPreferences> sharedPreferencesProvider) {
        this.navigatorProvider = navigatorProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<RouteActivity> create(Provider<Navigator> navigatorProvider, Provider<UserAuthenticator> authenticatorProvider, Provider<AppPreferences> sharedPreferencesProvider) {
        return new RouteActivityMembersInjector(navigatorProvider, authenticatorProvider, sharedPreferencesProvider);
    }

    /**
     * Each provider is asked once per call, in the order navigator, authenticator, then
     * preferences. If a provider throws, the fields after it stay unset.
     */
    public void injectMembers(RouteActivity activity) {
        injectNavigator(activity, this.navigatorProvider.get());
        injectAuthenticator(activity, this.authenticatorProvider.get());
        injectSharedPreferencesProvider(activity, this.sharedPreferencesProvider.get());
    }

    public static void injectNavigator(RouteActivity activity, Navigator navigator) {
        // Writes the public field directly and skips setNavigator's null check, so a null from the
        // provider is stored as is.
        activity.navigator = navigator;
    }

    public static void injectAuthenticator(RouteActivity activity, UserAuthenticator authenticator) {
        activity.authenticator = authenticator;
    }

    public static void injectSharedPreferencesProvider(RouteActivity activity, AppPreferences sharedPreferencesProvider) {
        activity.sharedPreferencesProvider = sharedPreferencesProvider;
    }
}
