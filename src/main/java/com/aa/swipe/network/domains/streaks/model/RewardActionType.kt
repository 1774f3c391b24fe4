/*
 * Kinds of reward action; JSON uses each SerialName string, so OPEN_URL is read and written as
 * OpenExternalUrl.
 */
package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RewardActionType {

    @SerialName("ActivateBoost")
    ACTIVATE_BOOST,

    @SerialName("OpenExternalUrl")
    OPEN_URL,

    @SerialName("None")
    NONE,
}
