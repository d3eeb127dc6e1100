/*
 * Adapts a Kotlin Function1 to an AndroidX LiveData Observer. Each onChanged passes the value to
 * the function, and a null return from the function raises an exception.
 */
package com.welrovan.samsungclub.commons.activity;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class LiveDataObserverAdapter<T> implements Observer<T> {
  private final Function1<T, Unit> function;

  LiveDataObserverAdapter(Function1<? super T, Unit> function) {
    this.function = (Function1)function;
  }

  @Override
  public final void onChanged(T value) {
    Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
  }
}
