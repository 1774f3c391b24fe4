package app.scope

import iu.O_2
import kotlin.coroutines.CoroutineContext

/**
 * Pairs a scope with the context it belongs to.
 */
interface ScopeHolder {
    val scope: O_2
    val context: CoroutineContext
}
