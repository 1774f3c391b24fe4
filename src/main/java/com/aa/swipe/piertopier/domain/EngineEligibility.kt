/*
 * Decides engine eligibility from the MercuryMoreSites A/B test, using the current session's user
 * ID.
 */
package com.aa.swipe.piertopier.domain

import com.elvodex.network.id.SessionStore
import abtest.AbTest

class EngineEligibility(
    private val userIdProvider: SessionStore,
) {
    /**
     * Recomputed on each read, so a changed user ID takes effect without building a new instance.
     */
    val isEnabled: Boolean
        get() {
            val userId = userIdProvider.getUserId()
            return AbTest.MercuryMoreSites.isEnabledFor(userId)
        }
}
