/*
 * Holds the user's own profile as a kotlinx-serializable value: age, height, college id and an
 * enhanced-interests flag are required, while gender, location, essays and attributes are
 * optional.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

/**
 * When decoding, absent nullable fields fall back to null, but a missing age, height, collegeId or
 * hasUpgradedEnhancedInterests causes a missing-field error.
 */
@Serializable
data class ObsoleteUserProfileGetResponseProfileSelf @JvmOverloads constructor(
    val age: Int,
    val height: Float,
    val gender: Gender? = null,
    val location: ObsoleteUserProfileGetResponseLocationResponse? = null,
    val essays: List<ObsoleteUserProfileGetResponseSelfEssay>? = null,
    val attributes: List<ObsoleteUserProfileGetResponseSelfAttribute>? = null,
    val collegeId: Int,
    val hasUpgradedEnhancedInterests: Boolean
)
