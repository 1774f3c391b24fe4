/*
 * Holds one flag entry, an optional type plus a required integer, mapped to the JSON keys "type"
 * and "value".
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MatchesGreenFlagType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because type defaults to null, its key may be absent; value has no default, so decoding fails
 * without it.
 */
@Serializable

data class MatchesGreenFlag @JvmOverloads constructor (

    @SerialName(value = "type")
    val type: MatchesGreenFlagType? = null,

    @SerialName(value = "value")
    val value: kotlin.Int
)
