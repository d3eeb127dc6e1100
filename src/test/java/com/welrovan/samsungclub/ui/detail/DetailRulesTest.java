/*
 * Tests the rules behind the detail screen, its action buttons, its redeem button and the coupon
 * screen, using the steps in DetailSteps. Contact buttons without data are hidden but still toast
 * when clicked. A sold-out or limit-reached redemption shows the server's popup and disables
 * redeem with the server's label. Failed calls toast "Error: code - reason" and hide the progress.
 * Another user's redemptions are made with redeemElsewhere, a direct POST to the backend, so the
 * open screen goes stale until it reloads or redeems. The last test round-trips a Beneficio
 * through a Parcel to check which nullable fields and dates survive.
 */
package com.welrovan.samsungclub.ui.detail;

import static com.welrovan.samsungclub.TestApp.click;
import static com.welrovan.samsungclub.TestApp.shown;
import static com.welrovan.samsungclub.TestApp.tapCard;
import static com.welrovan.samsungclub.TestApp.text;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.couponScreen;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.mainScreen;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.openDetail;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.popup;
import static com.welrovan.samsungclub.ui.detail.DetailSteps.redeemElsewhere;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrovan.samsungclub.TestApp;
import com.welrovan.samsungclub.benefit.Beneficio;
import com.welrovan.samsungclub.benefit.BrandLocation;
import com.welrovan.samsungclub.commons.activity.BaseActivity;
import com.welrovan.samsungclub.ui.main.MainViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

import uy.moonideas.samsungclub.R;

/** The rules the detail, its actions and the coupon rest on. */
@RunWith(RobolectricTestRunner.class)
public class DetailRulesTest {
    private static final String LIBROS = "25% de descuento en libros";
    private static final String MEDIALUNA = "Medialuna de regalo con tu café";
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();

    /**
     * The redeem button's enabled state shows whether redemption is still offered.
     */
    private static boolean redeemEnabled(Activity detail) {
        return detail.findViewById(R.id.detail_button_canjear).isEnabled();
    }

    @Test
    public void missingContactsHideTheirButtonsAndToastWhenTapped() {
        Activity main = mainScreen();
        // In the default data, this benefit has no phone and no mail.
        Activity detail = openDetail(main, "10% en calzado deportivo");
        assertFalse(shown(detail, R.id.detail_button_llamar) || shown(detail, R.id.phoneText));
        assertFalse(shown(detail, R.id.detail_button_mail) || shown(detail, R.id.contactText));
        // performClick runs the listener even on a hidden view, so the toast path is reachable
        // here.
        click(detail, R.id.detail_button_llamar);
        assertEquals("No tiene numero de telefono para llamar", getTextOfLatestToast());
        click(detail, R.id.detail_button_mail);
        assertEquals("No tiene email registrado", getTextOfLatestToast());
        detail.onBackPressed();
        detail = openDetail(main, LIBROS);
        assertFalse(shown(detail, R.id.detail_button_web) || shown(detail, R.id.websiteText));
        click(detail, R.id.detail_button_web);
        assertEquals("No tiene pagina web para abrir", getTextOfLatestToast());
    }

    @Test
    public void noStockOrLabelBlankContactsAWebWithoutSchemeAndAFarStore() throws Exception {
        // This data file must be loaded before the main screen starts, because the cards come from
        // it.
        backend.restartWith("src/test/resources/detail/data.json");
        Activity detail = tapCard(mainScreen(), R.id.destacados_recycler_view, "Café Lejano");
        assertFalse(shown(detail, R.id.detail_button_llamar) || shown(detail, R.id.phoneText));
        assertFalse(shown(detail, R.id.detail_button_mail) || shown(detail, R.id.contactText));
        // The server's label replaces the redeem text when there is no stock, and the button is
        // disabled.
        assertEquals("AGOTADO", text(detail, R.id.detail_button_canjear));
        assertFalse(redeemEnabled(detail));
        click(detail, R.id.detail_button_web);
        assertEquals("http://www.cafelejano.example", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.detail_button_mapa);
        // The benefit's only store is too far to count as nearby, so the map has nothing to show.
        assertEquals("No hay locales cercanos para mostrar", getTextOfLatestToast());
    }

