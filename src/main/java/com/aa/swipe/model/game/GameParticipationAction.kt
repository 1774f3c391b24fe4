/*
 * Lists the actions a user can take on game participation, each serialized as its numeric value.
 */
package com.aa.swipe.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GameParticipationAction(val value: Int) {
    @SerialName("0")
    OptOut(0),
    @SerialName("1")
    OptIn(1),
    @SerialName("2")
    Snooze(2),
}
