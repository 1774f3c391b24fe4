/*
 * Reports co-reg as available only when enrollment is eligible and the preparer says it is ready
 * for the session's user id.
 */
package com.aa.swipe.coreg

import com.elvodex.network.id.SessionStore

class CoregAvailabilityChecker(
    private val userIdProvider: SessionStore,
    private val isEnrolled: BriravikEligibility,
    private val prepareFacade: BriravikPreparer,
) {
    fun isEligible(): Boolean {
        if (!isEnrolled.isEligible) {
            return false
        }
        return prepareFacade.isReadyFor(userIdProvider.getUserId())
    }
}
