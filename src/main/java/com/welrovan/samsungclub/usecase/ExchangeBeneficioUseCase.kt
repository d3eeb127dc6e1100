/*
 * Redeems one benefit by id through BeneficiosRepository.canjear and returns that call's Either, a
 * UiMessage on the left or the Redemption on the right.
 */
package com.welrovan.samsungclub.usecase

import com.welrovan.samsungclub.benefit.Redemption
import com.welrovan.samsungclub.beneficios.BeneficiosRepository
import com.welrovan.samsungclub.commons.activity.UseCase
import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.state.UiMessage

/**
 * Redeems a benefit.
 */
class ExchangeBeneficioUseCase(private val beneficioRepository: BeneficiosRepository) : UseCase<Redemption, ExchangeBeneficioUseCase.Params>() {

    override fun run(params: Params): Either<UiMessage, Redemption> {
        return beneficioRepository.canjear(id = params.id)
    }

    /**
     * The agenda id: the repository test redeems 105 and gets a Redemption whose idAgendaBeneficio
     * is 105.
     */
    data class Params(val id: Long)
}
