package app.core

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher that background work is started on.
 */
interface DispatcherProvider {
    val default: CoroutineDispatcher
}
