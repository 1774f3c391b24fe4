/*
 * Holds an action's optional behavior kind, requested rate card type, external URL and encrypted
 * user id, each defaulting to null when absent from the serialized data.
 */
package com.aa.swipe.v3.interstitial.data.models

import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDtoSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ActionDto(
    @Serializable(with = ActionBehaviorDtoSerializer::class)
    val kind: ActionBehaviorDto? = null,
    @Serializable(with = RateCardTypeDtoSerializer::class)
    val requestedRateCardType: RateCardTypeDto? = null,
    val externalUrl: String? = null,
    val encryptedUserId: String? = null,
) {
    companion object {}
}
