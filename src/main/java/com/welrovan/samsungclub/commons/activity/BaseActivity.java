/*
 * Base for screens that show one fragment. onCreate injects the public dependency fields, inflates
 * layoutId(), makes the toolbar the action bar and, on first creation, adds the subclass's
 * fragment() to the container. Subclasses read the dependencies through the getters, and fragments
 * get their injector from supportFragmentInjector(). A back press reaches the current BaseFragment
 * before the default handling.
 */
package com.welrovan.samsungclub.commons.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.navigations.Navigator;
import com.welrovan.samsungclub.ui.login.UserAuthenticator;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import uy.moonideas.samsungclub.R;

/**
 * Screen with a toolbar as action bar, one fragment and the progress overlay; BaseActivityInjector
 * fills its fields.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    public ViewModelProvider.Factory viewModelFactory;
    public AppPreferences sharedPreferencesProvider;
    public Navigator navigator;
    public UserAuthenticator authenticator;

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public final AppPreferences getSharedPreferencesProvider() {
        return sharedPreferencesProvider;
    }

    public final Navigator getNavigator() {
        return navigator;
    }

    public final UserAuthenticator getAuthenticator() {
        return authenticator;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    public abstract BaseFragment fragment();

    /**
     * Subclasses may swap the layout, but the replacement must still hold R.id.toolbar and
     * R.id.fragmentContainer, because onCreate and onBackPressed look both up.
     */
    protected int layoutId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, which restores saved fragments; those fragments
        // may ask supportFragmentInjector for the injector, so it has to be set by then.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        setSupportActionBar(findViewById(R.id.toolbar));
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // An empty container or a fragment of another type is skipped. The default back handling
        // below runs in every case, so a fragment cannot cancel it.
        if (current instanceof BaseFragment) {
            ((BaseFragment) current).onBackPressed();
        }
        super.onBackPressed();
    }
}
