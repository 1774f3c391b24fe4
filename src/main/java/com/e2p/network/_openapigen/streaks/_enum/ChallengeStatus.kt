package com.e2p.network._openapigen.streaks._enum

import kotlinx.serialization.Serializable

/**
 * No generated file held this enum: its entries are those its uses name (InterstitialManager,
 * CaptureDordaRiaViewModel); they travel by name, as the streaks service's other enums.
 */
@Serializable
enum class ChallengeStatus {
    NotStarted,
    Completed
}
