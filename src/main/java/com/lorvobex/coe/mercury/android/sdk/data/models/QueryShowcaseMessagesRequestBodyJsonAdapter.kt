/*
 * Converts between JSON and QueryShowcaseMessagesRequestBody with Moshi, reading keys into
 * nullable locals and tracking the two optional keys in a bit mask. When both optional keys
 * appeared, fromJson calls the primary constructor directly. Otherwise it calls the synthetic
 * defaults constructor, looked up by reflection once and cached in constructorRef, so omitted keys
 * take the class defaults of null. toJson writes all three keys in the order of options, and
 * user_attributes is the only key whose absence or null value makes parsing fail.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class QueryShowcaseMessagesRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueryShowcaseMessagesRequestBody>() {
    /**
     * Index order here decides the when branches in fromJson: 0 is user_attributes, 1 is
     * sensitive_user_attributes, 2 is user_experiments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_attributes", "sensitive_user_attributes",
            "user_experiments")

    private val userAttributesAdapter: JsonAdapter<ApiUserAttributes> =
            moshi.adapter(ApiUserAttributes::class.java, emptySet(), "userAttributes")

    /**
     * Typed nullable so that a JSON null for sensitive_user_attributes is stored as null rather
     * than raising an error.
     */
    private val sensitiveUserAttributesAdapter: JsonAdapter<ApiSensitiveUserAttributes?> =
            moshi.adapter(ApiSensitiveUserAttributes::class.java, emptySet(), "sensitiveUserAttributes")

    private val userExperimentsAdapter: JsonAdapter<List<UserExperiment>?> =
            moshi.adapter<List<UserExperiment>?>(Types.newParameterizedType(List::class.java,
            UserExperiment::class.java), emptySet(), "userExperiments")

    @Volatile
    private var constructorRef: Constructor<QueryShowcaseMessagesRequestBody>? = null

    override fun fromJson(reader: JsonReader): QueryShowcaseMessagesRequestBody {
        var userAttributes: ApiUserAttributes? = null
        var sensitiveUserAttributes: ApiSensitiveUserAttributes? = null
        var userExperiments: List<UserExperiment>? = null
        // Starts with all bits set; bit 1 is cleared for sensitive_user_attributes and bit 2 for
        // user_experiments, matching their parameter positions, while bit 0 for user_attributes is
        // never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present user_attributes holding JSON null fails here; an absent one fails
                    // after the loop through missingProperty.
                    userAttributes = userAttributesAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userAttributes", "user_attributes", reader)
                }
                1 -> {
                    sensitiveUserAttributes = sensitiveUserAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userExperiments = userExperimentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. If only user_experiments was read, mask0 is
        // 0xfffffffb, so the reflective path runs with bit 1 set and sensitiveUserAttributes takes
        // its default of null.
        return if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are present.
            QueryShowcaseMessagesRequestBody(
                    userAttributes = userAttributes ?: throw
                            Util.missingProperty("userAttributes", "user_attributes", reader),
                    sensitiveUserAttributes = sensitiveUserAttributes,
                    userExperiments = userExperiments
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QueryShowcaseMessagesRequestBody> =
                    this.constructorRef ?:
                    QueryShowcaseMessagesRequestBody::class.java.getDeclaredConstructor(
                    ApiUserAttributes::class.java, ApiSensitiveUserAttributes::class.java,
                    List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also {
                        this.constructorRef = it
                    }
            // Passes the mask and a null DefaultConstructorMarker after the three declared
            // parameters, matching the signature looked up above.
            localConstructor.newInstance(
                    userAttributes ?: throw Util.missingProperty("userAttributes", "user_attributes",
                            reader),
                    sensitiveUserAttributes,
                    userExperiments,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QueryShowcaseMessagesRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_attributes")
        userAttributesAdapter.toJson(writer, value_.userAttributes)
        writer.name("sensitive_user_attributes")
        sensitiveUserAttributesAdapter.toJson(writer, value_.sensitiveUserAttributes)
        writer.name("user_experiments")
        userExperimentsAdapter.toJson(writer, value_.userExperiments)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the result: 21 characters of prefix, 32 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("QueryShowcaseMessagesRequestBody").append(')')
    }
}
