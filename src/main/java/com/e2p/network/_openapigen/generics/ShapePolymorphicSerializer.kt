package com.e2p.network._openapigen.generics

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Builds content polymorphic serializers that choose the deserializer from the shape of a JSON object.
 */
internal object ShapePolymorphicSerializer {
    /**
     * Returns a serializer for [T] that passes each element, read as a [JsonObject], to `resolve`
     * to pick the deserializer.
     */
    inline fun <reified T : Any> serializer(crossinline resolve: (JsonObject) -> DeserializationStrategy<T>): JsonContentPolymorphicSerializer<T> = object : JsonContentPolymorphicSerializer<T>(
        T::class,
    ) {
        // jsonObject throws on arrays, primitives and JSON null, so such input fails before
        // resolve runs.
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<T> = resolve(element.jsonObject)
    }
}
