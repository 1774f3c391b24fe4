/*
 * Serializable value holding an optional lower age, upper age and sought gender; each field
 * defaults to null, so callers may pass any subset.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.partner._enum.SeekGender
import kotlinx.serialization.Serializable

@Serializable
data class OkCupidSeekProfile @JvmOverloads constructor (
    val lowerAge : Int? = null,
    val upperAge : Int? = null,
    val gender : SeekGender? = null
)
