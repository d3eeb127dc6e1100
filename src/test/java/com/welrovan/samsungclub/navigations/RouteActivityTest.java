/*
 * Tests the screen RouteActivity opens, based on two inputs: whether FirebaseAuth has a current
 * user, and the "HizoSignInOk" boolean in default shared preferences. routedTo builds the activity
 * through its lifecycle and reads the class of the intent it started. @Before signs out so each
 * test sets up its own user. Only a signed-in user with the flag set reaches MainActivity. Without
 * a user, routing goes to login and the flag is written false.
 */
package com.welrovan.samsungclub.navigations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.welrovan.samsungclub.ui.login.LoginActivity;
import com.welrovan.samsungclub.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RouteActivity picks the first screen from the sign-in state. */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private String routedTo() {
        // setup runs create, start and resume, so the routing decision has already been made when
        // get returns.
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // If the activity started nothing, getNextStartedActivity returns null and this line
        // throws NullPointerException.
        return next.getComponent().getClassName();
    }

    private void setSignInFlag(boolean value) {
        // commit writes synchronously, so the flag is stored before RouteActivity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("HizoSignInOk", value).commit();
    }

    @Test
    public void noSignedInUserGoesToLoginAndClearsTheFlag() {
        setSignInFlag(true);
        assertEquals(LoginActivity.class.getName(), routedTo());
        // Reading with a default of true means only a stored false passes. A removed key would
        // read as true and fail.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("HizoSignInOk", true));
    }

    @Test
    public void signedInUserWithTheFlagGoesToMain() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("ana@example.com", null));
        setSignInFlag(true);
        assertEquals(MainActivity.class.getName(), routedTo());
    }

    @Test
    public void signedInUserWithoutTheFlagGoesToLogin() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("ana@example.com", null));
        // A signed-in user still goes to login when the flag is false.
        setSignInFlag(false);
        assertEquals(LoginActivity.class.getName(), routedTo());
    }
}
