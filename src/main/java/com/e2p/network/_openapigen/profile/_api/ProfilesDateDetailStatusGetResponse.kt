package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * The two self counts have no defaults, so decoding fails without them; only the other user's
 * count may be missing.
 */
@Serializable
data class ProfilesDateDetailStatusGetResponse @JvmOverloads constructor(
    /** Number of date detail entries completed by the current user */
    val selfCompletedCount: Int,
    /** Number of date detail entries the current user still needs to enter */
    val selfRemainingCount: Int,
    /** Number of date detail entries completed by the other user, or null if absent */
    val otherUserCompletedCount: Int? = null,
)
