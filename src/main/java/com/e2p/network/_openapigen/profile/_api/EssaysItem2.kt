/*
 * Carries the same essay entry fields as EssaysItem; JvmOverloads lets Java callers leave out the
 * fields that have defaults.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.AttributeType
import kotlinx.serialization.Serializable

@Serializable
public data class EssaysItem2 @JvmOverloads constructor(
    public val attributeType: AttributeType? = null,
    public val text: String? = null,
    public val rank: Int,
    public val contextTrackingId: String? = null,
)
