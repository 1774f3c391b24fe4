/*
 * Builds the selfie gate model by mapping the facade's current verification status to a gate
 * status, then fetching the signed-in user so the model can carry their thumbnail.
 */
package com.aa.swipe.selfie.gate.domain

import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.evvetra.domain.SelfieVerificationFacade
import app.verification2.SelfieGateStatus
import app.verification2.SelfieVerificationGateModel

class SelfieGateUseCase(
    private val selfieWritingAvailabilityFacade: SelfieVerificationFacade,
    private val affinityProfileRepo: AffinityProfileRepo,
) {
    /**
     * Resolves the selfie gate status and fetches the user's profile thumbnail.
     */
    suspend fun resolveStatus(): SelfieVerificationGateModel {
        // Only PENDING maps to Pending; every other status yields NeedsVerification.
        val status = if (selfieWritingAvailabilityFacade.status.value == SelfieVerificationStatus.PENDING) {
            SelfieGateStatus.Pending
        } else {
            SelfieGateStatus.NeedsVerification
        }

        // When the fetch returns no data, user is null and the model gets a null thumbnail, while
        // the status is still returned.
        val user: User? = affinityProfileRepo.fetchSelfUser().data
        return SelfieVerificationGateModel(
            status,
            user?.getThumbnail(),
        )
    }
}
