package com.welrovan.samsungclub.ui.main;

import c.e.a.m;
import c.e.b.i;
import c.j;

import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.navigations.Navigator;

/**
 * Default click action used by CercanosAdapter until another is set.
 */
final class CercanosDefaultClickAction extends i implements m {
  public static final CercanosDefaultClickAction INSTANCE = new CercanosDefaultClickAction();

  @Override
  public Object invoke(Object benefit, Object navigationExtras) {
    // Untyped bridge that casts both arguments and returns j.a.
    invoke((NearbyBenefit) benefit, (Navigator.NavigationExtras) navigationExtras);
    return j.a;
  }

  CercanosDefaultClickAction() {
    super(2);
  }

  /** Acción por defecto: no hace nada */
  public final void invoke(NearbyBenefit benefit, Navigator.NavigationExtras navigationExtras) {
  }
}
