/*
 * Carries a streak status payload: the streak, an optional haptic flag and an optional reward.
 */
package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable

/**
 * Reward defaults to null when the payload omits it.
 */
@Serializable
data class StreaksStatusResponse(val streak: Streak, val haptic: Boolean?, val reward: Reward? = null)
