/*
 * Converts GetUserIdentityResponseBody to and from a JSON object with Moshi, passing each field to
 * an adapter obtained from the Moshi instance. Reading matches each name against a fixed option
 * list and keeps a bitmask of which defaulted fields appeared. It then builds the instance either
 * directly or through a cached reflective constructor that fills in defaults. Writing emits all
 * five names in a fixed order.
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

class GetUserIdentityResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserIdentityResponseBody>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mercury_user_id", "brand_user_id",
            "brand_id", "primary_auth_identifier", "recovery_methods")

            /**
             * Shared by both required string fields; fromJson turns a null result from it into an
             * error instead of accepting it.
             */
            private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mercuryUserId")


            private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(), "brandId")

            private val authIdentifierAdapter: JsonAdapter<AuthIdentifier?> =
            moshi.adapter(AuthIdentifier::class.java, emptySet(), "primaryAuthIdentifier")

            private val recoveryMethodsAdapter: JsonAdapter<List<AuthIdentifier>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AuthIdentifier::class.java), emptySet(), "recoveryMethods")

    override fun toString(): String {
        
                // Capacity 49 is the exact length: 21 for the prefix, 27 for the class name and 1
                // for the closing parenthesis.
                return StringBuilder(49).append("GeneratedJsonAdapter(").append("GetUserIdentityResponseBody").append(')').toString()
            
    }


    override fun fromJson(reader: JsonReader): GetUserIdentityResponseBody {
        
                var mercuryUserId: String? = null
                var brandUserId: String? = null
                var brandId: UUID? = null
                var primaryAuthIdentifier: AuthIdentifier? = null
                var recoveryMethods: List<AuthIdentifier>? = null
        // All bits start set, and a bit is cleared when its defaulted field is read: bit 2 for
        // brandId, bit 3 for primaryAuthIdentifier and bit 4 for recoveryMethods.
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
            // A JSON null for a required string fails immediately here, while a missing key is
            // only caught after the loop.
            mercuryUserId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("mercuryUserId", "mercury_user_id", reader)
          }
          1 -> {
            brandUserId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("brandUserId", "brand_user_id", reader)
          }
          2 -> {
            // An explicit JSON null still counts as present and clears the bit, so null is passed
            // rather than the default.
            brandId = uuidAdapter.fromJson(reader)

            mask0 = mask0 and 0x0000_0004.inv()
          }
          3 -> {
            primaryAuthIdentifier = authIdentifierAdapter.fromJson(reader)

            mask0 = mask0 and 0x0000_0008.inv()
          }
          4 -> {
            recoveryMethods = recoveryMethodsAdapter.fromJson(reader)

            mask0 = mask0 and 0x0000_0010.inv()
          }
    }
  }
        reader.endObject()
        // Clearing bits 2, 3 and 4 from -1 leaves 0xffffffe3, so this branch runs only when all
        // three optional keys appeared. Omitting recovery_methods, for example, leaves 0xfffffff3
        // and takes the reflective path.
        if (mask0 == 0xffff_ffe3.toInt()) {
            // All parameters with defaults were present, call the constructor directly
            @Suppress("UNCHECKED_CAST")
            return GetUserIdentityResponseBody(
                mercuryUserId = mercuryUserId ?: throw Util.missingProperty("mercuryUserId", "mercury_user_id", reader),
                brandUserId = brandUserId ?: throw Util.missingProperty("brandUserId", "brand_user_id", reader),
                brandId = brandId,
                primaryAuthIdentifier = primaryAuthIdentifier, 
                recoveryMethods = recoveryMethods
            )
        } else {
            // Reflection required, some parameters were absent
            val localConstructor: Constructor<GetUserIdentityResponseBody> = this.constructorRef ?:
                GetUserIdentityResponseBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    UUID::class.java, AuthIdentifier::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults-aware constructor which parameters to replace with their
            // declared defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                mercuryUserId ?: throw Util.missingProperty("mercuryUserId", "mercury_user_id", reader),
                brandUserId ?: throw Util.missingProperty("brandUserId", "brand_user_id", reader),
                brandId,
                primaryAuthIdentifier,
                recoveryMethods,
                    mask0,
                null
            )
        }
            
    }
    /**
     * Cached after the first reflective lookup; concurrent first calls may each do the lookup
     * before one write wins.
     */
    @Volatile private var constructorRef: Constructor<GetUserIdentityResponseBody>? = null
    

    override fun toJson(writer: JsonWriter, value: GetUserIdentityResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are written in declaration order, nullable ones included.
        writer.name("mercury_user_id")
        stringAdapter.toJson(writer, value.mercuryUserId)
        writer.name("brand_user_id")
        stringAdapter.toJson(writer, value.brandUserId)
        writer.name("brand_id")
        uuidAdapter.toJson(writer, value.brandId)
        writer.name("primary_auth_identifier")
        authIdentifierAdapter.toJson(writer, value.primaryAuthIdentifier)
        writer.name("recovery_methods")
        recoveryMethodsAdapter.toJson(writer, value.recoveryMethods)
        writer.endObject()
    }
}
