/*
 * Declares a synchronous and a suspending check of whether a source origin is allowed.
 */
package com.aa.swipe.v3.attention.domain.usecases

import com.aa.swipe.rate_card.SourceOrigin

interface OriginEligibility {
    fun isOriginAllowed(origin: SourceOrigin): Boolean

    suspend fun checkOriginAllowed(origin: SourceOrigin): Boolean
}
