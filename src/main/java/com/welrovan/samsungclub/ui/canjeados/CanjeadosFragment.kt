/*
 * Shows the user's redeemed benefits in a pull-to-refresh list, with a skeleton placeholder while
 * loading and an empty-state frame when nothing comes back. onCreateView builds the adapter,
 * skeleton and refresh listener. onActivityCreated obtains an activity-scoped view model and
 * observes its list, loading flag and failure LiveData. Each onResume asks the view model to
 * reload. The list observer hides the skeleton, then sorts and shows the data or switches to the
 * empty frame.
 */
package com.welrovan.samsungclub.ui.canjeados

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.welrovan.samsungclub.benefit.NearbyBenefit
import com.welrovan.samsungclub.commons.activity.BaseDrawerActivity
import com.welrovan.samsungclub.commons.activity.BaseFragment
import com.welrovan.samsungclub.commons.fragment.invisible
import com.welrovan.samsungclub.commons.fragment.visible
import com.welrovan.samsungclub.navigations.Navigator
import kotlinx.android.synthetic.main.canjeados_fragment.*
import kotlinx.android.synthetic.main.canjeados_fragment.view.*
import uy.moonideas.samsungclub.R

class CanjeadosFragment : BaseFragment() {

    /**
     * Mirrors the view model's loading flag; only a false value stops the swipe spinner.
     */
    private var cargandoCercanos = false
    /**
     * Must be assigned before any item is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator
    private lateinit var canjeadosAdapter: CanjeadosAdapter
    private lateinit var viewModel: CanjeadosViewModel
    private lateinit var skeletonScreenCanjeados: SkeletonScreen

    override fun layoutId() = R.layout.canjeados_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        logEvent("Visualiza Obtenidos")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity returns the same view model instance for the activity's
        // lifetime, so loaded data survives view recreation.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(CanjeadosViewModel::class.java)
        // Observers are tied to the view lifecycle, so updates arriving after the view is
        // destroyed are not delivered.
        viewModel.canjeados.observe(viewLifecycleOwner, Observer(::mostrarCanjeados))
        viewModel.cargandoCanjeados.observe(viewLifecycleOwner, Observer(::cargandoCanjeados))
        viewModel.failure.observe(viewLifecycleOwner, Observer(::handleFailure))

    }

    private fun cargandoCanjeados(cargando: Boolean?) {
        if (cargando != null) {
            cargandoCercanos = cargando
            chequearSwipe()
        }
    }

    /**
     * The spinner is never set to true here; SwipeRefreshLayout turns it on itself when the user
     * swipes.
     */
    private fun chequearSwipe() {
        if (!cargandoCercanos) {
            canjeados_swipe_container.isRefreshing =
                false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Inside run, this is the activity, which serves as the layout manager's context.
        activity?.run {
            canjeadosAdapter = CanjeadosAdapter(mutableListOf())
            canjeadosAdapter.setOnClickAction { item, navExtras ->
                item.idBeneficioCanjeado?.let {
                    val bundle = Bundle().apply {
                        putString(BENEFICIO, item.tituloLargo)
                        putString(MARCA, item.marcaTitulo)
                    }
                    logEvent("Visualiza Beneficio Obtenido", bundle)
                    navigator.showRedeemCuponActivity(requireActivity(), it, navExtras)
                }
            }

            rootView.canjeados_recycler_view.layoutManager = LinearLayoutManager(this)
            rootView.canjeados_recycler_view.adapter = canjeadosAdapter

            // Skeleton placeholder cards shown over the list while it loads
            skeletonScreenCanjeados = Skeleton.bind(rootView.canjeados_recycler_view)
                .adapter(canjeadosAdapter)
                .load(R.layout.cercanos_skeleton_card)
                .count(15)
                .shimmer(true)
                .show()


            rootView.canjeados_swipe_container.setOnRefreshListener {
                viewModel.cargarBeneficiosCanjeados()
            }
        }
        return rootView
    }

    private fun mostrarCanjeados(list: List<NearbyBenefit>?) {
        // The skeleton is hidden on every emission, including null or empty lists.
        skeletonScreenCanjeados.hide()
        if (!list.isNullOrEmpty()) {
            // Sorts by brand ascending, then newest request first within each brand. For example,
            // A@1, B@2, A@3 becomes A@3, A@1, B@2. Null keys sort before non-null ones.
            canjeadosAdapter.refresh(list.sortedWith(compareBy<NearbyBenefit> { it.marcaTitulo }.thenByDescending { it.fechaHoraSolicitud }))
            canjeados_recycler_view.visible()
            canjeados_frame_sin_datos.invisible()
        } else {
            canjeados_recycler_view.invisible()
            canjeados_frame_sin_datos.visible()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the redeem screen.
        viewModel.cargarBeneficiosCanjeados()

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This cast requires the host activity to be an BaseDrawerActivity and throws otherwise.
        val toggle = (activity as BaseDrawerActivity).drawerToggle
        toggle.isDrawerIndicatorEnabled = true
        toggle.syncState()
    }
}
