/*
 * Runs the home screen, which has a horizontal destacados list and a vertical cercanos list, both
 * fed by a MainViewModel shared at activity scope. onActivityCreated observes the view model's
 * LiveData, restores the saved type, filter and category lists, and starts the destacados load.
 * onResume starts location updates and, unless a brand search is in progress, checks the
 * permission, the location settings and the last known location before asking the view model for
 * cercanos at that latitude and longitude. The observers hide the skeleton placeholders, sort the
 * data and render it. Two loading flags, shared by the observers, stop the pull-to-refresh spinner
 * only once both loads have finished.
 */
package com.welrovan.samsungclub.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.common.api.ResolvableApiException
import com.welrovan.samsungclub.benefit.BenefitType
import com.welrovan.samsungclub.benefit.FiltroTipo
import com.welrovan.samsungclub.benefit.NearbyBenefit
import com.welrovan.samsungclub.benefit.SelectableItem
import com.welrovan.samsungclub.commons.activity.BaseFragment
import com.welrovan.samsungclub.commons.fragment.invisible
import com.welrovan.samsungclub.commons.fragment.visible
import com.welrovan.samsungclub.model.SortOrder
import com.welrovan.samsungclub.navigations.Navigator
import javax.inject.Inject
import kotlinx.android.synthetic.main.main_fragment.*
import kotlinx.android.synthetic.main.main_fragment.view.*
import uy.moonideas.samsungclub.R

class MainFragment : BaseFragment() {

    private lateinit var destacadosAdapter: DestacadosAdapter
    private lateinit var viewModel: MainViewModel
    private lateinit var cercanosAdapter: CercanosAdapter
    private var searchView: SearchView? = null
    private var queryTextListener: SearchView.OnQueryTextListener? = null
    /**
     * Set to false while the search box holds non-blank text, so that onResume does not reload
     * cercanos over a list filtered by brand. A blank query sets it back to true.
     */
    private var refrescarCercanosEnOnResume = true
    /**
     * Assigned only when a last location is actually returned. Being lateinit, reading it before
     * the first successful fix throws.
     */
    private lateinit var ownLocation: Location
    @Inject
    lateinit var navigator: Navigator

