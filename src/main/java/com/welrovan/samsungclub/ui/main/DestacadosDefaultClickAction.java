/*
 * Default no-op click action for DestacadosAdapter, shared as INSTANCE. The untyped
 * Function2.invoke casts both arguments, calls the typed empty invoke and returns Unit.INSTANCE.
 */
package com.welrovan.samsungclub.ui.main;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.navigations.Navigator;

final class DestacadosDefaultClickAction extends Lambda implements Function2 {
  public static final DestacadosDefaultClickAction INSTANCE = new DestacadosDefaultClickAction();

  @Override
  public Object invoke(Object benefit, Object navigationExtras) {
    // Untyped bridge that casts both arguments and returns Unit.INSTANCE.
    invoke((NearbyBenefit) benefit, (Navigator.NavigationExtras) navigationExtras);
    return Unit.INSTANCE;
  }

  DestacadosDefaultClickAction() {
    // Arity 2 passed to Lambda matches the two parameters of Function2.
    super(2);
  }

  /** Acción por defecto: no hace nada */
  public final void invoke(NearbyBenefit benefit, Navigator.NavigationExtras navigationExtras) {
  }
}
