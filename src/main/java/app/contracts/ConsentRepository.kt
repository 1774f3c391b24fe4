/*
 * Submits a consent by id and fetches consents, both with nullable suspending results.
 */
package app.contracts

import consent2.PierToPierConsents

interface ConsentRepository {
    suspend fun submitConsent(consentId: String): Boolean?

    suspend fun fetchConsent(): PierToPierConsents?
}
