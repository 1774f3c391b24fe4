/*
 * Turns the criteria list in an eligibility response into DramerenCriteriaResult values. invoke
 * passes each entry to mapCriterion, which returns null to drop that entry. A null response or a
 * null criteria list gives an empty list. Selfie verification fields are filled only for
 * PhotoVerified.
 */
package com.aa.swipe.v3.drameren.domain.usecases

import drameren.DramerenCriteria
import drameren.DramerenCriteriaResult
import com.aa.swipe.network.affinitynetwork.model.DramerenCriteriaResponse
import com.aa.swipe.network.affinitynetwork.model.DramerenEligibilityResponse
import com.aa.swipe.network.domains.profile.model.CertificateVerificationStatus
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import verification.SelfieVerificationErrorReason

/**
 * Maps the eligibility criteria from the API into a typed list of [DramerenCriteriaResult].
 * Criteria with an unknown type or without a title or description are dropped.
 */
class GetDramerenCriteriaUseCase {
    /**
     * mapNotNull keeps the response order and closes gaps; for example, types [1, 7, 3] give
     * Photos, then Prompts.
     */
    operator fun invoke(eligibility: DramerenEligibilityResponse?): List<DramerenCriteriaResult> =
        eligibility?.criteria?.mapNotNull { dto -> mapCriterion(dto) }.orEmpty()

    fun mapCriterion(dto: DramerenCriteriaResponse): DramerenCriteriaResult? {
        // Any type code outside 1 to 4 returns null from the whole function, not just from the
        // when.
        val criterion = when (dto.type) {
            1 -> DramerenCriteria.Photos
            2 -> DramerenCriteria.PhotoVerified
            3 -> DramerenCriteria.Prompts
            4 -> DramerenCriteria.CoreValues
            else -> return null
        }
        // A missing details object or a missing title or description drops the criterion; ctaText
        // stays optional.
        val title = dto.details?.title ?: return null
        val description = dto.details?.description ?: return null
        // Selfie verification details only apply to the photo verification criterion.
        val selfieDetails = dto.selfieVerificationDetails.takeIf {
            // For other criteria selfieDetails is null even when the response has selfie data, so
            // their status and reason are null and reverification eligibility is false.
            criterion == DramerenCriteria.PhotoVerified
        }
        // A selfie status of null or 0 becomes UNVERIFIED; any other value goes through
        // CertificateVerificationStatus.fromValue. A PhotoVerified entry with no
        // selfieVerificationDetails gets a null status, not UNVERIFIED.
        return DramerenCriteriaResult(
            criterion = criterion,
            isMet = dto.meetsCriteria,
            title = title,
            description = description,
            selfieVerificationStatus = selfieDetails?.let { details ->
                details.status?.takeIf { it != 0 }
                    ?.let { SelfieVerificationStatus.fromCertificateStatus(CertificateVerificationStatus.fromValue(it)) }
                    ?: SelfieVerificationStatus.UNVERIFIED
            },
            selfieVerificationErrorReason = selfieDetails?.let { SelfieVerificationErrorReason[it.errorReason] },
            selfieReverificationEligible = selfieDetails?.selfieReverificationEligible ?: false,
            ctaText = dto.details?.ctaText,
        )
    }
}
