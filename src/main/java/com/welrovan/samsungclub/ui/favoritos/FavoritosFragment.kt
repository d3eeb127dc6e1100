/*
 * Shows the user's favorite benefits, ordered by distance, and loads them from the device
 * location. On each resume, actualizar checks the fine-location permission and then the location
 * settings task. On success, LocationSettingsSuccessListener reads the last known location and
 * asks the activity-scoped FavoritesViewModel to load favorites near it. The view model's LiveData
 * feed mostrarFavoritos, cargandoFavoritos and handleFailure, which switch between the list, an
 * empty frame and a location placeholder. onCreateView must run before any favorites arrive,
 * because it creates the adapter and the skeleton that mostrarFavoritos uses.
 */
package com.welrovan.samsungclub.ui.favoritos

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.welrovan.samsungclub.benefit.NearbyBenefit
import com.welrovan.samsungclub.commons.activity.BaseDrawerActivity
import com.welrovan.samsungclub.commons.activity.BaseFragment
import com.welrovan.samsungclub.commons.fragment.invisible
import com.welrovan.samsungclub.commons.fragment.visible
import com.welrovan.samsungclub.navigations.Navigator
import com.welrovan.samsungclub.ui.main.CercanosAdapter
import javax.inject.Inject
import uy.moonideas.samsungclub.R

class FavoritosFragment : BaseFragment() {
    /**
     * Mirrors the view model's loading flag so chequearSwipe knows when to stop the refresh
     * spinner; starts false.
     */
    private var cargandoCercanos = false
    private lateinit var skeletonScreenFavoritos: SkeletonScreen
    private lateinit var cercanosAdapter: CercanosAdapter
    @Inject
    lateinit var navigator: Navigator
    /**
     * Holds the fix that triggered the latest favorites load; lateinit, so reading it before the
     * first successful fix throws.
     */
    private lateinit var ownLocation: Location

