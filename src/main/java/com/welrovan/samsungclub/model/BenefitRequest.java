/*
 * Immutable request pairing a benefit schedule id with the time it was made; the constructor
 * throws on a null timestamp, while the id is stored as given with no range check.
 */
package com.welrovan.samsungclub.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class BenefitRequest {


    private final long idAgendaBeneficio;
    private final Date fechaHoraSolicitud;

    public BenefitRequest(long idAgendaBeneficio, Date fechaHoraSolicitud) {
        Intrinsics.checkParameterIsNotNull(fechaHoraSolicitud, "fechaHoraSolicitud");
        this.idAgendaBeneficio = idAgendaBeneficio;
        this.fechaHoraSolicitud = fechaHoraSolicitud;
    }

    public final long getIdAgendaBeneficio() {
        return this.idAgendaBeneficio;
    }

    public final Date getFechaHoraSolicitud() {
        return this.fechaHoraSolicitud;
    }
}
