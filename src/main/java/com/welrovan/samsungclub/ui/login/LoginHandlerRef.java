package com.welrovan.samsungclub.ui.login;

import com.welrovan.samsungclub.model.UserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound reference to LoginFragment.handleLogin
final class LoginHandlerRef extends FunctionReference implements Function1 {
  /**
   * Untyped entry point used by Either.either; the argument is cast to UserData before delegating.
   */
  @java.lang.Override
  public Object invoke(Object o) {
    invoke((UserData) o);
    return Unit.INSTANCE;
  }

  public final void invoke(UserData p1) {
    ((LoginFragment) receiver).handleLogin(p1);
  }

  /**
   * Arity 1 with the fragment as bound receiver, which handleLogin is invoked on.
   */
  LoginHandlerRef(LoginFragment fragment) {
    super(1, fragment);
  }

  @java.lang.Override
  public final java.lang.String getName() {
    return "handleLogin";
  }

  @java.lang.Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(LoginFragment.class);
  }

  /**
   * Only reflective metadata; the call itself goes through invoke and does not use this string.
   */
  @java.lang.Override
  public final java.lang.String getSignature() {
    return "handleLogin(Lcom/welrovan/samsungclub/dtos/AuthenticateDto;)V";
  }
}
