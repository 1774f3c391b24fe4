/*
 * Serializes QueryType as its integer code; deserialize reads an Int and returns the entry with
 * the same code, and serialize writes the entry's code.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [kotlinx.serialization.KSerializer] for [QueryType] that is serialized
 * as an [Int].
 */
class QueryTypeIntSerializer: KSerializer<QueryType?> {
    /**
     * The serial name becomes "QueryTypeInt", the class name plus the suffix.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(QueryType::class.simpleName + "Int", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): QueryType? {
        val value = decoder.decodeInt()

        // 3 decodes to Curated, while 0 or 4 decodes to null.
        return QueryType.values().firstOrNull { it.value == value }
    }

    override fun serialize(encoder: Encoder, value: QueryType?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
}
