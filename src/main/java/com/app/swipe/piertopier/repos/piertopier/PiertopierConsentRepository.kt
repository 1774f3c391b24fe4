/*
 * Declares the suspend lookups the pier-to-pier consent flow needs, consent submission together
 * with subscription status returning a FactorsResult, and a non-suspending clearConsents.
 */
package com.app.swipe.piertopier.repos.piertopier

import app.model.FactorsResult
import consent2.PierToPierConsents

interface PiertopierConsentRepository {
    suspend fun getUserId(): String?
    suspend fun isSubscriptionActive(): Boolean
    suspend fun isConsentRequired(): Boolean
    suspend fun submitConsents(
        consents: PierToPierConsents,
        isSubActive: Boolean
    ): FactorsResult
    fun clearConsents()
    suspend fun hasShownConsentDialog(): Boolean
    suspend fun isPremiumUser(): Boolean
}
