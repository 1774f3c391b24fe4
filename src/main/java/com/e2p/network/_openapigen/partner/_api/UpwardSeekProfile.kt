/*
 * Serializable wrapper around one optional SeekGender that defaults to null, so @JvmOverloads also
 * gives Java a no-argument constructor.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.partner._enum.SeekGender
import kotlinx.serialization.Serializable

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
@Serializable
public data class UpwardSeekProfile @JvmOverloads constructor(
    public val gender: SeekGender? = null
)
