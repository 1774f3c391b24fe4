/*
 * Wraps an optional suspend callback: Success carries it, while Empty means none is set.
 */
package app.callbacks

sealed interface CallbackResult<T> {

    data class Success<T>(
        val callback: suspend () -> T
    ) : CallbackResult<T>

    class Empty<T> : CallbackResult<T>
}
