/*
 * Converts QueryStatus to its int value on encode and searches the entries on decode, returning
 * null when the decoded int fits no entry.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class QueryStatusIntSerializer : KSerializer<QueryStatus?> {

    /**
     * The descriptor name comes out as "QueryStatusInt", from the simple class name plus "Int",
     * with INT as its kind.
     */
    override val descriptor =
        PrimitiveSerialDescriptor(QueryStatus::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: QueryStatus?) {
        // No int is encoded when the value is null.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): QueryStatus? {
        val i = decoder.decodeInt()
        // Checks every entry for a matching value: 1 returns Active, and 5 returns null once the
        // loop ends.
        for (type in QueryStatus.values()) {
            if (type.value == i)
                return type
        }
        return null
    }
}
