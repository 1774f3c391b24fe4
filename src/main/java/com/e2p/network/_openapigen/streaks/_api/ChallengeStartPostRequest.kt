/*
 * Body of the start call, carrying only the required challenge id.
 */
package com.e2p.network._openapigen.streaks._api

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeStartPostRequest @JvmOverloads constructor(
    val challengeId: Int,
)