    /**
     * These two flags mirror the view model's loading LiveData; chequearSwipe reads both of them
     * together.
     */
    private var cargandoCercanos = false
    private var cargandoDestacados = false
    private lateinit var skeletonScreenCercanos: com.ethanhua.skeleton.SkeletonScreen
    private lateinit var skeletonScreenDestacados: com.ethanhua.skeleton.SkeletonScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true);

        logEvent("Visualiza Inicio");
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share the instance, and
        // it outlives recreation of this fragment. The activity!! throws if the fragment is
        // detached.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)

        with(viewModel) {
            // Observers are bound to the view lifecycle, so callbacks that touch the synthetic
            // view references run only while the view exists.
            cercanos.observe(viewLifecycleOwner, Observer(::mostrarCercanos))
            destacados.observe(viewLifecycleOwner, Observer(::mostrarDestacados))
            cargandoCercanos.observe(viewLifecycleOwner, Observer(::cargandoCercanos))
            cargandoDestacados.observe(viewLifecycleOwner, Observer(::cargandoDestacados))
            failure.observe(viewLifecycleOwner, Observer(this@MainFragment::handleFailure))
        }

        // Each list is restored only if it was saved; a null entry leaves the view model's current
        // value in place.
        if (savedInstanceState != null) {
            val tiposArrayList = savedInstanceState.getParcelableArrayList<BenefitType>(MainActivity.PARCEL_TIPOS_ARRAY)
            if (tiposArrayList != null)
                viewModel.recuperarTipos(tiposArrayList)

            val tiposFiltrosArrayList = savedInstanceState.getParcelableArrayList<FiltroTipo>(MainActivity.PARCEL_TIPOS_FILTROS_ARRAY)
            if (tiposFiltrosArrayList != null)
                viewModel.recuperarFiltrosDeTipo(tiposFiltrosArrayList)

            val categoriasArrayList = savedInstanceState.getParcelableArrayList<SelectableItem>(MainActivity.PARCEL_CATEGORIAS_ARRAY)
            if (categoriasArrayList != null)
                viewModel.recuperarCategorias(categoriasArrayList)
        }

        // Only destacados load here; cercanos wait for a location, which is requested from
        // onResume.
        viewModel.cargarDestacados()
    }

    override fun layoutId() = R.layout.main_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from BaseFragment inflating layoutId(). Inside apply, the synthetic
        // references resolve against this view, because the fragment's own view is not attached
        // yet.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        view?.apply {
            val context = activity
            if (context != null) {
                // A click logs the long title and the brand, then opens the detail for
                // idAgendaBeneficio, passing along the adapter's navigation extras.
                cercanosAdapter = CercanosAdapter(mutableListOf()).apply {
                    setOnClickAction { item, navExtras ->

                        val params = Bundle()
                        params.putString("Beneficio", item.tituloLargo)
                        params.putString("Marca", item.marcaTitulo)
                        logEvent("Visualiza Beneficio", params)

                        navigator.showDiscountDetails(requireActivity(), item.idAgendaBeneficio, navExtras)
                    }
                }

                cercanos_recycler_view.layoutManager = LinearLayoutManager(context)
                cercanos_recycler_view.adapter = cercanosAdapter

                destacadosAdapter = DestacadosAdapter(mutableListOf()).apply {
                    setOnClickAction { item, navExtras ->

                        val params = Bundle()
                        params.putString("Beneficio", item.tituloLargo)
                        params.putString("Marca", item.marcaTitulo)
                        logEvent("Visualiza Beneficio", params)

                        navigator.showDiscountDetails(requireActivity(), item.idAgendaBeneficio, navExtras)
                    }
                }
                // Horizontal layout for the destacados strip; cercanos use the default vertical
                // layout.
                destacados_recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                destacados_recycler_view.adapter = destacadosAdapter

                // Placeholders animados mientras se cargan los beneficios
                skeletonScreenCercanos = com.ethanhua.skeleton.Skeleton.bind(cercanos_recycler_view)
                        .adapter(cercanosAdapter)
                        .load(R.layout.cercanos_skeleton_card)
                        .count(10)
                        .shimmer(true).show()

                // Three placeholder cards for the horizontal strip, against ten for the vertical
                // list.
                skeletonScreenDestacados = com.ethanhua.skeleton.Skeleton.bind(destacados_recycler_view)
                        .adapter(destacadosAdapter)
                        .load(R.layout.destacados_skeleton_card)
                        .count(3)
                        .shimmer(true).show()

                // A pull reloads both lists and passes true, so a location settings problem can
                // open the resolution dialog here. The onResume path never opens it.
                main_swipe_container.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        viewModel.cargarDestacados()
                        actualizarCercanosMostrandoPosibleResolucion()
                    }
                })
            }
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Each list is copied into an ArrayList, the type putParcelableArrayList requires; a list
        // that was never loaded is skipped.
        val tipos = viewModel.tipos.value
        if (tipos != null)
            outState.putParcelableArrayList(MainActivity.PARCEL_TIPOS_ARRAY, ArrayList(tipos))

        val tiposFiltros = viewModel.tiposFiltros.value
        if (tiposFiltros != null)
            outState.putParcelableArrayList(MainActivity.PARCEL_TIPOS_FILTROS_ARRAY, ArrayList(tiposFiltros))

        val categorias = viewModel.categorias.value
        if (categorias != null)
            outState.putParcelableArrayList(MainActivity.PARCEL_CATEGORIAS_ARRAY, ArrayList(categorias))
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        if (inflater != null) {
            // The menu variant is chosen from the active filters, and a filter event is logged
            // every time the menu is built while filters are active.
            if (viewModel.tieneFiltrosActivos()) {
                logearFiltro()
                inflater.inflate(R.menu.main_filtro, menu)
            } else {
                inflater.inflate(R.menu.main, menu)
            }

            val searchMenuItem = menu?.findItem(R.id.action_search)
            if (searchMenuItem != null) {
                // The same SearchView is re-registered as the action view with collapse behaviour,
                // so it expands from the toolbar icon.
                val searchView = searchMenuItem.actionView as SearchView?
                if (searchView != null) {
                    MenuItemCompat.setShowAsAction(searchMenuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    MenuItemCompat.setActionView(searchMenuItem, searchView);

                    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextChange(newText: String): Boolean {
                            // A blank query shows destacados again and clears the brand filter on
                            // cercanos. Any other text hides destacados and filters cercanos by
                            // brand as the user types. Returning false leaves the default
                            // SearchView handling in place.
                            refrescarCercanosEnOnResume = if (newText.isBlank()) {
                                destacados_recycler_view?.visible()
                                text_beneficios_destacados?.visible()
                                cercanosAdapter.limpiarFiltro()

                                true
                            } else {
                                destacados_recycler_view?.invisible()
                                text_beneficios_destacados?.invisible()
                                cercanosAdapter.filtrarPorMarca(newText)

                                false
                            }

                            return false
                        }

                        override fun onQueryTextSubmit(query: String): Boolean {
                            return false
                        }
                    })

                    // On close, the destacados list is shown and the brand filter is cleared.
                    // Returning false lets the SearchView collapse normally.
                    searchView.setOnCloseListener(object : SearchView.OnCloseListener {
                        override fun onClose(): Boolean {

                            destacados_recycler_view.visible()
                            cercanosAdapter.limpiarFiltro()

                            return false
                        }
                    })
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Numbers the active items separately for each group, starting at 1. For example, active types
     * A and B, plus one active category C, give Tipo1=A, Tipo2=B, Categoria1=C. Inactive entries
     * take no number.
     */
    private fun logearFiltro() {
        val params = Bundle()

        viewModel.tiposFiltros.value?.let {
            var tipoCount = 0
            for (tipoFiltro in it) {
                if (tipoFiltro.activo) {
                    tipoCount++
                    params.putString("Tipo" + tipoCount, tipoFiltro.titulo)
                }
            }
        }

        viewModel.categorias.value?.let {
            var categoriaCount = 0
            for (categoria in it) {
                if (categoria.activo) {
                    categoriaCount++
                    params.putString("Categoria" + categoriaCount, categoria.titulo)
                }
            }
        }
        logEvent("Filtro Aplicado", params)
    }

    /**
     * A null emission is ignored and leaves the previous flag untouched.
     */
    private fun cargandoDestacados(cargando: Boolean?) {
        cargando?.let {
            cargandoDestacados = it
            chequearSwipe()
        }
    }

    private fun cargandoCercanos(cargando: Boolean?) {
        cargando?.let {
            cargandoCercanos = it
            chequearSwipe()
        }
    }


    /**
     * The spinner is stopped only when neither load is running. If destacados finish first while
     * cercanos are still loading, the spinner keeps turning until the cercanos flag turns false.
     */
    private fun chequearSwipe() {
        if (!cargandoCercanos && !cargandoDestacados)
            main_swipe_container.isRefreshing = false
    }

    /**
     * The skeleton is hidden on every emission, including null, which changes nothing else.
     */
    private fun mostrarCercanos(cercanos: List<NearbyBenefit>?) {
        skeletonScreenCercanos.hide()
        cercanos?.run {
            if (isNotEmpty()) {
                val orden = viewModel.orden.value
                // A null order sorts by distance. For example, with MAYOR_BENEFICIO, items with
                // pesoEnOrden 5, 5 and 2 come out as the two 5s first, ordered by
                // tipoBeneficioTitulo ascending, then the 2.
                when (orden) {
                    SortOrder.DISTANCIA, null -> {
                        cercanosAdapter.refresh(sortedBy { it.distancia })
                    }
                    SortOrder.ALFABETICO -> {
                        cercanosAdapter.refresh(sortedBy { it.marcaTitulo })
                    }
                    SortOrder.MAYOR_BENEFICIO -> {
                        cercanosAdapter.refresh(
                            sortedWith(compareByDescending<NearbyBenefit> { it.pesoEnOrden }.thenBy { it.tipoBeneficioTitulo })
                        )
                    }
                }

                cercanos_recycler_view.visible()
                frameNoCouponsNearBy.invisible()
            } else {

                // An empty result swaps the list for the placeholder frame; the text set by
                // earlier location errors is left as it was.
                cercanos_recycler_view.invisible()

                frameNoCouponsNearBy.visible()

            }
        }
    }

    /**
     * Unlike mostrarCercanos, the skeleton is hidden only after the data or the empty frame is
     * shown, and also when the value is null.
     */
    private fun mostrarDestacados(destacados: List<NearbyBenefit>?) {
        destacados?.run {
            if (isNotEmpty()) {
                frameNohighlightsCoupons.invisible()
                destacados_recycler_view.visible()

                destacadosAdapter.refresh(this)
            } else {
                destacados_recycler_view.invisible()
                frameNohighlightsCoupons.visible()
            }
        }
        skeletonScreenDestacados.hide()
    }

    override fun onResume() {
        super.onResume()

        // Location updates run between onResume and onPause. actualizarCercanos starts them again
        // too, so a pull to refresh also restarts them.
        samsungLocationProvider.startLocationUpdates()

        if (refrescarCercanosEnOnResume)
            actualizarCercanos()
        // Categories and types reload on every resume, even though onActivityCreated may already
        // have restored them.
        viewModel.cargarCategorias()
        viewModel.cargarTipos()

        // manejo lo de ActionBar para este fragment
        val activity = activity as AppCompatActivity
        // The cast to MainActivity throws ClassCastException if the fragment is hosted by any
        // other activity.
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (this.activity as MainActivity).drawerToggle.run {
            setDrawerIndicatorEnabled(true)
            syncState()
        }
    }

    override fun onPause() {
        super.onPause()

        samsungLocationProvider.stopLocationUpdates()
    }

    private fun actualizarCercanosMostrandoPosibleResolucion() {
        actualizarCercanos(true)
    }

    /**
     * Works through three checks in order: permission, location settings, last location. Each one
     * that fails shows the placeholder frame with its own text. The retry button is visible only
     * when permission is missing.
     */
    private fun actualizarCercanos(mostrarPosibleResolucion: Boolean = false) {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val locationSettinsTask = samsungLocationProvider.locationSettings

            samsungLocationProvider.startLocationUpdates()


            locationSettinsTask
                    // LOCATION SETTINGS OK (POR AHORA)
                    .addOnSuccessListener {
                        // Se tienen permisos y settings configuradas, vamos a buscar la ubicacion
                        samsungLocationProvider.lastLocation.addOnCompleteListener { res ->
                            // A result after the view is gone is dropped; onResume loads again.
                            if (view == null) return@addOnCompleteListener
                            // A failed task and a null location are handled the same way: the
                            // locationNotGetted text with no retry button.
                            if (res.isSuccessful) {
                                val location = res.getResult()
                                if (location != null) {
                                    ownLocation = location
                                    viewModel.cargarBeneficiosCercanos(location.latitude, location.longitude)
                                } else {
                                    cercanos_recycler_view.invisible()
                                    frameNoCouponsNearBy.visible()
                                    textCouponPlaceholder.text = getString(R.string.locationNotGetted)
                                    retryAccessGps.invisible()
                                }
                            } else {
                                cercanos_recycler_view.invisible()
                                frameNoCouponsNearBy.visible()
                                textCouponPlaceholder.text = getString(R.string.locationNotGetted)
                                retryAccessGps.invisible()
                            }
                        }
                    }
                    // LOCATION SETTINGS NO SATISFECHAS (SE PUEDE MOSTRAR EL POPUP DE RESOLUCION)
                    .addOnFailureListener { e ->
                        if (view == null) return@addOnFailureListener
                        // la excepcion debe ser del tipo ResolvableApiException
                        if (e is ResolvableApiException) {
                            // Request code 10 is the one onActivityResult waits for. Without the
                            // flag, the frame still shows locationInactive but no dialog opens.
                            if (mostrarPosibleResolucion) {
                                startIntentSenderForResult(e.resolution.intentSender, 10, null, 0, 0, 0, null)
                            }

                            cercanos_recycler_view.invisible()
                            frameNoCouponsNearBy.visible()
                            textCouponPlaceholder.text = getString(R.string.locationInactive)
                            retryAccessGps.invisible()

                        }
                    }
        } else {
            // Without permission the retry button opens the settings screen through the navigator.
            // Granting permission there takes effect at the next onResume.
            showToast("No tienes permisos aceptados para obtener tu localización geográfica", Toast.LENGTH_LONG)
            cercanos_recycler_view.invisible()
            frameNoCouponsNearBy.visible()
            textCouponPlaceholder.text = getString(R.string.permisionRevoked)
            retryAccessGps.visible()
            retryAccessGps.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    navigator.callSettingsAppIntent(requireActivity())
                }
            })
        }
    }

    /// LLAMADO CUANDO SE APRETO CONFIGURACIONES EN EL POPUP PARA USAR UBICACION
    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result code reloads, without the resolution prompt, so declining the dialog just
        // shows the locationInactive frame again.
        if (requestCode == 10)
            actualizarCercanos()
    }
}
