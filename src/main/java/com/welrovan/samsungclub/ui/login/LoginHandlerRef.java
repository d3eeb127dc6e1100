/*
 * Wraps LoginFragment.handleLogin as a one-argument Kotlin function, so that the login flow can
 * pass it to Either.either as the success-branch handler. The generic invoke casts its argument to
 * UserData and forwards it to the bound fragment. The remaining overrides describe that target for
 * Kotlin reflection.
 */
package com.welrovan.samsungclub.ui.login;

import com.welrovan.samsungclub.model.UserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound reference to LoginFragment.handleLogin
final class LoginHandlerRef extends FunctionReference implements Function1 {
  @Override
  public Object invoke(Object o) {
    // A non-UserData argument fails here with ClassCastException.
    invoke((UserData) o);
    return Unit.INSTANCE;
  }

  public final void invoke(UserData userData) {
    ((LoginFragment) receiver).handleLogin(userData);
  }

  LoginHandlerRef(LoginFragment fragment) {
    // Arity 1, with the fragment stored as the bound receiver used by invoke.
    super(1, fragment);
  }

  @Override
  public final String getName() {
    return "handleLogin";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(LoginFragment.class);
  }

  @Override
  public final String getSignature() {
    // JVM descriptor: one UserData parameter, void return.
    return "handleLogin(Lcom/welrovan/samsungclub/model/UserData;)V";
  }
}
