/*
 * Shows categories and benefit types as lists sorted by title, plus three radio buttons for the
 * sort order, and edits working copies held in the activity-wide MainViewModel. onCreateView
 * builds both lists and points each radio button at asignarOrden. onActivityCreated then gets the
 * view model, subscribes the lists and buttons to its LiveData and restores any saved arrays.
 * onResume asks the view model to load categories and types. onStop throws away edits that weren't
 * applied and resets the applied flag.
 */
package com.welrovan.samsungclub.ui.filtros

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uy.moonideas.samsungclub.R.id as Id
import com.welrovan.samsungclub.benefit.BenefitType
import com.welrovan.samsungclub.benefit.FiltroTipo
import com.welrovan.samsungclub.benefit.SelectableItem
import com.welrovan.samsungclub.commons.activity.BaseFragment
import com.welrovan.samsungclub.model.SortOrder
import com.welrovan.samsungclub.ui.main.FunctionObserver
import com.welrovan.samsungclub.ui.main.MainActivity
import com.welrovan.samsungclub.ui.main.MainViewModel
import uy.moonideas.samsungclub.R

class FiltrosFragment : BaseFragment() {

    private lateinit var viewModel: MainViewModel
    private lateinit var tiposAdapter: FiltroAdapter
    private lateinit var categoriasAdapter: FiltroAdapter
    /**
     * Order seen when the screen opened; onStop restores it if the changes weren't applied.
     */
    private var ordenEnum: SortOrder? = null

