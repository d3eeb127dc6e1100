package com.welrovan.samsungclub.commons.activity

import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.state.UiMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<out Type, in Params> {

    abstract fun run(params: Params): Either<UiMessage, Type>

    // Runs the use case in the background and delivers the result on the main thread
    operator fun invoke(params: Params, onResult: (Either<UiMessage, Type>) -> Unit = {}) {
        // run executes on the Default pool, so blocking work stays off the main thread.
        val deferred = GlobalScope.async(Dispatchers.Default) { run(params) }
        GlobalScope.launch(Dispatchers.Main) {
            // Awaiting on Main delivers the result to onResult on the main thread; neither
            // coroutine is tied to a lifecycle.
            onResult(deferred.await())
        }
    }

    class NoParams
}
