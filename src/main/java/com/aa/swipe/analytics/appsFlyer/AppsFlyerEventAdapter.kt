package com.aa.swipe.analytics.appsFlyer

import com.aa.swipe.analytics.eventTracking.EventAdapter
import analytics.events.AnalyticsEvent
import u2.AnalyticsKeys

class AppsFlyerEventAdapter: EventAdapter {
    override fun getNameForEvent(
        type: AnalyticsEvent?,
        extraData: Map<String, String>?
    ): String? {
        // Returning null makes EventTracker fall back to the enum constant's name.
        return when(type){
            AnalyticsEvent.FACEBOOK_AUTHENTICATION_SUCCESS -> "af_login"
            AnalyticsEvent.NEW_REGISTRATION_COMPLETED -> "af_complete_registration"
            AnalyticsEvent.PURCHASE_COMPLETED -> {
                // Any extra-data value equal to VALUE_SUBSCRIPTION marks a subscription; a null
                // map gives "af_purchase".
                if(extraData?.containsValue(AnalyticsKeys.VALUE_SUBSCRIPTION) == true) "af_subscribe" else "af_purchase"
            }
            else -> null
        }
    }
}
