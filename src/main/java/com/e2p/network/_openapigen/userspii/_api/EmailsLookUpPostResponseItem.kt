/*
 * Holds one record returned by the email lookup call; decoding needs only userId and siteCode, the
 * rest default to null.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class EmailsLookUpPostResponseItem @JvmOverloads constructor(
    val userId: Int,
    val siteCode: Int,
    val email: kotlin.String? = null,
    @Serializable(with = InstantSerializer::class)
    val createDate: kotlin.time.Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val updateDate: kotlin.time.Instant? = null,
)
