/*
 * Implements ScopeHolder by forwarding scope and context to the provider's IO scope and IO
 * context.
 */
package app.scope

import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class ScopeDelegate(private val scopeProvider: CoroutineScopeProvider) : ScopeHolder {
    /**
     * A getter rather than a stored value, so each access reads the provider again.
     */
    override val scope: CoroutineScope get() = scopeProvider.ioScope

    override val context: CoroutineContext
        get() = scopeProvider.ioContext
}
