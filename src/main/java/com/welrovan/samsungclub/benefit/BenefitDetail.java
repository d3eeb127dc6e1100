package com.welrovan.samsungclub.benefit;

import com.welrovan.samsungclub.commons.functional.DayAvailability;
import com.welrovan.samsungclub.model.OrderedImage;
import java.util.Date;
import java.util.List;

/**
 * El detalle de un beneficio.
 * <p/>
 * Lo que se muestra cuando el usuario selecciona la vista completa de un beneficio.
 */
public final class BenefitDetail implements DayAvailability {

    /** El codigo de canje del beneficio, o null si aun no se canjeo */
    private final String codigoCanje;
    /** Url absoluta de la imagen de la marca */
    private final String marcaUrlImage;
    /** El nombre la marca */
    private final String marcaTitulo;
    /** El titulo largo del beneficio */
    private final String tituloLargo;
    /** Color hexadecimal del tipo de beneficio */
    private final String tipoBeneficioBackgroundColor;
    /** El tipo del beneficio */
    private final String tipoBeneficioTitulo;
    /** Las imagenes asociadas al beneficio */
    private final List<OrderedImage> imagenes;
    /** Telefono de la marca */
    private final String marcaTelefono;
    /** Web site de la marca */
    private final String marcaUrlWebsite;
    /** Email de la marca */
    private final String marcaEmail;
    /** El identificador del beneficio en la agenda */
    private final int idAgendaBeneficio;
    /** La fecha hasta la cual se puede canjear el beneficio.  Puede ser null */
    private final Date fechaHasta;
    /** true si el beneficio se puede canjear los dias lunes, false sino */
    private final Boolean disponibleLun;
    /** true si el beneficio se puede canjear los dias martes, false sino */
    private final Boolean disponibleMar;
    /** true si el beneficio se puede canjear los dias miercoles, false sino */
    private final Boolean disponibleMie;
    /** true si el beneficio se puede canjear los dias jueves, false sino */
    private final Boolean disponibleJue;
    /** true si el beneficio se puede canjear los dias viernes, false sino */
    private final Boolean disponibleVie;
    /** true si el beneficio se puede canjear los dias sabado, false sino */
    private final Boolean disponibleSab;
    /** true si el beneficio se puede canjear los dias domingo, false sino */
    private final Boolean disponibleDom;

    /**
     * Every argument is kept by reference, including the image list. The Boolean availability
     * flags may be null, and the interface helper is what decides how a null flag is read.
     */
    public BenefitDetail(String codigoCanje, String marcaUrlImage, String marcaTitulo, String tituloLargo,
                         String tipoBeneficioBackgroundColor, String tipoBeneficioTitulo,
                         List<OrderedImage> imagenes,
                         String marcaTelefono, String marcaUrlWebsite, String marcaEmail,
                         int idAgendaBeneficio, Date fechaHasta, Boolean disponibleLun,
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
     * Delegates to the shared helper so that every DayAvailability class builds the day text the
     * same way. The helper reads the seven getDisponible flags below, so they must keep returning
     * the stored values.
     */
    @Override
    public String getDiasDisponibles() {
        return DayAvailability.DayAvailabilityHelper.getDiasDisponibles(this);
    }

    /**
     * Delegates to the shared helper, which reads getFechaHasta. fechaHasta can be null, so any
     * change here must leave the null case to the helper.
     */
    @Override
    public String getFechaHastaLegible() {
        return DayAvailability.DayAvailabilityHelper.getFechaHastaLegible(this);
    }

    public String getCodigoCanje() {
        return codigoCanje;
    }

    public String getMarcaUrlImage() {
        return marcaUrlImage;
    }

    public String getMarcaTitulo() {
        return marcaTitulo;
    }

    public String getTituloLargo() {
        return tituloLargo;
    }

    public String getTipoBeneficioBackgroundColor() {
        return tipoBeneficioBackgroundColor;
    }

    public String getTipoBeneficioTitulo() {
        return tipoBeneficioTitulo;
    }

    /**
     * Returns the same list instance passed to the constructor, so a caller that changes it also
     * changes this detail.
     */
    public List<OrderedImage> getImagenes() {
        return imagenes;
    }

    public String getMarcaTelefono() {
        return marcaTelefono;
    }

    public String getMarcaUrlWebsite() {
        return marcaUrlWebsite;
    }

    public String getMarcaEmail() {
        return marcaEmail;
    }

    /**
     * An int here, while Redemption keeps the same agenda id as a long.
     */
    public int getIdAgendaBeneficio() {
        return idAgendaBeneficio;
    }

    @Override
    public Date getFechaHasta() {
        return fechaHasta;
    }

    /**
     * A boxed Boolean, so it can return null as well as true or false.
     */
    @Override
    public Boolean getDisponibleLun() {
        return disponibleLun;
    }

    @Override
    public Boolean getDisponibleMar() {
        return disponibleMar;
    }

    @Override
    public Boolean getDisponibleMie() {
        return disponibleMie;
    }

    @Override
    public Boolean getDisponibleJue() {
        return disponibleJue;
    }

    @Override
    public Boolean getDisponibleVie() {
        return disponibleVie;
    }

    @Override
    public Boolean getDisponibleSab() {
        return disponibleSab;
    }

    @Override
    public Boolean getDisponibleDom() {
        return disponibleDom;
    }
}
