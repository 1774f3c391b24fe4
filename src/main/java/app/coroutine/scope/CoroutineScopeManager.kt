/*
 * Supplies long-lived main, IO and compute coroutine scopes. Each scope is built lazily on first
 * access from a fresh SupervisorJob, its dispatcher and one shared handler that logs uncaught
 * exceptions.
 */
package app.coroutine.scope

import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeManager : CoroutineScopeProvider {

    /**
     * Shared by all three scopes. It logs a failure that no coroutine handled, using a fallback
     * text when the throwable has no message.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.error(TAG, throwable, throwable.message ?: "Unhandled coroutine exception")
    }

    /**
     * With a SupervisorJob, a failing child does not cancel its siblings or the scope itself.
     */
    override val mainScope: CoroutineScope by lazy {
        CoroutineScope(
            SupervisorJob()
                .plus(mainContext)
                .plus(exceptionHandler),
        )
    }
    override val ioScope: CoroutineScope by lazy {
        CoroutineScope(
            SupervisorJob()
                .plus(ioContext)
                .plus(exceptionHandler),
        )
    }
    override val computeScope: CoroutineScope by lazy {
        CoroutineScope(
            SupervisorJob()
                .plus(computeContext)
                .plus(exceptionHandler),
        )
    }

    /**
     * The lazy scopes read these dispatchers on first access, after construction, so declaring
     * them below the scopes is fine. Only this class can reassign them.
     */
    override var mainContext: CoroutineDispatcher = Dispatchers.Main
        private set
    override var ioContext: CoroutineDispatcher = Dispatchers.IO
        private set
    override var computeContext: CoroutineDispatcher = Dispatchers.Default
        private set

    companion object {
        private const val TAG = "CoroutineScopeManager"
    }
}
