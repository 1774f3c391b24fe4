package com.aa.swipe.v3.drameren.domain.usecases

import drameren.DramerenCriteria
import drameren.DramerenCriteriaResult
import drameren.DramerenHubEligibility
import drameren.DramerenHubStatus
import com.aa.swipe.v3.drameren.data.DramerenModeRepository

/**
 * Composite use case that loads everything the Drameren hub needs in a single repository round-trip:
 * the mapped [DramerenHubStatus] and the ordered criteria from the eligibility response.
 */
class GetDramerenHubUseCase(
    private val dramerenModeRepository: DramerenModeRepository,
    private val getDramerenHubStatusUseCase: GetDramerenHubStatusUseCase,
    private val getDramerenCriteriaUseCase: GetDramerenCriteriaUseCase,
) {
    suspend operator fun invoke(): DramerenHubEligibility {
        // Fetched once and shared by both mappers so the status and the criteria describe the same
        // response.
        val eligibility = dramerenModeRepository.getEligibility()
        val status = getDramerenHubStatusUseCase(eligibility)

        // Unless the user is already active, any unmet criterion overrides the status to NotEligible.
        val orderedCriteria = getDramerenCriteriaUseCase(eligibility)
            .sortedWith(DisplayOrderComparator())
        // Active is never downgraded. Eligible with one unmet criterion becomes NotEligible. With
        // no criteria, any() is false and the mapped status stands.
        val effectiveStatus = if (status is DramerenHubStatus.Active) {
            status
        } else if (orderedCriteria.any { !it.isMet }) {
            DramerenHubStatus.NotEligible
        } else {
            status
        }

        // A null response also maps to NotEligible with empty criteria; this flag is what tells
        // that case apart.
        return DramerenHubEligibility(
            status = effectiveStatus,
            criteria = orderedCriteria,
            fetchSucceeded = eligibility != null,
        )
    }

    /**
     * indexOf gives -1 for a criterion missing from DISPLAY_ORDER, placing it first. sortedWith is
     * stable, so equal ranks keep response order.
     */
    private class DisplayOrderComparator : Comparator<DramerenCriteriaResult> {
        override fun compare(a: DramerenCriteriaResult, b: DramerenCriteriaResult): Int =
            compareValues(
                DISPLAY_ORDER.indexOf(a.criterion),
                DISPLAY_ORDER.indexOf(b.criterion),
            )
    }

    private companion object {
        /**
         * PhotoVerified is shown first, ahead of the type code order used when mapping.
         */
        private val DISPLAY_ORDER: List<DramerenCriteria> = listOf(
            DramerenCriteria.PhotoVerified,
            DramerenCriteria.Photos,
            DramerenCriteria.Prompts,
            DramerenCriteria.CoreValues,
        )
    }
}
