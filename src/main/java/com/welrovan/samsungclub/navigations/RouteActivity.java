/*
 * Startup routing screen that syncs the app's signed-in state with Firebase and then hands off to
 * the Navigator's initial screen. Dagger fills navigator, authenticator and
 * sharedPreferencesProvider through RouteActivityMembersInjector during onCreate. onStart then
 * reads the current Firebase user and sets the authenticator flag. When nobody is signed in it
 * also clears the stored sign-in flag, and it then calls showInitial. The getters throw if a field
 * was never injected.
 */
package com.welrovan.samsungclub.navigations;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.ui.login.UserAuthenticator;

import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;

public final class RouteActivity extends AppCompatActivity {
    public Navigator navigator;

    public UserAuthenticator authenticator;

    public AppPreferences sharedPreferencesProvider;

    private FirebaseUser userAuth;
    private FirebaseAuth firebaseAuth;

    /**
     * Throws the Kotlin uninitialized-property exception instead of returning null before
     * injection. The other two getters follow the same rule.
     */
    public final Navigator getNavigator() {
        Navigator navigator = this.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
        }

        return navigator;
    }

    /**
     * A null argument throws through the Kotlin parameter check, so the setters can never clear a
     * field.
     */
    public final void setNavigator(Navigator navigator) {
        Intrinsics.checkParameterIsNotNull(navigator, "<set-?>");
        this.navigator = navigator;
    }

    public final UserAuthenticator getAuthenticator() {
        UserAuthenticator authenticator = this.authenticator;
        if (authenticator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticator");
        }

        return authenticator;
    }

    public final void setAuthenticator(UserAuthenticator authenticator) {
        Intrinsics.checkParameterIsNotNull(authenticator, "<set-?>");
        this.authenticator = authenticator;
    }

    public final AppPreferences getSharedPreferencesProvider() {
        AppPreferences sharedPreferencesProvider = this.sharedPreferencesProvider;
        if (sharedPreferencesProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesProvider");
        }

        return sharedPreferencesProvider;
    }

    public final void setSharedPreferencesProvider(AppPreferences sharedPreferencesProvider) {
        Intrinsics.checkParameterIsNotNull(sharedPreferencesProvider, "<set-?>");
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base activity's creation runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAuth.getInstance()");
        // Stored once here. onStart reads it and throws if onCreate has not set it.
        this.firebaseAuth = instance;
    }

    @Override
    protected void onStart() {
        super.onStart();
        FirebaseAuth firebaseAuth = this.firebaseAuth;
        if (firebaseAuth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAuth");
        }
        // Null when no Firebase user is signed in. It is re-read on every onStart, so a sign-out
        // is picked up when the screen comes back.
        FirebaseUser currentuser = firebaseAuth.getCurrentUser();

        if (currentuser != null) {
            userAuth = currentuser;
            this.authenticator.setUserAuthenticated(true);
        } else {
            // No signed-in user: reset the authentication state and the stored sign-in flag
            UserAuthenticator authenticator = this.authenticator;
            if (authenticator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("authenticator");
            }

            authenticator.setUserAuthenticated(false);
            AppPreferences preferences = this.sharedPreferencesProvider;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesProvider");
            }

            preferences.setHizoSignInOk(false);
        }

        Navigator navigator = this.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
        }

        // Navigation runs after both branches have written their flags, so showInitial sees the
        // updated authenticator state.
        navigator.showInitial(this);
    }
}
