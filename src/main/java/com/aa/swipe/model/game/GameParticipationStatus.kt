/*
 * Lists the game participation states, each serialized as its value; NoUserSelection takes 0, so
 * OptOut is 1 here but 0 in GameParticipationAction.
 */
package com.aa.swipe.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GameParticipationStatus(val value: Int) {
    @SerialName("0")
    NoUserSelection(0),
    @SerialName("1")
    OptOut(1),
    @SerialName("2")
    OptIn(2),
    @SerialName("3")
    Snooze(3),
}
