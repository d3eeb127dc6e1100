/*
 * No-op two-argument click action that serves as the adapter's default, shared through the single
 * INSTANCE.
 */
package com.welrovan.samsungclub.ui.canjeados;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.navigations.Navigator;

final class DefaultClickAction extends Lambda implements Function2 {
    public static final DefaultClickAction INSTANCE = new DefaultClickAction();

    DefaultClickAction() {
        super(2);
    }

    public final void invoke(NearbyBenefit benefit, Navigator.NavigationExtras extras) {
        Intrinsics.checkParameterIsNotNull(benefit, "<anonymous parameter 0>");
        // Both arguments must still be non-null even though nothing else happens, and a null
        // throws from the Kotlin check.
        Intrinsics.checkParameterIsNotNull(extras, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object benefit, Object extras) {
        // Bridges the untyped Function2 call. Arguments of the wrong type throw
        // ClassCastException.
        this.invoke((NearbyBenefit)benefit, (Navigator.NavigationExtras)extras);
        return Unit.INSTANCE;
    }
}
