/*
 * Converts QueryType to and from a bare integer for kotlinx.serialization. It matches on each
 * constant's value field, not on its name or ordinal.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class QueryTypeIntSerializer: KSerializer<QueryType?> {
    /**
     * The serial name resolves to "QueryTypeInt" and the kind is INT, so a format treats the field
     * as a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "${QueryType::class.simpleName}Int",
        kind = PrimitiveKind.INT
    )
    
    override fun serialize(
        encoder: Encoder,
        value: QueryType?
    ) {
        // A null value emits nothing; only a non-null constant writes its code.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    
    override fun deserialize(decoder: Decoder): QueryType? {
        val intValue = decoder.decodeInt()
        // Scans the constants in order, so decoding 2 gives Saved; an integer with no match, such
        // as 4, yields null instead of throwing.
        return QueryType.values().firstOrNull { it.value == intValue }
    }
}
