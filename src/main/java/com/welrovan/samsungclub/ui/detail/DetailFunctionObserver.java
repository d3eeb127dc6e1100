/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each value the observed data
 * emits is passed to that function, and its return value is dropped.
 */
package com.welrovan.samsungclub.ui.detail;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class DetailFunctionObserver<T> implements Observer<T> {
    private final Function1<T, ?> function;

    DetailFunctionObserver(Function1<T, ?> function) {
        this.function = function;
    }

    @Override
    public final void onChanged(T value) {
        this.function.invoke(value);
    }
}
