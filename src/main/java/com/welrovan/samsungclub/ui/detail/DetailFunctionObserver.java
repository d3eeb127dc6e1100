package com.welrovan.samsungclub.ui.detail;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin lambda to LiveData's Observer so each emitted value is passed to it unchanged,
 * including null.
 */
final class DetailFunctionObserver implements Observer {
    private final Function1 function;

    DetailFunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
