/*
 * Parameterless use case that fetches benefit categories from BeneficiosRepository. It returns
 * them as an Either of a UiMessage failure or a list of SelectableItem.
 */
package com.welrovan.samsungclub.usecase;

import java.util.List;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.benefit.SelectableItem;
import com.welrovan.samsungclub.commons.activity.UseCase;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.commons.functional.Either;

public final class GetCategoriasUseCase extends UseCase<List<SelectableItem>, UseCase.NoParams> {
    private final BeneficiosRepository beneficioRepository;

    public GetCategoriasUseCase(BeneficiosRepository beneficioRepository) {

        super();

        this.beneficioRepository = beneficioRepository;
    }

    @Override
    public Either<UiMessage, List<SelectableItem>> run(NoParams params) {
        return this.beneficioRepository.getCategorias();
    }
}
