/*
 * Maps each SortOrder ordinal to switch case 1, 2 or 3; any constant not assigned below keeps 0,
 * which matches no case.
 */
package com.welrovan.samsungclub.ui.main;

import com.welrovan.samsungclub.model.SortOrder;

/** Tabla de índices para el switch sobre SortOrder */
public final class SortOrderSwitchMap {
  /**
   * Sized by values().length, so every ordinal is a valid index.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[SortOrder.values().length];

  static {
    $EnumSwitchMapping$0[SortOrder.DISTANCIA.ordinal()] = 1;
    $EnumSwitchMapping$0[SortOrder.MAYOR_BENEFICIO.ordinal()] = 2;
    $EnumSwitchMapping$0[SortOrder.ALFABETICO.ordinal()] = 3;
  }
}
