/*
 * Reads and writes QueryBriravikMessagesRequestBody as JSON, with two required fields and three
 * optional ones. fromJson collects each recognised key into a local and tracks in a bit mask which
 * optional keys actually appeared. It then calls either the plain constructor or a reflectively
 * found defaults constructor that fills the absent fields from their declared defaults. That
 * constructor is looked up once and cached in constructorRef. toJson writes all five keys in a
 * fixed order through per-field adapters that are built once, when the adapter is created.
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

class QueryBriravikMessagesRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryBriravikMessagesRequestBody>() {
    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * would route values into the wrong branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query_mode",
    "user_attributes",
    "sensitive_user_attributes", "user_experiments", "candidate_message_ids")

    private val queryModeAdapter: JsonAdapter<QueryMode> = moshi.adapter(QueryMode::class.java,
    emptySet(), "queryMode")

    private val userAttributesAdapter: JsonAdapter<ApiUserAttributes> =
            moshi.adapter(ApiUserAttributes::class.java, emptySet(), "userAttributes")

    private val sensitiveUserAttributesAdapter: JsonAdapter<ApiSensitiveUserAttributes?> =
            moshi.adapter(ApiSensitiveUserAttributes::class.java, emptySet(),
            "sensitiveUserAttributes")

    private val userExperimentsAdapter: JsonAdapter<List<UserExperiment>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, UserExperiment::class.java),
            emptySet(), "userExperiments")

    private val candidateMessageIdsAdapter: JsonAdapter<List<UUID>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UUID::class.java),
                    emptySet(), "candidateMessageIds")

    /**
     * This is set on the first reflective construction and reused afterwards. It is volatile so
     * that a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<QueryBriravikMessagesRequestBody>? = null

    override fun toString(): String =
            buildString(60) {
                append("GeneratedJsonAdapter(").append("QueryBriravikMessagesRequestBody")
                        .append(')')
            }

    override fun fromJson(reader: JsonReader): QueryBriravikMessagesRequestBody {
        var queryMode: QueryMode? = null
        var userAttributes: ApiUserAttributes? = null
        var sensitiveUserAttributes: ApiSensitiveUserAttributes? = null
        var userExperiments: List<UserExperiment>? = null
        var candidateMessageIds: List<UUID>? = null
        // The mask starts with every bit set. Bits 0x4, 0x8 and 0x10 stand for constructor
        // parameters 2, 3 and 4 and are cleared when the matching key is read, so a bit that is
        // still set means that parameter should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required keys fail immediately on an explicit JSON null but never touch the
                    // mask, because they have no default.
                    queryMode = queryModeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("queryMode", "query_mode", reader)
                }
                1 -> {
                    userAttributes = userAttributesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userAttributes", "user_attributes", reader)
                }
                2 -> {
                    sensitiveUserAttributes = sensitiveUserAttributesAdapter.fromJson(reader)
                    // The bit is cleared as soon as the key is read, whatever its value, so a key
                    // that is present counts as supplied.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    userExperiments = userExperimentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    candidateMessageIds = candidateMessageIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 0x4, 0x8 and 0x10 cleared, which happens only when all three
        // optional keys appeared. For example, if only sensitive_user_attributes appears the mask
        // is 0xfffffffb, so the reflective path runs and bits 0x8 and 0x10 tell it to default the
        // other two fields.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QueryBriravikMessagesRequestBody(
                queryMode = queryMode ?: throw Util.missingProperty("queryMode", "query_mode",
                        reader),
                userAttributes = userAttributes ?: throw Util.missingProperty("userAttributes",
                        "user_attributes", reader),
                sensitiveUserAttributes = sensitiveUserAttributes,
                userExperiments = userExperiments,
                candidateMessageIds = candidateMessageIds
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<QueryBriravikMessagesRequestBody> =
                    this.constructorRef ?:
                    QueryBriravikMessagesRequestBody::class.java.getDeclaredConstructor(
                    QueryMode::class.java,
                         com.lorvobex.coe.mercury.android.sdk.data.models.ApiUserAttributes::class.java,
                         com.lorvobex.coe.mercury.android.sdk.data.models.ApiSensitiveUserAttributes::class.java,
                         List::class.java, List::class.java,
                         Int::class.javaPrimitiveType,
                         Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments must follow the getDeclaredConstructor signature: the five field
            // values, then the mask, then null for the marker parameter. The required fields are
            // still checked for absence before the call is made.
            return localConstructor.newInstance(
                queryMode ?: throw Util.missingProperty("queryMode", "query_mode", reader),
                userAttributes ?: throw Util.missingProperty("userAttributes", "user_attributes",
                reader),
                sensitiveUserAttributes,
                userExperiments,
                candidateMessageIds,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QueryBriravikMessagesRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // All five keys are written, in this order, including optional ones whose value is null.
        // How such a null is emitted is left to the field adapter and the writer.
        writer.beginObject()
        writer.name("query_mode")
        queryModeAdapter.toJson(writer, value_.queryMode)
        writer.name("user_attributes")
        userAttributesAdapter.toJson(writer, value_.userAttributes)
        writer.name("sensitive_user_attributes")
        sensitiveUserAttributesAdapter.toJson(writer, value_.sensitiveUserAttributes)
        writer.name("user_experiments")
        userExperimentsAdapter.toJson(writer, value_.userExperiments)
        writer.name("candidate_message_ids")
        candidateMessageIdsAdapter.toJson(writer, value_.candidateMessageIds)
        writer.endObject()
    }
}
