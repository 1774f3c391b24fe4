package com.aa.swipe.v3.attention.domain.usecases

import app.ratecard.SourceOrigin

/**
 * Offers a synchronous and a suspending way to ask whether an origin is allowed.
 */
interface OriginEligibility {
    fun isOriginAllowed(origin: SourceOrigin): Boolean

    suspend fun checkOriginAllowed(origin: SourceOrigin): Boolean
}
