/*
 * Serializable response holding one required Long, dateEventId; decoding fails if it is absent.
 */
package com.e2p.network._openapigen.datecheckin._api

import kotlinx.serialization.Serializable

@Serializable
data class DateCheckinDateEventsPostResponse @JvmOverloads constructor(

    val dateEventId: Long

)
