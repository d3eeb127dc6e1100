/*
 * Coupon screen. onCreate injects the fields, observes the detail view model's loading flag,
 * coupon, nearby stores and failures, then requests the coupon whose id came in the intent.
 * mostrarCupon fills the texts and remembers the coupon. The map button uses that coupon with the
 * device's last location to ask the view model for nearby stores, and abrirLocalMasCercano opens
 * the first result on the map; failures and missing data end in a toast.
 */
package com.welrovan.samsungclub.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.welrovan.samsungclub.benefit.BenefitDetail
import com.welrovan.samsungclub.benefit.BrandLocation
import com.welrovan.samsungclub.commons.services.LocationService
import com.welrovan.samsungclub.commons.state.UiMessage
import com.welrovan.samsungclub.navigations.Navigator
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import uy.moonideas.samsungclub.R

/**
 * Shows a redeemed coupon: its code, brand, title and validity, and opens the nearest store on the
 * map.
 */
class RedeemCouponActivity : AppCompatActivity(), HasActivityInjector {
    /**
     * Set by AndroidInjection.inject; reading any of these lateinit fields earlier throws.
     */
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var samsungLocationProvider: LocationService
    lateinit var navigator: Navigator

    private lateinit var viewModel: DetailViewModel
    /**
     * Stays null until the view model delivers a coupon, and the map button does nothing until
     * then.
     */
    private var cupon: BenefitDetail? = null

    override fun activityInjector(): AndroidInjector<Activity> = activityDispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because viewModelFactory must be set before the view model is
        // obtained below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.redeem_coupon_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailViewModel::class.java)
        viewModel.loadingData.observe(this, Observer {
            // Comparing with true treats a null flag as not loading.
            findViewById<View>(R.id.coupon_progress).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        viewModel.exchengedCoupon.observe(this, Observer(::mostrarCupon))
        viewModel.nearByStores.observe(this, Observer(::abrirLocalMasCercano))
        viewModel.failure.observe(this, Observer(::handleFailure))

        findViewById<View>(R.id.coupon_button_mapa).setOnClickListener { buscarLocalMasCercano() }
        // A missing extra reads as id 0. There is no saved-state check, so every creation,
        // rotation included, asks for the coupon again.
        viewModel.getExchangedCoupons(intent.getLongExtra(INTENT_EXTRA_COUPON_ID, 0))
    }

    private fun mostrarCupon(cupon: BenefitDetail?) {
        // A null coupon returns early and keeps any coupon stored earlier.
        this.cupon = cupon ?: return
        findViewById<TextView>(R.id.coupon_codigo).text = cupon.codigoCanje
        findViewById<TextView>(R.id.coupon_marca).text = cupon.marcaTitulo
        findViewById<TextView>(R.id.coupon_titulo).text = cupon.tituloLargo
        findViewById<TextView>(R.id.coupon_vigencia).text = "Vence " + cupon.fechaHastaLegible
    }

    private fun buscarLocalMasCercano() {
        val cupon = cupon ?: return
        // A failed task and a successful task with a null location both end in the error toast.
        samsungLocationProvider.lastLocation.addOnCompleteListener { res ->
            val location = if (res.isSuccessful) res.result else null
            if (location != null) {
                // The coupon's agenda id widens from Int to Long for the request.
                viewModel.loadNearByStores(cupon.idAgendaBeneficio.toLong(), location.latitude, location.longitude)
            } else {
                Toast.makeText(this, R.string.error_tomando_coord, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun abrirLocalMasCercano(locales: List<BrandLocation>?) {
        // Takes the first store in the list. A null or empty list, or a first store without
        // latitude or longitude, shows the toast instead.
        val local = locales?.firstOrNull()
        val latitud = local?.latitud
        val longitud = local?.longitud
        if (local == null || latitud == null || longitud == null) {
            Toast.makeText(this, "No hay locales cercanos", Toast.LENGTH_LONG).show()
        } else {
            // A missing brand title becomes an empty label.
            navigator.callMapaIntent(this, latitud, longitud, local.marcaTitulo ?: "")
        }
    }

    private fun handleFailure(uiMessage: UiMessage?) {
        // Message shows its own text, Hidden the network error, ErrorResponse whatever
        // mostrarError returns, and null or any other kind the general error.
        val mensaje = when (uiMessage) {
            is UiMessage.Message -> uiMessage.mensaje
            is UiMessage.Hidden -> getString(R.string.networkConnectionErr)
            is UiMessage.ErrorResponse -> uiMessage.mostrarError()
            else -> getString(R.string.generalError)
        }
        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Callers build the intent through intentInstance, so the id is stored as a Long, which
         * getLongExtra needs in order to read it back.
         */
        private const val INTENT_EXTRA_COUPON_ID = "IntentExtraCouponId"

        fun intentInstance(context: Context, couponId: Long): Intent =
            Intent(context, RedeemCouponActivity::class.java).putExtra(INTENT_EXTRA_COUPON_ID, couponId)
    }
}
