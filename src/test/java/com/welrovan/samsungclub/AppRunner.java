/*
 * Drives the app from a script and prints what each screen shows, without asserting anything. run
 * starts the local BackendServer and launches RouteActivity. Each step then goes through step,
 * which dispatches to click, tap, answer or back and returns the activity to go on from. After
 * that, TestApp.follow moves to any in-app activity that was started. show prints the visible
 * texts, a dialog that is still showing and the latest toast. TestApp's settle lets requests
 * finish between steps.
 */
package com.welrovan.samsungclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * Starts the app as a user does: the backend replacement on this machine, then the launcher
 * activity under Robolectric. After each step it prints the activity on screen and its texts.
 * Steps (-Dapp.steps, comma separated): location:LAT;LON, google:EMAIL, facebook:EMAIL,
 * click:VIEW_ID, tap:TEXT (a card or other view showing TEXT), back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        // startBackend sets samsungclub.api.url before any activity is built, so the app's
        // requests reach this server.
        BackendServer server = TestApp.startBackend();
        try {
            // follow settles and then replaces the activity with each in-app activity it starts,
            // so the first screen printed is where RouteActivity leads.
            Activity activity = TestApp.follow(Robolectric.buildActivity(RouteActivity.class).setup().get());
            show("start", activity);
            String steps = System.getProperty("app.steps", "");
            // An empty property maps to no steps: "".split(",") would give one empty step, and
            // step rejects that as unknown.
            for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
                // A step may start a new activity, so its result goes through follow again, and
                // later steps act on that screen.
                activity = TestApp.follow(step(activity, step.trim()));
                show(step, activity);
            }
        } finally {
            server.stop();
        }
    }

    private Activity step(Activity activity, String step) {
        // Limit 2 keeps later colons in the argument: "tap:Hora: 10" gives the step "tap" and the
        // text "Hora: 10". A step without a colon gets an empty argument.
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "location": {
                // "location:-34.9;-56.19" gives latitude -34.9 and longitude -56.19. A missing
                // half throws ArrayIndexOutOfBoundsException, and bad text throws
                // NumberFormatException.
                String[] latLon = arg.split(";");
                TestApp.setLocation(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
                return activity;
            }
            case "google":
                click(activity, "googleLogInBtn");
                // The button is expected to start an activity for a result. That request is
                // answered with RESULT_OK and an intent built from the email, passed twice.
                answer(activity, Activity.RESULT_OK, GoogleSignInApi.resultIntentForAccount(arg, arg));
                return activity;
            case "facebook":
                click(activity, "facebookLogInBtn");
                answer(activity, Activity.RESULT_OK, LoginManager.resultIntentForSuccess(arg, arg));
                return activity;
            case "click":
                click(activity, arg);
                return activity;
            case "tap":
                // tap's boolean is ignored, so a text found nowhere leaves the screen as it is.
                // Settling happens here because tap itself does not settle.
                tap(activity.getWindow().getDecorView(), arg);
                TestApp.settle();
                return activity;
            case "back":
                // No settle here: follow in run settles before it looks for a started activity.
                activity.onBackPressed();
                return activity;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private void click(Activity activity, String idName) {
        // The id is looked up by resource name in the app's package, for example googleLogInBtn.
        // An unknown name gives 0.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.getWindow().getDecorView().findViewById(id);
        // Falls back to the latest dialog when the activity's window lacks the view, for buttons
        // inside a dialog.
        if (view == null && ShadowDialog.getLatestDialog() != null) {
            view = ShadowDialog.getLatestDialog().findViewById(id);
        }
        view.performClick();
        TestApp.settle();
    }

    /** Taps the view showing this text, or its nearest ancestor that takes taps (a list's card). */
    private boolean tap(View view, String text) {
        // Only visible TextViews whose characters equal the text exactly will match. contentEquals
        // compares the CharSequence itself, so styled text still matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            // Climbs to the first ancestor with a click listener, such as a card whose title has
            // none. performClick's result is returned, so an unhandled click lets the search go
            // on.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        // Depth-first in child order, stopping at the first click that reports it was handled.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Answers the request the activity (or one of its fragments) started last. */
    private void answer(Activity activity, int resultCode, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // receiveResult matches the answer to the request by its intent, so the app's request code
        // never has to be known here.
        shadowOf(activity).receiveResult(started, resultCode, data);
        TestApp.settle();
    }

    private static void show(String step, Activity activity) {
        System.out.println("== after " + step + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        // getLatestDialog can return a dialog that is already closed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView());
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
            // Reset so the same toast is not printed again after the next step.
            ShadowToast.reset();
        }
    }

    private static void print(View view) {
        // TestApp.texts walks depth-first and skips hidden views and empty TextViews, so only
        // visible text is printed.
        TestApp.texts(view).forEach(text -> System.out.println("  " + text));
    }
}
