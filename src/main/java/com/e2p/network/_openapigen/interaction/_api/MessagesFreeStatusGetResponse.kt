/*
 * Holds the free-message status decoded with kotlinx.serialization; only
 * secondsTillNextFreeMessage may be absent from the JSON, and then it defaults to null.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class MessagesFreeStatusGetResponse @JvmOverloads constructor(
    val freeMessageRemainingCount: Int,
    val secondsTillNextFreeMessage: Int? = null,
    val sendForFreeMessageRemainingCount: Int
)
