/*
 * Immutable carrier of one received benefit, with two projections. toBeneficioListado picks what a
 * list row needs, including address, distance, redemption data and sort weight. toBeneficio picks
 * the brand contacts, day flags, detail text, stock, favourite state and button label. Both put an
 * empty list in place of a null image list through imagenesOVacia, and empty() supplies a
 * placeholder instance.
 */
package com.welrovan.samsungclub.model;

import com.welrovan.samsungclub.benefit.Beneficio;
import com.welrovan.samsungclub.benefit.NearbyBenefit;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Benefit as received, used by every benefit list and by the detail lookup. toBeneficioListado
 * gives the list item, toBeneficio the detail. Lists leave the detail fields out; the redeemed
 * list fills codigoCanje, idBeneficioCanjeado and fechaHoraSolicitud.
 */
public final class BeneficioDto {

    public static final Companion Companion = new Companion();
    private final int idAgendaBeneficio;
    private final int idBeneficio;
    private final int idMarca;
    private final String marcaTitulo;
    private final String marcaUrlImage;
    private final String marcaEmail;
    private final String marcaUrlWebsite;
    private final String marcaTelefono;
    private final String tituloLargo;
    private final String tipoBeneficioTitulo;
    /**
     * direccion and distancia reach only the list item; toBeneficio drops them.
     */
    private final String direccion;
    /**
     * Metres to the nearest store of the brand; null when the request gave no position.
     */
    private final Double distancia;
    /**
     * Both conversions receive fechaDesde and fechaHasta.
     */
    private final Date fechaDesde;
    private final Date fechaHasta;
    private final String backgroundColor;
    private final String charColor;
    /**
     * A primitive, so an absent value reads as false rather than null; the same holds for
     * tieneStock and esFavorito.
     */
    private final boolean destacado;
    private final List<OrderedImage> imagenes;
    /**
     * Boxed day flags that only toBeneficio receives; a null flag stays null.
     */
    private final Boolean disponibleLun;
    private final Boolean disponibleMar;
    private final Boolean disponibleMie;
    private final Boolean disponibleJue;
    private final Boolean disponibleVie;
    private final Boolean disponibleSab;
    private final Boolean disponibleDom;
    /**
     * Only toBeneficio uses detalle, tieneStock, esFavorito and labelBoton.
     */
    private final String detalle;
    private final boolean tieneStock;
    private final boolean esFavorito;
    private final String labelBoton;
    private final String codigoCanje;
    /**
     * Boxed, so it can stay null for a benefit that is not redeemed. Only the list item receives
     * it.
     */
    private final Long idBeneficioCanjeado;
    private final Date fechaHoraSolicitud;
    /**
     * Only toBeneficioListado receives it, and it may be null like distancia.
     */
    private final Double pesoEnOrden;

