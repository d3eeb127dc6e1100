/*
 * Default no-op click action for CercanosAdapter, held in the single INSTANCE. The untyped
 * Function2.invoke casts its two arguments, calls the typed empty invoke and returns
 * Unit.INSTANCE.
 */
package com.welrovan.samsungclub.ui.main;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.navigations.Navigator;

final class CercanosDefaultClickAction extends Lambda implements Function2 {
  public static final CercanosDefaultClickAction INSTANCE = new CercanosDefaultClickAction();

  @Override
  public Object invoke(Object benefit, Object navigationExtras) {
    // Untyped bridge that casts both arguments and returns Unit.INSTANCE.
    invoke((NearbyBenefit) benefit, (Navigator.NavigationExtras) navigationExtras);
    return Unit.INSTANCE;
  }

  CercanosDefaultClickAction() {
    // Arity 2 given to Lambda matches the two arguments of Function2.
    super(2);
  }

  /** Acción por defecto: no hace nada */
  public final void invoke(NearbyBenefit benefit, Navigator.NavigationExtras navigationExtras) {
  }
}
