/*
 * Describes an available app update as an optional latest version code and an optional mandatory
 * flag, checked against the installed version code reported by SamsungApplication.Companion. The
 * shared Companion factory builds an instance whose version equals the installed one, so
 * esNuevaVersion on it returns false.
 */
package com.welrovan.samsungclub.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.welrovan.samsungclub.SamsungApplication;

public final class AppUpdate {

    public static final EmptyAppUpdateFactory Companion = new EmptyAppUpdateFactory(null);

    private final Integer ultimoVersionCode;

    private final Boolean obligatoria;


    public AppUpdate(Integer ultimoVersionCode, Boolean obligatoria) {
        this.ultimoVersionCode = ultimoVersionCode;
        this.obligatoria = obligatoria;
    }

    public final Integer getUltimoVersionCode() {
        return this.ultimoVersionCode;
    }

    public final Boolean getObligatoria() {
        return this.obligatoria;
    }

    /**
     * True only when the latest code is present and strictly greater than the installed one; for
     * example 12 against installed 11 gives true, while 11 against 11 or a null code gives false.
     */
    public final boolean esNuevaVersion() {
        Integer ultimoVersionCode = this.ultimoVersionCode;
        if (ultimoVersionCode != null) {
            return ultimoVersionCode.intValue() > SamsungApplication.Companion.getVersionCode();
        }
        return false;
    }

    /**
     * Companion providing an update info for the installed version.
     */
    public static final class EmptyAppUpdateFactory {

        private EmptyAppUpdateFactory() {
        }

        public EmptyAppUpdateFactory(DefaultConstructorMarker marker) {
            this();
        }

        public AppUpdate empty() {
            return new AppUpdate(SamsungApplication.Companion.getVersionCode(), false);
        }
    }
}
