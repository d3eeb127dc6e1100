package com.welrovan.samsungclub.commons.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrovan.samsungclub.TestApp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import uy.moonideas.samsungclub.R;

/** What a user does and reads on the drawer screens (main, favourites, redeemed). */
public final class DrawerSteps {
    private DrawerSteps() {
    }

    /**
     * Taps the toolbar's drawer toggle and lets the drawer slide in (Robolectric draws no frames,
     * so the slide is stepped here as drawing would step it).
     */
    public static DrawerLayout openDrawer(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        return drawer;
    }

    /** Opens the drawer (unless open), taps one of its items and follows to the screen it leads to. */
    public static Activity pick(Activity activity, int itemId) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START) || openDrawer(activity).isDrawerOpen(GravityCompat.START));
        activity.findViewById(itemId).performClick();
        return TestApp.follow(activity);
    }

    /** Presses back and follows to the screen it leads to. */
    public static Activity back(Activity activity) {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        return TestApp.follow(activity);
    }

    /** Taps the view and follows to the screen it opens, if any. */
    public static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return TestApp.follow(activity);
    }

    /** Taps the card of the list that shows this text and follows to the screen it opens. */
    public static Activity tapCard(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return TestApp.follow(activity);
            }
        }
        throw new AssertionError("no card shows " + text);
    }

    /** The text of textId in each row of the list, empty when the list is not shown. */
    public static List<String> rows(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /** The texts shown inside the view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** A completed pull: the swipe layout calls the listener the app gave it. */
    public static void pull(Activity activity, int swipeId) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout swipe = activity.findViewById(swipeId);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestApp.settle();
    }
}
