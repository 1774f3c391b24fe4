/*
 * A tile entry pairing an itemType with optional attribute data and lists of answers, core values
 * and interests; every field defaults to null when its JSON key is absent.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.AttributeType
import com.e2p.network._openapigen.presentation._enum.MutualTileItemType
import kotlinx.serialization.Serializable

@Serializable
data class MutualTileItemResponseItem @JvmOverloads constructor(
    val itemType: MutualTileItemType? = null,

    val attributeType: AttributeType? = null,

    val attributeText: String? = null,

    val answers: List<Answer>? = null,

    val coreValues: List<CoreValueResponseItem>? = null,

    val interests: List<MutualInterestResponseItem>? = null
)
