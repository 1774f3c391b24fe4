/*
 * Models a user's new contest position, mapped from JSON as contest id, position and diamonds to
 * the next position, under the fixed contests application and position-changed type.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgUserContestChangedMessage(
        @SerializedName("networkUserId")
        private val networkUserId: String,
        @SerializedName("contestId")
        val contestId: String,
        @SerializedName("position")
        val position: Int,
        @SerializedName("diamondsToNextPosition")
        val diamondsToNextPosition: Long?,
        @SerializedName("incompatibleAction")
        override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgGenericRealTimeMessage {
    override val application = "contests"
    override val type = MessageType.CONTESTS_POSITION_CHANGED
}
