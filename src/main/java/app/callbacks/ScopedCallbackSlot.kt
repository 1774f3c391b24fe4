/*
 * Same single-slot pattern as CallbackSlot, fixed to callbacks returning FactorsResult; the last
 * setCallback wins until clear.
 */
package app.callbacks

import app.model.FactorsResult

class ScopedCallbackSlot {

    private var callback: (suspend () -> FactorsResult)? = null

    fun setCallback(callback: suspend () -> FactorsResult) {
        this.callback = callback
    }

    fun clear() {
        callback = null
    }

    /**
     * Empty before any setCallback and after clear.
     */
    fun resolve(): CallbackResult<FactorsResult> =
        callback
            ?.let { CallbackResult.Success(callback = it) }
            ?: CallbackResult.Empty()
}
