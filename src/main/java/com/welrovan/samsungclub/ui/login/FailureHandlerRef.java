/*
 * Wraps LoginFragment.handleFailure as a one-argument Kotlin function, so that the login flow can
 * pass it to Either.either as the failure-branch handler. The generic invoke casts its argument to
 * UiMessage and forwards it to the bound fragment. The name, owner and signature overrides
 * describe that target for Kotlin reflection.
 */
package com.welrovan.samsungclub.ui.login;

import com.welrovan.samsungclub.commons.state.UiMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound reference to LoginFragment.handleFailure
final class FailureHandlerRef extends FunctionReference implements Function1 {
  @Override
  public Object invoke(Object o) {
    // A non-UiMessage argument fails here with ClassCastException before the fragment is reached.
    invoke((UiMessage) o);
    return Unit.INSTANCE;
  }

  public final void invoke(UiMessage failure) {
    ((LoginFragment) receiver).handleFailure(failure);
  }

  FailureHandlerRef(LoginFragment fragment) {
    // Arity 1 with the fragment as bound receiver; invoke later casts that stored receiver back to
    // LoginFragment.
    super(1, fragment);
  }

  @Override
  public final String getName() {
    return "handleFailure";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(LoginFragment.class);
  }

  @Override
  public final String getSignature() {
    // JVM descriptor: one UiMessage parameter, void return.
    return "handleFailure(Lcom/welrovan/samsungclub/commons/state/UiMessage;)V";
  }
}
