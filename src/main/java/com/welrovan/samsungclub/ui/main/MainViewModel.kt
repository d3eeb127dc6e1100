/*
 * Loads benefit data through injected use cases and exposes each result, loading flag and error as
 * LiveData for the UI to observe. Each public load sets its loading flag to true and calls a use
 * case with a callback. The callback splits the result with either into a failure handler or a
 * success handler that posts the data, then sets the flag back to false. Type and category filters
 * come in pairs: loads fill the temporary lists, while the nearby search and tieneFiltrosActivos
 * read only the applied lists and the sort order.
 */
package com.welrovan.samsungclub.ui.main

import androidx.lifecycle.MutableLiveData
import com.welrovan.samsungclub.benefit.Beneficio
import com.welrovan.samsungclub.benefit.BenefitType
import com.welrovan.samsungclub.benefit.BrandLocation
import com.welrovan.samsungclub.benefit.FiltroTipo
import com.welrovan.samsungclub.benefit.NearbyBenefit
import com.welrovan.samsungclub.benefit.Redemption
import com.welrovan.samsungclub.benefit.SelectableItem
import com.welrovan.samsungclub.commons.activity.BaseViewModel
import com.welrovan.samsungclub.commons.activity.UseCase
import com.welrovan.samsungclub.commons.state.UiMessage
import com.welrovan.samsungclub.model.SortOrder
import com.welrovan.samsungclub.usecase.ExchangeBeneficioUseCase
import com.welrovan.samsungclub.usecase.GetBeneficioUseCase
import com.welrovan.samsungclub.usecase.GetCategoriasUseCase
import com.welrovan.samsungclub.usecase.GetDestacadosUseCase
import com.welrovan.samsungclub.usecase.GetLocalesCercanos
import com.welrovan.samsungclub.usecase.GetNearbyBeneficiosUseCase
import com.welrovan.samsungclub.usecase.GetTiposUseCase

