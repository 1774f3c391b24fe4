/*
 * Converts SetPromotionMetadataRequestBody to and from JSON through Moshi. Reading walks the
 * object once and records in a bit mask which optional ids were seen. It then builds the body
 * directly when both ids appeared, or through the cached Kotlin defaults constructor otherwise.
 * Writing emits all three keys in a fixed order, and both UUID fields share one delegate adapter.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

internal class SetPromotionMetadataRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SetPromotionMetadataRequestBody>() {
    /**
     * Looked up on the first read that lacks an optional id; concurrent first reads each store the
     * same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<SetPromotionMetadataRequestBody>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("showcase_user_ids", "message_id",
            "destination_brand_id")

    private val showcaseUserIdsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "showcaseUserIds")

    private val messageIdAdapter: JsonAdapter<UUID> =
            moshi.adapter(UUID::class.java, emptySet(), "messageId")

    override fun fromJson(reader: JsonReader): SetPromotionMetadataRequestBody {
        reader.beginObject()

        var showcaseUserIds: List<String>? = null
        var messageId: UUID? = null
        var destinationBrandId: UUID? = null
        // Bit 1 marks messageId and bit 2 destinationBrandId; a bit left set tells the defaults
        // constructor to use the declared default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    showcaseUserIds = showcaseUserIdsAdapter.fromJson(reader)
                    // A null from the delegate fails here, while a missing key fails only when the
                    // object is constructed.
                    if (showcaseUserIds == null)
                        throw Util.unexpectedNull("showcaseUserIds",
                                "showcase_user_ids", reader)
                }
                1 -> {
                    messageId = messageIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    destinationBrandId = messageIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both optional keys must appear to take
        // this branch. Example: only message_id present leaves 0xfffffffd, which takes the
        // reflective branch.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SetPromotionMetadataRequestBody(
                    showcaseUserIds = showcaseUserIds ?: throw Util.missingProperty("showcaseUserIds", "showcase_user_ids", reader),
                    messageId = messageId,
                    destinationBrandId = destinationBrandId
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SetPromotionMetadataRequestBody> = this.cachedConstructor
                ?: SetPromotionMetadataRequestBody::class.java.getDeclaredConstructor(List::class.java, UUID::class.java,
                        UUID::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // For each bit still set, the constructor substitutes the default null for that id.
            return localConstructor.newInstance(
                    showcaseUserIds ?: throw Util.missingProperty("showcaseUserIds", "showcase_user_ids", reader),
                    messageId,
                    destinationBrandId,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SetPromotionMetadataRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showcase_user_ids")
        showcaseUserIdsAdapter.toJson(writer, value_.showcaseUserIds)
        writer.name("message_id")
        // The key is written even for a null id; the delegate and writer decide how null is
        // encoded.
        messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("destination_brand_id")
        messageIdAdapter.toJson(writer, value_.destinationBrandId)
        writer.endObject()
    }

    /**
     * 53 is the exact result length: 21 for the prefix, 31 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SetPromotionMetadataRequestBody").append(')') }
}
