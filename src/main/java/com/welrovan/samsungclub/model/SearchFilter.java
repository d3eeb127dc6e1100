/*
 * Search parameters for benefits: a point given by latitude and longitude, the benefit types and
 * category ids to match, and a distance. Both lists must be non-null but may be empty; they are
 * stored as the references passed in, so later changes by the caller show through the getters.
 */
package com.welrovan.samsungclub.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchFilter {

    private final double latitud;
    private final double longitud;
    private final List<String> tiposBeneficios;
    private final List<Integer> categoriasBeneficios;
    /**
     * Stored as an int with no unit conversion and no range check here.
     */
    private final int distancia;

    public SearchFilter(double latitud, double longitud, List<String> tiposBeneficios,
                        List<Integer> categoriasBeneficios, int distancia) {
        Intrinsics.checkParameterIsNotNull(tiposBeneficios, "tiposBeneficios");
        Intrinsics.checkParameterIsNotNull(categoriasBeneficios, "categoriasBeneficios");
        this.latitud = latitud;
        this.longitud = longitud;
        this.tiposBeneficios = tiposBeneficios;
        this.categoriasBeneficios = categoriasBeneficios;
        this.distancia = distancia;
    }

    public final double getLatitud() {
        return this.latitud;
    }

    public final double getLongitud() {
        return this.longitud;
    }

    public final List<String> getTiposBeneficios() {
        return this.tiposBeneficios;
    }

    public final List<Integer> getCategoriasBeneficios() {
        return this.categoriasBeneficios;
    }

    public final int getDistancia() {
        return this.distancia;
    }
}
