/*
 * Carries the details of an activated boost as a levels realtime message. Unlike the other levels
 * messages, the caller supplies its message type.
 */
package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * The optional fields default to zero duration, no image, IGNORE for incompatible clients and an
 * UNKNOWN reference.
 */
data class LevelsBoostActivatedMessage(
    val productSku: String,
    val categoryType: ConsumablesProductCategoryType,
    val boostType: ConsumablesBoostType,
    val boostAmount: Float,
    override val type: MessageType,
    val boostDuration: Long = 0,
    val boostImageUrl: String? = null,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    val reference: MessageReferenceType = MessageReferenceType.UNKNOWN
) : LevelsRealtimeMessage
