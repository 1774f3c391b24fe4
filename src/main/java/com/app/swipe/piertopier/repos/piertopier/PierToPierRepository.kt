/*
 * Caches an auth token, the raw decision factors from the photos repository, and a profile built
 * from those factors with consent and ad-unit data, guarding the token and factors with separate
 * mutexes. Factors are fetched once and reused until clearConsents resets all three caches.
 * isSubscriptionActive swaps in newer photos and drops the profile so that submitConsents rebuilds
 * it. A token stored by isPremiumUser is handed out once by getUserId.
 */
package com.app.swipe.piertopier.repos.piertopier

import com.aa.swipe.piertopier.network.dtos.TransferDecisionFactorsResponseDto
import com.aa.swipe.piertopier.network.service.PierToPierService
import consent2.PierToPierConsents
import app.contracts.AdUnitProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.model.FactorsResult
import app.model.MercuryUserProfile
import app.network.ApiRegistry
import app.profile.ProfileMapper

internal class PierToPierRepository(
    private val networkClient: ApiRegistry,
    private val networkDataSource: PiertopierPhotosRepository,
    private val userFactorsMapper: ProfileMapper,
    private val experimentsRepository: AdUnitProvider,
) : PiertopierConsentRepository {
    private var authToken: String? = null
    private var rawFactors: TransferDecisionFactorsResponseDto? = null
    private var userFactors: MercuryUserProfile? = null

    private val authMutex = Mutex()
    private val rawFactorsMutex = Mutex()

    override suspend fun getUserId(): String? {
        val id =
            authMutex.withLock {
                // Reads and clears the token in one locked step, so a cached token is returned at
                // most once.
                authToken.also { authToken = null }
            }
        if (id != null) {
            return id
        }

        // With no stored token, fetches a fresh one without storing it; gives null when the
        // response has no data.
        return fetchService().getTransferAuth().data?.token
    }

    override suspend fun submitConsents(
        consents: PierToPierConsents,
        isSubActive: Boolean,
    ): FactorsResult =
        userFactors?.let { FactorsResult.Success(it) }
            ?: fetchRawFactors()
                ?.let {
                    // Runs only when no profile is cached and factors exist, otherwise the result
                    // is Idle; while a profile stays cached, the consents passed in later calls
                    // are not used.
                    val newFactors =
                        userFactorsMapper.toProfile(
                            generalFactors = it.general,
                            sensitiveFactors = it.sensitive,
                            thirdPartyConsent = consents.offersAllowed,
                            targetedConsent = consents.advertisingAllowed,
                            isSubActive = isSubActive,
                            userExperiments = experimentsRepository.adUnits,
                            userConsents = consents.userConsents,
                        )
                    userFactors = newFactors
                    FactorsResult.Success(newFactors)
                } ?: FactorsResult.Idle

    /**
     * Also triggers and caches the factor fetch.
     */
    override suspend fun isConsentRequired() = fetchRawFactors() != null

    /**
     * Returns true if the data source returns any photos.
     */
    override suspend fun hasShownConsentDialog(): Boolean {
        val photos = networkDataSource.fetchPhotos(false)
        return photos.isNotEmpty()
    }

    override suspend fun isPremiumUser(): Boolean {
        val token =
            authMutex.withLock {
                if (authToken == null) {
                    // Fetching under the lock keeps concurrent callers from each requesting a
                    // token; a null result leaves the field empty, so the next call retries.
                    authToken = fetchService().getTransferAuth().data?.token
                }
                authToken
            }

        return token != null
    }

    override fun clearConsents() {
        userFactors = null
        authToken = null
        rawFactors = null
    }

    override suspend fun isSubscriptionActive(): Boolean {
        // This check is made without the lock, so the value is read again under the lock below.
        if (rawFactors == null) return false

        val newPhotos = networkDataSource.fetchPhotos(true)
        if (newPhotos.isEmpty()) return false

        rawFactorsMutex.withLock {
            val current = rawFactors
            // Factors cleared in the meantime, or photos equal to the current list, leave nothing
            // to update.
            if (current == null || newPhotos == current.general.photos) {
                return false
            }

            rawFactors =
                current.copy(
                    general = current.general.copy(photos = newPhotos),
                )
            userFactors = null
        }
        return true
    }

    private suspend fun fetchRawFactors(): TransferDecisionFactorsResponseDto? {
        // Fast path without the lock; the second check inside the lock means that callers racing
        // past it cause one fetch, and a null result is not cached.
        rawFactors?.let { return it }

        return rawFactorsMutex.withLock {
            rawFactors
                ?: networkDataSource.fetchTransferDecisionFactors()?.also {
                    rawFactors = it
                }
        }
    }

    // Waits for the first service map that contains the PierToPierService instance.
    private suspend fun fetchService() =
        networkClient.services
            .mapNotNull { it[PierToPierService::class.java] }
            .first() as PierToPierService
}
