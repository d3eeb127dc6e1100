package com.welrovan.samsungclub.usecase

import com.welrovan.samsungclub.benefit.BrandLocation
import com.welrovan.samsungclub.beneficios.BeneficiosRepository
import com.welrovan.samsungclub.commons.activity.UseCase
import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.state.UiMessage

/**
 * Caso de uso em que é definida uma lista com os locais próximos de uma dada localidade gerado a partir de um benefício especifico
 */
class GetLocalesCercanos(private val beneficioRepository: BeneficiosRepository) : UseCase<List<BrandLocation>, GetLocalesCercanos.Params>() {

    /**
     * The repository result, success or UiMessage failure, is returned as is with no extra
     * mapping.
     */
    override fun run(params: Params): Either<UiMessage, List<BrandLocation>> {
        return beneficioRepository.getLocalesCercanos(
            id = params.id,
            latitude = params.latitud,
            longitude = params.longitud,
            radius = params.distanciaTolerable
        )
    }

    /**
     * id selects the benefit whose locations are searched; distanciaTolerable defaults to 3000
     * like the favourites query.
     */
    data class Params(
        val id: Long,
        val latitud: Double,
        val longitud: Double,
        val distanciaTolerable: Int = 3000
    )
}
