/*
 * Reports a match flag for each self and seek attribute, plus three lists of answer ids.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * The six Boolean flags have no default and must all be present; the three answer-id lists may be
 * absent and then decode as null.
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
