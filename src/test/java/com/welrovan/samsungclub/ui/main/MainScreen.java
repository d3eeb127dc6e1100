package com.welrovan.samsungclub.ui.main;

import static com.welrovan.samsungclub.TestApp.rows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.samsungclub.TestApp;

import java.util.Arrays;
import java.util.List;

import uy.moonideas.samsungclub.R;

/** What a user does and reads on the main screen and its filter screen. */
public final class MainScreen {
    private MainScreen() {
    }

    /** Ana, signed in earlier, opens the app at this position. */
    public static Activity start(double latitude, double longitude) {
        // Set before the start, so the first load already sees this position.
        TestApp.setLocation(latitude, longitude);
        return TestApp.startSignedIn("ana@example.com");
    }

    public static Toolbar toolbar(Activity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    public static void menu(Activity activity, int itemId) {
        // Runs the item's handler as a tap would; settle lets the fragment transaction and the
        // reload finish.
        toolbar(activity).getMenu().performIdentifierAction(itemId, 0);
        TestApp.settle();
    }

    /** Whether the menu is main_filtro (the active filter icon). */
    public static boolean filterMenuActive(Activity activity) {
        // Compares the resource the icon came from, since two drawables are not equal by content.
        return shadowOf(toolbar(activity).getMenu().findItem(R.id.action_filtro).getIcon())
                .getCreatedFromResId() == R.drawable.ic_filtro_activo;
    }

    public static List<String> nearbyBrands(Activity activity) {
        return rows(activity, R.id.cercanos_recycler_view, R.id.cercanos_card_marca);
    }

    /** Taps the check of the filter rows with these titles. */
    public static void check(Activity activity, int listId, String... titles) {
        List<String> rowTitles = rows(activity, listId, R.id.filtro_item_titulo);
        RecyclerView list = activity.findViewById(listId);
        // Child i is taken as row i, which holds only while every row is laid out from the top.
        for (int i = 0; i < rowTitles.size(); i++) {
            if (Arrays.asList(titles).contains(rowTitles.get(i))) {
                list.getChildAt(i).findViewById(R.id.filtro_item_check).performClick();
            }
        }
    }

    public static List<String> checked(Activity activity, int listId) {
        List<String> titles = rows(activity, listId, R.id.filtro_item_titulo);
        RecyclerView list = activity.findViewById(listId);
        // Goes backwards so that a removal does not shift the indices still to visit.
        for (int i = titles.size() - 1; i >= 0; i--) {
            if (!((CheckBox) list.getChildAt(i).findViewById(R.id.filtro_item_check)).isChecked()) {
                titles.remove(i);
            }
        }
        return titles;
    }

    /** The nearby placeholder's text, or null when it is not shown. */
    public static String placeholder(Activity activity) {
        // isShown is also false when a parent is hidden.
        return activity.findViewById(R.id.frameNoCouponsNearBy).isShown()
                ? ((TextView) activity.findViewById(R.id.textCouponPlaceholder)).getText().toString() : null;
    }
}
