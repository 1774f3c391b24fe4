/*
 * Converts UserCommunityXp to and from JSON objects keyed communityExperienceId,
 * communityExperienceName, title and prompts, using a shared nullable string adapter for the first
 * three and a list adapter for prompts, which fills questionPrompts. fromJson tracks in a mask
 * which of the three string keys appeared, and calls the constructor directly only when all three
 * did. Otherwise it uses a constructor found by reflection and cached in constructorRef, which
 * takes the mask. toJson always writes all four keys in that order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCommunityXpJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCommunityXp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("communityExperienceId", "communityExperienceName",
      "title", "prompts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "communityExperienceId")

  /**
   * Built for the parameterized type List<QuestionPrompt>, so each element goes through whatever
   * adapter this Moshi instance supplies for QuestionPrompt.
   */
  private val nullableListOfQuestionPromptAdapter: JsonAdapter<List<QuestionPrompt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionPrompt::class.java), emptySet(),
      "questionPrompts")

  @Volatile
  private var constructorRef: Constructor<UserCommunityXp>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserCommunityXp").append(')')
    }

  override fun fromJson(reader: JsonReader): UserCommunityXp {
    var communityExperienceId: String? = null
    var communityExperienceName: String? = null
    var title: String? = null
    var questionPrompts: List<QuestionPrompt>? = null
    // Bits 0 to 2 track the three string keys, and no branch ever clears bit 3 or any higher bit.
    var mask: Int = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          communityExperienceId = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          communityExperienceName = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          questionPrompts = nullableListOfQuestionPromptAdapter.fromJson(reader)
          // questionPrompts has no default value, so mask is left unchanged.
      }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the three low bits need clearing, because prompts has no default; for example, a body
    // with just prompts keeps mask -1, so the reflective path runs and the three strings take
    // their defaults, while a missing prompts leaves questionPrompts null on either path.
    return if (mask == 0xfffffff8.toInt()) {
      UserCommunityXp(
      communityExperienceId = communityExperienceId,
      communityExperienceName = communityExperienceName,
      title = title,
      questionPrompts = questionPrompts
      )
    } else {
      val localConstructor: Constructor<UserCommunityXp> = this.constructorRef ?:
          UserCommunityXp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The mask tells the constructor which arguments to replace with their defaults, and the
      // final null fills the marker parameter.
      localConstructor.newInstance(
          communityExperienceId,
          communityExperienceName,
          title,
          questionPrompts,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserCommunityXp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("communityExperienceId")
    nullableStringAdapter.toJson(writer, value_.communityExperienceId)
    writer.name("communityExperienceName")
    nullableStringAdapter.toJson(writer, value_.communityExperienceName)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("prompts")
    // Written under the JSON key prompts rather than the property name, matching the key that
    // fromJson reads back.
    nullableListOfQuestionPromptAdapter.toJson(writer, value_.questionPrompts)
    writer.endObject()
  }
}
