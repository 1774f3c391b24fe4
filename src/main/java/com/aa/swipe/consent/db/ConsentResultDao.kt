/*
 * Declares suspend lookup by user id and insertion for stored ConsentSettings.
 */
package com.aa.swipe.consent.db

import com.aa.swipe.consent.repo.ConsentSettings

interface ConsentResultDao {
    suspend fun getConsentByUserId(userId: String): ConsentSettings?

    suspend fun insertConsent(consent: ConsentSettings)
}
