/*
 * Lookup array indexed by CanjeErrorCode ordinal and sized to the enum. Entries for constants
 * other than the two set below stay 0.
 */
package com.welrovan.samsungclub.commons.activity;

import com.welrovan.samsungclub.model.CanjeErrorCode;

// Maps CanjeErrorCode ordinals to switch branch indices.
public final class CodeDescSwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[CanjeErrorCode.values().length];

  static {
    $EnumSwitchMapping$0[CanjeErrorCode.CANJE_AGOTADO.ordinal()] = 1;
    $EnumSwitchMapping$0[CanjeErrorCode.CANJE_EXCEDIDO.ordinal()] = 2;
  }
}
