/*
 * Serializable wrapper for one optional sought gender, which is null when absent from input.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.partner._enum.SeekGender
import kotlinx.serialization.Serializable

@Serializable
data class ChispaSeekProfile @JvmOverloads constructor(
    val gender: SeekGender? = null,
)
