/*
 * Routes the user between the app's screens and hands off to outside apps. showInitial asks the
 * injected UserAuthenticator whether to open the main screen or the login screen. The other show
 * methods each build an Intent through the target activity's intentInstance factory and start it.
 * The detail and redeem screens can animate a shared element taken from the view carried in
 * NavigationExtras. The call methods open the store, settings, maps, mail, browser and dialer
 * through standard Intent actions, and callPopupFragment shows a PopupFragment dialog.
 */
package com.welrovan.samsungclub.navigations

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.welrovan.samsungclub.ui.canjeados.CanjeadosActivity
import com.welrovan.samsungclub.ui.detail.DetailsActivity
import com.welrovan.samsungclub.ui.detail.RedeemCouponActivity
import com.welrovan.samsungclub.ui.favoritos.FavoritosActivity
import com.welrovan.samsungclub.ui.login.LoginActivity
import com.welrovan.samsungclub.ui.login.UserAuthenticator
import com.welrovan.samsungclub.ui.main.MainActivity
import com.welrovan.samsungclub.ui.popup.PopupFragment

/**
 * The only state held is the authenticator, so one instance can serve any number of navigation
 * calls.
 */
class Navigator(private val authenticator: UserAuthenticator) {

    /**
     * A logged-in user goes straight to the main screen; anyone else goes to login.
     */
    fun showInitial(context: Context) {
        if (authenticator.userLoggedIn()) {
            showMain(context)
        } else {
            showLogin(context)
        }
    }

    private fun showLogin(context: Context) {
        context.startActivity(LoginActivity.intentInstance(context))
    }

    fun showMain(context: Context) {
        context.startActivity(MainActivity.Companion.intentInstance(context))
    }

    fun showFavoritos(context: Context) {
        context.startActivity(FavoritosActivity.Companion.intentInstance(context))
    }

    fun showCanjeados(context: Context) {
        context.startActivity(CanjeadosActivity.Companion.intentInstance(context))
    }

    /**
     * The shared element must be an ImageView, or the cast throws ClassCastException. Its
     * transitionName is reused as the shared-element name, so the detail layout must give its
     * target view the same name for the animation to line up.
     */
    fun showDiscountDetails(activity: FragmentActivity, discountId: Int, extras: NavigationExtras) {
        val intent = DetailsActivity.Companion.intentInstance(
            activity, discountId)

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            (extras.transitionSharedElement as ImageView), // The view which starts the transition
            (extras.transitionSharedElement as ImageView).transitionName // The transitionName of the view we're transitioning to
        )
        activity.startActivity(intent, options.toBundle())
    }

    /**
     * The activity is started for a result with request code 1, so the caller gets the outcome in
     * onActivityResult under that code.
     */
    fun showRedeemCuponActivity(activity: FragmentActivity, couponId: Long, extras: NavigationExtras?) {
        val intent = RedeemCouponActivity.intentInstance(
            activity, couponId)

        // apply returns the non-null extras, so the startActivityForResult after the elvis runs
        // only when extras is null, which gives a launch with no transition.
        extras?.apply {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                (transitionSharedElement as ImageView), // The view which starts the transition
                (transitionSharedElement as ImageView).transitionName // The transitionName of the view we're transitioning to
            )
            activity.startActivityForResult(intent, 1, options.toBundle())
        } ?: activity.startActivityForResult(intent, 1)
    }

    /**
     * The market scheme opens the store app on this app's own package. If no activity handles it,
     * ActivityNotFoundException leads to the store's web page for the same package id, opened in a
     * browser.
     */
    fun openGooglePlay(context: Context) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + context.packageName
                    )
                )
            )
        }

    }

    /**
     * Carries the view that a screen transition animates from.
     */
    class NavigationExtras(val transitionSharedElement: View)

    /**
     * Opens the system app-details settings screen for a fixed package name rather than
     * context.packageName.
     */
    fun callSettingsAppIntent(activity: FragmentActivity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", "uy.moonideas.samsungclub", null)
        intent.data = uri
        activity.startActivity(intent)
    }

    fun callMapaIntent(activity: FragmentActivity, latitude: Double, longitude: Double, nombre: String) {
        // For latitude -34.9, longitude -56.2 and nombre Shop, this gives
        // geo:-34.9,-56.2?q=-34.9,-56.2(Shop), which centres the map and drops a labelled pin.
        val gmmIntentUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($nombre)")
        val callIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // With the Intent limited to the maps package, startActivity throws
        // ActivityNotFoundException when that app is not installed, and nothing here catches it.
        callIntent.setPackage("com.google.android.apps.maps")
        activity.startActivity(callIntent)
    }

    fun callMailIntent(activity: Activity, mailUri: String) {
        // ACTION_SENDTO with a mailto URI narrows the handlers to email apps, and mailUri is the
        // address placed after the scheme.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:" + mailUri)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Rewards - Contacto")
        activity.startActivity(emailIntent)
    }

    fun callWebIntent(activity: Activity, webUrl: String) {
        val callIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        activity.startActivity(callIntent)
    }

    fun phoneCallIntent(activity: Activity, phoneNumber: String) {
        //Verificamos si tiene permisos para llamar
        val canCall = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)// 0 es concedido (si tiene permisos)

        // Without the permission the method returns and does nothing. ACTION_CALL places the call
        // at once instead of opening the dialer.
        if (canCall == PackageManager.PERMISSION_GRANTED) {

            val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
            activity.startActivity(callIntent)

        }

    }

    /**
     * When targetFragment is given, it must implement PopupListener, because PopupFragment casts
     * it so it can report the OK click. The dialog is added under the tag Dialog.
     */
    fun callPopupFragment(fragmentManager : FragmentManager, popupCode: Int, popupMessage: String, popupTitle: String, targetFragment: Fragment?) {
        val newFragment = PopupFragment.newInstance(popupCode, popupMessage,popupTitle, targetFragment)
        newFragment.show(fragmentManager, "Dialog")
    }

}
