package com.e2p.network._openapigen.evvetra._enum

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How the signed-in member and another member stand to each other, as the feed's authors carry it. */
@Serializable
enum class UserInteractionType(val value: String) {
    @SerialName("NoInteraction") NoInteraction("NoInteraction"),
    @SerialName("YouLiked") YouLiked("YouLiked"),
    @SerialName("TheyLiked") TheyLiked("TheyLiked"),
    @SerialName("Matched") Matched("Matched"),
}
