/*
 * Supplies the main, IO and default dispatchers as contexts, plus a coroutine scope built from
 * each of them.
 */
package com.aa.swipe.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SwipeCoroutineScopeManager : CoroutineScopeManager {

    /**
     * Lazy creation defers reading mainContext until first access, after the constructor has set
     * the dispatcher fields declared below.
     */
    override val main: CoroutineScope by lazy { CoroutineScope(mainContext) }

    override val io: CoroutineScope by lazy { CoroutineScope(ioContext) }

    override val compute: CoroutineScope by lazy { CoroutineScope(computeContext) }

    override val mainContext: CoroutineDispatcher = Dispatchers.Main

    override val ioContext: CoroutineDispatcher = Dispatchers.IO

    override val computeContext: CoroutineDispatcher = Dispatchers.Default
}
