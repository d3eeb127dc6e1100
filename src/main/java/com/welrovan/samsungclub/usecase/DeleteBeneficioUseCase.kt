/*
 * Deletes one benefit by id through BeneficiosRepository.borrarBeneficio, as a UseCase whose
 * result is that call's Either of UiMessage or Int.
 */
package com.welrovan.samsungclub.usecase

import com.welrovan.samsungclub.beneficios.BeneficiosRepository
import com.welrovan.samsungclub.commons.activity.UseCase
import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.state.UiMessage

/**
 * Removes a benefit from the favourites; the counterpart of SalvarBeneficio.
 */
class DeleteBeneficioUseCase(private val beneficioRepository: BeneficiosRepository) : UseCase<Int, DeleteBeneficioUseCase.Params>() {

    /**
     * Does no work of its own: the repository's Either comes back as it is, a UiMessage on the
     * left included.
     */
    override fun run(params: Params): Either<UiMessage, Int> {
        return beneficioRepository.borrarBeneficio(id = params.id)
    }

    data class Params(val id: Long)
}
