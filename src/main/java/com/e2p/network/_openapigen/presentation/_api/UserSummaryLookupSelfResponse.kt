/*
 * Serializable data model holding the user's own summary: age, height, and optional gender and
 * location that default to null when absent from the input.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

@Serializable
data class UserSummaryLookupSelfResponse @JvmOverloads constructor(
    val age: Int,
    val height: Int,
    val gender: Gender? = null,
    val location: UserSummaryLookupLocationResponse? = null,
)
