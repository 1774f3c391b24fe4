/*
 * Holds a recorded answer, only Yes or No, serialized as "1" or "0", with no skip case.
 */
package com.aa.swipe.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GamePromptResponse(val value: Int) {
    @SerialName("0")
    No(0),

    @SerialName("1")
    Yes(1)
}
