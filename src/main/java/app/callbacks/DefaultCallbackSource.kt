package app.callbacks

import app.model.GetCredentialResult

internal class DefaultCallbackSource : CallbackSource {

    private var callback: (suspend (GetCredentialResult) -> Unit)? = null

    override fun setCallback(callback: suspend (GetCredentialResult) -> Unit) {
        this.callback = callback
    }

    override fun clear() {
        callback = null
    }

    override fun getCallbackState(): CallbackSource.CallbackState =
        when (val callback = this.callback) {
            null -> CallbackSource.CallbackState.NoCallbackAvailable
            else -> CallbackSource.CallbackState.Available(callback)
        }
}
