/*
 * Covers the benefit detail screen as reached from a card on the main screen, and the coupon
 * screen it leads to. Each test opens the main screen against the backend rule, taps a card
 * through the detail steps, then reads views or the intents the detail starts. Some tests set up
 * state the screen must pick up again: a saved-state rebuild, a reopened detail, or a coupon
 * screen started directly. The backend answers one request at a time, and one test relies on that
 * to catch the coupon screen mid-load.
 */
package com.welrovan.samsungclub.ui.detail;

import static com.welrovan.samsungclub.TestApp.click;
import static com.welrovan.samsungclub.TestApp.shown;
import static com.welrovan.samsungclub.TestApp.text;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.couponScreen;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.heart;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.mainScreen;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.openDetail;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.redeemElsewhere;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.widget.ImageView;

import com.welrovan.samsungclub.TestApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import uy.moonideas.samsungclub.R;

/** A card tap on the main screen opens the benefit's detail, its actions and the coupon. */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * Title of the benefit card most tests open; other tests find the books benefit by its own
     * title.
     */
    private static final String CAFE = "2x1 en cafés de especialidad";
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();
    /**
     * Main screen built fresh before each test; openDetail taps a card on it, so every test starts
     * from the same list.
     */
    private Activity main;

    @Before
    public void start() throws Exception {
        main = mainScreen();
    }

    @Test
    public void aCardOpensItsBenefitsDetail() {
        Activity detail = openDetail(main, CAFE);
        assertEquals(DetailsActivity.class, detail.getClass());
        assertEquals("Café Aurora", text(detail, R.id.detail_marca_titulo));
        assertEquals(CAFE, text(detail, R.id.detail_titulo));
        assertEquals("Disponible todos los días", text(detail, R.id.detail_dias_disponible));
        assertEquals("Vence 31/12/2030", text(detail, R.id.detail_marca_vencimiento));
        assertTrue(text(detail, R.id.detail_detalle).startsWith("Pedí dos cafés y pagá uno."));
        assertEquals("2x1", text(detail, R.id.discountTextView));
        // The badge background is tinted with the benefit's colour in SRC_ATOP mode, so only the
        // badge shape takes the colour.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#E4002B"), PorterDuff.Mode.SRC_ATOP),
                detail.findViewById(R.id.discountTextView).getBackground().getColorFilter());
        assertNotNull(((ImageView) detail.findViewById(R.id.detail_marca_imagen)).getDrawable());
        // An enabled redeem button together with a hidden progress frame shows that the benefit
        // finished loading before the assertions ran.
        assertTrue(detail.findViewById(R.id.detail_button_canjear).isEnabled() && !shown(detail, R.id.frameProgress));
    }

    /** The detail rebuilt from its saved state after the process was ended, with a fresh view model. */
    @Test
    public void aRestoredDetailShowsItsBenefit() {
        Activity detail = openDetail(main, CAFE);
        // The heart is switched on before the state is saved, so the restored screen has to show
        // the filled icon and not the default empty one.
        click(detail, R.id.detail_button_favoritos);
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(detail, state);
        // Building from the same intent plus the saved bundle mimics the system recreating the
        // screen; follow returns the activity that results.
        Activity restored = TestApp.follow(Robolectric.buildActivity(DetailsActivity.class, detail.getIntent()).setup(state).get());
        assertEquals(CAFE, text(restored, R.id.detail_titulo));
        assertFalse(shown(restored, R.id.frameProgress));
        assertEquals(R.drawable.ic_like_fill, heart(restored));
    }

    @Test
    public void callWebAndMailButtonsStartTheirIntents() {
        Activity detail = openDetail(main, CAFE);
        click(detail, R.id.detail_button_llamar);
        // Without CALL_PHONE granted, the call button starts nothing; the second click after the
        // grant is the one that dials.
        assertNull(shadowOf(detail).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.detail_button_llamar);
        // started gives the next started intent as its action and data joined by a space, so the
        // action and URI are checked in one string.
        assertEquals(Intent.ACTION_CALL + " tel:+59829001111", started(detail));
        click(detail, R.id.detail_button_web);
        assertEquals(Intent.ACTION_VIEW + " https://cafeaurora.example", started(detail));
        click(detail, R.id.detail_button_mail);
        assertEquals(Intent.ACTION_SENDTO + " mailto:hola@cafeaurora.example", started(detail));
    }

    @Test
    public void theMapButtonOpensTheNearestStoreOfTheBrand() {
        Activity detail = openDetail(main, CAFE);
        click(detail, R.id.detail_button_mapa);
        // The map intent is pinned to the maps app package, and its geo URI carries the store's
        // coordinates plus the brand name as the label.
        assertEquals("com.google.android.apps.maps", shadowOf(detail).peekNextStartedActivity().getPackage());
        assertEquals(Intent.ACTION_VIEW + " geo:-34.9068,-56.205?q=-34.9068,-56.205(Café Aurora)", started(detail));
    }

    @Test
    public void theHeartIsKeptOnTheServer() {
        Activity detail = openDetail(main, CAFE);
        assertEquals(R.drawable.ic_like, heart(detail));
        // Two rounds: the first click fills the heart and the second empties it. After each click
        // the detail is closed and a new one opened, and that new one must show the same icon, so
        // the state has to come from the backend and not from the closed screen.
        for (int icon : new int[]{R.drawable.ic_like_fill, R.drawable.ic_like}) {
            click(detail, R.id.detail_button_favoritos);
            assertEquals(icon, heart(detail));
            detail.onBackPressed();
            detail = openDetail(main, CAFE);
            assertEquals(icon, heart(detail));
        }
    }

    @Test
    public void redeemOpensTheCouponAndItsReturnClosesTheDetail() {
        Activity detail = openDetail(main, "25% de descuento en libros");
        click(detail, R.id.detail_button_canjear);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // The coupon is started for a result with request code 1; the detail reacts to the result
        // sent back under that code.
        assertEquals(1, started.requestCode);
        Activity coupon = TestApp.follow(detail);
        assertEquals("25% de descuento en libros", text(coupon, R.id.coupon_titulo));
        coupon.onBackPressed();
        // Sending RESULT_CANCELED back for the coupon's intent must finish the detail, so the user
        // lands on the main screen rather than the detail.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theRedeemedCouponShowsItsCodeAndOpensTheNearestStore() {
        Activity detail = openDetail(main, "25% de descuento en libros");
        click(detail, R.id.detail_button_canjear);
        Activity coupon = TestApp.follow(detail);
        // The test pins only the length of the generated code, which is 8 characters, and not its
        // value.
        assertEquals(8, text(coupon, R.id.coupon_codigo).length());
        assertEquals("Libros del Sur", text(coupon, R.id.coupon_marca));
        assertEquals("Vence 31/12/2030", text(coupon, R.id.coupon_vigencia));
        click(coupon, R.id.coupon_button_mapa);
        assertEquals(Intent.ACTION_VIEW + " geo:-34.9055,-56.1913?q=-34.9055,-56.1913(Libros del Sur)", started(coupon));
    }

    @Test
    public void itsOwnIntentLoadsTheCouponWhileShowingProgress() throws Exception {
        // A coupon is redeemed through the backend directly, so the coupon screen opened next has
        // data to load without going through the detail.
        redeemElsewhere(backend.server, "ana@example.com", 101);
        Activity coupon;
        synchronized (backend.server) { // the backend answers one request at a time: this holds the answer back
            coupon = couponScreen(1);
            assertTrue(shown(coupon, R.id.coupon_progress));
        }
        // Once the lock is released the backend can answer, and settle runs the pending work so
        // the loaded coupon replaces the progress view.
        TestApp.settle();
        assertFalse(shown(coupon, R.id.coupon_progress));
        assertEquals("Café Aurora", text(coupon, R.id.coupon_marca));
        assertEquals(8, text(coupon, R.id.coupon_codigo).length());
    }
}
