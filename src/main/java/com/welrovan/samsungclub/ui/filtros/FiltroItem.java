package com.welrovan.samsungclub.ui.filtros;

/**
 * A filter row: a title and whether it is checked.
 */
public interface FiltroItem {
    String getTitulo();

    /**
     * Kotlin reads getActivo and setActivo as the property activo, which FiltroAdapter uses.
     */
    boolean getActivo();

    void setActivo(boolean activo);
}
