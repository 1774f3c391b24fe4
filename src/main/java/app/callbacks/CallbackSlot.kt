package app.callbacks

import app.model.NavDestination

class CallbackSlot {

    private var callback: (suspend () -> NavDestination)? = null

    fun setCallback(callback: suspend () -> NavDestination) {
        this.callback = callback
    }

    fun clear() {
        callback = null
    }

    /**
     * Wraps the stored callback without running it; each call without a callback returns a new
     * Empty.
     */
    fun resolve(): CallbackResult<NavDestination> =
        callback
            ?.let { CallbackResult.Success(callback = it) }
            ?: CallbackResult.Empty()
}
