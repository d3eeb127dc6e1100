/*
 * Tests the redeemed list reached from the drawer. setUp signs Ana in at a fixed location so the
 * nearby cards load. redeem taps a nearby card, presses redeem and reads the code from the coupon
 * screen it leads to. Each test then opens the redeemed screen through DrawerSteps.pick and reads
 * the row texts in order. The rows are checked by brand, by code and by order: brand first, then
 * newest request first. A pull to refresh is needed to see a redemption made after the list
 * loaded. With no redemption, the empty frame replaces the list.
 */
package com.welrovan.samsungclub.ui.canjeados;

import static com.welrovan.samsungclub.TestApp.click;
import static com.welrovan.samsungclub.TestApp.pull;
import static com.welrovan.samsungclub.TestApp.rows;
import static com.welrovan.samsungclub.TestApp.shown;
import static com.welrovan.samsungclub.TestApp.tapCard;
import static com.welrovan.samsungclub.TestApp.text;
import static com.welrovan.samsungclub.commons.activity.DrawerSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welrovan.samsungclub.TestApp;
import com.welrovan.samsungclub.ui.detail.RedeemCouponActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import uy.moonideas.samsungclub.R;

/** The redeemed list from the drawer, its order and its empty frame. */
@RunWith(RobolectricTestRunner.class)
public class CanjeadosFragmentTest {
    /**
     * The escape is the é in "cafés".
     */
    private static final String CAFES = "2x1 en caf\u00e9s de especialidad";
    private static final String LIBROS = "25% de descuento en libros";
    private static final int LIST = R.id.canjeados_recycler_view;
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        TestApp.setLocation(-34.905, -56.19);
        main = TestApp.startSignedIn("ana@example.com");
    }

    /** Redeems the benefit from its detail; the coupon's code. */
    private String redeem(String titulo) {
        // The card is looked up in the nearby list, which relies on the location set in setUp.
        Activity detail = tapCard(main, R.id.cercanos_recycler_view, titulo);
        click(detail, R.id.detail_button_canjear);
        // After the tap, follow moves to the coupon screen, which shows the new code.
        return text(TestApp.follow(detail), R.id.coupon_codigo);
    }

    @Test
    public void redeemedListShowsEachCodeAndATapOpensThatCoupon() {
        String codigo = redeem(LIBROS);
        Activity canjeados = pick(main, R.id.nav_canjeados);
        assertEquals(Arrays.asList("Libros del Sur"), rows(canjeados, LIST, R.id.canjeados_card_marca));
        // The view with id canjeados_card_distancia holds each row's coupon code.
        assertEquals(Arrays.asList(codigo), rows(canjeados, LIST, R.id.canjeados_card_distancia));

        Activity coupon = tapCard(canjeados, LIST, codigo);
        assertTrue(coupon instanceof RedeemCouponActivity);
        assertEquals(codigo, text(coupon, R.id.coupon_codigo));
    }

    @Test
    public void sortedByBrandThenNewestRequestFirstAndAPullReloads() throws Exception {
        String cafe1 = redeem(CAFES);
        String libros = redeem(LIBROS);
        Activity canjeados = pick(main, R.id.nav_canjeados);
        // Both coupons are listed, ordered by brand as the test name states.
        assertEquals(Arrays.asList(cafe1, libros), rows(canjeados, LIST, R.id.canjeados_card_distancia));

        // The second café request needs a later second than the first. Otherwise the two stamps
        // could tie and their order would be undefined.
        Thread.sleep(1000); // requests are stamped to the second
        String cafe2 = redeem(CAFES);
        // The list loaded before cafe2 existed, so only the pull shows it.
        pull(canjeados, R.id.canjeados_swipe_container);
        // Within the café brand, the newer cafe2 comes before cafe1.
        assertEquals(Arrays.asList(cafe2, cafe1, libros), rows(canjeados, LIST, R.id.canjeados_card_distancia));
    }

    @Test
    public void noRedemptionShowsTheEmptyFrame() {
        Activity canjeados = pick(main, R.id.nav_canjeados);
        assertTrue(shown(canjeados, R.id.canjeados_frame_sin_datos));
        assertFalse(shown(canjeados, LIST));
    }
}
