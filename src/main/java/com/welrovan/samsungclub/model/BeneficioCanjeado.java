/*
 * Immutable holder for a redeemed benefit. The constructor stores each value as given, and
 * toBeneficioCanjeado copies the values positionally into a BenefitDetail. empty() builds a new
 * placeholder on each call, with no texts, a zero id and an empty image list; the static empty()
 * and Companion.empty() return equivalent objects.
 */
package com.welrovan.samsungclub.model;

import com.welrovan.samsungclub.benefit.BenefitDetail;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A redeemed benefit as received, converted to the coupon's BenefitDetail by toBeneficioCanjeado.
 */
public final class BeneficioCanjeado {

    public static final Companion Companion = new Companion();
    /**
     * Redemption code; empty() leaves it null.
     */
    private final String codigoCanje;
    private final String marcaUrlImage;
    private final String marcaTitulo;
    private final String tituloLargo;
    private final String tipoBeneficioBackgroundColor;
    private final String tipoBeneficioTitulo;
    /**
     * May be null. toBeneficioCanjeado replaces null with an empty list, so BenefitDetail never
     * receives a null list from here.
     */
    private final List<OrderedImage> imagenes;
    private final String marcaTelefono;
    private final String marcaUrlWebsite;
    private final String marcaEmail;
    /**
     * A primitive, so it cannot be null; empty() uses 0.
     */
    private final int idAgendaBeneficio;
    private final Date fechaHasta;
    /**
     * The day flags are boxed. Null, true and false all pass through unchanged to BenefitDetail,
     * so its readers must handle null.
     */
    private final Boolean disponibleLun;
    private final Boolean disponibleMar;
    private final Boolean disponibleMie;
    private final Boolean disponibleJue;
    private final Boolean disponibleVie;
    private final Boolean disponibleSab;
    private final Boolean disponibleDom;

    public BeneficioCanjeado(String codigoCanje, String marcaUrlImage, String marcaTitulo, String tituloLargo,
                             String tipoBeneficioBackgroundColor, String tipoBeneficioTitulo,
                             List<OrderedImage> imagenes, String marcaTelefono, String marcaUrlWebsite,
                             String marcaEmail, int idAgendaBeneficio, Date fechaHasta, Boolean disponibleLun,
                             Boolean disponibleMar, Boolean disponibleMie, Boolean disponibleJue,
                             Boolean disponibleVie, Boolean disponibleSab, Boolean disponibleDom) {
        this.codigoCanje = codigoCanje;
        this.marcaUrlImage = marcaUrlImage;
        this.marcaTitulo = marcaTitulo;
        this.tituloLargo = tituloLargo;
        this.tipoBeneficioBackgroundColor = tipoBeneficioBackgroundColor;
        this.tipoBeneficioTitulo = tipoBeneficioTitulo;
        this.imagenes = imagenes;
        this.marcaTelefono = marcaTelefono;
        this.marcaUrlWebsite = marcaUrlWebsite;
        this.marcaEmail = marcaEmail;
        this.idAgendaBeneficio = idAgendaBeneficio;
        this.fechaHasta = fechaHasta;
        this.disponibleLun = disponibleLun;
        this.disponibleMar = disponibleMar;
        this.disponibleMie = disponibleMie;
        this.disponibleJue = disponibleJue;
        this.disponibleVie = disponibleVie;
        this.disponibleSab = disponibleSab;
        this.disponibleDom = disponibleDom;
    }

    /**
     * Copies every field in BenefitDetail's parameter order; a missing image list becomes empty.
     */
    public final BenefitDetail toBeneficioCanjeado() {
        // The arguments are positional, and many share the String or Boolean type, so a swap still
        // compiles. Keep this call in step with BenefitDetail's constructor when either one
        // changes.
        return new BenefitDetail(this.codigoCanje, this.marcaUrlImage, this.marcaTitulo, this.tituloLargo,
                this.tipoBeneficioBackgroundColor, this.tipoBeneficioTitulo,
                this.imagenes != null ? this.imagenes : Collections.<OrderedImage>emptyList(),
                this.marcaTelefono, this.marcaUrlWebsite, this.marcaEmail, this.idAgendaBeneficio, this.fechaHasta,
                this.disponibleLun, this.disponibleMar, this.disponibleMie, this.disponibleJue,
                this.disponibleVie, this.disponibleSab, this.disponibleDom);
    }

    /**
     * Kotlin calls BeneficioCanjeado.empty(); Java may use either form.
     */
    public static BeneficioCanjeado empty() {
        // Delegates to the companion, so both calls give the same kind of placeholder.
        return Companion.empty();
    }

    /**
     * Companion providing an empty redeemed benefit.
     */
    public static final class Companion {

        private Companion() {
        }

        public BeneficioCanjeado empty() {
            // The image list is empty rather than null, so conversion and the screens see a list.
            // Every other reference field is null and the id is 0.
            return new BeneficioCanjeado(null, null, null, null, null, null, Collections.<OrderedImage>emptyList(),
                    null, null, null, 0, null, null, null, null, null, null, null, null);
        }
    }
}
