package app.callbacks

import app.model.GetCredentialResult

interface CallbackSource {

    sealed class CallbackState {

        class Available(
            val callback: suspend (GetCredentialResult) -> Unit
        ) : CallbackState()

        data object NoCallbackAvailable: CallbackState()
    }

    fun setCallback(callback: suspend (GetCredentialResult) -> Unit)

    fun clear()

    /**
     * Returns a snapshot; a later setCallback or clear does not change it.
     */
    fun getCallbackState(): CallbackState
}
