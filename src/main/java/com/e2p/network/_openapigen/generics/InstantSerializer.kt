package com.e2p.network._openapigen.generics

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import logging.Logger

@OptIn(ExperimentalTime::class)
internal object InstantSerializer : KSerializer<Instant?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
    /**
     * Takes whole seconds, or one to nine fraction digits after a point, then a literal Z. The
     * zone is fixed to UTC because the pattern reads Z only as a character, not as an offset.
     */
    private val flexibleMillisDateFormatter: DateTimeFormatter =
        DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .appendLiteral('Z')
            .toFormatter()
            // We truly want to assume all dates with no offset are UTC
            .withZone(ZoneOffset.UTC)
    /**
     * Order matters because the first formatter that parses wins. The literal-Z formatter comes
     * first. The second needs exactly six fraction digits and a colon offset such as +02:00. The
     * third needs exactly three digits and an offset without a colon such as +0200.
     */
    private val zonedFormatters: List<DateTimeFormatter> =
        listOf(
            flexibleMillisDateFormatter,
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX")
                .withZone(ZoneOffset.UTC),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .withZone(ZoneOffset.UTC),
        )

    fun parseString(str: String): Instant? {
        // Date-only input becomes midnight UTC. If it fails to parse, it still reaches the zoned
        // formatters below.
        if (str.matches(Regex("^\\d{4}-\\d{2}-\\d{2}$"))) {
            try {
                // try to parse it as date-only (hence the hideous regex)
                val javaApiInstant =
                    LocalDate.parse(str, DateTimeFormatter.ISO_LOCAL_DATE)
                        .atStartOfDay(ZoneOffset.UTC)
                        .toInstant()
                // Carries both seconds and nanoseconds from the java.time value so no fraction is
                // lost.
                return Instant.fromEpochSeconds(
                    epochSeconds = javaApiInstant.epochSecond,
                    nanosecondAdjustment = javaApiInstant.nano,
                )
            } catch (ex: Exception) {
                // An exception here is fine, we fall back to the formatters below
            }
        }

        var mostRecentException: Exception? = null
        for (formatter: DateTimeFormatter in zonedFormatters) {
            // We're going to loop through common/shared date formatters
            // And we'll keep track of the most recent exception encountered
            // Such that if EVERY formatter fails, then we can log the last error encountered (hopefully that's useful/relevant)
            // And return the fallback
            try {
                // Then I suppose we could attempt to parse it as a normal ZonedDateTime
                val javaApiInstant = ZonedDateTime.parse(str, formatter).toInstant()
                return Instant.fromEpochSeconds(
                    epochSeconds = javaApiInstant.epochSecond,
                    nanosecondAdjustment = javaApiInstant.nano,
                )
            } catch (ex: Exception) {
                // We'll just keep track of the most recent exception and continue on to the next format
                mostRecentException = ex
            }
        }
        mostRecentException?.let {
            val errorMessage = "Exception deserializing $str to Instant - $it"
            Logger.log(errorMessage)
        }
        // A value no formatter accepts decodes to null instead of throwing, so callers must treat
        // null as "unparseable" too.
        return null
    }

    override fun deserialize(decoder: Decoder): Instant? = parseString(decoder.decodeString())

    override fun serialize(
        encoder: Encoder,
        value: Instant?,
    ) {
        // For a non-null value, the ISO-8601 UTC text ends in Z, which the first formatter reads
        // back.
        encoder.encodeString(value.toString())
    }
}
