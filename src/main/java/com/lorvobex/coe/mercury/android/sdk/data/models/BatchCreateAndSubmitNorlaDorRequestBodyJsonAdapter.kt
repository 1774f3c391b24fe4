/*
 * Converts BatchCreateAndSubmitNorlaDorRequestBody to and from a JSON object with Moshi, passing
 * each member to an adapter for its type taken from the Moshi instance. fromJson rejects a null or
 * absent message_ids, platform or user_profile, and records in a bit mask whether locale and
 * input_values appeared. When both appeared it calls the normal constructor; otherwise it calls
 * the cached Kotlin defaults constructor. toJson writes all five keys in the same order as
 * options.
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

class BatchCreateAndSubmitNorlaDorRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatchCreateAndSubmitNorlaDorRequestBody>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 4 follow this order,
     * and -1 marks an unknown key whose value is skipped.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("message_ids", "platform", "user_profile", "locale", "input_values")

    val listOfUUIDAdapter: JsonAdapter<List<UUID>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UUID::class.java), emptySet(),
        "messageIds")

    val apiPlatformAdapter: JsonAdapter<ApiPlatform> =
        moshi.adapter(ApiPlatform::class.java, emptySet(), "platform")

    val apiUserProfileAdapter: JsonAdapter<ApiUserProfile> =
        moshi.adapter(ApiUserProfile::class.java, emptySet(), "userProfile")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    val nullableListOfApiNorlaDorInputValueAdapter:
        JsonAdapter<List<ApiNorlaDorInputValue>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiNorlaDorInputValue::class.java),
        emptySet(), "inputValues")

    @Volatile
    var constructorRef:
        Constructor<BatchCreateAndSubmitNorlaDorRequestBody>? = null

    override fun fromJson(reader: JsonReader): BatchCreateAndSubmitNorlaDorRequestBody {
        var messageIds: List<UUID>? = null
        var platform: ApiPlatform? = null
        var userProfile: ApiUserProfile? = null
        var locale: String? = null
        var inputValues: List<ApiNorlaDorInputValue>? = null
        // Only the optional properties clear a bit; the rest take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageIds = listOfUUIDAdapter.fromJson(reader)
                    // A JSON null for a required member fails here, naming both the Kotlin
                    // property and the JSON key; an absent key is caught later by missingProperty.
                    if (messageIds == null) {
                        throw Util.unexpectedNull("messageIds", "message_ids", reader)
                    }
                }
                1 -> {
                    platform = apiPlatformAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                2 -> {
                    userProfile = apiUserProfileAdapter.fromJson(reader)
                    if (userProfile == null) {
                        throw Util.unexpectedNull("userProfile", "user_profile", reader)
                    }
                }
                3 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    // The bit number is the constructor parameter position. locale is the fourth
                    // parameter, so bit 3 (0x8) is cleared; input_values is the fifth and clears
                    // bit 4 (0x10).
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    inputValues = nullableListOfApiNorlaDorInputValueAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 has bits 3 and 4 cleared, meaning both optional keys were seen, while bits 0
        // to 2 stay set for the required members. Example: a body without input_values leaves mask
        // at 0xFFFFFFF7 and takes the else branch, where inputValues gets its default of null.
        return if (mask == 0xFFFFFFE7.toInt()) {
            BatchCreateAndSubmitNorlaDorRequestBody(
                messageIds = messageIds ?: throw Util.missingProperty("messageIds", "message_ids", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                userProfile = userProfile ?: throw Util.missingProperty("userProfile",
                        "user_profile", reader),
                locale = locale,
                inputValues = inputValues,
            )
        } else {
            // Both List parameters are erased to List::class.java. The trailing Int receives the
            // mask, and the marker parameter, passed as null, keeps this signature apart from the
            // public constructor.
            val localConstructor: Constructor<BatchCreateAndSubmitNorlaDorRequestBody> =
                this.constructorRef ?:
                BatchCreateAndSubmitNorlaDorRequestBody::class.java.getDeclaredConstructor(List::class.java, ApiPlatform::class.java, ApiUserProfile::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                messageIds ?: throw Util.missingProperty("messageIds", "message_ids", reader),
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                userProfile ?: throw Util.missingProperty("userProfile", "user_profile", reader),
                locale,
                inputValues,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: BatchCreateAndSubmitNorlaDorRequestBody?) {
        // Null input is refused, so callers must use nullSafe. Whether a null locale or
        // input_values is written out depends on the writer's serializeNulls setting.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_ids")
        listOfUUIDAdapter.toJson(writer, value.messageIds)
        writer.name("platform")
        apiPlatformAdapter.toJson(writer, value.platform)
        writer.name("user_profile")
        apiUserProfileAdapter.toJson(writer, value.userProfile)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)
        writer.name("input_values")
        nullableListOfApiNorlaDorInputValueAdapter.toJson(writer, value.inputValues)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
                append("GeneratedJsonAdapter(").append("BatchCreateAndSubmitNorlaDorRequestBody").append(')')
            }
}
