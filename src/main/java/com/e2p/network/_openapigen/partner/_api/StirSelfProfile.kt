/*
 * Serializable pair of optional height and Gender; both default to null, so either can be left
 * out.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
@Serializable
public data class StirSelfProfile @JvmOverloads constructor(
    public val height: Int? = null,
    public val gender: Gender? = null
)
