/*
 * Adapts a Kotlin Function1 into a LiveData Observer that passes each new value to the function.
 */
package com.welrovan.samsungclub.ui.canjeados;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer {
    private final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Object result = this.function.invoke(value);
        // A null return from the function throws here, so the function must return a value such as
        // Unit.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    FunctionObserver(Function1 function) {
        this.function = function;
    }
}
