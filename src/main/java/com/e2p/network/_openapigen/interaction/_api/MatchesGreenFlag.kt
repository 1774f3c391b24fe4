/*
 * Serializable record pairing an optional green-flag type, null by default, with a required
 * integer value.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.MatchesGreenFlagType
import kotlinx.serialization.Serializable

@Serializable
data class MatchesGreenFlag @JvmOverloads constructor (
    val type: MatchesGreenFlagType? = null,
    val value: Int
)
