/*
 * Contract for handing out shared main, IO and compute coroutine scopes along with the contexts
 * they run on.
 */
package app.coroutine.scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface CoroutineScopeProvider {
    val ioScope: CoroutineScope
    val mainScope: CoroutineScope
    val ioContext: CoroutineContext
    val computeScope: CoroutineScope
    val computeContext: CoroutineContext
    val mainContext: CoroutineContext
}
