package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Creates a [CoroutineScope] backed by a [SupervisorJob]. */
class ScopeFactory {
    /**
     * Each call makes a new scope; one failing child does not cancel its siblings.
     */
    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
