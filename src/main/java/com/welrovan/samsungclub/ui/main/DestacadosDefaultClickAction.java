package com.welrovan.samsungclub.ui.main;

import c.e.a.m;
import c.e.b.i;
import c.j;

import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.navigations.Navigator;

/**
 * Default click action used by DestacadosAdapter until another is set.
 */
final class DestacadosDefaultClickAction extends i implements m {
  public static final DestacadosDefaultClickAction INSTANCE = new DestacadosDefaultClickAction();

  @Override
  public Object invoke(Object benefit, Object navigationExtras) {
    // Untyped bridge that casts both arguments and returns j.a.
    invoke((NearbyBenefit) benefit, (Navigator.NavigationExtras) navigationExtras);
    return j.a;
  }

  DestacadosDefaultClickAction() {
    super(2);
  }

  /** Acción por defecto: no hace nada */
  public final void invoke(NearbyBenefit benefit, Navigator.NavigationExtras navigationExtras) {
  }
}
