/*
 * Looks up the liked benefits around a position by passing the use case's parameters to the
 * repository's getFavoritos. Before the call, each type filter is reduced to its titulo and each
 * category filter to its id. run hands back the repository's Either unchanged, holding either a
 * UiMessage or the list of NearbyBenefit.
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
 * Caso de uso para obtenção da lista dos benefícios entre os curtidos de uma pessoa
 */
class GetFavoritos(private val beneficioRepository: BeneficiosRepository) : UseCase<List<NearbyBenefit>, GetFavoritos.Params>() {

    /**
     * An empty filter list maps to an empty list, so the repository then receives no values of
     * that kind.
     */
    override fun run(params: Params): Either<UiMessage, List<NearbyBenefit>> {
        return beneficioRepository.getFavoritos(
            latitude = params.latitud,
            longitude = params.longitud,
            filtrosTipo = params.listaFiltrosTipo.map { it.titulo },
            filtrosCategoria = params.listaFiltrosCategoria.map { it.id },
            radius = params.distanciaTolerable
        )
    }

    /**
     * When the caller omits distanciaTolerable it defaults to 3000; it reaches the repository as
     * radius.
     */
    data class Params(
        val latitud: Double,
        val longitud: Double,
        val listaFiltrosTipo: List<FiltroTipo>,
        val listaFiltrosCategoria: List<SelectableItem>,
        val distanciaTolerable: Int = 3000
    )
}
