/*
 * Gson-mapped goal progress update; application defaults to "goals" and type to UNKNOWN, and the
 * incompatible action defaults to INCOMPATIBLE_STATE_SCREEN rather than IGNORE.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgGoalUpdateMessage(
    @SerializedName("application") override val application: String = "goals",
    @SerializedName("type") override val type: MessageType = MessageType.UNKNOWN,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("target") val goal: TmgGoalTarget?,
    @SerializedName("amountReached") val amountReached: Int = 0,
    @SerializedName("incompatibleAction") override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.INCOMPATIBLE_STATE_SCREEN
) : TmgGenericRealTimeMessage
