/*
 * Reads and writes ApiNorlaDorBrand as a JSON object with "brand_id" and
 * "profile_transfer_configuration", passing each value to the adapter Moshi supplies for its type.
 * Both keys must be present and non-null, or reading throws a JsonDataException naming the field.
 * Unknown keys are skipped, and a repeated key overwrites the earlier value. Writing emits both
 * keys in that order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class ApiNorlaDorBrandJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNorlaDorBrand>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("brand_id", "profile_transfer_configuration")

    /**
     * Declared nullable, so fromJson checks the result and rejects null before the value is used.
     */
    private val brandIdAdapter: JsonAdapter<UUID?> =
        moshi.adapter(UUID::class.java, emptySet(), "brandId")

    private val norlaDorConfigurationAdapter: JsonAdapter<ApiNorlaDorBrandConfiguration> =
        moshi.adapter(ApiNorlaDorBrandConfiguration::class.java, emptySet(),
            "norlaDorConfiguration")

    override fun fromJson(reader: JsonReader): ApiNorlaDorBrand {
        var brandId: UUID? = null
        var norlaDorConfiguration: ApiNorlaDorBrandConfiguration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "brand_id" and 1 is "profile_transfer_configuration", matching their
            // order in options; -1 means any other key.
            when (reader.selectName(options)) {
                0 -> {
                    brandId = brandIdAdapter.fromJson(reader)
                    if (brandId == null) {
                        throw Util.unexpectedNull("brandId", "brand_id", reader)
                    }
                }
                1 ->  {
                    norlaDorConfiguration = norlaDorConfigurationAdapter.fromJson(reader)
                    if (norlaDorConfiguration == null) {
                        throw Util.unexpectedNull("norlaDorConfiguration",
                            "profile_transfer_configuration", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A value still null here was never seen in the object, so missingProperty is thrown
        // rather than unexpectedNull.
        return ApiNorlaDorBrand(
            brandId = brandId ?: throw Util.missingProperty("brandId", "brand_id", reader),
            norlaDorConfiguration = norlaDorConfiguration ?: throw Util.missingProperty("norlaDorConfiguration", "profile_transfer_configuration", reader)
        )
    }

    /**
     * Writing null is refused; a caller that needs to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ApiNorlaDorBrand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("brand_id")
        brandIdAdapter.toJson(writer, value_.brandId)
        writer.name("profile_transfer_configuration")
        norlaDorConfigurationAdapter.toJson(writer, value_.norlaDorConfiguration)

        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(")
            .toString() + "ApiNorlaDorBrand" + (")")
    }
}
