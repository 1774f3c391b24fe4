package com.aa.swipe.nav.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * A null config means none is available, as before the first refresh.
 */
interface NavConfigSource {

    /**
     * [Flow] state of the [NavConfig]
     */
    val config: StateFlow<NavConfig?>

    /**
     * Starts loading the [NavConfig] in a new coroutine in [scope]; the result is emitted to [config].
     */
    fun refresh(scope: CoroutineScope)

    /**
     * Clears the [config] and cancels the [refresh] job.
     */
    fun reset()
}
