/*
 * Holds the detail screen's state in three LiveData fields, filled by use cases that return an
 * either-style result to a callback. getExchangedCoupons sets loadingData, runs the exchange use
 * case, sends the result to handleFailure or handleSuccess, then clears the flag. loadNearByStores
 * uses no loading flag, and the favorite calls report nothing back.
 */
package com.welrovan.samsungclub.ui.detail

import androidx.lifecycle.MutableLiveData
import com.welrovan.samsungclub.benefit.BenefitDetail
import com.welrovan.samsungclub.benefit.BrandLocation
import com.welrovan.samsungclub.commons.activity.BaseViewModel
import com.welrovan.samsungclub.usecase.DeleteBeneficioUseCase
import com.welrovan.samsungclub.usecase.GetCanjeadoUseCase
import com.welrovan.samsungclub.usecase.GetLocalesCercanos
import com.welrovan.samsungclub.usecase.SalvarBeneficio

class DetailViewModel(
    private val beneficiosCanjeadosUseCase: GetCanjeadoUseCase,
    private val beneficiosLocalesCercanosUseCase: GetLocalesCercanos,
    private val beneficiosSalvarFavoritoCase: SalvarBeneficio,
    private val beneficiosBorrarFavoritoCase: DeleteBeneficioUseCase
) : BaseViewModel() {

    var loadingData = MutableLiveData<Boolean>()
    var exchengedCoupon = MutableLiveData<BenefitDetail>()
    var nearByStores = MutableLiveData<List<BrandLocation>>()

    /**
     * setValue applies the flag at once, so this must run on the main thread.
     */
    fun getExchangedCoupons(id: Long) {
        loadingData.setValue(true)
        callExchangeUseCase(id)
    }

    /**
     * radio defaults to 3000 and is passed unchanged into the params.
     */
    fun loadNearByStores(benefitId: Long, latitud: Double, longitud: Double, radio:Int=3000) {
        cargarBeneficiosLocalesCercanosUseCase(benefitId, latitud, longitud, radio)
    }

    private fun callExchangeUseCase(id: Long) {
        beneficiosCanjeadosUseCase.invoke(GetCanjeadoUseCase.Params(id)) {
            it.either(::handleFailure, ::handleSuccess)
            // This runs after either branch, so a failure also ends loading. handleSuccess uses
            // postValue, which is delivered later, so observers may see loading end before the
            // coupon arrives.
            loadingData.setValue(false)
        }
    }

    private fun cargarBeneficiosLocalesCercanosUseCase(
        benefitId: Long,
        latitud: Double,
        longitud: Double,
        radio: Int
    ) {
        beneficiosLocalesCercanosUseCase.invoke(GetLocalesCercanos.Params(
            benefitId, latitud, longitud, radio)) {
            // nearByStores changes only on success.
            it.either(::handleFailure, ::handleBeneficiosLocalesCercanos)
        }
    }

    internal fun handleSuccess(cupon: BenefitDetail) {
        exchengedCoupon.postValue(cupon)
    }

    internal fun handleBeneficiosLocalesCercanos(locales: List<BrandLocation>) {
        nearByStores.postValue(locales)
    }

    /**
     * No result callback is passed, so success or failure of this call reaches no LiveData.
     */
    fun salvarAFavoritos(benefitId: Long) {
        beneficiosSalvarFavoritoCase.invoke(SalvarBeneficio.Params(benefitId))
    }

    fun borrarDeFavoritos(benefitId: Long) {
        beneficiosBorrarFavoritoCase.invoke(DeleteBeneficioUseCase.Params(benefitId))
    }

}
