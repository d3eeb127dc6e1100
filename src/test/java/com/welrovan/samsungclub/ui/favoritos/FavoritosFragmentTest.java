/*
 * Covers the favourites screen reached from the drawer: its list, its empty frame, and the
 * location placeholders it shares with the main screen. Favourites are made by opening a card on
 * the main screen and clicking the heart on its detail. The list is then read from the drawer
 * screen. After the test moves the device location and pulls, the list must come back re-sorted by
 * distance. Each location branch is reached by changing permission, provider state and fix between
 * pulls, and the last test leaves the screen while a pull is still checking the location.
 */
package com.welrovan.samsungclub.ui.favoritos;

import static com.welrovan.samsungclub.TestApp.click;
import static com.welrovan.samsungclub.TestApp.pull;
import static com.welrovan.samsungclub.TestApp.rows;
import static com.welrovan.samsungclub.TestApp.shown;
import static com.welrovan.samsungclub.TestApp.tapCard;
import static com.welrovan.samsungclub.TestApp.text;
import static com.welrovan.samsungclub.commons.activity.DrawerSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrovan.samsungclub.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import uy.moonideas.samsungclub.R;

/** The favourites list from the drawer, its empty frame and its location placeholders. */
@RunWith(RobolectricTestRunner.class)
public class FavoritosFragmentTest {
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();

    /**
     * Taps the card on the main screen's nearby list and clicks the heart on the detail that
     * opens; the detail is left open.
     */
    private static void favourite(Activity main, String titulo) {
        click(tapCard(main, R.id.cercanos_recycler_view, titulo), R.id.detail_button_favoritos);
    }

    /**
     * Returns the placeholder text only while the no-coupons-nearby frame is shown, and null
     * otherwise, so a null means no location placeholder is up.
     */
    private static String placeholder(Activity activity) {
        return shown(activity, R.id.frameNoCouponsNearBy) ? text(activity, R.id.textCouponPlaceholder) : null;
    }

    @Test
    public void favouritesListNearestFirstReloadOnPullAndATapOpensTheDetail() throws Exception {
        TestApp.setLocation(-34.905, -56.19);
        Activity main = TestApp.startSignedIn("ana@example.com");
        favourite(main, "2x1 en caf\u00e9s de especialidad");
        favourite(main, "25% de descuento en libros");

        Activity favoritos = pick(main, R.id.nav_favoritos);
        // From the first position the books store is the nearer favourite, so it comes first even
        // though the café was favourited first.
        assertEquals(Arrays.asList("Libros del Sur", "Caf\u00e9 Aurora"), rows(favoritos, R.id.favoritos_recycler_view, R.id.cercanos_card_marca));
        // The second position is nearer the café, so after the pull the same two favourites must
        // swap places; this checks that a pull reloads the list for the new position.
        TestApp.setLocation(-34.912, -56.150);
        pull(favoritos, R.id.favoritos_swipe_container);
        assertEquals(Arrays.asList("Caf\u00e9 Aurora", "Libros del Sur"), rows(favoritos, R.id.favoritos_recycler_view, R.id.cercanos_card_marca));

        Activity detail = tapCard(favoritos, R.id.favoritos_recycler_view, "25% de descuento en libros");
        assertEquals("25% de descuento en libros", text(detail, R.id.detail_titulo));
    }

    /**
     * A user without favourites fixes the location step by step, pulling after each: the main
     * screen's placeholders, then the empty frame.
     */
    @Test
    public void eachLocationBranchShowsItsPlaceholderThenNoFavouritesTheEmptyFrame() throws Exception {
        Activity favoritos = pick(TestApp.startSignedIn("ana@example.com"), R.id.nav_favoritos);
        // Before any permission is granted, the permission-revoked text shows, and its retry
        // button sends the user to this app's settings page.
        assertEquals(favoritos.getString(R.string.permisionRevoked), placeholder(favoritos));
        favoritos.findViewById(R.id.retryAccessGps).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(favoritos).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        pull(favoritos, R.id.favoritos_swipe_container);
        // Once permission is granted but no fix is available, the pull shows the
        // location-not-obtained text.
        assertEquals(favoritos.getString(R.string.locationNotGetted), placeholder(favoritos));

        LocationManager manager = (LocationManager) favoritos.getSystemService(Activity.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        pull(favoritos, R.id.favoritos_swipe_container);
        assertEquals(favoritos.getString(R.string.locationInactive), placeholder(favoritos));
        // With GPS off, the pull shows the inactive text and must stop its refresh spinner, even
        // though no list was loaded.
        assertFalse(((SwipeRefreshLayout) favoritos.findViewById(R.id.favoritos_swipe_container)).isRefreshing());
        assertNotNull(shadowOf(favoritos).getLastIntentSenderRequest()); // the pull offers turning it on

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestApp.setLocation(-34.905, -56.19);
        pull(favoritos, R.id.favoritos_swipe_container);
        // With everything in place but no favourites, no placeholder shows: the empty frame shows
        // and the list stays hidden.
        assertNull(placeholder(favoritos));
        assertTrue(shown(favoritos, R.id.favoritos_frame_sin_datos));
        assertFalse(shown(favoritos, R.id.favoritos_recycler_view));
    }

    /** Back pressed, and the screen destroyed, while a pull's location check is under way. */
    @Test
    public void leavingDuringAPullsLocationCheck() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestApp.startSignedIn("ana@example.com");
        // The favourites screen is built by itself here instead of from the drawer, so the test
        // can drive its lifecycle directly.
        ActivityController<FavoritosActivity> favoritos = Robolectric.buildActivity(FavoritosActivity.class).setup();
        // Posted to the main looper so it runs while the pull below waits for its location check;
        // the screen is then left and destroyed mid-check.
        new Handler(Looper.getMainLooper()).post(() -> {
            favoritos.get().onBackPressed();
            favoritos.pause().stop().destroy();
        });
        pull(favoritos.get(), R.id.favoritos_swipe_container);
        // The pull must return without error, and the screen must end up destroyed, when the
        // screen went away before the location check answered.
        assertTrue(favoritos.get().isDestroyed());
    }
}
