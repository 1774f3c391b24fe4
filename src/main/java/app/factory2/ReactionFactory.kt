package app.factory2

import coroutine.dispatch.DispatcherProvider
import coroutine.dispatch.DispatcherProviderImpl

/**
 * Only supplies a dispatcher provider; no reaction objects are built here.
 */
object ReactionFactory {

    /**
     * Creates and returns a new instance of [DispatcherProvider].
     *
     * @return A new [DispatcherProviderImpl].
     */
    fun create(): DispatcherProvider {
        return DispatcherProviderImpl()
    }

}
