/*
 * Each read of scope builds a new CoroutineScope on the default dispatcher, so callers must keep
 * the instance they get and pass that same instance to cancel.
 */
package app.scope2

import app.core.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class DispatcherScopeHolder(
    val dispatchers: DispatcherProvider
) : ScopeHolder {
    override val scope: CoroutineScope
        get() = CoroutineScope(dispatchers.default)

    override fun cancel(scope: CoroutineScope) {
        scope.coroutineContext.cancel()
    }
}
