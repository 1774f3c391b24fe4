/*
 * Wraps Gson-read contestant data in a Next Guest realtime message with a constant MessageType
 * tag.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestContestantData
import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestContestantStartMessage(
    @SerializedName("data")
    val data: TmgNextGuestContestantData
) : TmgNextGuestRealtimeMessage() {

    /**
     * Overrides the parent's type with a constant, so each instance reports the same tag.
     */
    override val type: MessageType = MessageType.NEXT_GUEST_START_AS_CONTESTANT
}
