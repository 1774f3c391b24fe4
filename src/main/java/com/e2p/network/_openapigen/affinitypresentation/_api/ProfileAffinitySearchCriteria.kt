/*
 * Search criteria in which minAge and maxAge are required. Distance and genderSeeking may be
 * absent, and genderSeeking takes the discoverv3 Gender enum.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

@Serializable
data class ProfileAffinitySearchCriteria @JvmOverloads constructor(
    val searchDistance: Int? = null,
    val genderSeeking: Gender? = null,
    val minAge: Int,
    val maxAge: Int,
)
