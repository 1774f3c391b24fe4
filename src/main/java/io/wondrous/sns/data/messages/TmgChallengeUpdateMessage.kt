/*
 * Holds a realtime challenge update, read from JSON under the names in the SerializedName
 * annotations, and fills the TmgGenericRealTimeMessage contract with application, type and
 * incompatibleAction.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.challenges.model.TmgGoal
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * In Kotlin construction, type defaults to UNKNOWN, amountReached to 0, and incompatibleAction to
 * the incompatible-state screen; id is required and non-null.
 */
data class TmgChallengeUpdateMessage(
    @SerializedName("application") override val application: String = "challenges",
    @SerializedName("type") override val type: MessageType = MessageType.UNKNOWN,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("goal") val goal: TmgGoal?,
    @SerializedName("amountReached") val amountReached: Int = 0,
    @SerializedName("incompatibleAction") override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.INCOMPATIBLE_STATE_SCREEN
) : TmgGenericRealTimeMessage
