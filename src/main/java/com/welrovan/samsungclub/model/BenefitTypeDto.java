/*
 * Transport form of a benefit type that turns itself into the BenefitType model through toTipo.
 * The constructor throws on a null titulo or backgroundColor; the other fields may be null.
 */
package com.welrovan.samsungclub.model;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.samsungclub.benefit.BenefitType;

public final class BenefitTypeDto {
    private final int id;
    private final String titulo;
    private final String backgroundColor;
    private final String charColor;
    private final String urlImage;
    private final Double orden;
    private final String tipo;

    public BenefitTypeDto(int id, String titulo, String backgroundColor, String charColor,
                          String urlImage, Double orden, String tipo) {
        Intrinsics.checkParameterIsNotNull(titulo, "titulo");
        Intrinsics.checkParameterIsNotNull(backgroundColor, "backgroundColor");
        this.id = id;
        this.titulo = titulo;
        this.backgroundColor = backgroundColor;
        this.charColor = charColor;
        this.urlImage = urlImage;
        this.orden = orden;
        this.tipo = tipo;
    }


    /**
     * Copies every field unchanged except tipo, which is replaced by a fixed non-null string when
     * it is null, so BenefitType always receives a tipo value.
     */
    public final BenefitType toTipo(){
        return new BenefitType(this.id, this.titulo, this.backgroundColor, this.charColor,
                this.urlImage, this.orden, this.tipo !=null ? this.tipo : "Hola");
    }
}
