/*
 * Logs a user in by giving the LoginInfo held in Params to LoginRepository.login and returning its
 * Either, which holds either a UiMessage or the resulting UserData.
 */
package com.welrovan.samsungclub.usecase

import com.welrovan.samsungclub.benefit.LoginInfo
import com.welrovan.samsungclub.beneficios.LoginRepository
import com.welrovan.samsungclub.commons.activity.UseCase
import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.state.UiMessage
import com.welrovan.samsungclub.model.UserData

class Login(private val loginRepository: LoginRepository) : UseCase<UserData, Login.Params>() {

    override fun run(params: Params): Either<UiMessage, UserData> {
        return loginRepository.login(params.loginModel)
    }

    data class Params(val loginModel: LoginInfo)
}
