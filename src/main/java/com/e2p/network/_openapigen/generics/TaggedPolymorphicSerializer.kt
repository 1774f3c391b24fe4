package com.e2p.network._openapigen.generics

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Builds content polymorphic serializers that choose the deserializer from the raw [JsonElement],
 * so the element does not have to be a JSON object.
 */
internal object TaggedPolymorphicSerializer {
    /**
     * Returns a serializer for [T] that passes each element unchanged to `resolve` to pick the deserializer.
     */
    inline fun <reified T : Any> serializer(crossinline resolve: (JsonElement) -> DeserializationStrategy<T>): JsonContentPolymorphicSerializer<T> = object : JsonContentPolymorphicSerializer<T>(
        T::class,
    ) {
        // The element is passed through untouched, so resolve itself must handle primitives,
        // arrays and JSON null.
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<T> = resolve(element)
    }
}
