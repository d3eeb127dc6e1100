/*
 * Raw-typed counterpart of the detail observer: each LiveData value is forwarded as a plain Object
 * to a Kotlin function and the result dropped, with no compile-time check that the value type fits
 * the function.
 */
package com.welrovan.samsungclub.ui.favoritos;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class FavoritosFunctionObserver implements Observer {
    private final Function1 function;

    FavoritosFunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
