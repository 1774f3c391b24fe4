/*
 * Maps a poll update payload with its id, title, options and diamond cost per vote. Unlike
 * next-guest messages, application, type and incompatible action are constructor fields named for
 * JSON, with Kotlin defaults.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.polls.model.TmgOption
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgPollUpdateMessage(
    @SerializedName("application") override val application: String = "polls",
    @SerializedName("type") override val type: MessageType = MessageType.UNKNOWN,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("options") val options: List<TmgOption>,
    @SerializedName("diamondsPerVote") val diamondsPerVote: Int,
    @SerializedName("userVoteLimit") val userVoteLimit: Int? = null,
    @SerializedName("incompatibleAction") override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.INCOMPATIBLE_STATE_SCREEN
) : TmgGenericRealTimeMessage
