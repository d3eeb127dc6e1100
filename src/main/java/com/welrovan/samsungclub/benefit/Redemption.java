package com.welrovan.samsungclub.benefit;

import java.util.Date;

/**
 * Representa la quema de un beneficio.
 */
public final class Redemption {

    /** El id de la quema */
    private final long id;
    /** El id de un beneficio (agenda_beneficio) */
    private final long idAgendaBeneficio;
    /** El id del usuario */
    private final long idUser;
    /** El email del usuario */
    private final String userEmail;
    /** El codigo de canje */
    private final String codigoCanje;
    /** Fecha y hora en que se quemo el beneficio */
    private final Date fechaHoraRedencion;
    /** Fecha y hora del servidor */
    private final Date fechaHoraServer;
    /** Fecha y hora en que se solicito el beneficio */
    private final Date fechaHoraSolicitud;
    /** Fecha y hora de vencimiento de la solicitud del beneficio */
    private final Date fechaHoraVencimiento;

    /**
     * Stores every argument as given, with no null or range checks. The Date objects are mutable
     * and are kept by reference, so a caller that changes one after building the Redemption also
     * changes what this object reports.
     */
    public Redemption(long id, long idAgendaBeneficio, long idUser, String userEmail, String codigoCanje,
                        Date fechaHoraRedencion, Date fechaHoraServer, Date fechaHoraSolicitud, Date fechaHoraVencimiento) {
        this.id = id;
        this.idAgendaBeneficio = idAgendaBeneficio;
        this.idUser = idUser;
        this.userEmail = userEmail;
        this.codigoCanje = codigoCanje;
        this.fechaHoraRedencion = fechaHoraRedencion;
        this.fechaHoraServer = fechaHoraServer;
        this.fechaHoraSolicitud = fechaHoraSolicitud;
        this.fechaHoraVencimiento = fechaHoraVencimiento;
    }

    public long getId() {
        return id;
    }

    public long getIdAgendaBeneficio() {
        return idAgendaBeneficio;
    }

    public long getIdUser() {
        return idUser;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getCodigoCanje() {
        return codigoCanje;
    }

    /**
     * Returns the stored Date itself, so changing the result changes this Redemption's state as
     * well.
     */
    public Date getFechaHoraRedencion() {
        return fechaHoraRedencion;
    }

    public Date getFechaHoraServer() {
        return fechaHoraServer;
    }

    public Date getFechaHoraSolicitud() {
        return fechaHoraSolicitud;
    }

    public Date getFechaHoraVencimiento() {
        return fechaHoraVencimiento;
    }
}
