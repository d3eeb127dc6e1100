/*
 * Covers sign-in from the login screen, reached by starting the routing activity, which must send
 * a fresh install to login. Each test clicks a sign-in button and answers the started sign-in
 * activity with a prepared result intent. It then settles the pending work and reads where the app
 * went: the main screen, a welcome dialog, a toast, or staying put. The test also checks the
 * stored sign-in flag and the signed-in auth user. The last test checks the rule that being logged
 * in needs both the stored flag and an authenticated user.
 */
package com.welrovan.samsungclub.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.firebase.auth.FirebaseAuth;
import com.welrovan.samsungclub.TestApp;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.navigations.RouteActivity;
import com.welrovan.samsungclub.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uy.moonideas.samsungclub.R;

/** Signing in with Google or Facebook from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();
    private Activity login;

    @Before
    public void startAtLogin() throws Exception {
        login = TestApp.follow(Robolectric.buildActivity(RouteActivity.class).setup().get());
        assertEquals(LoginActivity.class, login.getClass());
    }

    /**
     * The same start is also queued as a plain started activity; popping it here lets later
     * getNextStartedActivity checks see only what the sign-in result caused.
     */
    private void signIn(int button, Intent result) {
        login.findViewById(button).performClick();
        Intent started = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, result);
        TestApp.settle();
    }

    private Activity next() {
        return TestApp.follow(login);
    }

    private boolean signInFlag() {
        // Reads the flag directly from default shared preferences; a missing key counts as false.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("HizoSignInOk", false);
    }

    @Test
    public void googleSignInOfAnAllowedUserOpensTheMainScreen() {
        signIn(R.id.googleLogInBtn, GoogleSignInApi.resultIntentForAccount("bruno@example.com", "Bruno"));
        assertEquals(MainActivity.class, next().getClass());
        assertTrue(signInFlag());
        assertEquals("bruno@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void facebookSignInOfAnAllowedUserOpensTheMainScreen() {
        signIn(R.id.facebookLogInBtn, LoginManager.resultIntentForSuccess("bruno@example.com", "Bruno"));
        assertEquals(MainActivity.class, next().getClass());
        assertTrue(signInFlag());
    }

    @Test
    public void welcomeTextShowsThePopupAndItsButtonContinues() {
        signIn(R.id.googleLogInBtn, GoogleSignInApi.resultIntentForAccount("ana@example.com", "Ana"));
        // This user gets a welcome dialog first, so nothing is started until its button is
        // pressed.
        assertNull(shadowOf(login).getNextStartedActivity());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.titleText);
        assertEquals("¡Bienvenida, Ana!", title.getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void refusedUserStaysOnTheLoginScreenWithTheFlagCleared() {
        signIn(R.id.googleLogInBtn, GoogleSignInApi.resultIntentForAccount("carla@example.com", "Carla"));
        // For a refused user, pressing the dialog button keeps the login screen: nothing started,
        // the flag false and the progress frame gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        TestApp.settle();

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(signInFlag());
        assertEquals(View.GONE, login.findViewById(R.id.frameProgress).getVisibility());
    }

    @Test
    public void cancelledSignInShowsNothingAndAFailedOneShowsWhy() {
        signIn(R.id.googleLogInBtn, GoogleSignInApi.resultIntentForCancel());
        // A cancelled sign-in is silent, with no toast, and still hides the progress frame.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.frameProgress).getVisibility());

        // A failed sign-in shows the retry message and leaves no auth user behind.
        signIn(R.id.googleLogInBtn, GoogleSignInApi.resultIntentForFailure(12500));
        assertEquals("No hemos podido identificarte, por favor intentalo nuevamente.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void failedLoginCallShowsTheErrorAndStays() {
        // With the backend stopped, the login call fails, and the user stays on the login screen
        // with the error toast.
        backend.server.stop();
        signIn(R.id.googleLogInBtn, GoogleSignInApi.resultIntentForAccount("bruno@example.com", "Bruno"));
        assertEquals("Error al intentar realizar el login", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void userIsLoggedInOnlyWhenAuthenticatedAndTheStoredFlagIsSet() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        UserAuthenticator authenticator = new UserAuthenticator(preferences);
        preferences.setHizoSignInOk(true);
        // Setting the flag alone is not enough, and clearing it logs the user out again even while
        // still authenticated.
        assertFalse(authenticator.userLoggedIn());
        authenticator.setUserAuthenticated(true);
        assertTrue(authenticator.userLoggedIn());
        preferences.setHizoSignInOk(false);
        assertFalse(authenticator.userLoggedIn());
    }
}
