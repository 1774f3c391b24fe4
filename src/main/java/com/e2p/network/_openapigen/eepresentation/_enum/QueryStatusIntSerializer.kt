/*
 * Reads and writes QueryStatus as a plain integer: deserialize maps the decoded Int back to the
 * entry carrying that code, and serialize emits that entry's code.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [kotlinx.serialization.KSerializer] for [QueryStatus] that is serialized
 * as an [Int].
 */
class QueryStatusIntSerializer: KSerializer<QueryStatus?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(QueryStatus::class.simpleName + "Int", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): QueryStatus? {
        val value = decoder.decodeInt()

        // An unknown code yields null rather than throwing, so 1 gives Active and 5 gives null.
        return QueryStatus.values().firstOrNull { it.value == value }
    }

    override fun serialize(encoder: Encoder, value: QueryStatus?) {
        if (value != null) {
            // Disabled is written as 0 and Active as 1.
            encoder.encodeInt(value.value)
        }
    }
}