    private lateinit var viewModel: FavoritesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        logEvent("Visualiza Favoritos")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity keeps the view model across view recreation. activity!! throws
        // if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FavoritesViewModel::class.java)
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not add duplicates.
        viewModel.favoritos.observe(viewLifecycleOwner,FavoritosFunctionObserver(::mostrarFavoritos))
        viewModel.cargandoFavoritos.observe(viewLifecycleOwner,FavoritosFunctionObserver(::cargandoFavoritos))
        viewModel.failure.observe(viewLifecycleOwner,FavoritosFunctionObserver(::handleFailure))

    }

    /**
     * A null emission is ignored. The parameter shadows the field, hence the explicit this.
     */
    private fun cargandoFavoritos(cargandoCercanos: Boolean?) {
        cargandoCercanos?.let {
            this.cargandoCercanos = it
            chequearSwipe()
        }
    }

    private fun chequearSwipe() {
        // This only clears the spinner, never starts it; the swipe gesture sets it to refreshing
        // by itself.
        if (!cargandoCercanos) requireView().findViewById<SwipeRefreshLayout>(R.id.favoritos_swipe_container).isRefreshing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        activity?.let { currentActivity ->
            cercanosAdapter = CercanosAdapter(ArrayList())
            // Each tap logs the benefit's long title and brand, then opens its detail by
            // idAgendaBeneficio with the adapter-supplied extras.
            cercanosAdapter.setOnClickAction { beneficio, extras ->
                val bundle = Bundle().apply {
                    putString(BENEFICIO, beneficio.tituloLargo)
                    putString(MARCA, beneficio.marcaTitulo)
                }
                logEvent("Visualiza Beneficio desde Favoritos", bundle)
                navigator.showDiscountDetails(requireActivity(), beneficio.idAgendaBeneficio, extras)
            }
            root.findViewById<RecyclerView>(R.id.favoritos_recycler_view).apply {
                layoutManager = LinearLayoutManager(currentActivity)
                adapter = cercanosAdapter
            }
            // Covers the list with 15 shimmering placeholder cards until the first favoritos
            // emission hides it.
            skeletonScreenFavoritos = Skeleton.bind(root.findViewById<RecyclerView>(R.id.favoritos_recycler_view))
                .adapter(cercanosAdapter)
                .load(R.layout.cercanos_skeleton_card)
                .count(15)
                .shimmer(true)
                .show()
            val swipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.favoritos_swipe_container)
            // Pull-to-refresh is the only path that passes true, so only a user gesture can pop
            // the location-settings dialog.
            swipeRefreshLayout.setOnRefreshListener { actualizarMostrandoPosibleResolucion() }
        }
        return root
    }

    private fun mostrarFavoritos(newCercanos: List<NearbyBenefit>?) {
        // Hidden on every emission, including null or empty lists, so a failed or empty load never
        // leaves the shimmer running.
        skeletonScreenFavoritos.hide()
        newCercanos?.apply {
            // A null list and an empty list both show favoritos_frame_sin_datos; the location
            // placeholder is hidden in every outcome here.
            if (isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.favoritos_recycler_view).invisible()
                requireView().findViewById<FrameLayout>(R.id.favoritos_frame_sin_datos).visible()
                requireView().findViewById<FrameLayout>(R.id.frameNoCouponsNearBy).invisible()
            } else {
                // The adapter receives a sorted copy. For example, distances 3.2, 0.5 and 1.0 are
                // shown as 0.5, 1.0, 3.2.
                cercanosAdapter.refresh(this.sortedWith(DistanceComparator()))
                requireView().findViewById<RecyclerView>(R.id.favoritos_recycler_view).visible()
                requireView().findViewById<FrameLayout>(R.id.favoritos_frame_sin_datos).invisible()
                requireView().findViewById<FrameLayout>(R.id.frameNoCouponsNearBy).invisible()
            }
        } ?: run {
            requireView().findViewById<RecyclerView>(R.id.favoritos_recycler_view).invisible()
            requireView().findViewById<FrameLayout>(R.id.favoritos_frame_sin_datos).visible()
            requireView().findViewById<FrameLayout>(R.id.frameNoCouponsNearBy).invisible()
        }
    }

    /**
     * This is an inner class so it can reach the fragment's view, viewModel and ownLocation. The
     * lint suppression relies on actualizar attaching it only after the permission check passes.
     */
    inner class LocationSettingsSuccessListener : OnSuccessListener<LocationSettingsResponse> {
        @SuppressLint("MissingPermission")
        override fun onSuccess(locationSettingsResponse: LocationSettingsResponse?) {
            samsungLocationProvider.lastLocation.addOnCompleteListener { locationCompleteTask: Task<Location> ->
                // A result after the view is gone is dropped; onResume loads again.
                if (view == null) return@addOnCompleteListener
                if (locationCompleteTask.isSuccessful) {
                    // The last location can be null when the provider has no cached fix; that case
                    // and a failed task show the same locationNotGetted placeholder, without the
                    // retry button.
                    locationCompleteTask.result?.let { location ->
                        ownLocation = location
                        viewModel.cargarBeneficiosFavoritos(location.latitude, location.longitude)
                    } ?: kotlin.run {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.favoritos_swipe_container).isRefreshing = false
                        requireView().findViewById<RecyclerView>(R.id.favoritos_recycler_view).invisible()
                        requireView().findViewById<FrameLayout>(R.id.frameNoCouponsNearBy).visible()
                        requireView().findViewById<TextView>(R.id.textCouponPlaceholder).text =
                            getString(R.string.locationNotGetted)
                        requireView().findViewById<Button>(R.id.retryAccessGps).invisible()
                    }
                } else {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.favoritos_swipe_container).isRefreshing = false
                    requireView().findViewById<RecyclerView>(R.id.favoritos_recycler_view).invisible()
                    requireView().findViewById<FrameLayout>(R.id.frameNoCouponsNearBy).visible()
                    requireView().findViewById<TextView>(R.id.textCouponPlaceholder).text =
                        getString(R.string.locationNotGetted)
                    requireView().findViewById<Button>(R.id.retryAccessGps).invisible()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with stopLocationUpdates in onPause. actualizar calls
        // startLocationUpdates again when permission is granted.
        samsungLocationProvider.startLocationUpdates()
        actualizar()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as BaseDrawerActivity).drawerToggle.apply {
            isDrawerIndicatorEnabled = true
            syncState()
        }
    }

    override fun onPause() {
        super.onPause()
        samsungLocationProvider.stopLocationUpdates()
    }

    private fun actualizarMostrandoPosibleResolucion() {
        actualizar(true)
    }

    /**
     * There are three outcomes: no permission shows permisionRevoked with a settings button; a
     * settings failure may show locationInactive; settings success hands off to
     * LocationSettingsSuccessListener.
     */
    private fun actualizar(mostrarPosibleResolucion: Boolean = false) {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val locationSettings = samsungLocationProvider.locationSettings
            samsungLocationProvider.startLocationUpdates()
            locationSettings
                .addOnSuccessListener(LocationSettingsSuccessListener())
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        // The task can finish after the view is destroyed, and requireView would
                        // then throw.
                        if (view == null) return
                        requireView().findViewById<SwipeRefreshLayout>(R.id.favoritos_swipe_container).isRefreshing = false
                        // Only resolvable settings failures change the screen; any other exception
                        // leaves the views untouched.
                        if (e is ResolvableApiException) {
                            // Request code 10 is handled again in onActivityResult
                            if (mostrarPosibleResolucion) startIntentSenderForResult(e.resolution.intentSender,10,null, 0, 0, 0, null)
                            requireView().findViewById<RecyclerView>(R.id.favoritos_recycler_view).invisible()
                            requireView().findViewById<FrameLayout>(R.id.frameNoCouponsNearBy).visible()
                            requireView().findViewById<TextView>(R.id.textCouponPlaceholder).text =
                                getString(R.string.locationInactive)
                            requireView().findViewById<Button>(R.id.retryAccessGps).invisible()
                        }
                    }
                })
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.favoritos_swipe_container).isRefreshing = false
            requireView().findViewById<RecyclerView>(R.id.favoritos_recycler_view).invisible()
            requireView().findViewById<FrameLayout>(R.id.frameNoCouponsNearBy).visible()
            requireView().findViewById<TextView>(R.id.textCouponPlaceholder).text =
                getString(R.string.permisionRevoked)
            // The button is visible only in this branch. Each call replaces its click listener,
            // which opens the system settings through navigator.
            requireView().findViewById<Button>(R.id.retryAccessGps).visible()
            requireView().findViewById<Button>(R.id.retryAccessGps).setOnClickListener {
                navigator.callSettingsAppIntent(requireActivity())
            }
        }
    }

    /**
     * This is a nested class with no fragment state. compareValues sorts ascending by distancia,
     * and a null distancia sorts before any value.
     */
    class DistanceComparator : Comparator<NearbyBenefit> {
        override fun compare(o1: NearbyBenefit, o2: NearbyBenefit) =
            compareValues(o1.distancia, o2.distancia)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs whatever the resultCode was. It reloads with the default false, so a declined
        // dialog is not launched again right away.
        if (requestCode == 10) {
            actualizar()
        }
    }

    /**
     * Every view id this fragment looks up must exist in this layout, or the findViewById calls
     * fail at runtime.
     */
    override fun layoutId(): Int = R.layout.favoritos_fragment
}
