/*
 * Turns one JSON object into a Subscription by reading six optional properties through GsonUtil:
 * duration, display order, description, unit description, and unit and total price as BigDecimal.
 * Any element that is not an object gives null.
 */
package com.aa.swipe.api.deserializers

import com.aa.swipe.model.Subscription

import com.aa.swipe.util.gson.GsonUtil
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class SubscriptionDeserializer : JsonDeserializer<Subscription> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Subscription? {

        if (json is JsonObject) {

            // The arguments are positional and must stay in the Subscription constructor's order.
            return Subscription(
                GsonUtil.optInt(json, KEY_DURATION),
                GsonUtil.optInt(json, KEY_DISPLAY_ORDER),
                GsonUtil.optString(json, KEY_DESC),
                GsonUtil.optString(json, KEY_UNIT_DESC),
                GsonUtil.optBigDecimal(json, KEY_UNIT),
                GsonUtil.optBigDecimal(json, KEY_TOTAL)
            )

        }

        // Arrays, primitives and JsonNull all return null here.
        return null
    }

    companion object {
        @JvmField val TAG: String = SubscriptionDeserializer::class.java.name

        @JvmField var KEY_DURATION = "duration"
        @JvmField var KEY_DISPLAY_ORDER = "displayOrder"
        @JvmField var KEY_DESC = "description"
        @JvmField var KEY_UNIT_DESC = "unitDescription"
        @JvmField var KEY_UNIT = "unitPrice"
        @JvmField var KEY_TOTAL = "totalPrice"
    }
}
