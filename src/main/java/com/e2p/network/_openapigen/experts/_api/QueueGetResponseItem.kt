/*
 * Serializable queue entry: an optional queue type, decoded with its own serializer, plus a
 * required queue length.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.experts._enum.ExpertQueueType
import kotlinx.serialization.Serializable

@Serializable
data class QueueGetResponseItem @JvmOverloads constructor(
    @Serializable(with = ExpertQueueType.Serializer::class)
    val queueType: ExpertQueueType? = null,
    val queueLength: Int,
)
