package com.aa.swipe.v3.drameren.domain.usecases

import app.drameren.DramerenGender
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

/**
 * Resolves the [DramerenGender] audience for the current user based on their self-reported gender
 * and their search preference. Returns `null` when the user cannot be loaded or their gender is
 * neither male nor female.
 */
class GetDramerenAudienceUseCase(
    private val affinityProfileRepo: AffinityProfileRepo,
) {
    suspend operator fun invoke(): DramerenGender? {
        // A missing profile gives null. A null searchCriteria leaves seekingGender null, which
        // resolve treats as not same-gender.
        val user = affinityProfileRepo.fetchUserProfile().data ?: return null
        val selfGender = user.gender
        val seekingGender = user.searchCriteria?.gender
        return resolve(selfGender, seekingGender)
    }

    /**
     * Same-gender checks must come before the plain self checks, or every male or female user
     * would match the hetero branch.
     */
    fun resolve(self: Gender?, seek: Gender?): DramerenGender? = when {
        self == Gender.MALE && seek == Gender.MALE -> DramerenGender.HomosexualMale
        self == Gender.MALE -> DramerenGender.HeterosexualMale
        self == Gender.FEMALE && seek == Gender.FEMALE -> DramerenGender.HomosexualFemale
        self == Gender.FEMALE -> DramerenGender.HeterosexualFemale
        else -> null
    }
}
