/*
 * Dagger members injector that fills four dependency fields of a RedeemCouponActivity: an Activity
 * DispatchingAndroidInjector, a view-model factory, a location service and a navigator.
 * injectMembers pulls one value from each provider and passes it to the public static setter of
 * the same name, and those setters write the activity's fields directly. Unlike the fragment
 * injectors, this class uses no shared helper, so every field is set here.
 */
package com.welrovan.samsungclub.ui.detail;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.welrovan.samsungclub.commons.services.LocationService;
import com.welrovan.samsungclub.navigations.Navigator;

public final class RedeemCouponMembersInjector implements MembersInjector<RedeemCouponActivity> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<LocationService> samsungLocationProvider;
    private final Provider<Navigator> navigatorProvider;

    public RedeemCouponMembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LocationService> samsungLocationProvider,
            Provider<Navigator> navigatorProvider) {
        this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.samsungLocationProvider = samsungLocationProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<RedeemCouponActivity> create(Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LocationService> samsungLocationProvider,
            Provider<Navigator> navigatorProvider) {
        return new RedeemCouponMembersInjector(activityDispatchingAndroidInjectorProvider, viewModelFactoryProvider, samsungLocationProvider, navigatorProvider);
    }

    /**
     * Fields are written in a fixed order starting with the dispatching injector; every provider's
     * get runs on each call, so injecting the same activity twice replaces all four fields.
     */
    public void injectMembers(RedeemCouponActivity instance) {
        injectActivityDispatchingAndroidInjector(instance, this.activityDispatchingAndroidInjectorProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectSamsungLocationProvider(instance, this.samsungLocationProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
    }

    /**
     * Each setter assigns a field of RedeemCouponActivity that must be visible to this package, so
     * this class has to stay in that activity's package; no argument is null-checked, so a null is
     * stored as is.
     */
    public static void injectActivityDispatchingAndroidInjector(RedeemCouponActivity instance,
            DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
        instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(RedeemCouponActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSamsungLocationProvider(RedeemCouponActivity instance, LocationService samsungLocationProvider) {
        instance.samsungLocationProvider = samsungLocationProvider;
    }

    /**
     * Static and public, so a caller holding a ready Navigator can set just this field without
     * building an injector.
     */
    public static void injectNavigator(RedeemCouponActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
