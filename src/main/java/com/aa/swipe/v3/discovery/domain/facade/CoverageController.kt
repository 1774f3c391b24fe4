package com.aa.swipe.v3.discovery.domain.facade

import kotlinx.coroutines.flow.StateFlow

/**
 * Domain-owned facade for the discovery coverage flag.
 */
interface CoverageController {
    /** Observable stream of the current coverage flag. */
    fun coveredFlow(): StateFlow<Boolean>

    /**
     * This is not suspending, so it can be called from outside a coroutine.
     */
    fun setDramerenCovered(isCovered: Boolean)
}
