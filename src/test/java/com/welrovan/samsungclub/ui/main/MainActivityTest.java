/*
 * Covers the main screen as the app starts it at a given position against the backend: the
 * featured and nearby lists, the toolbar search and the filters screen. start signs in at the
 * coordinates passed and returns the settled main screen. The list rows are then read by view id.
 * Native graphics mode is on so that loaded images hold real pixels the featured-card test can
 * sample.
 */
package com.welrovan.samsungclub.ui.main;

import static com.welrovan.samsungclub.TestApp.rows;
import static com.welrovan.samsungclub.ui.main.MainScreen.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.samsungclub.TestApp;
import com.welrovan.samsungclub.ui.filtros.FiltrosFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import uy.moonideas.samsungclub.R;

/** The featured and nearby lists, the search and the filters on the main screen as the app starts it,
 * against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();

    @Test
    public void featuredBenefitsFillTheHorizontalList() {
        Activity activity = start(-34.905, -56.19);

        RecyclerView list = activity.findViewById(R.id.destacados_recycler_view);
        // The featured list first holds a skeleton adapter, so seeing the real adapter shows the
        // featured request finished.
        assertTrue(list.getAdapter() instanceof DestacadosAdapter); // the skeleton is gone
        assertEquals(asList("Café Aurora", "Cine Rambla"), rows(activity, R.id.destacados_recycler_view, R.id.destacados_card_marca));
        View card = list.getChildAt(0);
        assertEquals("2x1", ((TextView) card.findViewById(R.id.discountTextView)).getText().toString());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#E4002B"), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) card.findViewById(R.id.discountImageView)).getColorFilter());
        Drawable image = ((ImageView) card.findViewById(R.id.destacados_card_imagen)).getDrawable();
        // The image may arrive as a fade, in which case layer 1 of the transition is the loaded
        // image.
        image = image instanceof TransitionDrawable ? ((TransitionDrawable) image).getDrawable(1) : image;
        // the backend paints each image in its name's hash colour
        assertEquals("/beneficio-101.png".hashCode() & 0xFFFFFF, ((BitmapDrawable) image).getBitmap().getPixel(0, 0) & 0xFFFFFF);
        assertFalse(activity.findViewById(R.id.frameNohighlightsCoupons).isShown());
    }

    @Test
    public void nearbyBenefitsLoadForTheDevicePositionNearestFirst() {
        Activity activity = start(-34.905, -56.19);

        assertTrue(((RecyclerView) activity.findViewById(R.id.cercanos_recycler_view)).getAdapter() instanceof CercanosAdapter);
        assertEquals(asList("Libros del Sur", "Café Aurora", "Café Aurora", "Cine Rambla", "Deportes Costa"), nearbyBrands(activity));
        // Distances under a kilometre show whole metres, and longer ones show kilometres with two
        // decimals, for example 131m against 1.38km.
        assertEquals(asList("131m", "1.38km", "1.38km", "3.52km", "18.56km"),
                rows(activity, R.id.cercanos_recycler_view, R.id.cercanos_card_distancia));
    }

    @Test
    public void searchKeepsTheBrandsWithTheTextAndClosingRestores() {
        Activity activity = start(-34.905, -56.19);
        MenuItem search = toolbar(activity).getMenu().findItem(R.id.action_search);
        search.expandActionView();

        ((SearchView) search.getActionView()).setQuery("AURORA", false);
        TestApp.settle();
        assertEquals(asList("Café Aurora", "Café Aurora"), nearbyBrands(activity));
        assertFalse(activity.findViewById(R.id.destacados_recycler_view).isShown());

        search.collapseActionView();
        TestApp.settle();
        // Collapsing the search view brings back all five nearby benefits and the featured list.
        assertEquals(5, nearbyBrands(activity).size());
        assertTrue(activity.findViewById(R.id.destacados_recycler_view).isShown());
    }

    @Test
    public void filtersOpenInsideMainAndApplyingLeavesOutTheUncheckedTypes() {
        MainActivity activity = (MainActivity) start(-34.905, -56.19);

        menu(activity, R.id.action_filtro);
        // The filters screen replaces the main fragment in the same container, and the drawer
        // toggle gives way to an up arrow.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof FiltrosFragment);
        assertFalse(activity.drawerToggle.isDrawerIndicatorEnabled());
        assertEquals(asList("Cafés, bares y restaurantes", "Cine, teatro y espectáculos", "Ropa y artículos deportivos",
                "Tiendas y librerías"), rows(activity, R.id.filtros_lista_categoria, R.id.filtro_item_titulo));
        assertEquals(asList("Descuentos", "Promociones", "Regalos"), rows(activity, R.id.filtros_lista_tipo, R.id.filtro_item_titulo));
        // No type starts checked, so applying a single type leaves out the other two.
        assertEquals(asList(), checked(activity, R.id.filtros_lista_tipo));

        check(activity, R.id.filtros_lista_tipo, "Descuentos");
        menu(activity, R.id.action_aplicar);
        // Applying brings back the main fragment and the drawer indicator, and the filter icon is
        // shown as active.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof MainFragment);
        assertTrue(activity.drawerToggle.isDrawerIndicatorEnabled());
        assertEquals(asList("Libros del Sur", "Deportes Costa"), nearbyBrands(activity));
        assertTrue(filterMenuActive(activity));
    }
}
