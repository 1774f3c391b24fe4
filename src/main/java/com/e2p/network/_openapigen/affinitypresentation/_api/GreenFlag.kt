/*
 * Serializable green-flag entry pairing an optional display type, text and attribute with a
 * required ordinal.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AttributeType
import com.e2p.network._openapigen.profile._enum.GreenFlagDisplayType
import kotlinx.serialization.Serializable

@Serializable
public data class GreenFlag @JvmOverloads constructor(
    public val displayType: GreenFlagDisplayType? = null,
    public val displayText: String? = null,
    public val attributeId: AttributeType? = null,
    public val ordinal: Int,
)
