/*
 * Serializable record of an integer value with an optional type that defaults to null when
 * omitted.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.MatchesGreenFlagType
import kotlinx.serialization.Serializable

@Serializable
data class MatchesGreenFlag @JvmOverloads constructor(
    val type: MatchesGreenFlagType? = null,
    val value: Int,
)
