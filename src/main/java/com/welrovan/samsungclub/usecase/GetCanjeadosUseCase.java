/*
 * Parameterless use case that returns the repository's redeemed benefits as an Either. The left
 * side is a UiMessage failure and the right side is a list of NearbyBenefit.
 */
package com.welrovan.samsungclub.usecase;

import java.util.List;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.commons.activity.UseCase;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.commons.functional.Either;

public final class GetCanjeadosUseCase extends UseCase<List<NearbyBenefit>, UseCase.NoParams> {
    private final BeneficiosRepository beneficioRepository;

    public GetCanjeadosUseCase(BeneficiosRepository beneficioRepository) {

        super();

        this.beneficioRepository = beneficioRepository;
    }

    @Override
    public Either<UiMessage, List<NearbyBenefit>> run(NoParams params) {
        return this.beneficioRepository.getCanjeados();
    }
}
