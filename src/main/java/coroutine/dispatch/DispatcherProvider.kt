package coroutine.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Provides the coroutine scopes and contexts used for main, I/O and compute work.
 *
 * @property ioScope A scope for I/O work.
 * @property mainScope A scope for work on the main thread.
 * @property ioContext The [CoroutineContext] used for I/O work.
 * @property computeScope A scope for computation-heavy work.
 * @property computeContext The [CoroutineContext] used for computation-heavy work.
 */
interface DispatcherProvider {
    /**
     * Main work has a scope here but no context; only io and compute expose both.
     */
    val ioScope: CoroutineScope
    val mainScope: CoroutineScope

    val ioContext: CoroutineContext
    val computeScope: CoroutineScope

    val computeContext: CoroutineContext
}
