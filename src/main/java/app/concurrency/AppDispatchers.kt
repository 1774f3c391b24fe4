package app.concurrency

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the engine's components run on; [main] is where lifecycle observers are
 * added and removed.
 */
interface AppDispatchers {
    fun main(): CoroutineDispatcher
}
