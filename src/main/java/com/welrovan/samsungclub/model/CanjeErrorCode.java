/*
 * Redemption failure codes, each tied to a fixed integer id, 1 and 2, read through getId.
 */
package com.welrovan.samsungclub.model;

public enum CanjeErrorCode {

    CANJE_AGOTADO(1),
    CANJE_EXCEDIDO(2),
    ;

    private final int id;

    private CanjeErrorCode(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
