/*
 * Serializable data model holding search preferences: ages lAge and uAge, a withinRadius value,
 * and optional gender and location that default to null when absent from the input.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.SeekGender
import kotlinx.serialization.Serializable

@Serializable
data class UserSummaryLookupSeekResponse @JvmOverloads constructor(
    val lAge: Int,
    val uAge: Int,
    val gender: SeekGender? = null,
    val location: UserSummaryLookupLocationResponse? = null,
    val withinRadius: Int,
)
