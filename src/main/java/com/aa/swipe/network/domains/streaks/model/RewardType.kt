package com.aa.swipe.network.domains.streaks.model

/** What a streak or challenge reward grants; the wire value is the constant's name. */
enum class RewardType {
    TopSpot,
    LikePlus,
    Note,
}
