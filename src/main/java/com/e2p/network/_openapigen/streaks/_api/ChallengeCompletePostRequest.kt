/*
 * Body of the complete call; both the challenge id and the declined flag are required.
 */
package com.e2p.network._openapigen.streaks._api

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeCompletePostRequest @JvmOverloads constructor(
    val challengeId: Int,
    val declined: Boolean,
)
