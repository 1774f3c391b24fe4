/*
 * Supplies the I/O, main and compute dispatchers and builds one scope per dispatcher on first use,
 * each with its own SupervisorJob so a failed child coroutine does not cancel its siblings or the
 * other scopes.
 */
package coroutine.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

/**
 * Default [DispatcherProvider]. Each scope is created lazily from its context plus its own job.
 */
class DispatcherProviderImpl : DispatcherProvider {

    /**
     * Lazy is needed because the context properties are declared further down; an eager
     * initializer here would read them before they are assigned.
     */
    override val ioScope: CoroutineScope by lazy {
        val context = ioContext + SupervisorJob()
        CoroutineScope(context)
    }

    override val mainScope: CoroutineScope by lazy {
        val context = mainContext + SupervisorJob()
        CoroutineScope(context)
    }

    override val computeScope: CoroutineScope by lazy {
        val context = computeContext + SupervisorJob()
        CoroutineScope(context)
    }

    override val ioContext: CoroutineDispatcher = Dispatchers.IO

    val mainContext: CoroutineDispatcher = Dispatchers.Main

    override val computeContext: CoroutineDispatcher = Dispatchers.Default
}
