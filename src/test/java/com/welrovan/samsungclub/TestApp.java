package com.welrovan.samsungclub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.welrovan.samsungclub.navigations.RouteActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** Runs the app as its users do, for tests and for AppRunner. */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the backend replacement on a free local port and points the app at it. */
    public static BackendServer startBackend() throws IOException {
        // Port 0 lets the system pick a free port, so runs do not collide on a fixed one.
        BackendServer server = BackendServer.start(0);
        System.setProperty("samsungclub.api.url", server.url());
        return server;
    }

    /** Per test: nobody signed in and a fresh backend replacement, stopped afterwards. */
    public static final class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws IOException {
            // Signs out first so no user from an earlier test carries over.
            FirebaseAuth.getInstance().signOut();
            server = startBackend();
        }

        @Override
        protected void after() {
            server.stop();
            // Cleared so the next test's backend answers from its default data.
            System.clearProperty("samsungclub.backend.data");
        }

        /** Starts the backend again, answering from this data file. */
        public void restartWith(String dataFile) throws IOException {
            server.stop();
            // Set before the new server starts, so it answers from that file.
            System.setProperty("samsungclub.backend.data", dataFile);
            server = startBackend();
        }
    }

    /** A device whose account is signed in from an earlier run: RouteActivity opens the main screen. */
    public static Activity startSignedIn(String email) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(email, null));
        // commit, not apply, so the flag is written before RouteActivity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("HizoSignInOk", true).commit();
        return follow(Robolectric.buildActivity(RouteActivity.class).setup().get());
    }

    /** Grants the location permission and gives the device a GPS fix. */
    public static void setLocation(double latitude, double longitude) {
        // The permission is granted first, so the app's location request is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Activity.LOCATION_SERVICE);
        // Only the GPS provider gets a fix.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Goes on to each activity of the app that the current one started, the way the system would. */
    public static Activity follow(Activity activity) {
        // Settles first, so activities started during the current one's startup are recorded.
        settle();
        Intent next;
        // Only this app's activities are followed. An implicit intent or one for another app ends
        // the loop, and the current activity is returned.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Each activity is built with the intent it was started with and run through
                // setup. It is then checked for what it started in turn.
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            settle();
        }
        return activity;
    }

    /** Taps the view and lets what it starts settle. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Taps the card of the list that shows this text and follows to the screen it opens. */
    public static Activity tapCard(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        list.layout(0, 0, 5000, 5000); // every card laid out, also those past the screen's edge
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                // Only laid-out children are searched; a card past 5000 px gives the
                // AssertionError.
                list.getChildAt(i).performClick();
                return follow(activity);
            }
        }
        throw new AssertionError("no card shows " + text);
    }

    /** The text of textId in each row of the list, empty when the list is not shown. */
    public static List<String> rows(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // isShown is checked on each pass, so a hidden list gives an empty list, not its stale
        // rows.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /** The texts shown inside the view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and their subtrees are skipped, and so are empty texts. A parent's text
        // comes before its children's.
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
        // mListener is the library's private field holding the app's listener; if it is renamed,
        // this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout swipe = activity.findViewById(swipeId);
        // Refreshing is set first, as a real pull leaves it, so the app's listener sees the same
        // state.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
    }

    /** Lets background requests finish and their results reach the screen. */
    public static void settle() {
        int quiet = 0;
        // At most 500 rounds of 20 ms, about 10 s. It stops after 3 quiet rounds in a row, about
        // 60 ms with nothing running.
        for (int i = 0; i < 500 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = backgroundBusy() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One more pass for results posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A use case's coroutine is running on the default dispatcher (parked workers wait). */
    private static boolean backgroundBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Kotlin coroutines' default dispatcher names its threads DefaultDispatcher-worker-N.
            // Parked idle workers are WAITING or TIMED_WAITING, so only RUNNABLE ones count.
            if (thread.getName().startsWith("DefaultDispatcher-worker") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }
}
