/*
 * Turns the screen's filter selections into the plain values that BeneficiosRepository.getCercanos
 * takes, and returns its Either of UiMessage or NearbyBenefit list unchanged.
 */
package com.welrovan.samsungclub.usecase

import com.welrovan.samsungclub.benefit.FiltroTipo
import com.welrovan.samsungclub.benefit.NearbyBenefit
import com.welrovan.samsungclub.benefit.SelectableItem
import com.welrovan.samsungclub.beneficios.BeneficiosRepository
import com.welrovan.samsungclub.commons.activity.UseCase
import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.state.UiMessage

/**
 * Nearby benefits around a position, leaving out the given types and categories.
 */
class GetNearbyBeneficiosUseCase(private val beneficioRepository: BeneficiosRepository) : UseCase<List<NearbyBenefit>, GetNearbyBeneficiosUseCase.Params>() {

    override fun run(params: Params): Either<UiMessage, List<NearbyBenefit>> {
        // Types go on as their titulo strings and categories as their id values, in the order
        // given. Latitude, longitude and radio pass through as they are, for example -34.9, -56.19
        // and 3000 in the repository test.
        return beneficioRepository.getCercanos(
            latitude = params.latitud,
            longitude = params.longitud,
            filtrosTipo = params.tipos.map { it.titulo },
            filtrosCategoria = params.categorias.map { it.id },
            radius = params.radio
        )
    }

    data class Params(
        val latitud: Double,
        val longitud: Double,
        val tipos: List<FiltroTipo>,
        val categorias: List<SelectableItem>,
        val radio: Int
    )
}
