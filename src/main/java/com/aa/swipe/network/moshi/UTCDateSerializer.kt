/*
 * Converts Date values to and from UTC strings for kotlinx.serialization. Encoding always uses the
 * first pattern in the list. Decoding first cuts any fraction down to three digits, then tries
 * each pattern in list order and keeps the first one that parses.
 */
package com.aa.swipe.network.moshi

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UTCDateSerializer : KSerializer<Date> {
    private val validFormats: List<String> =
        listOf(
            "y-MM-d'T'HH:mm:ss.SZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd",
        )

    /**
     * The formatters are built once, on first use, all in UTC with the US locale. Each use locks
     * its formatter because SimpleDateFormat is not thread-safe.
     */
    private val formatters: List<DateFormat> by
        lazy {
            val timeZone = TimeZone.getTimeZone("UTC")
            validFormats.map { it: String ->
                SimpleDateFormat(
                        it,
                        Locale.US,
                    )
                    .apply { this.timeZone = timeZone }
            }
        }

    fun format(value: Date): String {
        val formatter = formatters.first()
        return synchronized(formatter) { formatter.format(value) }
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("UTCDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        val date: String = decoder.decodeString()
        var result: Date? = null
        for (format in formatters) {
            try {
                // A pattern that fails throws ParseException, and the next one is tried. Every
                // pattern sees the trimmed string, so a fraction such as .1234567 becomes .123,
                // while a fraction of three or fewer digits is left unchanged.
                result = synchronized(format) { format.parse(trimFraction(date)) }
                break
            } catch (e: ParseException) {
                continue
            }
        }
        // An empty string, or any string that no pattern accepts, ends up here.
        return result ?: throw IllegalArgumentException("Unparseable UTC date: $date")
    }

    // SimpleDateFormat reads the whole fraction as milliseconds, so keep only the first three digits.
    private fun trimFraction(date: String): String =
        date.replace(Regex("(\\.\\d{3})\\d+"), "\$1")

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(format(value))
    }
}
