package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * What the member and the viewed profile have in common: age, height and gender matches each way,
 * and the ids of the answers they share. Decoding fails if a match flag is absent; the answer-id
 * lists fall back to null.
 */
@Serializable
data class UserSimilaritiesGetResponse @JvmOverloads constructor(
    val selfAge: Boolean,
    val selfHeight: Boolean,
    val selfGender: Boolean,
    val seekAge: Boolean,
    val seekHeight: Boolean,
    val seekGender: Boolean,
    val selfToSeekAnswerIds: List<Int>? = null,
    val seekToSelfAnswerIds: List<Int>? = null,
    val selfToSelfAnswerIds: List<Int>? = null,
)
