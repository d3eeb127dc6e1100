/*
 * Fetches the BenefitDetail of one redemption through BeneficiosRepository.getCanjeadoById and
 * returns its Either unchanged.
 */
package com.welrovan.samsungclub.usecase

import com.welrovan.samsungclub.benefit.BenefitDetail
import com.welrovan.samsungclub.beneficios.BeneficiosRepository
import com.welrovan.samsungclub.commons.activity.UseCase
import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.state.UiMessage

/**
 * One redeemed benefit by its redemption id.
 */
class GetCanjeadoUseCase(private val beneficioRepository: BeneficiosRepository) : UseCase<BenefitDetail, GetCanjeadoUseCase.Params>() {

    override fun run(params: Params): Either<UiMessage, BenefitDetail> {
        return beneficioRepository.getCanjeadoById(id = params.id)
    }

    /**
     * The redemption's id, not the benefit's: the repository test redeems agenda id 105, gets
     * redemption id 1, then loads getCanjeadoById(1).
     */
    data class Params(val id: Long)
}
