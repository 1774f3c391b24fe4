/*
 * Logged event named RechargePurchaseCompleteEvent, carrying the details of a completed recharge
 * purchase.
 */
package io.wondrous.sns.economy

import io.wondrous.sns.logger.SnsLoggedEvent

data class RechargePurchaseCompleteEvent(
    val rechargePurchaseInfo: RechargePurchaseInfo
) : SnsLoggedEvent {
    override fun getEventName() = "RechargePurchaseCompleteEvent"
}
