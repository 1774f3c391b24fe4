package com.aa.swipe.analytics.firebase

import com.aa.swipe.analytics.eventTracking.EventAdapter
import analytics.events.AnalyticsEvent
import u2.AnalyticsKeys

object FirebaseEventAdapter : EventAdapter {
    private const val REGISTRATION_COMPLETE = "RegistrationComplete"
    private const val SUBSCRIPTION_PURCHASED = "SubscriptionPurchased"
    private const val CONSUMABLE_PURCHASED = "ConsumablePurchased"

    override fun getNameForEvent(
        type: AnalyticsEvent?,
        extraData: Map<String, String>?
    ): String? {
        // Only these two types are renamed; every other type keeps its enum name through
        // EventTracker.
        return when (type) {
            AnalyticsEvent.NEW_REGISTRATION_COMPLETED -> REGISTRATION_COMPLETE
            AnalyticsEvent.PURCHASE_COMPLETED -> {
                // This uses the same subscription test as the AppsFlyer adapter; a null or
                // non-matching map counts as a consumable.
                if(extraData?.containsValue(AnalyticsKeys.VALUE_SUBSCRIPTION) == true) SUBSCRIPTION_PURCHASED else CONSUMABLE_PURCHASED
            }
            else -> null
        }
    }

}
