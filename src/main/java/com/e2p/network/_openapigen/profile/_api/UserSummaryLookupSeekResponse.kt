/*
 * Holds seek criteria read by kotlinx.serialization; gender and location default to null, so input
 * may leave them out.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.SeekGender
import kotlinx.serialization.Serializable

@Serializable
data class UserSummaryLookupSeekResponse @JvmOverloads constructor(
    val lAge: Int,
    val uAge: Int,
    val gender: SeekGender? = null,
    val location: UserSummaryLookupLocationResponse? = null,
    val withinRadius: Int,
)