    @Test
    public void theMapWithoutLocationPermissionOrWithBadCoordinatesToasts() {
        // No location is set here, unlike in mainScreen, so opening the map cannot get
        // coordinates.
        Activity detail = tapCard(TestApp.startSignedIn("ana@example.com"), R.id.destacados_recycler_view, "Café Aurora");
        click(detail, R.id.detail_button_mapa);
        assertEquals("Error tomando tus coordenadas", getTextOfLatestToast());
        // The backend replacement never lists a store without coordinates.
        ViewModelProviders.of((FragmentActivity) detail, ((BaseActivity) detail).getViewModelFactory()).get(MainViewModel.class)
                .getLocalesCercanos().setValue(Collections.singletonList(new BrandLocation(1, "Café Aurora", null, "?", null, -56.2)));
        // Setting the LiveData on the main thread notifies the detail at once, and a store with a
        // null coordinate makes it toast.
        assertEquals("Error al mostrar local. Latitud/Longitud erronea", getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshReloadsTheBenefit() throws Exception {
        Activity detail = openDetail(mainScreen(), MEDIALUNA);
        // Bruno's two redemptions use up benefit 105 after the detail has already loaded it as
        // available.
        redeemElsewhere(backend.server, "bruno@example.com", 105);
        redeemElsewhere(backend.server, "bruno@example.com", 105);
        SwipeRefreshLayout swipe = detail.findViewById(R.id.detail_swipe_container);
        // The private listener is read by reflection and called directly, which starts the refresh
        // without a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // settle lets the reload finish before the button is read.
        TestApp.settle();
        assertEquals("AGOTADO", text(detail, R.id.detail_button_canjear));
        // The refresh must have ended and the button must be disabled.
        assertFalse(redeemEnabled(detail) || swipe.isRefreshing());
    }

    @Test
    public void soldOutAndLimitReachedShowTheServersPopupAndGreyTheButton() throws Exception {
        Activity main = mainScreen();
        Activity detail = openDetail(main, MEDIALUNA);
        redeemElsewhere(backend.server, "bruno@example.com", 105);
        redeemElsewhere(backend.server, "bruno@example.com", 105);
        // The detail still shows 105 as available, so only the server's 409 reveals that it is
        // sold out.
        click(detail, R.id.detail_button_canjear);
        assertEquals("Beneficio agotado / Ya no quedan cupones de este beneficio.", popup(detail));
        assertEquals("AGOTADO", text(detail, R.id.detail_button_canjear));
        // After the popup, the progress frame is hidden again.
        assertFalse(redeemEnabled(detail) || shown(detail, R.id.frameProgress));

        // Ana's own redemption of 103 elsewhere makes the tap below her second one, which reaches
        // the limit.
        redeemElsewhere(backend.server, "ana@example.com", 103);
        detail = openDetail(main, LIBROS);
        click(detail, R.id.detail_button_canjear);
        assertEquals("Límite alcanzado / Ya obtuviste este beneficio la cantidad máxima de veces.", popup(detail));
        assertEquals("OBTENIDO", text(detail, R.id.detail_button_canjear));
        assertFalse(redeemEnabled(detail));
    }

    @Test
    public void failedLoadsAndRedemptionsToastAndStopTheProgress() {
        Activity main = mainScreen();
        Activity detail = openDetail(main, LIBROS);
        // With the server stopped, calls fail without an HTTP status, which is reported as code 0.
        backend.server.stop();
        click(detail, R.id.detail_button_canjear);
        assertTrue(getTextOfLatestToast().startsWith("Error: 0 - "));
        // A failed redemption re-enables the button so the user can retry.
        assertTrue(redeemEnabled(detail) && !shown(detail, R.id.frameProgress));
        detail.onBackPressed();
        detail = openDetail(main, MEDIALUNA);
        // A detail that fails to load shows the error frame instead of its content.
        assertTrue(shown(detail, R.id.frameError) && !shown(detail, R.id.frameProgress));
        assertTrue(getTextOfLatestToast().startsWith("Error: 0 - "));
    }

    @Test
    public void aCouponThatFailsToLoadToastsAndStopsTheProgress() {
        // The main screen is started first so Ana is signed in before the coupon screen opens on
        // its own.
        mainScreen();
        // Coupon 99 does not exist, so loading it returns 404.
        Activity coupon = couponScreen(99);
        TestApp.settle();
        assertEquals("Error: 404 - Not Found", getTextOfLatestToast());
        assertFalse(shown(coupon, R.id.coupon_progress));
    }

    @Test
    public void aBenefitSurvivesAParcelWithItsNullDaysAndDates() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        // Positional arguments. The days Monday to Sunday are true, null, true, false, null, true,
        // null, mixing nulls with both values.
        Beneficio beneficio = new Beneficio(103, 3, 3, "Libros del Sur", null, null, null, LIBROS, "25%",
                day.parse("01/03/2024 10:30"), day.parse("31/12/2030 23:59"), "0B5ED7", "FFFFFF", false,
                Collections.emptyList(), true, null, true, false, null, true, null, "+598", "<p>25%</p>", true, true, null);
        // The data position is reset to 0 before reading back what was just written.
        Parcel parcel = Parcel.obtain();
        beneficio.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Beneficio copy = Beneficio.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(true, null, true, false, null, true, null), Arrays.asList(copy.getDisponibleLun(),
                copy.getDisponibleMar(), copy.getDisponibleMie(), copy.getDisponibleJue(), copy.getDisponibleVie(),
                copy.getDisponibleSab(), copy.getDisponibleDom()));
        // After the round trip the start date reads 00:00, so its time of day is not kept. The end
        // date keeps its day.
        assertEquals("01/03/2024 00:00 31/12/2030", day.format(copy.getFechaDesde()) + " " + copy.getFechaHastaLegible());
        // A null labelBoton comes back as null, not as an empty string.
        assertEquals("+598 <p>25%</p> true true null", copy.getMarcaTelefono() + " " + copy.getDetalle() + " "
                + copy.getTieneStock() + " " + copy.getEsFavorito() + " " + copy.getLabelBoton());
    }
}
