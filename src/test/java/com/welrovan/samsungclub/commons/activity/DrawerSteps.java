package com.welrovan.samsungclub.commons.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welrovan.samsungclub.TestApp;

import java.time.Duration;

import uy.moonideas.samsungclub.R;

/** The drawer of the drawer screens (main, favourites, redeemed): open it, pick an item, go back. */
public final class DrawerSteps {
    private DrawerSteps() {
    }

    /**
     * Taps the toolbar's drawer toggle and lets the drawer slide in (Robolectric draws no frames,
     * so the slide is stepped here as drawing would step it).
     */
    public static DrawerLayout openDrawer(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child is clicked, and the navigation toggle is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // 50 steps of 20 ms advance one second of clock, stepping the scroller each time, so the
        // slide can finish.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        return drawer;
    }

    /** Opens the drawer (unless open), taps one of its items and follows to the screen it leads to. */
    public static Activity pick(Activity activity, int itemId) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened only when it is closed. Either way it must end up open before an
        // item is tapped.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START) || openDrawer(activity).isDrawerOpen(GravityCompat.START));
        activity.findViewById(itemId).performClick();
        return TestApp.follow(activity);
    }

    /** Presses back and follows to the screen it leads to. */
    public static Activity back(Activity activity) {
        activity.onBackPressed();
        // Back must finish the screen. Only then does follow reach the screen underneath.
        assertTrue(activity.isFinishing());
        return TestApp.follow(activity);
    }
}
