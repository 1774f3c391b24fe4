/*
 * Declares a coroutine scope and a coroutine context that implementers expose together.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface ScopeHolder {
    val scope: CoroutineScope
    val context: CoroutineContext
}
