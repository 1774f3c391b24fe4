package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.CountsV3ResponseInteractionType
import kotlinx.serialization.Serializable

/**
 * Output Model for Counts.
 */
@Serializable
data class CountsV3GetResponseItem(

    @Serializable(with = CountsV3ResponseInteractionType.Serializer::class)
    val interactionType: CountsV3ResponseInteractionType? = null,

    val newCount: Int,
)
