/*
 * Reads and writes ApiShowcaseBrand as a JSON object. fromJson decodes each recognised key with an
 * adapter for its type. It rejects an explicit null for any of the three required keys at once,
 * and it tracks which optional keys appeared through bits 3 to 5 of an int mask. After the object
 * closes, a missing required key raises missingProperty. The mask then picks either the primary
 * constructor or a reflected defaults constructor cached in constructorRef. toJson writes all six
 * keys in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.UUID

class ApiShowcaseBrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiShowcaseBrand>() {
    /**
     * The index selectName returns for a name is its position in this list, so the order must
     * match the when branches, including the mask bit each optional branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand_id", "message_id",
            "profile_transfer_configuration", "logo_url", "transfer_type", "brand_description")

    /**
     * Shared by brandId and messageId; its nullable type lets fromJson detect a JSON null and
     * report it by property name.
     */
    private val uuidAdapter: JsonAdapter<UUID?> =
            moshi.adapter(UUID::class.java, emptySet(), "brandId")

    private val norlaDorConfigurationAdapter:
            JsonAdapter<ApiNorlaDorBrandConfiguration> =
            moshi.adapter(ApiNorlaDorBrandConfiguration::class.java, emptySet(),
            "norlaDorConfiguration")

    /**
     * Shared by the three optional string properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "logoUrl")

    @Volatile
    private var constructorRef: Constructor<ApiShowcaseBrand>? = null

    override fun fromJson(reader: JsonReader): ApiShowcaseBrand {
        // Only bits 3, 4 and 5 are ever cleared, matching the constructor positions of the three
        // optional parameters; required properties are tracked by null checks instead.
        var mask = -1
        var brandId: UUID? = null
        var messageId: UUID? = null
        var norlaDorConfiguration: ApiNorlaDorBrandConfiguration? = null
        var logoUrl: String? = null
        var transferType: String? = null
        var brandDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brandId = uuidAdapter.fromJson(reader)
                    // An explicit null for a required key fails here, while reading, rather than
                    // later as a missing property.
                    if (brandId == null) {
                        throw Util.unexpectedNull("brandId", "brand_id", reader)
                    }
                }
                1 -> {
                    messageId = uuidAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "message_id", reader)
                    }
                }
                2 -> {
                    norlaDorConfiguration = norlaDorConfigurationAdapter.fromJson(reader)
                    if (norlaDorConfiguration == null) {
                        throw Util.unexpectedNull("norlaDorConfiguration",
                                "profile_transfer_configuration", reader)
                    }
                }
                3 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    // A present key clears its bit even if its value is null, so the value read is
                    // passed on rather than replaced by the default.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    transferType = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    brandDescription = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 has bits 3 to 5 cleared, meaning all three optional keys were seen.
        @Suppress("RemoveExplicitTypeArguments")
        return if (mask == 0xffffffc7.toInt()) {
            // These checks catch required keys that never appeared; they also let the compiler
            // treat the three values as non-null for the constructor call.
            if (brandId == null) {
                throw Util.missingProperty("brandId", "brand_id", reader)
            }
            if (messageId == null) {
                throw Util.missingProperty("messageId", "message_id", reader)
            }
            if (norlaDorConfiguration == null) {
                throw Util.missingProperty("norlaDorConfiguration",
                        "profile_transfer_configuration", reader)
            }
            ApiShowcaseBrand(
                    brandId = brandId,
                    messageId = messageId,
                    norlaDorConfiguration = norlaDorConfiguration,
                    logoUrl = logoUrl,
                    transferType = transferType,
                    brandDescription = brandDescription
            )
        } else {
            // Example: a payload with the required keys plus only logo_url leaves the mask at
            // 0xfffffff7, so bits 4 and 5 make transferType and brandDescription take their
            // defaults.
            val localConstructor: Constructor<ApiShowcaseBrand> =
                    this.constructorRef ?: ApiShowcaseBrand::class.java.getDeclaredConstructor(
                    UUID::class.java,
                    UUID::class.java,
                    ApiNorlaDorBrandConfiguration::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The same required-key checks are repeated because this path does not pass through
            // the first branch.
            if (brandId == null) {
                throw Util.missingProperty("brandId", "brand_id", reader)
            }
            if (messageId == null) {
                throw Util.missingProperty("messageId", "message_id", reader)
            }
            if (norlaDorConfiguration == null) {
                throw Util.missingProperty("norlaDorConfiguration",
                        "profile_transfer_configuration", reader)
            }
            // mask goes in the int slot, and the trailing null fills the DefaultConstructorMarker
            // parameter.
            localConstructor.newInstance(
                    brandId,
                    messageId,
                    norlaDorConfiguration,
                    logoUrl,
                    transferType,
                    brandDescription,
                    mask,
                    null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; wrapping the adapter with nullSafe
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: ApiShowcaseBrand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand_id")
        uuidAdapter.toJson(writer, value_.brandId)
        writer.name("message_id")
        uuidAdapter.toJson(writer, value_.messageId)
        writer.name("profile_transfer_configuration")
        norlaDorConfigurationAdapter.toJson(writer, value_.norlaDorConfiguration)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("transfer_type")
        stringAdapter.toJson(writer, value_.transferType)
        writer.name("brand_description")
        stringAdapter.toJson(writer, value_.brandDescription)
        writer.endObject()
    }

    /**
     * 38 is the exact length of GeneratedJsonAdapter(ApiShowcaseBrand).
     */
    override fun toString(): String {
        val result = StringBuilder(38)
        result.append("GeneratedJsonAdapter(").append("ApiShowcaseBrand")
        result.append(')')
        return result.toString()
    }
}
