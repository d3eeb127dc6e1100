/*
 * Redemption record holding ids, the user's email, an optional redemption code and four optional
 * timestamps, converted field for field into a Redemption by toCanje. Only userEmail is checked
 * for null at construction. The shared Companion factory builds a placeholder with every id 0, an
 * empty email and every nullable field null.
 */
package com.welrovan.samsungclub.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.samsungclub.benefit.Redemption;

import java.util.Date;

public final class CanjeDto {

    public static final EmptyCanjeDtoFactory Companion = new EmptyCanjeDtoFactory(null);
    private final long id;
    private final long idAgendaBeneficio;
    private final long idUser;
    private final String userEmail;
    private final String codigoCanje;
    /**
     * Each of the four dates may be null and is passed on to Redemption without a default.
     */
    private final Date fechaHoraRedencion;
    private final Date fechaHoraServer;
    private final Date fechaHoraSolicitud;
    private final Date fechaHoraVencimiento;

    public CanjeDto(long id, long idAgendaBeneficio, long idUser, String userEmail, String codigoCanje,
                    Date fechaHoraRedencion, Date fechaHoraServer, Date fechaHoraSolicitud,
                    Date fechaHoraVencimiento) {
        Intrinsics.checkParameterIsNotNull(userEmail, "userEmail");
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


    /**
     * Argument order must match the Redemption constructor; the Date objects are handed over as
     * the same references, so changing one through either object is seen by both.
     */
    public final Redemption toCanje() {
        return new Redemption(this.id, this.idAgendaBeneficio, this.idUser, this.userEmail, this.codigoCanje,
                this.fechaHoraRedencion, this.fechaHoraServer, this.fechaHoraSolicitud,
                this.fechaHoraVencimiento);
    }


    /**
     * Companion providing an empty redemption DTO.
     */
    public static final class EmptyCanjeDtoFactory {

        private EmptyCanjeDtoFactory() {
        }

        public EmptyCanjeDtoFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Uses "" for userEmail because the constructor throws on a null email; every id is 0 and
         * the code and all dates are null.
         */
        public CanjeDto empty() {
            return new CanjeDto(0, 0, 0, "", null, null, null, null, null);
        }
    }
}
