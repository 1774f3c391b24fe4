/*
 * Serializable record of an optional height and gender; any omitted field defaults to null.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

@Serializable
data class BpmSelfProfile @JvmOverloads constructor(
    val height: Int? = null,
    val gender: Gender? = null,
)
