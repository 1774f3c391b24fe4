/*
 * Turns the self user's profile into a targeting map: gender is always included, as m, f or u, and
 * age only when present; a missing user yields an empty map.
 */
package com.aa.swipe.v3.discovery.domain.usecase.ads

import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

/**
 * Fetches the self-user from the profile repository and maps gender and age
 * to ad targeting params.
 */
class AdTargetingProfileProvider(
    private val profileRepo: AffinityProfileRepo,
) {

    private companion object {
        const val GENDER_KEY = "gender"
        const val AGE_KEY = "age"
        const val MALE = "m"
        const val FEMALE = "f"
        const val UNKNOWN = "u"
    }

    suspend fun fetchTargetingParams(): Map<String, String> {
        val response = profileRepo.fetchSelfUser()
        // No user data means no targeting params at all, not even gender.
        val user = response.data ?: return emptyMap()
        return buildMap {
            put(GENDER_KEY, genderCode(user.gender))
            user.age?.let {
                // Age goes through toInt before it becomes text, so any fraction is dropped.
                put(AGE_KEY, it.toInt().toString())
            }
        }
    }

    fun genderCode(gender: Gender): String = when (gender) {
        Gender.MALE -> MALE
        Gender.FEMALE -> FEMALE
        else -> UNKNOWN
    }
}
