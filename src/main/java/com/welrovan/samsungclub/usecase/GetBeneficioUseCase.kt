/*
 * Fetches one Beneficio through BeneficiosRepository.getById and passes its Either back unchanged,
 * with a UiMessage on the left.
 */
package com.welrovan.samsungclub.usecase

import com.welrovan.samsungclub.benefit.Beneficio
import com.welrovan.samsungclub.beneficios.BeneficiosRepository
import com.welrovan.samsungclub.commons.activity.UseCase
import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.state.UiMessage

/**
 * One benefit by its id.
 */
class GetBeneficioUseCase(private val beneficioRepository: BeneficiosRepository) : UseCase<Beneficio, GetBeneficioUseCase.Params>() {

    override fun run(params: Params): Either<UiMessage, Beneficio> {
        return beneficioRepository.getById(id = params.id)
    }

    /**
     * The agenda id: in the repository test, getById(101) yields idAgendaBeneficio 101.
     */
    data class Params(val id: Long)
}
