/*
 * Lists the three choices a player can pick, each serialized under its numeric string, with Skip
 * as "-1".
 */
package com.aa.swipe.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GamePromptOption(val value: Int) {
    @SerialName("1")
    Yes(1),

    @SerialName("0")
    No(0),

    @SerialName("-1")
    Skip(-1)
}
