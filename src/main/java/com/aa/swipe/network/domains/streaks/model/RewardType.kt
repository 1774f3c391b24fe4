package com.aa.swipe.network.domains.streaks.model

/** What a streak or challenge reward grants; the wire value is the constant's name. */
enum class RewardType {
    TopSpot,
    LikePlus,
    Note,
    Undefined;

    companion object {
        /** The type for a response's rewardTypeId (1, 2, 3 in declaration order); null for any other id. */
        fun fromId(id: Int): RewardType? = when (id) {
            1 -> TopSpot
            2 -> LikePlus
            3 -> Note
            else -> null
        }
    }
}
