/*
 * Converts PatchAccessGroupMembersRequest to and from a JSON object with a single required entity
 * key, passing its value to the ApiAccessEntity adapter from Moshi. With no optional fields there
 * is no mask or reflective constructor, and the model is built directly once the object ends.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class PatchAccessGroupMembersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatchAccessGroupMembersRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entity")

    private val apiAccessEntityAdapter: JsonAdapter<ApiAccessEntity> =
            moshi.adapter(ApiAccessEntity::class.java, emptySet(), "entity")

    override fun fromJson(reader: JsonReader): PatchAccessGroupMembersRequest {
        var entity: ApiAccessEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped, name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An entity key holding JSON null throws unexpectedNull straight away, before
                    // the rest of the object is read.
                    entity = apiAccessEntityAdapter.fromJson(reader)
                    if (entity == null) {
                        throw Util.unexpectedNull("entity", "entity", reader)
                    }
                }
            }
        }
        reader.endObject()
        // entity can still be null here only when the key never appeared, and that case throws
        // missingProperty.
        return PatchAccessGroupMembersRequest(entity ?: throw Util.missingProperty("entity", "entity",
                reader))
    }

    /**
     * Writes just the entity key; a null model throws.
     */
    override fun toJson(writer: JsonWriter, value_: PatchAccessGroupMembersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entity")
        apiAccessEntityAdapter.toJson(writer, value_.entity)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("PatchAccessGroupMembersRequest")
            append(')')
        }
}
