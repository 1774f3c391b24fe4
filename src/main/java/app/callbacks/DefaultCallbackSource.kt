/*
 * Keeps the most recent handler given to setCallback until clear is called, and getCallbackState
 * maps its presence to Available or NoCallbackAvailable.
 */
package app.callbacks

import app.model.MercuryBrandEvent

internal class DefaultCallbackSource : CallbackSource {

    private var callback: (suspend (MercuryBrandEvent) -> Unit)? = null

    override fun setCallback(callback: suspend (MercuryBrandEvent) -> Unit) {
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
