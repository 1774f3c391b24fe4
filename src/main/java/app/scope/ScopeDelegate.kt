package app.scope

import app.coroutine.scope.CoroutineScopeProvider
import iu.O_2
import kotlin.coroutines.CoroutineContext

class ScopeDelegate(private val scopeProvider: CoroutineScopeProvider) : ScopeHolder {
    /**
     * Custom getters, so every read asks scopeProvider again.
     */
    override val scope: O_2 get() = scopeProvider.ioScope

    override val context: CoroutineContext
        get() = scopeProvider.ioContext
}
