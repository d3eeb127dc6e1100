/*
 * Parameterless use case that loads the benefit types from BeneficiosRepository. It returns an
 * Either of a UiMessage failure or a list of BenefitType.
 */
package com.welrovan.samsungclub.usecase;

import java.util.List;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.benefit.BenefitType;
import com.welrovan.samsungclub.commons.activity.UseCase;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.commons.functional.Either;

public final class GetTiposUseCase extends UseCase<List<BenefitType>, UseCase.NoParams> {
    private final BeneficiosRepository beneficioRepository;

    public GetTiposUseCase(BeneficiosRepository beneficioRepository) {

        super();

        this.beneficioRepository = beneficioRepository;
    }

    @Override
    public Either<UiMessage, List<BenefitType>> run(NoParams params) {
        return this.beneficioRepository.getTipos();
    }
}