class MainViewModel(
    private val beneficiosCategoriasUseCase: GetCategoriasUseCase,
    private val beneficiosCercanosUseCase: GetNearbyBeneficiosUseCase,
    private val beneficiosDestacadoUseCase: GetDestacadosUseCase,
    private val beneficiosByIdUseCase: GetBeneficioUseCase,
    private val beneficiosTiposUseCase: GetTiposUseCase,
    private val beneficiosLocalesCercanosUseCase: GetLocalesCercanos,
    private val beneficiosCanjearUseCase: ExchangeBeneficioUseCase,
) :
    BaseViewModel() {
    /**
     * Only stored and returned by its setter and getter; nothing else in this class reads or
     * changes it.
     */
    private var aplicoCambios = false
    /**
     * Temporary lists that loads and restores fill, kept apart from the applied lists below.
     */
    var categoriasTemporales: MutableLiveData<List<SelectableItem>> = MutableLiveData()
    var tiposFiltrosTemporales: MutableLiveData<List<FiltroTipo>> = MutableLiveData()
    /**
     * Applied category filters; in this class only recuperarCategorias sets them.
     */
    var categorias: MutableLiveData<List<SelectableItem>> = MutableLiveData()
    var tipos: MutableLiveData<List<BenefitType>> = MutableLiveData()
    var tiposFiltros: MutableLiveData<List<FiltroTipo>> = MutableLiveData()

    var destacados: MutableLiveData<List<NearbyBenefit>> = MutableLiveData()
    var cercanos: MutableLiveData<List<NearbyBenefit>> = MutableLiveData()
    var beneficio: MutableLiveData<Beneficio> = MutableLiveData()
    var localesCercanos: MutableLiveData<List<BrandLocation>> = MutableLiveData()
    var canjear: MutableLiveData<Redemption> = MutableLiveData()

    /**
     * Errors for the single-benefit load and for redemption get their own LiveData; the other
     * loads report through handleFailure.
     */
    var failureBeneficio: MutableLiveData<UiMessage> = MutableLiveData()

    var cargandoCategorias: MutableLiveData<Boolean> = MutableLiveData()
    var cargandoTipos: MutableLiveData<Boolean> = MutableLiveData()
    var cargandoCercanos: MutableLiveData<Boolean> = MutableLiveData()
    var cargandoDestacados: MutableLiveData<Boolean> = MutableLiveData()
    var cargandoBeneficio: MutableLiveData<Boolean> = MutableLiveData()
    var cargandolocalesCercanos: MutableLiveData<Boolean> = MutableLiveData()
    var cargandoCanjear: MutableLiveData<Boolean> = MutableLiveData()

    var failureCanjear: MutableLiveData<UiMessage> = MutableLiveData()

    /**
     * Has no default value, so it is null until asignarOrden or outside code sets it.
     */
    var orden: MutableLiveData<SortOrder> = MutableLiveData()

    fun cargarCategorias() {
        // Categories are fetched only once; while cached, setting the same value again re-notifies
        // active observers without a new request.
        if (categoriasTemporales.value.isNullOrEmpty()) {
            cargandoCategorias.setValue(true)
            cargarCategoriasUseCase()
        } else {
            categoriasTemporales.setValue(categoriasTemporales.value)
        }
    }

    private fun cargarCategoriasUseCase() {
        beneficiosCategoriasUseCase(UseCase.NoParams()) {
            // The flag is cleared with setValue, which needs the main thread, while the result
            // goes out by postValue, so observers may see loading false before the list arrives.
            it.either(::handleFailure, ::handleCategorias)
            cargandoCategorias.setValue(false)
        }
    }

    private fun handleCategorias(list: List<SelectableItem>) {
        categoriasTemporales.postValue(list)
    }

    fun cargarTipos() {
        // The cache check uses tipos alone, yet the else branch re-emits both tipos and the
        // temporary type filters.
        if (tipos.value.isNullOrEmpty()) {
            cargandoTipos.setValue(true)
            cargarTiposUseCase()
        } else {
            tipos.setValue(tipos.value)
            tiposFiltrosTemporales.setValue(tiposFiltrosTemporales.value)
        }
    }

    private fun cargarTiposUseCase() {
        beneficiosTiposUseCase(UseCase.NoParams()) {
            it.either(::handleFailure, ::handleTipos)
            cargandoTipos.setValue(false)
        }
    }

    private fun handleTipos(list: List<BenefitType>) {
        // Builds one filter per distinct tipo value, so types with tipos A, A, B give
        // FiltroTipo(A) and FiltroTipo(B), in first-seen order.
        tiposFiltrosTemporales.postValue(list.distinctBy { it.tipo }.map { FiltroTipo(it.tipo) })
        tipos.postValue(list)
    }

    fun cargarBeneficiosCercanos(latitud: Double, longitud: Double, radio: Int = 3000000) {
        cargandoCercanos.setValue(true)
        //se buscan los filtros que se deben aplciar
        var tiposADescartar = listOf<FiltroTipo>()
        var categoriasADescartar = listOf<SelectableItem>()

        // Inactive entries are excluded only when at least one entry is active. For [A on, B off,
        // C off] B and C are excluded. When all are off, or all are on, nothing is excluded.
        tiposFiltros.value?.let {
            if (it.any { filtro -> filtro.activo }) {
                tiposADescartar = it.filter { filtro -> !filtro.activo }
            }
        }
        categorias.value?.let {
            if (it.any { filtro -> filtro.activo }) {
                categoriasADescartar = it.filter { filtro -> !filtro.activo }
            }
        }
        cargarBeneficiosCercanosUseCase(latitud, longitud, tiposADescartar, categoriasADescartar, radio)
    }

    private fun cargarBeneficiosCercanosUseCase(
        latitud: Double,
        longitud: Double,
        tipos: List<FiltroTipo>,
        categorias: List<SelectableItem>,
        radio: Int
    ) {
        // Both lists passed here hold the entries to exclude, not the ones to keep.
        beneficiosCercanosUseCase(GetNearbyBeneficiosUseCase.Params(latitud, longitud, tipos, categorias, radio)) {
            it.either(::handleFailure, ::handleBeneficiosCercanos)
            cargandoCercanos.setValue(false)
        }
    }

    private fun handleBeneficiosCercanos(beneficios: List<NearbyBenefit>) {
        cercanos.postValue(beneficios)
    }

    fun cargarDestacados() {
        cargandoDestacados.setValue(true)
        cargarDestacadosUseCase()
    }

    private fun cargarDestacadosUseCase() {
        beneficiosDestacadoUseCase(UseCase.NoParams()) {
            it.either(::handleFailure, ::handleDestacados)
            cargandoDestacados.setValue(false)
        }
    }

    private fun handleDestacados(destacados: List<NearbyBenefit>) {
        this.destacados.postValue(destacados)
    }

    fun cargarBeneficio(beneficioId: Long) {
        cargandoBeneficio.setValue(true)
        cargarBeneficioUseCase(beneficioId)
    }

    private fun cargarBeneficioUseCase(beneficioId: Long) {
        beneficiosByIdUseCase(GetBeneficioUseCase.Params(beneficioId)) {
            // Failures go to failureBeneficio instead of the shared handler, so the detail view
            // can react on its own.
            it.either(::handleFailureBeneficio, ::handleBeneficio)
            cargandoBeneficio.setValue(false)
        }
    }

    private fun handleBeneficio(beneficio: Beneficio) {
        this.beneficio.postValue(beneficio)
    }

    private fun handleFailureBeneficio(message: UiMessage) {
        this.failureBeneficio.postValue(message)
    }

    fun cargarLocalesCercanos(benefitId: Long, latitude: Double, longitude: Double, radius: Int = 3000) {
        cargandolocalesCercanos.setValue(true)
        cargarBeneficiosLocalesCercanosUseCase(benefitId, latitude, longitude, radius)
    }

    private fun cargarBeneficiosLocalesCercanosUseCase(benefitId: Long, latitude: Double, longitude: Double, radius: Int) {
        beneficiosLocalesCercanosUseCase(GetLocalesCercanos.Params(benefitId, latitude, longitude, radius)) {
            it.either(::handleFailure, ::handleBeneficiosLocalesCercanos)
            cargandolocalesCercanos.setValue(false)
        }
    }

    private fun handleBeneficiosLocalesCercanos(locales: List<BrandLocation>) {
        localesCercanos.postValue(locales)
    }

    fun canjear(benefitId: Long) {
        cargandoCanjear.setValue(true)
        canjearUseCase(benefitId)
    }

    private fun canjearUseCase(benefitId: Long) {
        beneficiosCanjearUseCase(ExchangeBeneficioUseCase.Params(benefitId)) {
            // Same flow as the other loads, but errors go to failureCanjear and the result to
            // canjear.
            it.either(::handleFailureCanjear, ::handleCanje)
            cargandoCanjear.setValue(false)
        }
    }

    private fun handleCanje(canje: Redemption) {
        canjear.postValue(canje)
    }

    private fun handleFailureCanjear(message: UiMessage) {
        this.failureCanjear.postValue(message)
    }

    fun tieneFiltrosActivos(): Boolean {
        //dado que el orden no tiene un valor por default, entonces se toma y se verifica si no es nulo
        val ordenado = orden.value?.let {//se verifica que no sea nulo y se toma true si existe un valor distinto de distancia
            orden.value != SortOrder.DISTANCIA
        } ?: false

        val tipo = tiposFiltros.value?.let {//true si hay filtros activos e inactivos a la vez
            it.any { filtro -> filtro.activo } && it.any { filtro -> !filtro.activo }
        } ?: false

        val categoria = categorias.value?.let {//true si hay categorias activas e inactivas a la vez
            it.any { selectableItem -> selectableItem.activo } && it.any { filtro -> !filtro.activo }
        } ?: false

        // Filters count only when mixed, matching the nearby search: all types on, or all off,
        // counts as no filter. A non-null order other than DISTANCIA also counts.
        return tipo || categoria || ordenado
    }

    fun recuperarFiltrosDeTipo(lista: List<FiltroTipo>) {
        // The temporary type filters get the list and the applied ones a copy of it, so after
        // restoring they start out equal. Set at once, so the loads in onResume see them.
        this.tiposFiltrosTemporales.setValue(lista)
        this.tiposFiltros.setValue(lista.map { it.clone() })
    }

    fun recuperarTipos(lista: List<BenefitType>) {
        // Only tipos is set, so a later cargarTipos skips the request and re-emits whatever
        // temporary type filters already exist.
        this.tipos.setValue(lista)
    }

    fun recuperarCategorias(lista: List<SelectableItem>) {
        // Same split as the type filters: the temporary list gets the given items, and the applied
        // list gets a clone() of each.
        this.categoriasTemporales.setValue(lista)
        this.categorias.setValue(lista.map { it.clone() })
    }

    fun asignarOrden(sortOrder: SortOrder?) {
        // postValue updates orden later on the main thread, so a tieneFiltrosActivos call in the
        // same main-thread step still reads the previous order. Passing null clears the order, and
        // then it counts as not sorted.
        orden.postValue(sortOrder)
    }

    fun setAplicoCambios(aplico: Boolean) {
        aplicoCambios = aplico
    }

    fun aplicoCambios(): Boolean {
        return aplicoCambios
    }
}
