/*
 * Serializable profile with optional height and Gender, both null by default; the gender uses the
 * serialized key genderReductive.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
@Serializable
public data class UpwardSelfProfile @JvmOverloads constructor(
    public val height: Int? = null,
    public val genderReductive: Gender? = null
)
