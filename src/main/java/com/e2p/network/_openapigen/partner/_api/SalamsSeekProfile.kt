/*
 * Describes who a profile seeks; its single gender field is optional and defaults to null.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.partner._enum.SeekGender
import kotlinx.serialization.Serializable

@Serializable
data class SalamsSeekProfile @JvmOverloads constructor(
    val gender: SeekGender? = null,
)
