/*
 * Reward detail of a completed challenge; only rewardTypeId is required, while title and subtitle
 * may be absent.
 */
package com.e2p.network._openapigen.streaks._api

import kotlinx.serialization.Serializable

@Serializable
public data class ChallengeCompletePostResponseRewardDetail @JvmOverloads constructor(
    val rewardTypeId: Int,
    val title: String? = null,
    val subtitle: String? = null,
)
