package com.welrovan.samsungclub.ui.main;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Observer que delega cada cambio en una función */
public final class FunctionObserver implements Observer {
  private final Function1 function;

  public FunctionObserver(Function1 function) {
    this.function = function;
  }

  /**
   * Forwards every emitted value, including null, to the function without casting.
   */
  @Override
  public final void onChanged(Object t) {
    this.function.invoke(t);
  }
}
