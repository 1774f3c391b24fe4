/*
 * Wraps a SpecialOffer as a realtime message whose defaults tag it as the "offers" application
 * with type SPECIAL_OFFER and IGNORE as its incompatible action.
 */
package io.wondrous.sns.data.model.offers

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SpecialOfferMessage(
    val specialOffer: SpecialOffer,
    override val application: String = "offers",
    override val type: MessageType = MessageType.SPECIAL_OFFER,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : RealtimeMessage
