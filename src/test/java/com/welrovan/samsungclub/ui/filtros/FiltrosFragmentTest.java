/*
 * Covers the filters screen opened from the main screen's toolbar and how its choices reach the
 * nearby list. The tests check types and categories, apply or leave without applying, and then
 * read the brands of the nearby list and whether the filter icon shows as active. The last test
 * applies filters, saves the state through a parcel, rebuilds the main screen from it, and checks
 * that the same filters are still in force. Checked boxes take effect only through the apply
 * action; leaving any other way goes back to what was last applied.
 */
package com.welrovan.samsungclub.ui.filtros;

import static com.welrovan.samsungclub.TestApp.rows;
import static com.welrovan.samsungclub.ui.main.MainScreen.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.RadioButton;

import com.welrovan.samsungclub.TestApp;
import com.welrovan.samsungclub.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import uy.moonideas.samsungclub.R;

/** The filters' rules: what the nearby request leaves out, the filter menu, unapplied changes, saved state. */
@RunWith(RobolectricTestRunner.class)
public class FiltrosFragmentTest {
    /**
     * Category title; checking it alone narrows the nearby list to the café brand's two benefits.
     */
    private static final String CAFES = "Cafés, bares y restaurantes";
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();

    @Test
    public void checkedFiltersLeaveOutTheUncheckedOnlyWhenSomeAreChecked() {
        Activity activity = start(-34.905, -56.19);

        menu(activity, R.id.action_filtro);
        check(activity, R.id.filtros_lista_tipo, "Descuentos", "Promociones", "Regalos");
        menu(activity, R.id.action_aplicar);
        assertEquals(5, nearbyBrands(activity).size()); // all checked: nothing left out
        // With every type checked the result equals no filter, so the icon stays in its inactive
        // form.
        assertFalse(filterMenuActive(activity));

        menu(activity, R.id.action_filtro);
        check(activity, R.id.filtros_lista_categoria, CAFES);
        menu(activity, R.id.action_aplicar);
        // Checking one category narrows the nearby list to the café brand's two benefits, and the
        // icon switches to active.
        assertEquals(asList("Café Aurora", "Café Aurora"), nearbyBrands(activity));
        assertTrue(filterMenuActive(activity));
    }

    @Test
    public void leavingWithoutApplyingRestoresWhatWasApplied() {
        Activity activity = start(-34.905, -56.19);
        menu(activity, R.id.action_filtro);
        check(activity, R.id.filtros_lista_tipo, "Regalos");
        activity.onBackPressed(); // nothing applied yet
        TestApp.settle();
        // Back without applying leaves all five nearby benefits, and the reopened screen shows no
        // type checked.
        assertEquals(5, nearbyBrands(activity).size());

        menu(activity, R.id.action_filtro);
        assertEquals(asList(), checked(activity, R.id.filtros_lista_tipo));
        check(activity, R.id.filtros_lista_tipo, "Descuentos");
        menu(activity, R.id.action_aplicar);
        menu(activity, R.id.action_filtro);
        check(activity, R.id.filtros_lista_tipo, "Descuentos", "Regalos");
        // The extra type and the alphabetic order are both picked but never applied, so the up
        // arrow must discard both.
        activity.findViewById(R.id.filtros_filtro_alfabetico).performClick();
        shadowOf(activity).clickMenuItem(android.R.id.home); // the up arrow
        TestApp.settle();

        // Only the type applied earlier is still in force: two brands, still in distance order,
        // and the radio shows distance again.
        assertEquals(asList("Libros del Sur", "Deportes Costa"), nearbyBrands(activity));
        menu(activity, R.id.action_filtro);
        assertEquals(asList("Descuentos"), checked(activity, R.id.filtros_lista_tipo));
        assertTrue(((RadioButton) activity.findViewById(R.id.filtros_filtro_distancia)).isChecked());
    }

    @Test
    public void appliedTypesAndCategoriesSurviveTheSavedStateRoundTrip() {
        Activity before = start(-34.905, -56.19);
        menu(before, R.id.action_filtro);
        check(before, R.id.filtros_lista_categoria, CAFES);
        check(before, R.id.filtros_lista_tipo, "Promociones");
        toolbar(before).getMenu().performIdentifierAction(R.id.action_aplicar, 0);
        // The menu is built right away, before posted work runs, so the active filter icon must
        // already be set when apply returns.
        Menu rebuilt = new PopupMenu(before, null).getMenu(); // the menu built at once, before posted work runs
        before.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, rebuilt);
        assertEquals(R.drawable.ic_filtro_activo, shadowOf(rebuilt.findItem(R.id.action_filtro).getIcon()).getCreatedFromResId());
        TestApp.settle();
        Bundle saved = new Bundle();
        ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(before, saved);
        Parcel parcel = Parcel.obtain(); // the process is gone: the state comes back from a parcel
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reading back with the activity's class loader is needed for the bundle to rebuild the
        // app's own parcelable state.
        Bundle restored = parcel.readBundle(MainActivity.class.getClassLoader());

        Activity after = Robolectric.buildActivity(MainActivity.class, before.getIntent()).setup(restored).get();
        TestApp.settle();
        // The filters restored from the parcel must narrow the nearby list to the single café
        // promotion, with no new apply.
        assertEquals(asList("2x1 en cafés de especialidad"), rows(after, R.id.cercanos_recycler_view, R.id.cercanos_card_beneficio));
        assertTrue(filterMenuActive(after));
        menu(after, R.id.action_filtro);
        assertEquals(asList(CAFES), checked(after, R.id.filtros_lista_categoria));
        assertEquals(asList("Promociones"), checked(after, R.id.filtros_lista_tipo));

        check(after, R.id.filtros_lista_tipo, "Promociones", "Regalos");
        // Boxes changed on the restored screen and then left without applying must leave the
        // restored filter in force.
        after.onBackPressed();
        TestApp.settle();
        assertEquals(asList("2x1 en cafés de especialidad"), rows(after, R.id.cercanos_recycler_view, R.id.cercanos_card_beneficio));
    }
}
