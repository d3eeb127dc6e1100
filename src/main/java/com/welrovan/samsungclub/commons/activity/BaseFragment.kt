/*
 * Serves as the common parent for screen fragments. It injects dependencies and creates an event
 * logger in onCreate, inflates the subclass's layoutId in onCreateView, and offers helpers for
 * progress, snackbars, toasts and event logging. handleFailure turns a UiMessage into one of these
 * toasts, and subclasses may override it or onBackPressed. The injected fields and the logger are
 * lateinit, so they can be used only after onCreate has run.
 */
package com.welrovan.samsungclub.commons.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.welrovan.samsungclub.commons.fragment.getAppContext
import com.welrovan.samsungclub.commons.fragment.getViewContainer
import com.welrovan.samsungclub.commons.functional.AppPreferences
import com.welrovan.samsungclub.commons.services.LocationService
import com.welrovan.samsungclub.commons.state.UiMessage

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import uy.moonideas.samsungclub.R

abstract class BaseFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var samsungLocationProvider: LocationService
    @Inject lateinit var sharedPreferencesProvider: AppPreferences

    lateinit var logger: AppEventsLogger

    val MARCA : String = "Marca"
    val BENEFICIO : String = "Beneficio"
    val ACTIVO : String = "Activo"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the three @Inject fields; reading any of them before this line throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        logger = AppEventsLogger.newLogger(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; passing true would attach it twice.
        return inflater.inflate(layoutId(), container, false)
    }

    abstract fun layoutId() : Int

    /**
     * Empty by default, so a subclass that doesn't override it takes no action here.
     */
    open fun onBackPressed() {

    }

    internal fun showProgress() {
        progressStatus(View.VISIBLE)
    }

    internal fun hideProgress() {
        progressStatus(View.GONE)
    }

    internal fun showSnack(@StringRes messageId: Int, duration: Int) {
        Snackbar.make(getViewContainer(this), messageId, duration).show()
    }

    internal fun showSnackWithAction(
            @StringRes messageId: Int,
            @StringRes actionResId: Int,
            action: () -> Any) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its action is
        // tapped; whatever the action lambda returns is discarded.
        val snackbar = Snackbar.make(getViewContainer(this), messageId, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionResId) { action() }
         snackbar.setActionTextColor(ContextCompat.getColor(getAppContext(this), R.color.colorTextPrimary))
                .show()
    }

    internal fun showToast(message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    internal fun showToast(@StringRes messageId: Int, duration: Int) {
        Toast.makeText(context, messageId, duration).show()
    }

    // The progress overlay lives in the hosting activity's layout
    private fun progressStatus(visibility: Int) {
        // When the host is not a BaseActivity, both showProgress and hideProgress silently do
        // nothing.
        if (activity is BaseActivity) {
            with(activity as BaseActivity) {
                findViewById<FrameLayout>(R.id.frameProgress).visibility = visibility
            }
        }
    }

    open fun handleFailure(uiMessage: UiMessage) {
        // For example, a Hidden message shows the networkConnectionErr text, while any UiMessage
        // subtype not matched below falls through to generalError.
        when (uiMessage) {
            is UiMessage.Message -> showToast(uiMessage.mensaje, Toast.LENGTH_LONG)
            is UiMessage.Hidden -> showToast(R.string.networkConnectionErr, Toast.LENGTH_LONG)
            is UiMessage.ErrorResponse -> {
                showToast(uiMessage.mostrarError(), Toast.LENGTH_LONG)
            }
            else -> showToast(R.string.generalError, Toast.LENGTH_LONG)
        }
    }

     /**
      * Relies on the logger set in onCreate; params defaults to null, so an event can be logged
      * without extra data.
      */
     fun logEvent(eventName: String, params: Bundle? = null) {
        this.logger.logEvent(eventName, params)
    }
}
