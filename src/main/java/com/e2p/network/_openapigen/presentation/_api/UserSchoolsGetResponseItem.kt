/*
 * One school on a user's profile.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.profile._enum.UserSchoolsEducationLevel
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, userId or schoolId is missing, and the other fields default to null.
 */
@Serializable
data class UserSchoolsGetResponseItem @JvmOverloads constructor(
    val id: Long,
    val userId: String,
    val schoolId: Int,
    val schoolName: String? = null,
    val educationLevel: UserSchoolsEducationLevel? = null,
)
