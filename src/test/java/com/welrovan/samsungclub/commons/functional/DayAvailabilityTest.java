package com.welrovan.samsungclub.commons.functional;

import static org.junit.Assert.assertEquals;

import com.welrovan.samsungclub.benefit.BenefitDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.GregorianCalendar;

/** The days and expiry texts of a benefit and a coupon. */
@RunWith(RobolectricTestRunner.class)
public class DayAvailabilityTest {

    /** A coupon expiring then and available on the days given from Monday to Sunday. */
    private static DayAvailability coupon(Date hasta, Boolean... d) {
        // The ten nulls and the 0 fill the fields before the end date. d needs at least seven
        // entries, or indexing throws ArrayIndexOutOfBoundsException.
        return new BenefitDetail(null, null, null, null, null, null, null, null, null, null, 0, hasta,
                d[0], d[1], d[2], d[3], d[4], d[5], d[6]);
    }

    private static String dias(Boolean... d) {
        return coupon(null, d).getDiasDisponibles();
    }

    @Test
    public void everyDayWeekdaysOrTheListOfDays() {
        assertEquals("todos los días", dias(true, true, true, true, true, true, true));
        assertEquals("lunes a viernes", dias(true, true, true, true, true, false, false));
        assertEquals("lunes a viernes", dias(true, true, true, true, true, null, null));
        // Adding Saturday breaks the weekday shortcut, so all six days are listed.
        assertEquals("Lun, Mar, Mie, Jue, Vie, Sab", dias(true, true, true, true, true, true, false));
        assertEquals("Mar, Mie", dias(false, true, true, false, false, false, false));
        // Null counts as false: only Monday, Thursday, Saturday and Sunday are true, giving "Lun,
        // Jue, Sab, Dom".
        assertEquals("Lun, Jue, Sab, Dom", dias(true, null, false, true, null, true, true));
        assertEquals("", dias(null, null, null, null, null, null, null));
    }

    @Test
    public void theExpiryIsTheDayOrNothing() {
        Boolean[] none = new Boolean[7];
        // GregorianCalendar months start at 0, so 11 is December. The 23:59 time is dropped from
        // the dd/MM/yyyy text.
        assertEquals("31/12/2030", coupon(new GregorianCalendar(2030, 11, 31, 23, 59).getTime(), none).getFechaHastaLegible());
        assertEquals("", coupon(null, none).getFechaHastaLegible());
    }
}
