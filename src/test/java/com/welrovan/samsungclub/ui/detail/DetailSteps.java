package com.welrovan.samsungclub.ui.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welrovan.samsungclub.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import stubs.backend.BackendServer;
import uy.moonideas.samsungclub.R;

/** Steps of the detail tests. */
final class DetailSteps {
    private DetailSteps() {
    }

    /** Ana, signed in earlier, in Montevideo's centre: the main screen and its cards. */
    static Activity mainScreen() {
        // Set before starting so the first nearby request already has a position.
        TestApp.setLocation(-34.905, -56.19);
        return TestApp.startSignedIn("ana@example.com");
    }

    /** The detail of a nearby benefit's card, by its title. */
    static Activity openDetail(Activity main, String titulo) {
        return TestApp.tapCard(main, R.id.cercanos_recycler_view, titulo);
    }

    /** The coupon screen opened by its own intent, as the redeemed list opens it. */
    static Activity couponScreen(long id) {
        Intent intent = RedeemCouponActivity.Companion.intentInstance(RuntimeEnvironment.getApplication(), id);
        return Robolectric.buildActivity(RedeemCouponActivity.class, intent).setup().get();
    }

    static int heart(Activity detail) {
        // The resource id the heart's drawable was made from tells filled from empty.
        return shadowOf(((ImageView) detail.findViewById(R.id.detail_button_favoritos)).getDrawable()).getCreatedFromResId();
    }

    /** The intent to another app that the screen started last: action and data. */
    static String started(Activity activity) {
        // Takes the intent off the queue, so each call returns the next one started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }

    /** The popup's title and message. */
    static String popup(Activity activity) {
        // requireView fails if no popup with this tag has a view.
        View popup = ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("Dialog")).requireView();
        return ((TextView) popup.findViewById(R.id.titleText)).getText() + " / " + ((TextView) popup.findViewById(R.id.messageText)).getText();
    }

    /** The user redeems the benefit from another device. */
    static int redeemElsewhere(BackendServer server, String email, int idAgendaBeneficio) throws IOException {
        // Goes straight to the backend, past the app, so open screens do not learn of it.
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "api/v1/beneficio/canjear/").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // The header names the account the redemption counts against.
        post.setRequestProperty("X-Email", email);
        post.getOutputStream().write(("{\"idAgendaBeneficio\":" + idAgendaBeneficio + "}").getBytes("UTF-8"));
        // The status code, for callers that care whether the redemption was accepted.
        return post.getResponseCode();
    }
}
