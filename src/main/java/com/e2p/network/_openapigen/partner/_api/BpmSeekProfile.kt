/*
 * Serializable record of optional lower and upper age bounds plus a sought gender; each field is
 * null when omitted.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.partner._enum.SeekGender
import kotlinx.serialization.Serializable

@Serializable
data class BpmSeekProfile @JvmOverloads constructor(
    val lowerAge: Int? = null,
    val upperAge: Int? = null,
    val gender: SeekGender? = null,
)
