package com.welrovan.samsungclub.ui.login;

import com.welrovan.samsungclub.commons.functional.AppPreferences;

/**
 * Keeps whether a user is signed in for this run; together with the stored sign-in flag it decides
 * whether the main screen may open.
 */
public final class UserAuthenticator {
    private final AppPreferences sharedPreferencesProvider;
    /**
     * Starts false in every run, so userLoggedIn is false until setUserAuthenticated(true),
     * whatever the stored flag says.
     */
    private boolean userAuthenticated;

    public UserAuthenticator(AppPreferences sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public final void setUserAuthenticated(boolean userAuthenticated) {
        this.userAuthenticated = userAuthenticated;
    }

    public final boolean userLoggedIn() {
        // Both must hold; the stored flag alone does not count.
        return userAuthenticated && sharedPreferencesProvider.getHizoSignInOk();
    }
}
