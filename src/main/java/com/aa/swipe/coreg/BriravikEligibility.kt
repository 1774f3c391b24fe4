package com.aa.swipe.coreg

import com.elvodex.network.id.SessionStore
import abtest.AbTest

/**
 * Class to check whether a user should see the Briravik Dialog
 */
class BriravikEligibility(private val userIdProvider: SessionStore) {
    /**
     * Evaluated on each access, so it follows the session's current user id.
     */
    val isEligible: Boolean get() = AbTest.MercuryBriravikV2.isEnabledFor(userIdProvider.getUserId())
}
