/*
 * Contract for storing one suspend handler of MercuryBrandEvent and reporting, through
 * CallbackState, whether a handler can currently be invoked.
 */
package app.callbacks

import app.model.MercuryBrandEvent

interface CallbackSource {

    sealed class CallbackState {

        class Available(
            val callback: suspend (MercuryBrandEvent) -> Unit
        ) : CallbackState()

        data object NoCallbackAvailable: CallbackState()
    }

    fun setCallback(callback: suspend (MercuryBrandEvent) -> Unit)

    fun clear()

    fun getCallbackState(): CallbackState
}
