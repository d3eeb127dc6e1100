package com.welrovan.samsungclub.benefit;

import com.welrovan.samsungclub.model.OrderedImage;
import java.util.Date;
import java.util.List;

/**
 * Representa un beneficio cercano a una posicion geografica.
 */
public final class NearbyBenefit {

    /** Identificador del beneficio en la agenda */
    private final int idAgendaBeneficio;
    /** Identificador del beneficio */
    private final int idBeneficio;
    /** Identificador de la marca */
    private final int idMarca;
    /** Titulo de la marca */
    private final String marcaTitulo;
    /** Url absoluta de la imagen de la marca */
    private final String marcaUrlImage;
    /** El titulo largo del beneficio */
    private final String tituloLargo;
    /** El tipo del beneficio */
    private final String tipoBeneficioTitulo;
    /** Direccion en donde se aplica el beneficio */
    private final String direccion;
    /** Distancia hasta la direccion del beneficio, en <b>metros</b> */
    private final Double distancia;
    /** Fecha desde la cual se puede solicitar el beneficio */
    private final Date fechaDesde;
    /** Fecha hasta la cual se puede canjear el beneficio */
    private final Date fechaHasta;
    /** Color en hexadecimal del fondo del beneficio */
    private final String backgroundColor;
    /** El color del texto en hexadecimal */
    private final String charColor;
    /** Las imagenes asociadas al beneficio */
    private final List<OrderedImage> imagenes;

    /** El codigo de canje del beneficio, o null si aun no se canjeo */
    private final String codigoCanje;
    /** El id del beneficio que se canjeo, o null si aun no se canjeo */
    private final Long idBeneficioCanjeado;
    /** La fecha en que se solicito el beneficio */
    private final Date fechaHoraSolicitud;
    /** Calculo del peso del beneficio en la lista ordenada */
    private final Double pesoEnOrden;
    /** true si el beneficio es destacado, false sino */
    private final boolean destacado;

    /**
     * Stores every argument as given. distancia, codigoCanje, idBeneficioCanjeado,
     * fechaHoraSolicitud and pesoEnOrden may be null, and the boxed getters pass that null on.
     */
    public NearbyBenefit(int idAgendaBeneficio, int idBeneficio, int idMarca, String marcaTitulo,
                         String marcaUrlImage, String tituloLargo, String tipoBeneficioTitulo, String direccion,
                         Double distancia, Date fechaDesde, Date fechaHasta, String backgroundColor,
                         String charColor, List<OrderedImage> imagenes, String codigoCanje, Long idBeneficioCanjeado,
                         Date fechaHoraSolicitud, Double pesoEnOrden, boolean destacado) {
        this.idAgendaBeneficio = idAgendaBeneficio;
        this.idBeneficio = idBeneficio;
        this.idMarca = idMarca;
        this.marcaTitulo = marcaTitulo;
        this.marcaUrlImage = marcaUrlImage;
        this.tituloLargo = tituloLargo;
        this.tipoBeneficioTitulo = tipoBeneficioTitulo;
        this.direccion = direccion;
        this.distancia = distancia;
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
        this.backgroundColor = backgroundColor;
        this.charColor = charColor;
        this.imagenes = imagenes;
        this.codigoCanje = codigoCanje;
        this.idBeneficioCanjeado = idBeneficioCanjeado;
        this.fechaHoraSolicitud = fechaHoraSolicitud;
        this.pesoEnOrden = pesoEnOrden;
        this.destacado = destacado;
    }

    public int getIdAgendaBeneficio() {
        return idAgendaBeneficio;
    }

    public int getIdBeneficio() {
        return idBeneficio;
    }

    public int getIdMarca() {
        return idMarca;
    }

    public String getMarcaTitulo() {
        return marcaTitulo;
    }

    public String getMarcaUrlImage() {
        return marcaUrlImage;
    }

    public String getTituloLargo() {
        return tituloLargo;
    }

    public String getTipoBeneficioTitulo() {
        return tipoBeneficioTitulo;
    }

    public String getDireccion() {
        return direccion;
    }

    /**
     * The distance in metres, or null. Use getDistanciaConvertida for display, since it handles
     * the null case.
     */
    public Double getDistancia() {
        return distancia;
    }

    public Date getFechaDesde() {
        return fechaDesde;
    }

    public Date getFechaHasta() {
        return fechaHasta;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCharColor() {
        return charColor;
    }

    public List<OrderedImage> getImagenes() {
        return imagenes;
    }

    public String getCodigoCanje() {
        return codigoCanje;
    }

    /**
     * Returns null when the benefit has not been redeemed, so callers must not unbox it unchecked.
     */
    public Long getIdBeneficioCanjeado() {
        return idBeneficioCanjeado;
    }

    public Date getFechaHoraSolicitud() {
        return fechaHoraSolicitud;
    }

    public Double getPesoEnOrden() {
        return pesoEnOrden;
    }

    /**
     * A primitive, so it is never null, unlike the boxed fields.
     */
    public boolean getDestacado() {
        return destacado;
    }

    /** La distancia en metros o kilometros, segun corresponda */
    public String getDistanciaConvertida() {

        // When the distance is unknown, the method falls through to the "??m" placeholder instead
        // of unboxing null.
        if (this.distancia != null) {
            // From 500 m up, the distance is shown in km rounded to two decimals; for example,
            // 1234.5 gives 1.23km and 500 gives 0.5km. The value is a Double, so trailing zeros
            // are dropped.
            if (distancia >= 500) {
                return Math.round(distancia/1000 * 100.0)/100.0 + "km";
            } else {
                // Below 500, the distance is shown in whole metres; for example, 123.6 gives 124m.
                return Math.round(distancia) + "m";
            }
        }
        return "??m";
    }
}
