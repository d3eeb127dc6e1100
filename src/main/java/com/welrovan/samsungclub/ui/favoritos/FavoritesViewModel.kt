/*
 * Loads favorite benefits near a coordinate into favoritos and shows progress through
 * cargandoFavoritos. The flag is set before the use case runs and cleared in its callback.
 */
package com.welrovan.samsungclub.ui.favoritos

import androidx.lifecycle.MutableLiveData
import com.welrovan.samsungclub.benefit.NearbyBenefit
import com.welrovan.samsungclub.commons.activity.BaseViewModel
import com.welrovan.samsungclub.usecase.GetFavoritos

class FavoritesViewModel(
    private val beneficiosFavoritosUseCase: GetFavoritos
) : BaseViewModel() {

    var favoritos = MutableLiveData<List<NearbyBenefit>>()
    var cargandoFavoritos = MutableLiveData<Boolean>()

    /**
     * radio defaults to 3000000, far wider than the detail screen's 3000.
     */
    fun cargarBeneficiosFavoritos(latitud: Double, longitud: Double, radio:Int=3000000) {
        cargandoFavoritos.setValue(true)
        cargarBeneficiosFavoritosUseCase(latitud, longitud, radio)
    }

    private fun cargarBeneficiosFavoritosUseCase(latitud: Double, longitud: Double, radio: Int) {
        beneficiosFavoritosUseCase.invoke(GetFavoritos.Params(
            latitud, longitud, arrayListOf(), arrayListOf(), radio
        )) {
            it.either(::handleFailure, ::handleBeneficiosFavoritos)
            // Cleared after either branch, though the posted favorites may arrive after this flag
            // changes.
            cargandoFavoritos.setValue(false)
        }
    }

    internal fun handleBeneficiosFavoritos(beneficios: List<NearbyBenefit>) {
        favoritos.postValue(beneficios)
    }
}
