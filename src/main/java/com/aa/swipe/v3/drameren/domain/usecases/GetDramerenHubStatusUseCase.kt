package com.aa.swipe.v3.drameren.domain.usecases

import drameren.DramerenHubStatus
import com.aa.swipe.network.affinitynetwork.model.DramerenEligibilityResponse

/**
 * Maps the raw [DramerenEligibilityResponse] from the API into a [DramerenHubStatus] value.
 *
 * Mapping rules:
 * 1. eligibility == null                         -> [DramerenHubStatus.NotEligible]
 * 2. active == true                              -> [DramerenHubStatus.Active]
 * 3. active == false + eligibleToOptIn == true   -> [DramerenHubStatus.Eligible]
 * 4. everything else                             -> [DramerenHubStatus.NotEligible]
 */
class GetDramerenHubStatusUseCase {
    operator fun invoke(eligibility: DramerenEligibilityResponse?): DramerenHubStatus =
        when {
            eligibility == null -> DramerenHubStatus.NotEligible

            // active is checked before eligibleToOptIn, so a user with both flags set is Active. A
            // null strikeDetails or count gives a strike count of 0.
            eligibility.active -> DramerenHubStatus.Active(
                strikes = eligibility.strikeDetails?.count ?: 0,
            )

            eligibility.eligibleToOptIn -> DramerenHubStatus.Eligible

            else -> DramerenHubStatus.NotEligible
        }
}
