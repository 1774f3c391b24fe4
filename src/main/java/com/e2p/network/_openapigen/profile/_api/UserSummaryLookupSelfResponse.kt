/*
 * Holds age, height and optional gender and location read by kotlinx.serialization; a missing
 * optional field becomes null.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

@Serializable
data class UserSummaryLookupSelfResponse @JvmOverloads constructor(
    val age: Int,
    val height: Int,
    val gender: Gender? = null,
    val location: UserSummaryLookupLocationResponse? = null,
)
