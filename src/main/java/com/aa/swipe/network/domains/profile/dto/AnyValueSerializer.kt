/*
 * Carries a setting value of any kind through kotlinx JSON: serialize turns it into a JsonElement
 * with toElement, recursing into maps, iterables and arrays, and deserialize turns the read
 * element back with fromElement. Types do not survive a round trip: an Int returns as a Long, an
 * enum as its name, and a Set as a List.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * A setting's value of any JSON kind (string, number, boolean, list, map; an enum as its name),
 * written as the matching JSON element; read back as String, Long, Double, Boolean, List or Map.
 */
object AnyValueSerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        val json = encoder as? JsonEncoder ?: throw SerializationException("AnyValueSerializer works with JSON only")
        json.encodeJsonElement(toElement(value))
    }

    override fun deserialize(decoder: Decoder): Any {
        val json = decoder as? JsonDecoder ?: throw SerializationException("AnyValueSerializer works with JSON only")
        // A JSON null at the top level is rejected here, though nulls nested inside lists or maps
        // are kept as null entries.
        return fromElement(json.decodeJsonElement()) ?: throw SerializationException("null setting value")
    }

    /**
     * Map keys become their toString text, so mapOf(1 to true) is written as {"1":true}; any type
     * not matched earlier is written as its toString in a JSON string.
     */
    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Enum<*> -> JsonPrimitive(value.name)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toElement(v) })
        is Iterable<*> -> JsonArray(value.map { toElement(it) })
        is Array<*> -> JsonArray(value.map { toElement(it) })
        else -> JsonPrimitive(value.toString())
    }

    /**
     * An unquoted primitive is tried as a boolean, then a Long, then a Double: 3 gives 3L, 3.5
     * gives 3.5, and a quoted "true" stays the String "true".
     */
    private fun fromElement(element: JsonElement): Any? = when (element) {
        JsonNull -> null
        is JsonPrimitive -> if (element.isString) element.content
            else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        is JsonArray -> element.map { fromElement(it) }
        is JsonObject -> element.mapValues { fromElement(it.value) }
    }
}
