package com.welrovan.samsungclub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.facebook.login.LoginManager;
import com.welrovan.samsungclub.navigations.RouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * Starts the app as a user does: the backend replacement on this machine, then the launcher
 * activity under Robolectric. After each step it prints the activity on screen and its texts.
 * Steps (-Dapp.steps, comma separated): location:LAT;LON, google:EMAIL, facebook:EMAIL,
 * click:VIEW_ID, back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("samsungclub.api.url", server.url());
        try {
            Activity activity = follow(Robolectric.buildActivity(RouteActivity.class).setup().get());
            show("start", activity);
            String steps = System.getProperty("app.steps", "");
            for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
                activity = follow(step(activity, step.trim()));
                show(step, activity);
            }
        } finally {
            server.stop();
        }
    }

    private Activity step(Activity activity, String step) {
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "location": {
                String[] latLon = arg.split(";");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(latLon[0]));
                location.setLongitude(Double.parseDouble(latLon[1]));
                LocationManager manager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
                shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
                return activity;
            }
            case "google":
                click(activity, "googleLogInBtn");
                answer(activity, Activity.RESULT_OK, GoogleSignInApi.resultIntentForAccount(arg, arg));
                return activity;
            case "facebook":
                click(activity, "facebookLogInBtn");
                answer(activity, Activity.RESULT_OK, LoginManager.resultIntentForSuccess(arg, arg));
                return activity;
            case "click":
                click(activity, arg);
                return activity;
            case "back":
                activity.onBackPressed();
                return activity;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private void click(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.getWindow().getDecorView().findViewById(id);
        if (view == null && ShadowDialog.getLatestDialog() != null) {
            view = ShadowDialog.getLatestDialog().findViewById(id);
        }
        view.performClick();
        settle();
    }

    /** Answers the request the activity (or one of its fragments) started last. */
    private void answer(Activity activity, int resultCode, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
        settle();
    }

    /** Goes on to each activity the current one started, the way the system would. */
    private Activity follow(Activity activity) {
        settle();
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            settle();
        }
        return activity;
    }

    /** Lets the background requests finish and their results reach the screen. */
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String step, Activity activity) {
        System.out.println("== after " + step + ": " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            texts(dialog.getWindow().getDecorView());
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private static void texts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }
}