    /**
     * Casts each element to SelectableItem, so it only works on lists of that type; compareValues
     * puts null titles before non-null ones.
     */
    class CategoriaTituloComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = compareValues((o1 as SelectableItem).titulo, (o2 as SelectableItem).titulo)
    }

    /**
     * Same ordering as CategoriaTituloComparator, but it casts to FiltroTipo.
     */
    class TipoTituloComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = compareValues((o1 as FiltroTipo).titulo, (o2 as FiltroTipo).titulo)
    }

    override fun layoutId() = R.layout.filtros_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity shares this view model's state with MainActivity; activity!!
        // throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)

        viewModel.categoriasTemporales.observe(viewLifecycleOwner, FunctionObserver(::mostrarCategorias))
        viewModel.tiposFiltrosTemporales.observe(viewLifecycleOwner, FunctionObserver(::mostrarTipos))
        viewModel.orden.observe(viewLifecycleOwner, FunctionObserver(::cambiarOrden))

        // The current order goes back through asignarOrden before it is stored as the rollback
        // value.
        viewModel.asignarOrden(viewModel.orden.value)
        ordenEnum = viewModel.orden.value

        // Runs only when the fragment is recreated; each array is restored only if its key is
        // present, matching the null checks in onSaveInstanceState.
        savedInstanceState?.let {
            it.getParcelableArrayList<BenefitType>(MainActivity.PARCEL_TIPOS_ARRAY)?.let { tipos -> viewModel.recuperarTipos(tipos) }
            it.getParcelableArrayList<FiltroTipo>(MainActivity.PARCEL_TIPOS_FILTROS_ARRAY)?.let { filtros -> viewModel.recuperarFiltrosDeTipo(filtros) }
            it.getParcelableArrayList<SelectableItem>(MainActivity.PARCEL_CATEGORIAS_ARRAY)?.let { categorias -> viewModel.recuperarCategorias(categorias) }
        }
        setUpNavigationBack()
    }

    private fun cambiarOrden(orden: SortOrder?) {
        when (orden) {
            // A null order falls back to the distance button, so one button is always checked.
            null, SortOrder.DISTANCIA -> requireView().findViewById<AppCompatRadioButton>(Id.filtros_filtro_distancia).isChecked = true
            SortOrder.ALFABETICO -> requireView().findViewById<AppCompatRadioButton>(Id.filtros_filtro_alfabetico).isChecked = true
            SortOrder.MAYOR_BENEFICIO -> requireView().findViewById<AppCompatRadioButton>(Id.filtros_filtro_beneficio).isChecked = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val context = activity
        context?.let {
            // Both lists start empty; the observers set up in onActivityCreated fill them through
            // refresh.
            categoriasAdapter = FiltroAdapter(ArrayList())
            view.findViewById<RecyclerView>(Id.filtros_lista_categoria)
                    .apply {
                        layoutManager = LinearLayoutManager(it)
                        adapter = categoriasAdapter
                    }

            tiposAdapter = FiltroAdapter(ArrayList())
            view.findViewById<RecyclerView>(Id.filtros_lista_tipo)
                    .apply {
                        layoutManager = LinearLayoutManager(it)
                        adapter = tiposAdapter
                    }
            // A click only updates the view model; the orden observer then calls cambiarOrden to
            // set which button is checked.
            view.findViewById<AppCompatRadioButton>(Id.filtros_filtro_distancia).setOnClickListener {
                viewModel.asignarOrden(SortOrder.DISTANCIA)
            }
            view.findViewById<AppCompatRadioButton>(Id.filtros_filtro_alfabetico).setOnClickListener {
                viewModel.asignarOrden(SortOrder.ALFABETICO)
            }
            view.findViewById<AppCompatRadioButton>(Id.filtros_filtro_beneficio).setOnClickListener {
                viewModel.asignarOrden(SortOrder.MAYOR_BENEFICIO)
            }
        }
        setHasOptionsMenu(true)
        return view
    }

    private fun mostrarCategorias(categorias: List<SelectableItem>?) {
        categorias?.let {
            // sortedWith returns a new sorted list, so the LiveData list keeps its own order.
            categoriasAdapter.refresh(it.sortedWith(CategoriaTituloComparator()))
        }
    }

    private fun mostrarTipos(tipos: List<FiltroTipo>?) {
        tipos?.let {
            tiposAdapter.refresh(it.sortedWith(TipoTituloComparator()))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.also { state ->
            viewModel.tipos.value?.let { state.putParcelableArrayList(MainActivity.PARCEL_TIPOS_ARRAY, ArrayList(it)) }
            viewModel.tiposFiltrosTemporales.value?.let { state.putParcelableArrayList(MainActivity.PARCEL_TIPOS_FILTROS_ARRAY, ArrayList(it)) }
            viewModel.categoriasTemporales.value?.let { state.putParcelableArrayList(MainActivity.PARCEL_CATEGORIAS_ARRAY, ArrayList(it)) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from the background.
        viewModel.cargarCategorias()
        viewModel.cargarTipos()
    }

    /**
     * Shows the Up arrow in place of the drawer icon; the casts need the host to be MainActivity.
     */
    private fun setUpNavigationBack() {
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).drawerToggle.apply {
            isDrawerIndicatorEnabled = false
            syncState()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.main_aplicar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onStop() {
        super.onStop()
        // If the changes weren't applied and a non-temporary list exists, the temporary list is
        // rebuilt from clones, so later edits don't change the originals. With no such list, every
        // temporary item is set inactive instead. For example, a category checked and then
        // abandoned comes back unchecked.
        if (!viewModel.aplicoCambios()) {
            viewModel.categorias.value?.let {
                val categoriasTemporales = ArrayList<SelectableItem>()
                viewModel.categorias.value?.forEach {
                    categoriasTemporales.add(it.clone())
                }
                viewModel.categoriasTemporales.value = categoriasTemporales
            } ?: viewModel.categoriasTemporales.value?.forEach { it.activo = false }

            viewModel.tiposFiltros.value?.let {
                val tiposTemporales = ArrayList<FiltroTipo>()
                viewModel.tiposFiltros.value?.forEach {
                    tiposTemporales.add(it.clone())
                }
                viewModel.tiposFiltrosTemporales.value = tiposTemporales
            } ?: viewModel.tiposFiltrosTemporales.value?.forEach { it.activo = false }

            // Puts back the order captured in onActivityCreated.
            viewModel.asignarOrden(ordenEnum)
        }
        // Cleared every time, so the next visit starts with no applied changes.
        viewModel.setAplicoCambios(false)
    }
}
