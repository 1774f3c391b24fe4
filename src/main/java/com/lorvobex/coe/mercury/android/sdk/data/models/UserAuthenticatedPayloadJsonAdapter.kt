/*
 * Maps UserAuthenticatedPayload to and from JSON with a separate Moshi adapter per key, including
 * UUID and a parameterized List<UserIdentifier>. fromJson clears one mask bit for each key it
 * meets. It then picks between the direct constructor and a cached defaults constructor that gives
 * the remaining parameters their defaults. toJson always writes all four keys in declaration
 * order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.UUID
import kotlin.collections.emptySet

public class UserAuthenticatedPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserAuthenticatedPayload>() {
  /**
   * selectName returns the position in this list, so this order fixes the when branch indices
   * below and the mask bit that each key clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DockerBrandId", "SessionId",
      "PrimaryIdentifier", "RecoveryMethods")

  private val dockerBrandIdAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(),
      "dockerBrandId")

  private val sessionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val primaryIdentifierAdapter: JsonAdapter<UserIdentifier?> =
      moshi.adapter(UserIdentifier::class.java, emptySet(), "primaryIdentifier")

  private val recoveryMethodsAdapter: JsonAdapter<List<UserIdentifier>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserIdentifier::class.java),
      emptySet(), "recoveryMethods")

  // Cached synthetic constructor that applies the parameter defaults.
  @Volatile
  private var constructorRef: Constructor<UserAuthenticatedPayload>? = null

  public override fun fromJson(reader: JsonReader): UserAuthenticatedPayload {
    var dockerBrandId: UUID? = null
    var sessionId: String? = null
    var primaryIdentifier: UserIdentifier? = null
    var recoveryMethods: List<UserIdentifier>? = null
    // Bits still set mark parameters that fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is accepted because every parameter is nullable, and it still counts
          // as present.
          dockerBrandId = dockerBrandIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          sessionId = sessionIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          primaryIdentifier = primaryIdentifierAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          recoveryMethods = recoveryMethodsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 0 to 3 cleared, meaning all four keys appeared. Example: if only
    // SessionId is sent, -1 and ~2 gives -3, so the defaults constructor runs.
    if (mask0 == -16) {
      return UserAuthenticatedPayload(
          dockerBrandId = dockerBrandId,
          sessionId = sessionId,
          primaryIdentifier = primaryIdentifier,
          recoveryMethods = recoveryMethods
      )
    } else {
      // The parameter types must match the defaults constructor exactly: the four fields, then the
      // int mask, then the marker type.
      val localConstructor: Constructor<UserAuthenticatedPayload> = this.constructorRef
          ?: UserAuthenticatedPayload::class.java.getDeclaredConstructor(UUID::class.java,
          String::class.java, UserIdentifier::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Bits still set in mask0 tell the constructor which arguments to replace with defaults; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          dockerBrandId,
          sessionId,
          primaryIdentifier,
          recoveryMethods,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserAuthenticatedPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are still passed to the writer, and its serializeNulls setting decides whether
    // their names appear.
    writer.name("DockerBrandId")
    dockerBrandIdAdapter.toJson(writer, value_.dockerBrandId)
    writer.name("SessionId")
    sessionIdAdapter.toJson(writer, value_.sessionId)
    writer.name("PrimaryIdentifier")
    primaryIdentifierAdapter.toJson(writer, value_.primaryIdentifier)
    writer.name("RecoveryMethods")
    recoveryMethodsAdapter.toJson(writer, value_.recoveryMethods)
    writer.endObject()
  }

  /**
   * 46 is 21 for the prefix, 24 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserAuthenticatedPayload").append(')') }
}
