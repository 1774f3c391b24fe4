/*
 * Reads and writes QueryUserMessagesRequestBody with Moshi, using delegate adapters fetched once
 * from the given Moshi instance. fromJson requires queries and user_attributes and treats
 * sensitive_user_attributes and user_experiments as optional. It records which optional keys
 * appeared in a bitmask, which chooses between the primary constructor and the cached reflective
 * defaults constructor. toJson writes all four keys in declaration order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class QueryUserMessagesRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryUserMessagesRequestBody>() {

  /**
   * Indices 0 to 3 of these names are the branch numbers used in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "queries",
    "user_attributes",
    "sensitive_user_attributes",
    "user_experiments"
  )

  /**
   * Typed as a non-null list, yet fromJson still checks the result for null, because a JSON null
   * can come back through the delegate.
   */
  private val queriesAdapter: JsonAdapter<List<ApiQuery>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, ApiQuery::class.java),
    emptySet(),
    "queries"
  )

  private val userAttributesAdapter: JsonAdapter<ApiUserAttributes?> = moshi.adapter(
    ApiUserAttributes::class.java,
    emptySet(),
    "userAttributes"
  )

  private val sensitiveUserAttributesAdapter: JsonAdapter<ApiSensitiveUserAttributes?> =
    moshi.adapter(
      ApiSensitiveUserAttributes::class.java, emptySet(),
      "sensitiveUserAttributes"
    )

  private val userExperimentsAdapter: JsonAdapter<List<UserExperiment>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, UserExperiment::class.java),
    emptySet(),
    "userExperiments"
  )

  override fun fromJson(reader: JsonReader): QueryUserMessagesRequestBody {
    // Each optional property that is present clears its bit, so defaults apply only to missing ones
    var localMask: Int = -1
    var queries: List<ApiQuery>? = null
    var userAttributes: ApiUserAttributes? = null
    var sensitiveUserAttributes: ApiSensitiveUserAttributes? = null
    var userExperiments: List<UserExperiment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          queries = this.queriesAdapter.fromJson(reader)
          // An explicit null for a required key fails at once; an absent required key fails only
          // after the object is closed.
          if (queries == null) throw Util.unexpectedNull("queries", "queries", reader)
        }

        1 -> {
          userAttributes = this.userAttributesAdapter.fromJson(reader)
          if (userAttributes == null) throw Util.unexpectedNull(
            "userAttributes",
            "user_attributes",
            reader
          )
        }

        2 -> {
          // Bit 2 belongs to sensitiveUserAttributes, constructor parameter index 2. A key that is
          // present but null still clears the bit, so the null wins over the default.
          localMask = localMask and 0xfffffffb.toInt()
          sensitiveUserAttributes = this.sensitiveUserAttributesAdapter.fromJson(reader)
        }

        3 -> {
          // Bit 3 belongs to userExperiments, constructor parameter index 3.
          localMask = localMask and 0xfffffff7.toInt()
          userExperiments = this.userExperimentsAdapter.fromJson(reader)
        }

        -1 -> {
          // Unrecognised keys are dropped together with their values, so extra fields never fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both optional keys were seen and the direct
    // call is enough. Example: a body with only queries and user_attributes leaves the mask at -1,
    // and the defaults constructor fills in both optional fields.
    if (localMask == 0xfffffff3.toInt()) {
      if (queries == null) throw Util.missingProperty("queries", "queries", reader)
      if (userAttributes == null) throw Util.missingProperty("userAttributes", "user_attributes", reader)
      return QueryUserMessagesRequestBody(
        queries,
        userAttributes,
        sensitiveUserAttributes,
        userExperiments
      )
    } else {
      // The reflective lookup runs only when the cache is empty; later reads reuse
      // constructorCache.
      var localConstructor: Constructor<QueryUserMessagesRequestBody>? = this.constructorCache
      if (localConstructor == null) {
        localConstructor =
          QueryUserMessagesRequestBody::class.java.getDeclaredConstructor(
            List::class.java,
            ApiUserAttributes::class.java, ApiSensitiveUserAttributes::class.java,
            List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          )
            .also {
              this.constructorCache = it
            }
      }
      if (queries == null) throw Util.missingProperty("queries", "queries", reader)
      if (userAttributes == null) throw Util.missingProperty("userAttributes", "user_attributes", reader)

      // localMask tells the defaults constructor which optional parameters to default, and the
      // final null fills the marker slot.
      return localConstructor.newInstance(
        queries,
        userAttributes,
        sensitiveUserAttributes,
        userExperiments, localMask, null
      )
    }
  }

  /**
   * Optional properties may be null and are passed to their adapters unchanged, so every key is
   * always handed to the writer.
   */
  override fun toJson(writer: JsonWriter, value_: QueryUserMessagesRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("queries")
    this.queriesAdapter.toJson(writer, value_.queries)
    writer.name("user_attributes")
    this.userAttributesAdapter.toJson(writer, value_.userAttributes)
    writer.name("sensitive_user_attributes")
    this.sensitiveUserAttributesAdapter.toJson(writer, value_.sensitiveUserAttributes)
    writer.name("user_experiments")
    this.userExperimentsAdapter.toJson(writer, value_.userExperiments)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("QueryUserMessagesRequestBody").append(')')
  }

  @Volatile
  private var constructorCache: Constructor<QueryUserMessagesRequestBody>? = null
}
