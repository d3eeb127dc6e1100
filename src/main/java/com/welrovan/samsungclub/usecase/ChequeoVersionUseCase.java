/*
 * Version-check use case that takes no parameters. run asks LoginRepository for the check and
 * returns its Either unchanged: a UiMessage on failure or an AppUpdate on success. Callers pass a
 * NoParams value, as ChequeoVersionViewModel does.
 */
package com.welrovan.samsungclub.usecase;

import com.welrovan.samsungclub.beneficios.LoginRepository;
import com.welrovan.samsungclub.commons.activity.UseCase;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.commons.functional.Either;
import com.welrovan.samsungclub.model.AppUpdate;

public final class ChequeoVersionUseCase extends UseCase<AppUpdate, UseCase.NoParams> {
    private final LoginRepository loginRepository;

    public ChequeoVersionUseCase(LoginRepository loginRepository) {

        super();

        this.loginRepository = loginRepository;
    }

    @Override
    public Either<UiMessage, AppUpdate> run(NoParams params) {
        return this.loginRepository.chequeoVersion();
    }
}
