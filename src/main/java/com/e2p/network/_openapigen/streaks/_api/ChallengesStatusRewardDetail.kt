/*
 * Describes one reward entry for kotlinx.serialization; rewardTypeId is required, and the other
 * fields default to null.
 */
package com.e2p.network._openapigen.streaks._api

import kotlinx.serialization.Serializable

@Serializable
public data class ChallengesStatusRewardDetail @JvmOverloads constructor(
    val rewardType: String? = null,
    val rewardTypeId: Int,
    val title: String? = null,
    val subtitle: String? = null,
)
