/*
 * Holds one essay entry for kotlinx.serialization; attribute type and text may be absent, but rank
 * has no default and must be given.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.AttributeType
import kotlinx.serialization.Serializable

@Serializable
public data class EssaysItem @JvmOverloads constructor(
    public val attributeType: AttributeType? = null,
    public val text: String? = null,
    public val rank: Int,
)
