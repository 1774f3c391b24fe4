/*
 * Supplies a coroutine scope and cancels a scope that is handed back.
 */
package app.scope2

import kotlinx.coroutines.CoroutineScope

interface ScopeHolder {
    val scope: CoroutineScope

    fun cancel(scope: CoroutineScope)
}
