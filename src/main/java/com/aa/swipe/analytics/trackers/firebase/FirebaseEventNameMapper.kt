/*
 * Turns analytics event type names into Firebase event names, and reports support from the enum
 * list given at construction. toEventName parses the type with AnalyticsEvent.valueOf. That call
 * needs the exact constant name and throws IllegalArgumentException for any other string. Listed
 * constants map to fixed names, and any other constant maps to null. PURCHASE_COMPLETED is the one
 * case that depends on extraData. It picks one of four names by looking for the values
 * "subscription" and "FEMALE" among the map's values, not its keys.
 */
package com.aa.swipe.analytics.trackers.firebase

import com.aa.swipe.analytics.domain.EventAdapter
import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsEvent.*

internal class FirebaseEventNameMapper(private val eventTypes: List<AnalyticsEvent>) : EventAdapter {

    companion object {
        private const val CONSUMABLE_PURCHASED_FEMALE = "ConsumablePurchasedFemale"
        private const val FEMALE_REGISTRATION_COMPLETE = "FemaleRegistrationComplete"
        private const val CONSUMABLE_PURCHASED = "ConsumablePurchased"
        private const val SUBSCRIPTION_PURCHASED_FEMALE = "SubscriptionPurchasedFemale"
        private const val SUBSCRIPTION_PURCHASED = "SubscriptionPurchased"
        private const val FUNNEL_STEP = "funnel_step"
        private const val REGISTRATION_COMPLETE = "RegistrationComplete"
    }

    override fun toEventName(
        type: String,
        extraData: Map<String, String>?
    ) = when (AnalyticsEvent.valueOf(type)) {
        // The enum entry is qualified because the companion's FUNNEL_STEP string constant would
        // otherwise shadow the star-imported entry. The right-hand side is that string,
        // "funnel_step".
        AnalyticsEvent.FUNNEL_STEP -> FUNNEL_STEP
        SCREEN_VIEWED -> "screen_view"
        NEW_REGISTRATION_COMPLETED -> REGISTRATION_COMPLETE
        FEMALE_REGISTRATION_COMPLETED -> FEMALE_REGISTRATION_COMPLETE
        // The checks go from most to least specific, and the values must match exactly. For
        // example, {"kind":"subscription","sex":"FEMALE"} gives SubscriptionPurchasedFemale,
        // {"kind":"subscription"} gives SubscriptionPurchased, and a null map or "female" in
        // lowercase gives ConsumablePurchased.
        PURCHASE_COMPLETED -> when {
            // After the first test is true, extraData is smart-cast to non-null, so the second
            // containsValue needs no safe call.
            extraData?.containsValue("subscription") == true && extraData.containsValue("FEMALE") -> SUBSCRIPTION_PURCHASED_FEMALE
            extraData?.containsValue("subscription") == true -> SUBSCRIPTION_PURCHASED
            extraData?.containsValue("FEMALE") == true -> CONSUMABLE_PURCHASED_FEMALE
            else -> CONSUMABLE_PURCHASED
        }

        WEBSOCKET_AUTH_FAILURE -> "WebSocketAuthFailure"
        WEBSOCKET_SERVER_ERROR -> "WebSocketServerError"
        WEBSOCKET_FALLBACK_TO_WEBSYNC -> "WebSocketFallbackToWebsync"
        WEBSOCKET_CONNECTED -> "WebSocketConnected"
        WEBSOCKET_DISCONNECTED -> "WebSocketDisconnected"
        WEBSOCKET_TOO_MANY_REQUESTS -> "WebSocketTooManyRequests"
        APP_LAUNCH_LOAD_FAIL -> "AppLaunchLoadFail"
        API_INITIATED_LOGOUT -> "ApiInitiatedLogout"
        USER_INITIATED_LOGOUT -> "UserInitiatedLogout"
        USER_INITIATED_LOGOUT_FROM_PAUSE_FLOW -> "UserInitiatedLogoutFromPauseFlow"

        DAY_1_LIKE_SENT -> "day_1_like_sent"
        DAY_1_MATCH -> "day_1_match"
        DAY_1_MESSAGE_SENT -> "day_1_message_sent"
        DAY_1_SPARK -> "day_1_spark"
        DAY_1_CONTACT_EXCHANGE -> "day_1_contact_exchange"
        DAY_1_LIKE_RECEIVED -> "day_1_like_received"
        DAY_1_MESSAGE_RECEIVED -> "day_1_message_received"

        DAY_1_ACTIVE_USER -> "day_1_active_user"
        DAY_3_ACTIVE_USER -> "day_3_active_user"

        else -> null
    }

    // The check ignores case, so "screen_viewed" matches SCREEN_VIEWED. With an empty eventTypes
    // list, every type is unsupported.
    override fun isSupported(type: String) = eventTypes.any { it.name.equals(type, true) }
}
