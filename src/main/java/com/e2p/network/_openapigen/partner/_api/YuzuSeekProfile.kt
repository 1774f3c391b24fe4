/*
 * Wraps an optional seek gender, which decodes to null when the field is absent.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.partner._enum.SeekGender
import kotlinx.serialization.Serializable

@Serializable
data class YuzuSeekProfile @JvmOverloads constructor (

    val gender: SeekGender? = null

)
