/*
 * Marks a benefit as a favourite by passing the id from Params to the repository's salvarBeneficio
 * and returning the Int or UiMessage it yields unchanged.
 */
package com.welrovan.samsungclub.usecase

import com.welrovan.samsungclub.beneficios.BeneficiosRepository
import com.welrovan.samsungclub.commons.activity.UseCase
import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.state.UiMessage

/**
 * Caso de uso para marcar um benefício como um favorito.
 */
class SalvarBeneficio(private val beneficioRepository: BeneficiosRepository) : UseCase<Int, SalvarBeneficio.Params>() {

    override fun run(params: Params): Either<UiMessage, Int> {
        return beneficioRepository.salvarBeneficio(id = params.id)
    }

    /**
     * The id is forwarded as given, with no check here.
     */
    data class Params(val id: Long)
}
