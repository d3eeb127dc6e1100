/*
 * Checks the rules the main screen's lists follow under sort orders, the brand search, each
 * location branch, lost network and a backend with no featured benefits. Most tests start the
 * screen at one position, change one condition, then pull to refresh or press an action and read
 * the nearby brands or the placeholder text. Location branches are set through the location
 * manager and the permission grants before or during the test. Tests marked with pulls depend on
 * the pull both re-checking location and reloading the lists.
 */
package com.welrovan.samsungclub.ui.main;

import static com.welrovan.samsungclub.TestApp.pull;
import static com.welrovan.samsungclub.TestApp.rows;
import static com.welrovan.samsungclub.ui.main.MainScreen.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.samsungclub.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import uy.moonideas.samsungclub.R;

/** The rules the main screen's lists rest on: sort orders, the brand search, the location branches, offline, no featured. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Distance order at the test position, the default order the list must fall back to.
     */
    private static final List<String> NEAREST_FIRST =
            asList("Libros del Sur", "Café Aurora", "Café Aurora", "Cine Rambla", "Deportes Costa");
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();

    /**
     * Opens the filters, clicks one sort radio and applies, so each call replaces the previous
     * order.
     */
    private static void applyOrder(Activity activity, int radioId) {
        menu(activity, R.id.action_filtro);
        activity.findViewById(radioId).performClick();
        menu(activity, R.id.action_aplicar);
    }

    @Test
    public void eachSortOrderOrdersTheNearbyList() {
        Activity activity = start(-34.905, -56.19);

        applyOrder(activity, R.id.filtros_filtro_alfabetico);
        // Alphabetical by brand, with ties kept together; any order other than distance marks the
        // filter icon active.
        assertEquals(asList("Café Aurora", "Café Aurora", "Cine Rambla", "Deportes Costa", "Libros del Sur"), nearbyBrands(activity));
        assertTrue(filterMenuActive(activity));

        applyOrder(activity, R.id.filtros_filtro_beneficio); // highest pesoEnOrden first
        assertEquals(asList("2x1 en cafés de especialidad", "2x1 en entradas de cine", "Medialuna de regalo con tu café",
                "25% de descuento en libros", "10% en calzado deportivo"),
                rows(activity, R.id.cercanos_recycler_view, R.id.cercanos_card_beneficio));

        applyOrder(activity, R.id.filtros_filtro_distancia);
        // Going back to distance restores the default list and the inactive icon.
        assertEquals(NEAREST_FIRST, nearbyBrands(activity));
        assertFalse(filterMenuActive(activity));
    }

    @Test
    public void brandSearchLooksInsideTheBrandOnlyAndClearingRestores() {
        Activity activity = start(-34.905, -56.19);
        MenuItem item = toolbar(activity).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();

        // Matching takes a fragment from inside the brand name, in lower case, and hides the
        // featured title while a search is active.
        search.setQuery("del s", false);
        TestApp.settle();
        assertEquals(asList("Libros del Sur"), nearbyBrands(activity));
        assertFalse(activity.findViewById(R.id.text_beneficios_destacados).isShown());
        // This text appears in benefit titles but in no brand, so an empty list proves only brands
        // are searched.
        search.setQuery("2x1", false); // in benefit titles, in no brand
        TestApp.settle();
        assertEquals(asList(), nearbyBrands(activity));

        // An empty query counts as no search, so the full list and the featured list come back.
        search.setQuery("", false);
        TestApp.settle();
        assertEquals(NEAREST_FIRST, nearbyBrands(activity));
        assertTrue(activity.findViewById(R.id.destacados_recycler_view).isShown());
    }

    @Test
    public void withoutPermissionTheButtonOpensTheAppSettings() {
        Activity activity = TestApp.startSignedIn("ana@example.com");

        assertEquals(activity.getString(R.string.permisionRevoked), placeholder(activity));
        activity.findViewById(R.id.retryAccessGps).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own details page through a package URI.
        assertEquals("package:uy.moonideas.samsungclub", settings.getDataString());
    }

    @Test
    public void locationOffShowsInactiveAndOnlyAPullOffersTheResolution() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
        Activity activity = start(-34.905, -56.19);

        assertEquals(activity.getString(R.string.locationInactive), placeholder(activity));
        // Location being off shows the inactive text, but the screen must not ask to turn it on
        // until the user pulls.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        pull(activity, R.id.main_swipe_container);
        ShadowActivity.IntentSenderRequest resolution = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(resolution);

        shadowOf(manager).setLocationEnabled(true); // the user turns it on and comes back
        // Returning RESULT_OK under the resolution's request code makes the screen reload, so the
        // placeholder goes away and the list fills.
        shadowOf(activity).callOnActivityResult(resolution.requestCode, Activity.RESULT_OK, null);
        TestApp.settle();
        assertNull(placeholder(activity));
        assertEquals(NEAREST_FIRST, nearbyBrands(activity));
    }

    @Test
    public void withoutAFixShowsNotGotUntilAPullFindsOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity activity = TestApp.startSignedIn("ana@example.com");
        assertEquals(activity.getString(R.string.locationNotGetted), placeholder(activity));
        // the filter screen opened while a pull's location check is under way, then left
        new Handler(Looper.getMainLooper()).post(() -> toolbar(activity).getMenu().performIdentifierAction(R.id.action_filtro, 0));
        pull(activity, R.id.main_swipe_container);
        activity.onBackPressed();
        TestApp.settle();
        // After leaving the filters, the unfinished check must still leave the not-obtained text,
        // and not a list or a blank.
        assertEquals(activity.getString(R.string.locationNotGetted), placeholder(activity));

        TestApp.setLocation(-34.905, -56.19);
        pull(activity, R.id.main_swipe_container);
        assertEquals(NEAREST_FIRST, nearbyBrands(activity));
    }

    @Test
    public void offlineShowsTheNetworkToastAndAPullReloadsBothLists() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network counts as offline; the original info is kept so it can be put back
        // later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity activity = start(-34.905, -56.19);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.networkConnectionErr)));
        // While offline, the featured list keeps its skeleton adapter and only the network toast
        // shows.
        assertFalse(((RecyclerView) activity.findViewById(R.id.destacados_recycler_view)).getAdapter() instanceof DestacadosAdapter);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // One pull after the network returns must reload both lists, not only the nearby one.
        pull(activity, R.id.main_swipe_container);
        assertEquals(asList("Café Aurora", "Cine Rambla"), rows(activity, R.id.destacados_recycler_view, R.id.destacados_card_marca));
        assertEquals(NEAREST_FIRST, nearbyBrands(activity));
    }

    @Test
    public void noFeaturedBenefitShowsTheEmptyFrame() throws Exception {
        // The backend restarts on a data file with no featured benefits, before the screen starts.
        backend.restartWith(new File(getClass().getResource("sin_destacados.json").toURI()).getPath());
        Activity activity = start(-34.905, -56.19);

        assertTrue(activity.findViewById(R.id.frameNohighlightsCoupons).isShown());
        // The real adapter is set even with no rows, so the empty frame shows instead of the
        // loading skeleton.
        assertTrue(((RecyclerView) activity.findViewById(R.id.destacados_recycler_view)).getAdapter() instanceof DestacadosAdapter);
    }
}
