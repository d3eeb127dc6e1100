/*
 * Describes an item with a nullable Boolean flag for each weekday and an end date, plus a helper
 * that turns these into display text. getDiasDisponibles first checks for all seven days, then for
 * Monday to Friday only, and otherwise lists the TRUE days. getFechaHastaLegible formats the end
 * date, or returns the empty string when there is none. In every check, a null flag counts the
 * same as false.
 */
package com.welrovan.samsungclub.commons.functional;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public interface DayAvailability {
    Boolean getDisponibleJue();

    Boolean getDisponibleVie();

    Boolean getDisponibleSab();

    Boolean getDisponibleDom();

    Boolean getDisponibleLun();

    Boolean getDisponibleMar();

    Boolean getDisponibleMie();

    Date getFechaHasta();

    String getFechaHastaLegible();

    String getDiasDisponibles();

    final class DayAvailabilityHelper {

        /**
         * True only when Monday to Friday are all TRUE and neither weekend day is; a null day counts
         * as unavailable.
         */
        private static boolean sonDiasHabiles(DayAvailability availability) {
            return Boolean.TRUE.equals(availability.getDisponibleLun())
                    && Boolean.TRUE.equals(availability.getDisponibleMar())
                    && Boolean.TRUE.equals(availability.getDisponibleMie())
                    && Boolean.TRUE.equals(availability.getDisponibleJue())
                    && Boolean.TRUE.equals(availability.getDisponibleVie())
                    && !Boolean.TRUE.equals(availability.getDisponibleSab())
                    && !Boolean.TRUE.equals(availability.getDisponibleDom());
        }

        /**
         * True only when all seven flags are TRUE.
         */
        private static boolean esTodosLosDias(DayAvailability availability) {
            return Boolean.TRUE.equals(availability.getDisponibleLun())
                    && Boolean.TRUE.equals(availability.getDisponibleMar())
                    && Boolean.TRUE.equals(availability.getDisponibleMie())
                    && Boolean.TRUE.equals(availability.getDisponibleJue())
                    && Boolean.TRUE.equals(availability.getDisponibleVie())
                    && Boolean.TRUE.equals(availability.getDisponibleSab())
                    && Boolean.TRUE.equals(availability.getDisponibleDom());
        }

        /**
         * Days are added in a fixed order from Monday to Sunday. For example, Lun, Mie and Sab set
         * to TRUE give "Lun, Mie, Sab". When no day is TRUE the result is the empty string.
         */
        private static String getDias(DayAvailability availability) {
            ArrayList<String> dias = new ArrayList<>();
            if (Boolean.TRUE.equals(availability.getDisponibleLun())) {
                dias.add("Lun");
            }
            if (Boolean.TRUE.equals(availability.getDisponibleMar())) {
                dias.add("Mar");
            }
            if (Boolean.TRUE.equals(availability.getDisponibleMie())) {
                dias.add("Mie");
            }
            if (Boolean.TRUE.equals(availability.getDisponibleJue())) {
                dias.add("Jue");
            }
            if (Boolean.TRUE.equals(availability.getDisponibleVie())) {
                dias.add("Vie");
            }
            if (Boolean.TRUE.equals(availability.getDisponibleSab())) {
                dias.add("Sab");
            }
            if (Boolean.TRUE.equals(availability.getDisponibleDom())) {
                dias.add("Dom");
            }
            return !dias.isEmpty() ? TextUtils.join(", ", dias) : "";
        }

        public static String getFechaHastaLegible(DayAvailability availability) {
            if (availability.getFechaHasta() != null) {
                String formatoFecha = "dd/MM/yyyy";
                // A new formatter is built on each call because SimpleDateFormat is not
                // thread-safe. The output uses the device's default time zone, with a two-digit
                // day and month and a four-digit year separated by slashes.
                SimpleDateFormat sdf = new SimpleDateFormat(formatoFecha, Locale.getDefault());
                return sdf.format(availability.getFechaHasta());
            } else {
                return "";
            }
        }

        public static String getDiasDisponibles(DayAvailability availability) {
            // The two checks cannot both be true, since one needs the weekend TRUE and the other
            // needs it not TRUE. Weekdays plus a single weekend day fall through to the list,
            // giving "Lun, Mar, Mie, Jue, Vie, Sab".
            if (esTodosLosDias(availability)) {
                return "todos los días";
            } else if (sonDiasHabiles(availability)) {
                return "lunes a viernes";
            } else {
                return getDias(availability);
            }
        }
    }
}
