/*
 * Realtime message announcing that a next-date game has started, carrying its game data, an
 * optional date-night status and the action to take when the feature is unsupported.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class NextDateStartedMessage(
    val nextDateGameData: SnsNextDateGameData,
    val dateNightData: SnsDateNightEventStatus?,
    override val incompatibleAction: UnsupportedFeatureAction
) : NextDateRealtimeMessage {
    /**
     * The type is fixed for every instance, so receivers can dispatch on it.
     */
    override val type: MessageType = MessageType.NEXT_DATE_GAME_STARTED
}
