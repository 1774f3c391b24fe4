/*
 * Holds at most one suspend callback: setCallback replaces it, clear drops it, and resolve reports
 * it as a CallbackResult.
 */
package app.callbacks

class CallbackSlot<T> {

    private var callback: (suspend () -> T)? = null

    fun setCallback(callback: suspend () -> T) {
        this.callback = callback
    }

    fun clear() {
        callback = null
    }

    fun resolve(): CallbackResult<T> =
        callback
            ?.let { CallbackResult.Success(callback = it) }
            ?: CallbackResult.Empty()
}
