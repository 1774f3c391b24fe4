/*
 * Gson deserializer that turns a JSON string into an UnsupportedFeatureAction via from, and any
 * other JSON shape into IGNORE.
 */
package io.wondrous.sns.data.tmg.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import java.lang.reflect.Type

class UnsupportedFeatureActionDeserializer : JsonDeserializer<UnsupportedFeatureAction> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UnsupportedFeatureAction =
        if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            UnsupportedFeatureAction.from(json.asString)
        } else {
            // Numbers, booleans, objects and arrays land here rather than failing deserialization.
            UnsupportedFeatureAction.IGNORE
        }
}
