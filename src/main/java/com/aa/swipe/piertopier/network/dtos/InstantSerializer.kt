/*
 * Converts java.time.Instant to and from a JSON string so that DTO fields can use it as their
 * serializer. Writing emits the instant's full ISO-8601 text, while reading accepts a date alone.
 */
package com.aa.swipe.piertopier.network.dtos

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    /**
     * Declared as a primitive string, so formats treat the value as plain text rather than as a
     * structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }

    // Input is a plain date, taken as the start of that day in the device's time zone
    override fun deserialize(decoder: Decoder): Instant {
        val localDate = LocalDate.parse(decoder.decodeString())
        // The result depends on the device's time zone, so the same date string decodes to
        // different instants on devices set to different zones.
        return localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
    }
}
