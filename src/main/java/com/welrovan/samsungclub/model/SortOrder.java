/*
 * Three sort choices, DISTANCIA, ALFABETICO and MAYOR_BENEFICIO, carrying no data of their own.
 */
package com.welrovan.samsungclub.model;

public enum  SortOrder {
    DISTANCIA,
    ALFABETICO,
    MAYOR_BENEFICIO
}
