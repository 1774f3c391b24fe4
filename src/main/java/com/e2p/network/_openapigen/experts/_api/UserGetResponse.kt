/*
 * Maps a JSON object with a required userId string and teamId integer, three optional timestamps
 * read through InstantSerializer and an optional nested quiz object onto one immutable value.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class UserGetResponse @JvmOverloads constructor(

    @SerialName(value = "userId") val userId: kotlin.String,

    @SerialName(value = "teamId") val teamId: kotlin.Int,

    @SerialName(value = "consentedAt") @Serializable(with = InstantSerializer::class) val consentedAt: kotlin.time.Instant? = null,

    @SerialName(value = "firstPickDate") @Serializable(with = InstantSerializer::class) val firstPickDate: kotlin.time.Instant? = null,

    @SerialName(value = "introModalSeenDate") @Serializable(with = InstantSerializer::class) val introModalSeenDate: kotlin.time.Instant? = null,

    @SerialName(value = "quiz") val quiz: QuizResponse? = null

)
