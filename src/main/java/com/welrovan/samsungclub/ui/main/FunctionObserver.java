package com.welrovan.samsungclub.ui.main;

import androidx.lifecycle.Observer;

/** Observer que delega cada cambio en una función */
final class FunctionObserver implements Observer {
  private final c.e.a.b_2 function;

  FunctionObserver(c.e.a.b_2 function) {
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
