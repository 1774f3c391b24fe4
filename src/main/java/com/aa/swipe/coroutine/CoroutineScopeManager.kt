package com.aa.swipe.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * This interface allows for the configuration of the various Coroutine dispatchers
 * depending on what thread you need to be executing on.
 */
interface CoroutineScopeManager {
    /**
     * Scope running on the main thread.
     */
    val main: CoroutineScope

    /** Scope running on the IO dispatcher. */
    val io: CoroutineScope

    /** Scope running on the compute dispatcher. */
    val compute: CoroutineScope

    /** Context of the main thread. */
    val mainContext: CoroutineContext

    /** Context of the IO dispatcher. */
    val ioContext: CoroutineContext

    /** Context of the compute dispatcher. */
    val computeContext: CoroutineContext
}
