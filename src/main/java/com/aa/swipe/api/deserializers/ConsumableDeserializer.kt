/*
 * Turns one JSON object into a Consumable by reading seven optional properties through the
 * GsonUtil opt helpers, looked up by the companion's key constants. Any element that is not an
 * object gives null instead of a Consumable.
 */
package com.aa.swipe.api.deserializers

import com.aa.swipe.model.Consumable

import com.aa.swipe.util.gson.GsonUtil
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class ConsumableDeserializer : JsonDeserializer<Consumable> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Consumable? {

        if (json is JsonObject) {

            // The arguments are positional, so their order must match the Consumable constructor:
            // count, group description, display order, description, unit description, unit price,
            // total price.
            return Consumable(
                GsonUtil.optInt(json, KEY_COUNT),
                GsonUtil.optString(json, KEY_GROUP_DESC),
                GsonUtil.optInt(json, KEY_DISPLAY_ORDER),
                GsonUtil.optString(json, KEY_DESC),
                GsonUtil.optString(json, KEY_UNIT_DESC),
                GsonUtil.optBigDecimal(json, KEY_UNIT),
                GsonUtil.optBigDecimal(json, KEY_TOTAL)
            )

        }

        // Arrays, primitives and JsonNull all end up here.
        return null
    }

    companion object {
        @JvmField val TAG: String = ConsumableDeserializer::class.java.name

        @JvmField var KEY_COUNT = "count"
        @JvmField var KEY_GROUP_DESC = "groupDescription"
        @JvmField var KEY_DISPLAY_ORDER = "displayOrder"
        @JvmField var KEY_DESC = "description"
        @JvmField var KEY_UNIT_DESC = "unitDescription"
        @JvmField var KEY_UNIT = "unitPrice"
        @JvmField var KEY_TOTAL = "totalPrice"
    }
}