    public BeneficioDto(int idAgendaBeneficio, int idBeneficio, int idMarca, String marcaTitulo,
                        String marcaUrlImage, String marcaEmail, String marcaUrlWebsite, String marcaTelefono,
                        String tituloLargo, String tipoBeneficioTitulo, String direccion, Double distancia,
                        Date fechaDesde, Date fechaHasta, String backgroundColor, String charColor,
                        boolean destacado, List<OrderedImage> imagenes, Boolean disponibleLun,
                        Boolean disponibleMar, Boolean disponibleMie, Boolean disponibleJue,
                        Boolean disponibleVie, Boolean disponibleSab, Boolean disponibleDom, String detalle,
                        boolean tieneStock, boolean esFavorito, String labelBoton, String codigoCanje,
                        Long idBeneficioCanjeado, Date fechaHoraSolicitud, Double pesoEnOrden) {
        this.idAgendaBeneficio = idAgendaBeneficio;
        this.idBeneficio = idBeneficio;
        this.idMarca = idMarca;
        this.marcaTitulo = marcaTitulo;
        this.marcaUrlImage = marcaUrlImage;
        this.marcaEmail = marcaEmail;
        this.marcaUrlWebsite = marcaUrlWebsite;
        this.marcaTelefono = marcaTelefono;
        this.tituloLargo = tituloLargo;
        this.tipoBeneficioTitulo = tipoBeneficioTitulo;
        this.direccion = direccion;
        this.distancia = distancia;
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
        this.backgroundColor = backgroundColor;
        this.charColor = charColor;
        this.destacado = destacado;
        this.imagenes = imagenes;
        this.disponibleLun = disponibleLun;
        this.disponibleMar = disponibleMar;
        this.disponibleMie = disponibleMie;
        this.disponibleJue = disponibleJue;
        this.disponibleVie = disponibleVie;
        this.disponibleSab = disponibleSab;
        this.disponibleDom = disponibleDom;
        this.detalle = detalle;
        this.tieneStock = tieneStock;
        this.esFavorito = esFavorito;
        this.labelBoton = labelBoton;
        this.codigoCanje = codigoCanje;
        this.idBeneficioCanjeado = idBeneficioCanjeado;
        this.fechaHoraSolicitud = fechaHoraSolicitud;
        this.pesoEnOrden = pesoEnOrden;
    }

    /**
     * Gson skips the constructor, so a missing "imagenes" arrives as null; the screens call
     * isEmpty on the list, hence the empty list.
     */
    private List<OrderedImage> imagenesOVacia() {
        return this.imagenes != null ? this.imagenes : Collections.<OrderedImage>emptyList();
    }

    public final NearbyBenefit toBeneficioListado() {
        // The argument order follows NearbyBenefit's constructor, not this class's field order.
        // For example, destacado goes last here, while it sits before the image list in the
        // fields.
        return new NearbyBenefit(this.idAgendaBeneficio, this.idBeneficio, this.idMarca, this.marcaTitulo,
                this.marcaUrlImage, this.tituloLargo, this.tipoBeneficioTitulo, this.direccion, this.distancia,
                this.fechaDesde, this.fechaHasta, this.backgroundColor, this.charColor, imagenesOVacia(),
                this.codigoCanje, this.idBeneficioCanjeado, this.fechaHoraSolicitud, this.pesoEnOrden,
                this.destacado);
    }

    public final Beneficio toBeneficio() {
        // Here marcaTelefono is passed after the seven day flags, away from the other brand
        // contacts. Several arguments share a type, so check Beneficio's parameter order before
        // moving any of them.
        return new Beneficio(this.idAgendaBeneficio, this.idBeneficio, this.idMarca, this.marcaTitulo,
                this.marcaUrlImage, this.marcaEmail, this.marcaUrlWebsite, this.tituloLargo,
                this.tipoBeneficioTitulo, this.fechaDesde, this.fechaHasta, this.backgroundColor, this.charColor,
                this.destacado, imagenesOVacia(), this.disponibleLun, this.disponibleMar, this.disponibleMie,
                this.disponibleJue, this.disponibleVie, this.disponibleSab, this.disponibleDom,
                this.marcaTelefono, this.detalle, this.tieneStock, this.esFavorito, this.labelBoton);
    }

    /**
     * Kotlin calls BeneficioDto.empty(); Java may use either form.
     */
    public static BeneficioDto empty() {
        // Delegates to the companion, which builds a new placeholder on each call.
        return Companion.empty();
    }

    /**
     * Companion providing an empty benefit DTO.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Zero ids, no texts or dates and an empty image list.
         */
        public BeneficioDto empty() {
            // Passes thirty-three positional arguments in constructor order. The three ids are 0,
            // destacado, tieneStock and esFavorito are false, the image list is empty, and
            // everything else is null.
            return new BeneficioDto(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, false, Collections.<OrderedImage>emptyList(), null, null, null, null, null, null,
                    null, null, false, false, null, null, null, null, null);
        }
    }
}
