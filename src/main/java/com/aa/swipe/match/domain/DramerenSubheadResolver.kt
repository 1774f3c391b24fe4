package com.aa.swipe.match.domain

import com.app.swipe.main.GenderStore
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.v3.drameren.data.DramerenModeRepository
import app.featureflags.DramerenFeatureProvider

class DramerenSubheadResolver(
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val dramerenModeRepository: DramerenModeRepository,
) {
    suspend fun resolveSubhead(
        partnerGender: Gender,
        partnerInDramerenMode: Boolean,
    ): DramerenOutcome {
        // When the feature is off, None is returned before the repository is queried.
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) {
            return DramerenOutcome.None
        }
        // The partner flag alone is not enough; the repository opt-in must also be true.
        val isPartnerInDramerenMode =
            partnerInDramerenMode && dramerenModeRepository.isOptedIn()
        val isFemaleUser = GenderStore.getGender() == Gender.FEMALE
        val isMalePartner = partnerGender == Gender.MALE

        // Hidden whenever the current user is female and the partner male, even with drameren mode
        // on. Example: female user, male partner, both flags true gives false.
        val showSubhead =
            isPartnerInDramerenMode &&
                !(isFemaleUser && isMalePartner)

        return DramerenOutcome.Apply(showSubhead)
    }
}
