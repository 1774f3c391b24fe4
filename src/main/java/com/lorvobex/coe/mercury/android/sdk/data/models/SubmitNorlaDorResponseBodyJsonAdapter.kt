/*
 * Converts SubmitNorlaDorResponseBody to and from JSON, mapping norlaDorId to profile_transfer_id
 * and downloadLink to download_link. Reading records in a two-bit mask which keys appeared. It
 * builds the body directly when both did, and otherwise through a reflectively found defaults
 * constructor cached across calls. Writing always emits both keys in that order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

internal class SubmitNorlaDorResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitNorlaDorResponseBody>() {
    /**
     * Set on the first read that is missing a key, then reused by every later read.
     */
    @Volatile
    private var cachedConstructor: Constructor<SubmitNorlaDorResponseBody>? = null

    /**
     * Position gives the selectName result: 0 for the id and 1 for the link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile_transfer_id", "download_link")

    private val norlaDorIdAdapter: JsonAdapter<UUID> =
            moshi.adapter(UUID::class.java, emptySet(), "norlaDorId")

    private val downloadLinkAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "downloadLink")

    override fun fromJson(reader: JsonReader): SubmitNorlaDorResponseBody {
        var norlaDorId: UUID? = null
        var downloadLink: String? = null
        // Bit 0 tracks the id and bit 1 the link; bits left set mean use the defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    norlaDorId = norlaDorIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    downloadLink = downloadLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, so both keys must appear to take this branch.
        // Example: only download_link present gives 0xfffffffd and the reflective branch.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SubmitNorlaDorResponseBody(
                    norlaDorId = norlaDorId,
                    downloadLink = downloadLink
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SubmitNorlaDorResponseBody> = this.cachedConstructor
                ?: SubmitNorlaDorResponseBody::class.java.getDeclaredConstructor(UUID::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Bit 0 still set makes the id fall back to its default null.
            return localConstructor.newInstance(
                    norlaDorId,
                    downloadLink,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubmitNorlaDorResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_transfer_id")
        // Both keys are written even when their values are null.
        norlaDorIdAdapter.toJson(writer, value_.norlaDorId)
        writer.name("download_link")
        downloadLinkAdapter.toJson(writer, value_.downloadLink)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("SubmitNorlaDorResponseBody").append(')') }
}
